// Plain stand-in for AMap (com.amap): a location fix (errorCode 0) or a failure (errorCode != 0 with errorInfo).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo, city;

    AMapLocation(double latitude, double longitude, String city, int errorCode, String errorInfo) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.city = city; this.errorCode = errorCode; this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCity() { return city; }
}
