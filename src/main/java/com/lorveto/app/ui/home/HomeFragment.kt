/*
 * Builds the home screen as one RecyclerView driven by a VirtualLayoutManager. Its DelegateAdapter
 * stacks section adapters for a top zone, a floating section indicator, clinics, discounted
 * products and doctors. Pull-to-refresh, picking a city, switching to a detected city and a login
 * event each call refreshLayout.refresh, and onRefresh is wired to getHomeData, which loads the
 * four sections and shows content only when every request succeeds. The indicator and the list
 * stay in step through positions derived from the adapters' item counts. A one-shot location fix
 * feeds a reverse-geocode request that may offer to switch to the city the device is in.
 */
package com.lorveto.app.ui.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentHomeBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.CityResult
import com.lorveto.app.http.res.CommonDental
import com.lorveto.app.http.res.HomeDoctor
import com.lorveto.app.http.res.HomeSort
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.model.AppCity
import com.lorveto.app.ui.common.CustomSmoothScroller
import com.lorveto.app.ui.home.adapter.DentalAdapter
import com.lorveto.app.ui.home.adapter.DoctorAdapter
import com.lorveto.app.ui.home.adapter.FloatIndicatorAdapter
import com.lorveto.app.ui.home.adapter.ProductAdapter
import com.lorveto.app.ui.home.adapter.SpaceLineAdapter
import com.lorveto.app.ui.home.adapter.TextTitleAdapter
import com.lorveto.app.ui.home.adapter.TopZoneAdapter
import com.lorveto.baselib.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener, AMapLocationListener {

    /**
     * Set in initView and read by the scroll listener and the indicator callback; before initView
     * runs, both treat the null as nothing to do.
     */
    private var layoutManager: VirtualLayoutManager? = null
    private var selectCityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * City found by the location lookup and waiting for the user to accept or dismiss the banner;
     * it is cleared in both cases.
     */
    private var tempAppCity: AppCity? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        // Inflates without the container, so the root view gets no layout params from the parent.
        return FragmentHomeBinding.inflate(inflater)
    }

    /**
     * One pool shared by the outer list and the clinic adapter, so the nested lists can reuse view
     * holders.
     */
    private val sharePool = RecyclerView.RecycledViewPool()
    private val topZoneAdapter = TopZoneAdapter()
    private val spaceLineAdapter = SpaceLineAdapter()
    private val floatIndicatorAdapter = FloatIndicatorAdapter()
    private val dentalAdapter = DentalAdapter()
    private val productTitleAdapter = TextTitleAdapter("钜惠项目")
    private val productAdapter = ProductAdapter()
    private val doctorTitleAdapter = TextTitleAdapter("专家医生")
    private val doctorAdapter = DoctorAdapter()
    /**
     * Created on first access. Reading it in onPause or onDestroy also creates it if location was
     * never requested. It asks for a single fix with addresses and reports to onLocationChanged.
     */
    private val aMapLocationClient: AMapLocationClient by lazy {
        AMapLocationClient(requireContext()).apply {
            val aMapLocationClientOption = AMapLocationClientOption().apply {
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
                setOnceLocation(true)
                setOnceLocationLatest(true)
                setNeedAddress(true)
            }
            setLocationOption(aMapLocationClientOption)
            setLocationListener(this@HomeFragment)
        }
    }
    /**
     * Adapter position of the first clinic row, summing the adapters in the order they are added
     * in initView; spaceLineAdapter is counted twice because it is added twice. If each of the
     * four leading adapters reports one item, this gives 4.
     */
    private val dentalPosition: Int
        get() = spaceLineAdapter.itemCount +
                topZoneAdapter.itemCount +
                spaceLineAdapter.itemCount +
                floatIndicatorAdapter.itemCount
    /**
     * Continuing the example, five clinic rows put the product section at 4 + 5 = 9. Its start is
     * the product title row.
     */
    private val productPosition: Int
        get() = dentalPosition +
                dentalAdapter.itemCount
    /**
     * Continuing the example, a one-item product title and ten products put the doctor section at
     * 9 + 1 + 10 = 20.
     */
    private val doctorPosition: Int
        get() = productPosition +
                productTitleAdapter.itemCount +
                productAdapter.itemCount

    private var appCity = AppCityManager.getInstance().appCity
    private var latLng = AppCityManager.getInstance().latLon
    /**
     * Keeps the indicator in step with the list. It reacts only when scrolling settles, not on
     * every frame.
     */
    private val scrollerListener = object : RecyclerView.OnScrollListener() {
        // Starts at 0, so a first settle at position 0 counts as unchanged and leaves the
        // indicator as it is.
        private var currentPosition: Int = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // A null layout manager or no visible item (-1) ends the check. Only the first
                    // visible position decides the tab.
                    val integer = layoutManager?.findFirstVisibleItemPosition() ?: return

                    if (integer == currentPosition) return

                    currentPosition = integer

                    // Each boundary is one row before its section. In the example, a first visible
                    // position of 7 selects tab 0, while 8 is not below productPosition - 1 = 8
                    // and selects tab 1. The doctor tab starts at 19.
                    when {
                        currentPosition < productPosition - 1 -> {
                            floatIndicatorAdapter.setCurrentIndex(0)
                        }

                        currentPosition < doctorPosition - 1 -> {
                            floatIndicatorAdapter.setCurrentIndex(1)
                        }

                        else -> {
                            floatIndicatorAdapter.setCurrentIndex(2)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Guarded so that running initView again on the same instance does not register twice.
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Debounced so a quick double tap cannot open the city picker or search twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.ivLocation,
                binding.tvLocation,
                binding.clSearch,
                binding.tvSwitchLocation,
                binding.ivClose
            ), this
        )
        initSelectCityLauncher()

        binding.tvLocation.text = appCity.cityName
        binding.refreshHeader.setColorSchemeColors(
            ColorUtils.getColor(R.color.ced6ea0),
            ColorUtils.getColor(R.color.cec7a8a),
            ColorUtils.getColor(R.color.cff7f67)
        )
        binding.rvHome.addOnScrollListener(scrollerListener)
        layoutManager = VirtualLayoutManager(requireContext())
        binding.rvHome.layoutManager = layoutManager
        // The false argument keeps the child adapters' view types separate instead of sharing
        // them.
        val delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.rvHome.setRecycledViewPool(sharePool)
        binding.rvHome.adapter = delegateAdapter
        // Maps a tab index back to the first adapter position of its section and scrolls it to the
        // top. Any other index scrolls to position 0.
        floatIndicatorAdapter.indicatorClickCallback = { position ->
            val index = when (position) {
                0 -> dentalPosition
                1 -> productPosition
                2 -> doctorPosition
                else -> 0
            }
            val compatValue = resources.getDimensionPixelSize(ResourceUtils.getDimenIdByName("dp_48"))

            // 滑动到指定位置
            LogUtils.e("index:$index")

            layoutManager?.startSmoothScroll(
                CustomSmoothScroller(
                    requireContext(), LinearSmoothScroller.SNAP_TO_START, compatValue
                ).apply {
                    targetPosition = index
                }
            )
        }
        dentalAdapter.sharePool = sharePool
        // This order fixes the adapter positions; the position properties assume exactly this
        // sequence.
        delegateAdapter.addAdapter(spaceLineAdapter)
        delegateAdapter.addAdapter(topZoneAdapter)
        delegateAdapter.addAdapter(spaceLineAdapter)
        delegateAdapter.addAdapter(floatIndicatorAdapter)
        delegateAdapter.addAdapter(dentalAdapter)
        delegateAdapter.addAdapter(productTitleAdapter)
        delegateAdapter.addAdapter(productAdapter)
        delegateAdapter.addAdapter(doctorTitleAdapter)
        delegateAdapter.addAdapter(doctorAdapter)
        binding.refreshLayout.onRefresh { getHomeData() }
        // Asks for location only while the denial flag set in onDenied is absent or expired.
        if (!MMKV.defaultMMKV().getBoolean("home_location_permission_symbol", false)) {
            requestLocationPermission()
        }

        binding.refreshLayout.showLoading()
    }

    private fun initSelectCityLauncher() {
        // The picked city must come back with both extras. Otherwise the result is ignored and
        // nothing reloads.
        selectCityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val cityName = it.data?.getStringExtra("cityName")
                val cityCode = it.data?.getStringExtra("cityCode")
                if (cityName != null && cityCode != null) {
                    appCity = AppCity(cityName, cityCode)
                    // Stored in the shared manager as well, so getHomeDental and getCityCode
                    // compare against the new code.
                    AppCityManager.getInstance().updateAppCity(appCity)
                    binding.tvLocation.text = appCity.cityName
                    binding.refreshLayout.refresh()
                    // The choice is saved to the server only for logged-in users.
                    if (UserManager.getInstance().isLogin) {
                        saveCityHistory()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Halts any fix still in progress when the screen leaves the foreground.
        if (aMapLocationClient.isStarted) {
            aMapLocationClient.stopLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        adapterStatusBar()
    }

    override fun onDestroyView() {
        // The scroll listener holds this fragment's adapters, so it is detached together with the
        // view.
        binding.rvHome.removeOnScrollListener(scrollerListener)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the location client. This is done in onDestroy, not onDestroyView, because the
        // client lives as long as the fragment.
        aMapLocationClient.onDestroy()
        super.onDestroy()
    }

    private fun adapterStatusBar() {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.clTitleBar)
            statusBarDarkFont(false)
            navigationBarColor(R.color.white)
        }.init()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_search -> {
                TheRouter.build("zyy/search").navigation(context)
            }

            R.id.iv_location, R.id.tv_location -> selectCity()

            R.id.tv_switch_location -> switchCity()

            // Dismissing the banner drops the detected city, so a later switch keeps the current
            // one.
            R.id.iv_close -> {
                binding.clLocation.visibility = View.INVISIBLE
                binding.tvLocationCity.text = null
                tempAppCity = null
            }
        }
    }

    private fun selectCity() {
        val intent = TheRouter.build("zyy/select_app_city")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .createIntent(context)
        // A null launcher, meaning initView has not run, makes this a no-op.
        selectCityLauncher?.launch(intent)
    }

    private fun switchCity() {
        // With no pending city, the current city stays, but the label, banner and reload still
        // run.
        val city = tempAppCity
        if (city != null) {
            appCity = city
            AppCityManager.getInstance().updateAppCity(appCity)
        }
        tempAppCity = null
        binding.tvLocation.text = appCity.cityName
        binding.clLocation.visibility = View.INVISIBLE
        binding.refreshLayout.refresh()
    }

    private fun getHomeData() {
        // Each request is created and awaited before the next one starts, so the four calls run
        // one after another. Under supervisorScope a failed call does not cancel the scope; its
        // exception is rethrown by await into the catch below.
        lifecycleScope.launch { supervisorScope {
            try {
                val resultSort = getHomeSort(this).await()
                val resultDental = getHomeDental(this).await()
                val resultProduct = getHomeProduct(this).await()
                val resultDoctor = getHomeDoctor(this).await()
                // All four results must succeed. If any one fails, every section keeps its old
                // rows and the error state is shown.
                if (resultSort.isOk && resultDental.isOk && resultProduct.isOk && resultDoctor.isOk) {
                    binding.refreshLayout.showContent()
                    topZoneAdapter.sortList.apply {
                        clear()
                        // The top zone shows at most the first ten entries.
                        addAll(resultSort.data.take(10))
                    }
                    topZoneAdapter.notifyDataSetChanged()
                    dentalAdapter.dentalList.apply {
                        clear()
                        // The clinic rows field may be null; null and empty both leave the list
                        // cleared.
                        if (!resultDental.data.rows.isNullOrEmpty()) {
                            addAll(resultDental.data.rows!!)
                        }
                    }
                    dentalAdapter.notifyDataSetChanged()
                    productAdapter.productList.apply {
                        clear()
                        if (resultProduct.data.isNotEmpty()) {
                            addAll(resultProduct.data)
                        }
                    }
                    productAdapter.notifyDataSetChanged()
                    doctorAdapter.doctorList.apply {
                        clear()
                        if (resultDoctor.data.isNotEmpty()) {
                            addAll(resultDoctor.data)
                        }
                    }
                    doctorAdapter.notifyDataSetChanged()
                } else {
                    // The message comes from the first failing result in request order. If that
                    // message is null or empty, the error state is shown without a message.
                    val msg = when {
                        !resultSort.isOk -> resultSort.msg
                        !resultDental.isOk -> resultDental.msg
                        !resultProduct.isOk -> resultProduct.msg
                        !resultDoctor.isOk -> resultDoctor.msg
                        else -> null
                    }
                    binding.refreshLayout.showError()
                    if (msg != null && msg.isNotEmpty()) {
                        showMessage(msg)
                    }
                }
            } catch (e: Exception) {
                // Network or parsing failures land here with the same error state as a failed
                // result.
                binding.refreshLayout.showError()
                showMessage(e.errorMsg)
            }
        } }
    }

    /**
     * 获取首页排序数据
     */
    private fun getHomeSort(scope: CoroutineScope): Deferred<HttpResult<List<HomeSort>>> {
        return RxHttp.postJson("api/common/index/sort/list")
            .toAwait<HttpResult<List<HomeSort>>>()
            .async(scope)
    }

    /**
     * 获取首页的诊所列表
     */
    private fun getHomeDental(scope: CoroutineScope): Deferred<HttpResult<PageResult<CommonDental>>> {
        // Always asks for the first page of five clinics in the current city. Before any location
        // fix, the coordinates are null.
        return RxHttp.postJson("api/common/index/kb/seller/list")
            .add("page", 1)
            .add("rows", 5)
            .add("city_adcode", appCity.cityCode)
            .add("latitude", latLng?.latitude)
            .add("longitude", latLng?.longitude)
            .toAwait<HttpResult<PageResult<CommonDental>>>()
            .async(scope)
    }

    /**
     * 获取首页的钜惠项目
     */
    private fun getHomeProduct(scope: CoroutineScope): Deferred<HttpResult<List<SimpleProduct>>> {
        return RxHttp.postJson("api/common/index/preferential/product")
            .add("rows", 10)
            .toAwait<HttpResult<List<SimpleProduct>>>()
            .async(scope)
    }

    /**
     * 获取首页的专家医生
     */
    private fun getHomeDoctor(scope: CoroutineScope): Deferred<HttpResult<List<HomeDoctor>>> {
        return RxHttp.postJson("api/common/index/expert/doctor")
            .add("rows", 5)
            .toAwait<HttpResult<List<HomeDoctor>>>()
            .async(scope)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Reloads after login, presumably because results differ once a user is signed in.
        binding.refreshLayout.refresh()
    }

    private fun requestLocationPermission() {
        requestPermission(
            listOf(
                PermissionLists.getAccessCoarseLocationPermission(),
                PermissionLists.getAccessFineLocationPermission()
            ),
            "${AppUtils.getAppName()}需要访问你的位置以便定位当前所在城市",
            object : OnPermissionCallback {
                override fun onGranted(permissions: List<IPermission>, allGranted: Boolean) {
                    // Location starts only if both permissions are granted. A running client is
                    // stopped first so the request starts fresh.
                    if (allGranted) {
                        if (aMapLocationClient.isStarted) {
                            aMapLocationClient.stopLocation()
                        }
                        aMapLocationClient.startLocation()
                    }
                }

                override fun onDenied(permissions: List<IPermission>, doNotAskAgain: Boolean) {
                    // Saves the denial with an MMKV expiry, so the prompt in initView is skipped
                    // until it lapses.
                    MMKV.defaultMMKV().putBoolean("home_location_permission_symbol", true, 60 * 2000)
                }
            })
    }

    override fun onLocationChanged(aMapLocation: AMapLocation) {
        val errorCode = aMapLocation.errorCode
        // Error code 0 is a successful fix. Failures are only logged, and the client is left as it
        // is.
        if (errorCode == 0) {
            latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
            // Stored in the shared manager so later clinic requests send these coordinates.
            AppCityManager.getInstance().updateLatLon(latLng)
            getCityCode()
            aMapLocationClient.stopLocation()
        } else {
            val errorInfo = aMapLocation.errorInfo
            LogUtils.e("code:$errorCode msg:$errorInfo")
        }
    }

    private fun getCityCode() {
        lifecycleScope.launch {
            RxHttp.postJson("api/common/index/regeo")
                .add("longitude", latLng?.longitude)
                .add("latitude", latLng?.latitude)
                .toAwait<HttpResult<CityResult>>()
                .awaitResult { result ->
                    if (result.isOk) {
                        // The switch offer appears only when the detected code differs from the
                        // current one and no earlier offer is still flagged. After it is shown,
                        // the flag is set with an expiry to stop repeated prompts.
                        if (result.data.city_adcode != appCity.cityCode &&
                            !MMKV.defaultMMKV().getBoolean(
                                "ask_switch_to_new_city_symbol", false
                            )
                        ) {
                            tempAppCity = AppCity(result.data.city, result.data.city_adcode)
                            binding.clLocation.visibility = View.VISIBLE
                            binding.tvLocationCity.text = "当前定位显示您在“${tempAppCity?.cityName}”"
                            MMKV.defaultMMKV().putBoolean("ask_switch_to_new_city_symbol", true, 60 * 60 * 24)
                        }
                    } else {
                        // A failed result and a thrown error both end in a message, and the banner
                        // stays hidden.
                        showMessage(result.msg)
                    }
                }
                .onFailure {
                    showMessage(it.errorMsg)
                }
        }
    }

    private fun saveCityHistory() {
        lifecycleScope.launch {
            // Fire-and-forget: the response is discarded, and no message is shown whatever the
            // outcome.
            RxHttp.postJson("api/auth/cust/add/location/city")
                .add("city_adcode", appCity.cityCode)
                .toAwait<HttpResult<Any>>()
                .tryAwait()
        }
    }
}
