/*
 * Shows one store on a map and offers navigation to it in an external map app. When the map
 * finishes loading, getSellerInfo posts sellerId with the coordinates from AppCityManager.
 * handleResult then fills in the store's name and address, sets sellerLatLng, drops an animated
 * marker and zooms the camera onto it. The navigation button opens a bottom list, and the chosen
 * entry checks that its app is installed and launches it with sellerLatLng, so navigation is
 * refused until the store has loaded with coordinates. The MapView has its own lifecycle, so each
 * activity lifecycle callback is passed on to it.
 */
package com.lorveto.app.ui.store

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.NaviPara
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.IntentUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.databinding.ActivityStoreLocationBinding
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.Store
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class StoreLocationActivity : BaseActivity<ActivityStoreLocationBinding>(), View.OnClickListener,
    AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /**
     * Lazy, so the map is only read from the binding the first time it is used.
     */
    private val map: AMap by lazy { binding.mapView.map }
    private var currentLocation: Location? = null

    @Autowired(name = "sellerId", required = true, description = "商家ID")
    @JvmField
    var sellerId: String? = null

    /**
     * Read once, when the activity instance is created, and may be null; getSellerInfo then passes
     * null longitude and latitude to add.
     */
    private var appLatLng: LatLng? = AppCityManager.getInstance().latLon
    /**
     * Stays null until handleResult receives both coordinates; showNaviPopup refuses to navigate
     * while it is null.
     */
    var sellerLatLng: LatLng? = null

    override fun getViewBinding() = ActivityStoreLocationBinding.inflate(layoutInflater)

    override fun initView() {
        // Single debouncing ignores quick repeat taps, so a double tap does not stack two
        // navigation popups.
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.flNavi), this)
        initMap()
    }

    private fun initMap() {
        map.apply {
            uiSettings.apply {
                isZoomGesturesEnabled = true
                isZoomControlsEnabled = false
                isScrollGesturesEnabled = true
            }
            myLocationStyle = MyLocationStyle().apply {
                // LOCATION_TYPE_LOCATE takes a single fix; the transparent stroke and fill hide
                // the accuracy circle around the location dot.
                myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                strokeColor(Color.TRANSPARENT)
                radiusFillColor(Color.TRANSPARENT)
            }
            setOnMyLocationChangeListener { location ->
                currentLocation = location
            }
            addOnCameraChangeListener(this@StoreLocationActivity)
            setOnMarkerClickListener(this@StoreLocationActivity)
            // Load the store once the map is ready so the marker can be placed
            addOnMapLoadedListener {
                getSellerInfo()
            }
        }
    }

    private fun getSellerInfo() {
        // Tied to lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it returns.
        lifecycleScope.launch {
            RxHttp.postJson("api/common/seller/info")
                    .add("seller_id", sellerId)
                    .add("longitude", appLatLng?.longitude)
                    .add("latitude", appLatLng?.latitude)
                    .toAwait<HttpResult<Store>>()
                    .awaitResult()
                    .onSuccess { result ->
                        if (result.isOk()) {
                            handleResult(result.data)
                        } else {
                            showMessage(result.msg)
                        }
                    }
                    .onFailure { e ->
                        showMessage(e.getErrorMsg())
                    }
        }
    }

    private fun handleResult(store: Store) {
        binding.tvStoreName.text = store.seller_name
        binding.tvStoreAddress.text = store.address_detail

        // The return inside run leaves handleResult itself, so if either coordinate is missing,
        // sellerLatLng stays null and no marker is added.
        val latLng = kotlin.run {
            if (store.latitude != null && store.longitude != null) {
                LatLng(store.latitude!!, store.longitude!!)
            } else {
                showMessage("商家坐标不可用")
                return
            }
        }
        sellerLatLng = latLng

        val markerOptions = MarkerOptions().apply {
            // Added hidden so it never shows at full size first; onAnimationStart makes it visible
            // as the scale begins.
            visible(false)
            position(latLng)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dental_marker))
            draggable(false)
            isFlat = false
        }
        val marker: Marker = map.addMarker(markerOptions)

        // Marker pops in, then the camera moves to the store
        val animation = ScaleAnimation(0f, 1f, 0f, 1f)
        animation.setDuration(300)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart() {
                marker.isVisible = true
            }

            override fun onAnimationEnd() {
                kotlin.run {
                    // Runs only after the marker has finished scaling; CameraPosition(target, zoom
                    // 19, tilt 0, bearing 0) gives a close, flat, north-up view centred on the
                    // store.
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                latLng,
                                19F,
                                0F,
                                0F
                            )
                        )
                    )
                }
            }
        })
        marker.setAnimation(animation)
        marker.startAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map is torn down before super.onDestroy runs.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.fl_navi -> {
                showNaviPopup()
            }
            else -> {
            }
        }
    }

    private fun showNaviPopup() {
        // Also covers the case where the store has not loaded yet or had no coordinates.
        if (sellerLatLng == null) {
            showMessage("商家坐标错误")
            return
        }
        XPopup.Builder(this)
                .enableDrag(false)
                .asBottomList("选择导航", arrayOf("高德地图", "百度地图", "腾讯地图"),
                        OnSelectListener { position, text ->
                            when (position) {
                                // The position follows the order of the three labels: 0 is the
                                // first entry, 1 is the second, and any other value opens the
                                // third.
                                0 -> {
                                    amapNavi()
                                }
                                1 -> {
                                    baiduNavi()
                                }
                                else -> {
                                    tencentNavi()
                                }
                            }
                        }
                )
                .show()
    }

    private fun amapNavi() {
        // Each navigation helper checks the target app's package first and only shows a message if
        // it is missing.
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            AMapUtils.openAMapNavi(NaviPara().also {
                // Only the destination is set on NaviPara.
                it.targetPoint = sellerLatLng
            }, this)
        } else {
            showMessage("当前设备未安装高德地图")
        }
    }

    private fun baiduNavi() {
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            val uri =
                    "baidumap://map/navi?coord_type=gcj02&src=${AppUtils.getAppPackageName()}&location=${sellerLatLng?.latitude},${sellerLatLng?.longitude}".let { Uri.parse(it) }
            val intent = Intent(Intent.ACTION_VIEW).setData(uri)
            // Checking for a handling activity first avoids the ActivityNotFoundException that
            // startActivity throws when nothing resolves the URI.
            if (IntentUtils.isIntentAvailable(intent)) {
                startActivity(intent)
            } else {
                showMessage("无法打开百度地图")
            }
        } else {
            showMessage("当前设备未安装百度地图")
        }
    }

    private fun tencentNavi() {
        if (AppUtils.isAppInstalled("com.tencent.map")) {
            val uri =
                    "qqmap://map/routeplan?type=drive&tocoord=${sellerLatLng?.latitude},${sellerLatLng?.longitude}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            if (IntentUtils.isIntentAvailable(intent)) {
                startActivity(intent)
            } else {
                showMessage("无法打开腾讯地图")
            }
        } else {
            showMessage("当前设备未安装腾讯地图")
        }
    }

    override fun onCameraChange(position: CameraPosition?) {

    }

    override fun onCameraChangeFinish(position: CameraPosition?) {

    }

    /**
     * Returning true marks the click as consumed, so the map SDK's default marker-click handling
     * does not run.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return true
    }
}
