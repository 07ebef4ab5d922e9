// Plain stand-in for AMap (com.amap): a placed marker; it runs its Animation on the main thread and tells its map when it shows or hides.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final Runnable onChange;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LatLng position;
    private boolean visible;
    private Animation animation;
    public int pixelX = -1, pixelY = -1;

    /** Made by AMap.addMarker; onChange refreshes the map's text. */
    public Marker(MarkerOptions options, Runnable onChange) {
        position = options.position; visible = options.visible; this.onChange = onChange;
    }

    public LatLng getPosition() { return position; }
    public boolean isVisible() { return visible; }
    public boolean getVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; onChange.run(); }
    public void setPositionByPixels(int x, int y) { pixelX = x; pixelY = y; }
    public void setToTop() {}
    public void setAnimation(Animation animation) { this.animation = animation; }

    public boolean startAnimation() {
        Animation a = animation;
        if (a == null) return false;
        handler.post(() -> {
            if (a.listener != null) a.listener.onAnimationStart();
            handler.postDelayed(() -> { if (a.listener != null) a.listener.onAnimationEnd(); }, a.getDuration());
        });
        return true;
    }
}
