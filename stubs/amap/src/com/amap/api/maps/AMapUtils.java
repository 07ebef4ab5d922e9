// Plain stand-in for AMap (com.amap): hands navigation to the installed map app with a geo: intent.
package com.amap.api.maps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;

public final class AMapUtils {
    public static void openAMapNavi(NaviPara para, Context context) {
        LatLng p = para.getTargetPoint();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + p.latitude + "," + p.longitude))
            .setPackage("com.autonavi.minimap").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
