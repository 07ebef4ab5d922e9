// Plain stand-in for AMap (com.amap): a map coordinate, latitude first.
package com.amap.api.maps.model;

import java.util.Objects;

/**
 * Stores values unchecked; AMap's LatLng clamps latitude, wraps longitude.
 */
public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }

    @Override public boolean equals(Object o) {
        return o instanceof LatLng l && l.latitude == latitude && l.longitude == longitude;
    }
    @Override public int hashCode() { return Objects.hash(latitude, longitude); }
    @Override public String toString() { return "lat/lng: (" + latitude + "," + longitude + ")"; }
}
