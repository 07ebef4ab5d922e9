// Plain stand-in for AMap (com.amap): a search coordinate, latitude first.
package com.amap.api.services.core;

public class LatLonPoint {
    public final double latitude, longitude;

    public LatLonPoint(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }

    /** Great-circle distance in metres (stand-in helper). */
    public double distanceTo(LatLonPoint o) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((o.latitude - latitude) * r / 2), 2)
            + Math.cos(latitude * r) * Math.cos(o.latitude * r) * Math.pow(Math.sin((o.longitude - longitude) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
