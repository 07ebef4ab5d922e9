// Plain stand-in for AMap (com.amap): data-collection switches, recorded only.
package com.amap.apis.utils.core.api;

public final class AMapUtilCoreApi {
    public static boolean collectInfo = true, collectIP = true;

    public static void setCollectInfoEnable(boolean enable) { collectInfo = enable; }

    public static void setCollectIPEnable(boolean enable) { collectIP = enable; }
}
