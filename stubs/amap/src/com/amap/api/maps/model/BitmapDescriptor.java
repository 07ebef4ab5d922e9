// Plain stand-in for AMap (com.amap): a marker icon (a drawable resource id).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) { this.resId = resId; }
}
