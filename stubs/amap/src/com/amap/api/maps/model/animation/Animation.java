// Plain stand-in for AMap (com.amap): a marker animation: its duration and listener (Marker.startAnimation runs it).
package com.amap.api.maps.model.animation;

public abstract class Animation {
    public interface AnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
    }

    public AnimationListener listener;
    private long duration = 250;

    public void setAnimationListener(AnimationListener listener) { this.listener = listener; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
