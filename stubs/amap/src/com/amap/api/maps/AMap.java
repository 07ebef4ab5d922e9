// Plain stand-in for AMap (com.amap): a map with no renderer. It keeps the camera and markers it is given and calls back
// its listeners on the main thread: map loaded (after MapView.onCreate), camera change/finish (after
// animateCamera), and my location (from the lorveto.location property, when a MyLocationStyle is set).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing, unlike AMap: it only stores the camera and markers, runs the onChange runnable on
 * each change and calls its listeners on the main looper.
 */
public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }
    public interface OnMapLoadedListener { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable onChange;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMapLoadedListener> loadedListeners = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    AMap(Runnable onChange) { this.onChange = onChange; }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void addOnCameraChangeListener(OnCameraChangeListener l) { cameraListeners.add(l); }
    public void removeOnCameraChangeListener(OnCameraChangeListener l) { cameraListeners.remove(l); }
    public void setOnMapLoadedListener(OnMapLoadedListener l) { addOnMapLoadedListener(l); }
    public void addOnMapLoadedListener(OnMapLoadedListener l) { if (!loadedListeners.contains(l)) loadedListeners.add(l); }
    public void removeOnMapLoadedListener(OnMapLoadedListener l) { loadedListeners.remove(l); }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, onChange);
        markers.add(m);
        onChange.run();
        return m;
    }

    public void clear() { markers.clear(); onChange.run(); }

    /**
     * The camera jumps to the target at once, and each listener gets one onCameraChange and one
     * onCameraChangeFinish, unlike AMap, which animates and reports changes along the way.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        onChange.run();
        CameraPosition c = camera;
        handler.post(() -> {
            for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) l.onCameraChange(c);
            for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) l.onCameraChangeFinish(c);
        });
    }

    /** A tap on the plain map counts as a click on the last visible marker. */
    boolean clickMarker() {
        for (int i = markers.size() - 1; i >= 0; i--)
            if (markers.get(i).isVisible()) return markerClickListener != null && markerClickListener.onMarkerClick(markers.get(i));
        return false;
    }

    String describe() {
        int shown = 0;
        for (Marker m : markers) if (m.isVisible()) shown++;
        return String.format(java.util.Locale.US, "%.5f, %.5f  zoom %.0f\n%d marker(s)",
            camera.target.latitude, camera.target.longitude, camera.zoom, shown);
    }

    void restore(CameraPosition position) { camera = position; onChange.run(); }

    void load() {
        handler.post(() -> {
            for (OnMapLoadedListener l : new ArrayList<>(loadedListeners)) l.onMapLoaded();
            // My location comes only once, read from the lorveto.location property, when a style
            // and a listener are set, whereas AMap follows the device's location.
            AMapLocation fix = AMapLocationClient.fromSetting();
            if (myLocationStyle != null && myLocationListener != null && fix.getErrorCode() == 0) myLocationListener.onMyLocationChange(fix);
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        cameraListeners.clear();
        loadedListeners.clear();
        markers.clear();
    }
}
