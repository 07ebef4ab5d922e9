// Plain stand-in for AMap (com.amap): the map's gesture/control switches (kept; the plain map has no gestures).
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomGestures = true, zoomControls = true, scrollGestures = true;
    private int zoomPosition;

    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public int getZoomPosition() { return zoomPosition; }
    public void setZoomPosition(int position) { zoomPosition = position; }
}
