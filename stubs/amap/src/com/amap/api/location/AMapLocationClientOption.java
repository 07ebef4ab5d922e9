// Plain stand-in for AMap (com.amap): how an AMapLocationClient locates (once, or every interval ms).
package com.amap.api.location;

/**
 * Its mode enum has only Hight_Accuracy, unlike AMap's, which also has Battery_Saving and
 * Device_Sensors.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }
    public enum AMapLocationPurpose { SignIn }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose purpose;
    private boolean once, onceLatest, needAddress = true;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) { this.purpose = purpose; return this; }
    public AMapLocationClientOption setOnceLocation(boolean once) { this.once = once; return this; }
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { onceLatest = latest; return this; }
    public boolean isOnceLocation() { return once || onceLatest; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean need) { needAddress = need; }
    public long getInterval() { return interval; }
}
