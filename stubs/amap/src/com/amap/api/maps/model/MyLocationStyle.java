// Plain stand-in for AMap (com.amap): how the map shows the user's location (kept, not drawn).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    public int type = LOCATION_TYPE_LOCATE, strokeColor, radiusFillColor;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
}
