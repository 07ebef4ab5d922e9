// Plain stand-in for AMap (com.amap): the target of a navigation hand-off.
package com.amap.api.maps.model;

public final class NaviPara {
    private LatLng targetPoint;

    public LatLng getTargetPoint() { return targetPoint; }
    public void setTargetPoint(LatLng point) { targetPoint = point; }
}
