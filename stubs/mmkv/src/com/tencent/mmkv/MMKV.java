// Stand-in for MMKV (com.tencent.mmkv.MMKV), whose native library cannot load on this JVM: each id is
// one SharedPreferences file ("mmkv_" + id; the default id is "mmkv.default"). Call
// MMKV.initialize(context) at app start. putBoolean(key, value, seconds) makes the entry expire.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static final String EXPIRE = "__mmkv_expire_at__:";
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(String id) {
        if (appContext == null) throw new IllegalStateException("Call MMKV.initialize(context) first");
        prefs = appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /** Returns the folder the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    /** Drops the entry if its expiry time has passed. */
    private String live(String key) {
        long at = prefs.getLong(EXPIRE + key, 0);
        if (at != 0 && at <= System.currentTimeMillis()) remove(key);
        return key;
    }

    public boolean contains(String key) {
        return prefs.contains(live(key));
    }

    public String getString(String key, String defValue) {
        return prefs.getString(live(key), defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(live(key), defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(live(key), defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(live(key), defValue);
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).remove(EXPIRE + key).apply();
        return this;
    }

    public MMKV putInt(String key, int value) {
        prefs.edit().putInt(key, value).remove(EXPIRE + key).apply();
        return this;
    }

    public MMKV putLong(String key, long value) {
        prefs.edit().putLong(key, value).remove(EXPIRE + key).apply();
        return this;
    }

    /** Stores the value for expireDurationInSecond seconds (0: for good). */
    public MMKV putBoolean(String key, boolean value, int expireDurationInSecond) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(key, value);
        if (expireDurationInSecond > 0) {
            editor.putLong(EXPIRE + key, System.currentTimeMillis() + expireDurationInSecond * 1000L);
        } else {
            editor.remove(EXPIRE + key);
        }
        editor.apply();
        return this;
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).remove(EXPIRE + key).apply();
        return this;
    }
}
