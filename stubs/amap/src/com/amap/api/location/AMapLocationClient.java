// Plain stand-in for AMap (com.amap): locates from the JVM system property lorveto.location, "lat,lon[,city]" (e.g.
// "22.543,114.057,深圳市"); with none set (or a malformed one) it reports an error (errorCode 12). After
// startLocation the listener gets the fix on the main thread, once or every interval per the option.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {}

    /** The fix the lorveto.location property gives now (read on each call). */
    public static AMapLocation fromSetting() {
        String s = System.getProperty("lorveto.location");
        if (s == null || s.isBlank()) return new AMapLocation(0, 0, null, 12, "no location: system property lorveto.location (lat,lon,city) is not set");
        String[] p = s.split(",", 3);
        try {
            return new AMapLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), p.length > 2 ? p[2].trim() : null, 0, "success");
        } catch (RuntimeException e) {
            return new AMapLocation(0, 0, null, 12, "bad lorveto.location \"" + s + "\", expected lat,lon,city");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public boolean isStarted() { return started; }

    public void startLocation() {
        handler.removeCallbacksAndMessages(null);
        started = true;
        handler.post(new Runnable() {
            @Override public void run() {
                if (!started) return;
                if (option.isOnceLocation()) started = false;
                else handler.postDelayed(this, option.getInterval());
                if (listener != null) listener.onLocationChanged(fromSetting());
            }
        });
    }

    public void stopLocation() { started = false; handler.removeCallbacksAndMessages(null); }

    public void onDestroy() { stopLocation(); listener = null; }
}
