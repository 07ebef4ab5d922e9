package com.lorveto.app.app

import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.lorveto.app.model.AppCity

/**
 * The city the user browses and the last located position, kept in MMKV so they survive restarts.
 * Until a city is chosen, the default city is used.
 */
class AppCityManager private constructor() {

    companion object {
        private const val APP_CITY = "app_city"
        private const val LAT_LON = "app_lat_lon"

        val instance: AppCityManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppCityManager() }

        @JvmName("sharedInstance")
        fun getInstance() = instance
    }

    var appCity: AppCity = MMKV.defaultMMKV().getString(APP_CITY, null)
        ?.let { GsonUtils.fromJson(it, AppCity::class.java) } ?: AppCity("深圳市", "440300")
        private set

    var latLon: LatLng? = MMKV.defaultMMKV().getString(LAT_LON, null)
        ?.split(",")?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }
        private set

    // Also called in the getter form
    @JvmName("appCityNow")
    fun getAppCity() = appCity

    @JvmName("latLonNow")
    fun getLatLon() = latLon

    fun updateAppCity(city: AppCity) {
        appCity = city
        MMKV.defaultMMKV().putString(APP_CITY, GsonUtils.toJson(city))
    }

    fun updateLatLon(latLng: LatLng?) {
        latLon = latLng ?: return
        MMKV.defaultMMKV().putString(LAT_LON, "${latLng.latitude},${latLng.longitude}")
    }
}
