// Plain stand-in for AMap (com.amap): the map view, a FrameLayout showing the camera centre, zoom and visible markers
// count as text; a tap is a click on the last visible marker. onCreate restores a saved camera and loads the map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final TextView text;
    private final AMap map;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new AMap(() -> text.setText(getMap().describe()));
        text.setText(map.describe());
        setOnClickListener(v -> map.clickMarker());
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("amap.lat"))
            map.restore(new CameraPosition(new LatLng(state.getDouble("amap.lat"), state.getDouble("amap.lon")), state.getFloat("amap.zoom"), 0f, 0f));
        map.load();
    }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition c = map.getCameraPosition();
        out.putDouble("amap.lat", c.target.latitude);
        out.putDouble("amap.lon", c.target.longitude);
        out.putFloat("amap.zoom", c.zoom);
    }

    public void onResume() {}
    public void onPause() {}
    public void onLowMemory() {}
    public void onDestroy() { map.destroy(); }
}
