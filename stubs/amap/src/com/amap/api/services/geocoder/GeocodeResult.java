// Plain stand-in for AMap (com.amap): a forward-geocode result (the app never asks for one).
package com.amap.api.services.geocoder;

public class GeocodeResult {}
