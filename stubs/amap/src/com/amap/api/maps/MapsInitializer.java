// Plain stand-in for AMap (com.amap): the SDK's privacy consent, recorded only (nothing here collects data).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static boolean privacyShown, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) { privacyShown = shown && contains; }

    public static void updatePrivacyAgree(Context context, boolean agreed) { privacyAgreed = agreed; }
}
