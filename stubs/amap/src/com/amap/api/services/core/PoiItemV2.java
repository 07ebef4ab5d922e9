// Plain stand-in for AMap (com.amap): a place found by PoiSearchV2 (title = name, snippet = street address, adName = district).
package com.amap.api.services.core;

public class PoiItemV2 {
    private final Places.Place place;

    PoiItemV2(Places.Place place) { this.place = place; }

    public String getTitle() { return place.name(); }
    public String getSnippet() { return place.address(); }
    public String getCityName() { return place.city(); }
    public String getAdName() { return place.district(); }
    public LatLonPoint getLatLonPoint() { return place.point(); }
}
