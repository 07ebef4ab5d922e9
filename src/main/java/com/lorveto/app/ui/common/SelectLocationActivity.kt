/*
 * Lets the user pick a point on an AMap map and returns its longitude and latitude to the caller
 * as an activity result. When coordinates are passed in through the router, an animated marker
 * appears once the map loads and the camera flies there. Each time camera movement finishes, the
 * map centre is reverse-geocoded; a successful result updates the address text, replaces longitude
 * and latitude with that centre, and shows the bottom bar. A keyword POI search, limited to
 * limitCityName when one is set, lists places in a popup, and picking one feeds its coordinates
 * back through onMapLoaded. Each lifecycle call must also be forwarded to the MapView.
 */
package com.lorveto.app.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.softinput.hideSoftInput
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivitySelectLocationBinding
import com.lorveto.baselib.base.BaseActivity

/**
 * 在地图上选择位置
 */
class SelectLocationActivity : BaseActivity<ActivitySelectLocationBinding>(), View.OnClickListener,
    AMap.OnCameraChangeListener, AMap.OnMapLoadedListener,
    GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Starts as the router-supplied value, then is replaced by every successful reverse geocode or
     * popup pick; the confirm button returns nothing while this or latitude is null.
     */
    @Autowired(description = "地图默认镜头中心点经度")
    var longitude: Double? = null

    @Autowired(description = "地图默认镜头中心点纬度")
    var latitude: Double? = null

    /**
     * When non-empty, it is shown as a label and used as the POI search city with city limiting
     * on; null or empty means the search has no city limit.
     */
    @Autowired(description = "限制城市")
    var limitCityName: String? = null

    /**
     * Created lazily on the first camera settle; its results come back to onRegeocodeSearched on
     * this activity.
     */
    private val geocodeSearch by lazy {
        GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(this@SelectLocationActivity)
        }
    }

    /**
     * Taken lazily from the MapView, so it must not be read before the binding exists.
     */
    internal val map: AMap by lazy {
        binding.mapView.map
    }

    private var currentZoom = 0F

    /**
     * Makes the bars transparent and pushes the search container down by the status-bar height so
     * it is not drawn underneath.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false).apply {
            transparentBar()
            titleBarMarginTop(binding.clSearchContainer)
        }.init()
    }

    override fun getViewBinding(): ActivitySelectLocationBinding =
        ActivitySelectLocationBinding.inflate(layoutInflater)

    override fun initView() {
        // Debounced, so several quick taps reach onClick only once.
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.ivBack, binding.tvSearch, binding.tvYes), this)
        binding.etSearchKey.apply {
            // The keyboard's search key acts like tapping the search text; returning true consumes
            // every editor action, including non-search ones.
            setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        binding.tvSearch.callOnClick()
                    }
                }
                true
            }
        }
        // The city label is hidden when no limit city was passed.
        limitCityName.let {
            if (it.isNullOrEmpty()) {
                binding.tvCityName.isVisible = false
            } else {
                binding.tvCityName.isVisible = true
                binding.tvCityName.text = it
            }
        }
        initMap()
    }

    /**
     * Enables pan and zoom gestures and hides the on-screen zoom buttons, then registers for the
     * load event that places the first marker and for the camera events that drive geocoding.
     */
    private fun initMap() {
        map.uiSettings.apply {
            isZoomGesturesEnabled = true//是否允许缩放手势
            isZoomControlsEnabled = false//是否显示地图放大按钮 false：不显示
            isScrollGesturesEnabled = true//是否允许滑动手势
            zoomPosition = 10
        }
        map.addOnCameraChangeListener(this)
        map.setOnMapLoadedListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                hideSoftInput()
                finish()
            }

            R.id.tv_search -> {
                val key = binding.etSearchKey.text
                key.let {
                    // Null or empty text shows a prompt instead of starting a search.
                    if (it.isNullOrEmpty()) {
                        showMessage("请输入关键字")
                    } else {
                        searchLocation(it.toString())
                    }
                }
            }

            R.id.tv_yes -> {
                // Nothing happens until coordinates exist, whether injected, found by a successful
                // reverse geocode or picked from the popup.
                if (longitude == null || latitude == null) {
                    return
                }
                val intent = Intent()
                // The caller reads two Double extras under the keys longitude and latitude.
                intent.putExtra("longitude", longitude)
                intent.putExtra("latitude", latitude)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView needs its own onCreate with the saved state before it can render; the
        // overrides below forward resume, pause, destroy and save in the same way.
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

    override fun onDestroy() {
        // Listeners are detached before the MapView is destroyed, and super runs last.
        map.removeOnCameraChangeListener(this)
        map.removeOnMapLoadedListener(this)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Also called after a popup pick replaces latitude and longitude, so it works as a redraw; if
     * either coordinate is null it does nothing.
     */
    override fun onMapLoaded() {
        if (latitude == null || longitude == null) {
            return
        }
        val lng = LatLng(latitude!!, longitude!!)
        // Clearing first leaves only one marker on the map when this runs again.
        map.clear()
        //定义Maker坐标点
        map.addMarker(
            MarkerOptions().apply {
                // Starts hidden so it can grow from zero scale when the animation starts.
                this.visible(false)
                this.position(lng)
                this.icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dental_marker)
                )
                this.draggable(false)//不可拖动
                this.setFlat(false)//不平贴地图
            }
        ).apply {
            // Pins the marker at half the screen width and height in pixels, for example 540, 1170
            // on a 1080 by 2340 screen, so it stays at that screen point while the map moves
            // beneath it.
            val screenW = ScreenUtils.getScreenWidth() / 2
            val screenH = ScreenUtils.getScreenHeight() / 2
            this?.setPositionByPixels(screenW, screenH)
            this?.setToTop()
            // Scales both axes from 0 to 1 over 300 ms.
            val scaleAnimation = ScaleAnimation(0F, 1F, 0F, 1F).apply {
                this.duration = 300//动画持续时长
                this.setAnimationListener(object : com.amap.api.maps.model.animation.Animation.AnimationListener {

                    override fun onAnimationStart() {
                        //开始动画，标记物可见
                        visible = true
                    }

                    // Flying to zoom 19 with no tilt or bearing ends in onCameraChangeFinish,
                    // which geocodes this point and shows the confirm bar.
                    override fun onAnimationEnd() {
                        //动画结束后，镜头移动到该点
                        map.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition(lng, 19F, 0F, 0F)
                            )
                        )
                    }
                })
            }
            this.setAnimation(scaleAnimation)
            this.startAnimation()
        }
    }

    override fun onCameraChange(p0: CameraPosition?) {}

    /**
     * Runs after every pan, zoom or animated move settles; the query uses the camera target, a
     * radius of 0 and the AMAP coordinate type, and its answer arrives asynchronously in
     * onRegeocodeSearched.
     */
    override fun onCameraChangeFinish(p0: CameraPosition) {
        val target = p0.target
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        val query = RegeocodeQuery(
            LatLonPoint(
                target.latitude,
                target.longitude
            ), 0F, GeocodeSearch.AMAP
        )
        //执行异步查询逆地理编码
        geocodeSearch.getFromLocationAsyn(query)
        currentZoom = p0.zoom
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {}

    override fun onRegeocodeSearched(p0: RegeocodeResult, p1: Int) {
        // Only a result code of 1000 updates the screen; any other code leaves the address,
        // coordinates and bottom bar unchanged.
        if (p1 == 1000) {//逆地理编码回调
            p0.regeocodeAddress.run {
                binding.tvAddress.text = "地址：".plus(this?.formatAddress)
                // Coordinates come from the query point, meaning the camera centre that was sent,
                // not from the returned address.
                longitude = p0.regeocodeQuery.point.longitude
                latitude = p0.regeocodeQuery.point.latitude
                // Shows the bar with the confirm button after the first successful lookup.
                if (binding.llBottom.isVisible == false) {
                    binding.llBottom.isVisible = true
                }
            }
        }
    }

    private fun searchLocation(searchKey: String) {
        hideSoftInput()
        // Keyword query with no category; city limiting is on only when a city name was given. A
        // single page of up to 50 items, page 0, is requested, and no further pages are fetched.
        val query = PoiSearchV2.Query(searchKey, null, limitCityName).apply {
            this.isCityLimit = !limitCityName.isNullOrEmpty()
            this.pageSize = 50
            this.pageNum = 0
        }
        val poiSearch = PoiSearchV2(this, query).apply {
            this.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {
                    hideLoading()
                }

                override fun onPoiSearched(p0: PoiResultV2, p1: Int) {
                    // Loading is hidden in both callbacks, and with any code other than 1000 no
                    // popup appears.
                    hideLoading()
                    if (p1 == 1000) {
                        p0.pois.run {
                            showResult(searchKey, this)
                        }
                    }
                }
            })
        }
        showLoading()
        poiSearch.searchPOIAsyn()
    }

    private fun showResult(searchKey: String, poiItems: List<PoiItemV2>) {
        // Anchors the result list 10 dp below the search box, at most 400 dp tall, with no dimmed
        // background.
        XPopup.Builder(this)
            .atView(binding.clSearch)
            .popupPosition(PopupPosition.Bottom)
            .offsetY(SizeUtils.dp2px(10F))
            .maxHeight(SizeUtils.dp2px(400F))
            .hasShadowBg(false)
            .asCustom(PoiSearchResultPopup(this, searchKey, poiItems) {
                // A picked item replaces the coordinates and reruns onMapLoaded, which redraws the
                // marker and flies there; the camera settle that follows then reverse-geocodes
                // that point.
                latitude = it.latLonPoint.latitude
                longitude = it.latLonPoint.longitude
                onMapLoaded()
            }).show()
    }

}
