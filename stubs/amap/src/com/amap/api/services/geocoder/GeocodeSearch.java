// Plain stand-in for AMap (com.amap): reverse geocoding from the stand-in place list (core.Places), answered on the main
// thread. The nearest place within 50 km gives province+city+district, plus its street address when it
// lies within the query radius (at least 1000 m); code 1000 is success, 1901 means no place near.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "amap";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);
        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.Place p = Places.nearest(query.getPoint(), 50000);
        RegeocodeAddress address = p == null ? null : new RegeocodeAddress((p.province().equals(p.city()) ? "" : p.province())
            + p.city() + p.district() + (query.getPoint().distanceTo(p.point()) <= Math.max(query.getRadius(), 1000) ? p.address() : ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), p == null ? 1901 : 1000);
        });
    }
}
