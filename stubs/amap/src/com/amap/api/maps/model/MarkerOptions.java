// Plain stand-in for AMap (com.amap): what AMap.addMarker places.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    boolean visible = true, draggable, flat;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public boolean isFlat() { return flat; }
    /**
     * Returns nothing here; AMap's setFlat returns the options for chaining.
     */
    public void setFlat(boolean flat) { this.flat = flat; }
}
