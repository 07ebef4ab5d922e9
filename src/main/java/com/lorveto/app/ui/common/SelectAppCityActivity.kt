/*
 * Lets the user pick a city from a searchable, letter-indexed list or by locating the device, and
 * hands the choice back to the caller as an activity result with "cityName" and "cityCode" extras.
 * The list always starts with one header model, selectCityHeader, which holds the location-service
 * flag, the located city, the history cities and the hot cities. initView shows that header alone
 * and puts the state layout into loading; its refresh callback runs getData, which fills the
 * header and then calls getCityList to append the letter groups. The search watcher and
 * handleCityList both rebuild rows from cityGroupList, and the side bar scrolls to the group rows
 * they produce. Tapping a city asks the server whether it is served before finishing. Relocating
 * goes through the permission request, the location client callback onLocationChanged, and a
 * reverse-geocode request that finishes with its result.
 */
package com.lorveto.app.ui.common

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.lxj.xpopup.XPopup
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivitySelectAppCityBinding
import com.lorveto.app.databinding.ItemLocationCityBinding
import com.lorveto.app.databinding.ItemLocationCityWordBinding
import com.lorveto.app.databinding.ItemLocationHotCityBinding
import com.lorveto.app.databinding.ItemSelectAppCityHeaderBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.City
import com.lorveto.app.http.res.CityGroup
import com.lorveto.app.http.res.CityResult
import com.lorveto.app.http.res.SelectCityHeader
import com.lorveto.app.model.AppCity
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 选择城市界面
 */
class SelectAppCityActivity : BaseActivity<ActivitySelectAppCityBinding>(),
    AMapLocationListener, KeyboardUtils.OnSoftInputChangedListener {

    override fun getViewBinding() = ActivitySelectAppCityBinding.inflate(layoutInflater)

    /**
     * Read once when the activity is constructed, and used only as the header's initial located
     * city; it may be null, which the header shows as a placeholder.
     */
    private val appCity = AppCityManager.getInstance().appCity
    /**
     * The single header model always sits at adapter position 0, so every change to it is pushed
     * with notifyItemChanged(0) rather than by resetting the models.
     */
    private val selectCityHeader = SelectCityHeader()
    /**
     * The full, unfiltered server list. Search filters copies of it and handleCityList rebuilds
     * from it, so it stays empty until getCityList succeeds; a search before then shows only the
     * header.
     */
    private val cityGroupList = mutableListOf<CityGroup>()
    /**
     * The same two-permission list is used for the grant check, the runtime request and the
     * settings page, so all three agree on what "enabled" means.
     */
    private val permissionList = listOf<IPermission>(
        PermissionLists.getAccessCoarseLocationPermission(),
        PermissionLists.getAccessFineLocationPermission()
    )

    override fun initView() {

        // Drives onSoftInputChanged and is unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(window, this)

        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text restores the full list: the models are reset to the header alone, and
            // then handleCityList inserts every group after it. Otherwise only groups with at
            // least one match are kept, each cut down to its matching cities. For example, groups
            // G [Guangzhou, Guiyang] and H [Hangzhou] with the query "zhou" become G [Guangzhou]
            // and H [Hangzhou].
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.rvAllCity.setModels(listOf(selectCityHeader))
                    handleCityList()
                    return
                }

                // Case-sensitive substring match on city_name, evaluated once to keep the group
                // and again to pick its cities.
                val filterGroupList = cityGroupList.filter {
                    it.city_list.any { city ->
                        city.city_name.contains(s.toString())
                    }
                }.map { cityGroup ->
                    val filterCityList = cityGroup.city_list.filter { city ->
                        city.city_name.contains(s.toString())
                    }
                    // A new CityGroup is built so that cityGroupList keeps its full city lists for
                    // later searches.
                    CityGroup(cityGroup.city_first_letter, filterCityList)
                }

                // "#" always comes first and stands for the header; the remaining letters are only
                // those of the groups still matching.
                binding.sideBar.setLetters(arrayListOf("#").apply {
                    addAll(filterGroupList.map {
                        it.city_first_letter
                    })
                })

                // Same flat shape as handleCityList: header, then for each group its letter row
                // followed by its cities. The side bar lookup depends on this shape.
                val modelList = arrayListOf<Any>(selectCityHeader)
                filterGroupList.forEach { cityGroup ->
                    modelList.add(cityGroup)
                    modelList.addAll(cityGroup.city_list)
                }

                binding.rvAllCity.setModels(modelList)
            }
        })

        binding.sideBar.setOnQuickSideBarTouchListener(object :
            OnQuickSideBarTouchListener {
            // "#" jumps to the header at the top. Any other letter finds the first CityGroup row
            // with that letter in the current models and pins it to the top. When there are no
            // models or no match, nothing scrolls.
            override fun onLetterChanged(letter: String?, position: Int, y: Float) {
                // Short haptic tick on every letter change.
                VibrateUtils.vibrate(25)
                val layoutManager = binding.rvAllCity.layoutManager as? LinearLayoutManager
                if (letter == "#") {
                    layoutManager?.scrollToPositionWithOffset(0, 0)
                    return
                }

                val index = binding.rvAllCity.models?.indexOfFirst {
                    it is CityGroup && it.city_first_letter == letter
                }

                if (index != null && index != -1) {
                    layoutManager?.scrollToPositionWithOffset(index, 0)
                }

            }

            override fun onLetterTouching(touching: Boolean) {

            }
        })

        // Rows are typed by layout id, and the onClick and onBind branches below compare
        // itemViewType against those same ids.
        binding.rvAllCity.linear().setup {
            addType<SelectCityHeader>(R.layout.item_select_app_city_header)
            addType<CityGroup>(R.layout.item_location_city_word)
            addType<City>(R.layout.item_location_city)
            // This button lives in the header and is visible only while the location-service flag
            // is true.
            onClick(R.id.ll_relocation) {
                requestLocationPermission()
            }
            // Opens the permission settings page for the same permission list. Its callback sets
            // the flag and rebinds the header, so the relocate button replaces the warning.
            onClick(R.id.tv_go_open) {
                XXPermissions.startPermissionActivity(
                    this@SelectAppCityActivity, permissionList
                ) {
                    selectCityHeader.locationServiceEnable = true
                    binding.rvAllCity.bindingAdapter.notifyItemChanged(0)
                }
            }
            // cl_root is checked against the row type so that only city rows start the
            // open-service check.
            onClick(R.id.cl_root) {
                if (itemViewType == R.layout.item_location_city) {
                    val model = getModel<City>()
                    checkCityService(model)
                }
            }
            onBind {
                // The header is rebound after every notifyItemChanged(0), so all of its views are
                // set from the model each time.
                if (itemViewType == R.layout.item_select_app_city_header) {
                    val model = getModel<SelectCityHeader>()
                    val viewBinding = getBinding<ItemSelectAppCityHeaderBinding>()
                    if (model.locationServiceEnable) {
                        // INVISIBLE rather than GONE keeps the space of the hidden views, so
                        // swapping between the warning and the relocate button does not move the
                        // rest of the header.
                        viewBinding.tvLocationServiceDisable.visibility = View.INVISIBLE
                        viewBinding.tvGoOpen.visibility = View.INVISIBLE
                        viewBinding.llRelocation.visibility = View.VISIBLE
                    } else {
                        viewBinding.tvLocationServiceDisable.visibility = View.VISIBLE
                        viewBinding.tvGoOpen.visibility = View.VISIBLE
                        viewBinding.llRelocation.visibility = View.INVISIBLE
                    }
                    if (model.locationCity == null) {
                        viewBinding.tvCurrentLocation.text = "未知"
                    } else {
                        viewBinding.tvCurrentLocation.text = model.locationCity?.cityName
                    }
                    if (model.historyCity.isEmpty()) {
                        viewBinding.tvHistoryCityTitle.visibility = View.GONE
                        viewBinding.flexHistoryCity.visibility = View.GONE
                    } else {
                        viewBinding.tvHistoryCityTitle.visibility = View.VISIBLE
                        viewBinding.flexHistoryCity.visibility = View.VISIBLE
                        // Chips are cleared before re-adding; without this, every header rebind
                        // would append another copy of each chip.
                        viewBinding.flexHistoryCity.removeAllViews()
                        model.historyCity.forEach {
                            ItemLocationHotCityBinding.inflate(layoutInflater).apply {
                                // it is the City from forEach, and the click lambda ignores its
                                // View argument, so each chip checks its own city.
                                this.tvCity.setOnClickListener { _ ->
                                    checkCityService(it)
                                }
                                this.tvCity.text = it.city_name
                                viewBinding.flexHistoryCity.addView(root)
                            }
                        }
                    }
                    if (model.hotCity.isEmpty()) {
                        viewBinding.tvHotCityTitle.visibility = View.GONE
                        viewBinding.flexHotCity.visibility = View.GONE
                    } else {
                        viewBinding.tvHotCityTitle.visibility = View.VISIBLE
                        viewBinding.flexHotCity.visibility = View.VISIBLE
                        // Cleared for the same reason as the history chips.
                        viewBinding.flexHotCity.removeAllViews()
                        model.hotCity.forEach {
                            ItemLocationHotCityBinding.inflate(layoutInflater).apply {
                                this.tvCity.setOnClickListener { _ ->
                                    checkCityService(it)
                                }
                                this.tvCity.text = it.city_name
                                viewBinding.flexHotCity.addView(root)
                            }
                        }
                    }
                } else if (itemViewType == R.layout.item_location_city_word) {
                    val model = getModel<CityGroup>()
                    val viewBinding = getBinding<ItemLocationCityWordBinding>()
                    viewBinding.tvTitle.text = model.city_first_letter
                } else if (itemViewType == R.layout.item_location_city) {
                    val model = getModel<City>()
                    val viewBinding = getBinding<ItemLocationCityBinding>()
                    viewBinding.tvCity.text = model.city_name
                }
            }
        }

        // The refresh callback is the only place getData is started, so both the first load and
        // the retry from the error state go through it.
        binding.stateLayout.onRefresh {
            getData()
        }.showLoading()

        selectCityHeader.locationCity = appCity

        // True only when every permission in permissionList is already granted.
        selectCityHeader.locationServiceEnable =
            XXPermissions.isGrantedPermissions(this, permissionList)

        // The header shows alone until getCityList inserts the groups after it.
        binding.rvAllCity.setModels(listOf(selectCityHeader))

    }

    override fun onDestroy() {
        // Reading the lazy property here builds the client if it was never used, then destroys it.
        aMapLocationClient.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    /**
     * 申请定位权限
     */
    private fun requestLocationPermission() {

        // Passed to requestPermission together with the same permission list.
        val permissionContent =
            AppUtils.getAppName() + "需要访问你的位置以便定位当前所在城市"

        requestPermission(
            permissionList,
            permissionContent,
            object : OnPermissionCallback {
                override fun onGranted(permissions: List<IPermission>, allGranted: Boolean) {
                    // Location is started only when every requested permission is granted. The
                    // stop before start makes the client run a new single fix, and the loading
                    // shown here is hidden in onLocationChanged.
                    if (allGranted) {
                        showLoading()
                        aMapLocationClient.stopLocation()
                        aMapLocationClient.startLocation()
                    }
                }

                override fun onDenied(permissions: List<IPermission>, doNotAskAgain: Boolean) {
                    // Only a permanent denial switches the header to the disabled state with the
                    // go-open link; an ordinary denial leaves the header as it is.
                    if (doNotAskAgain) {
                        selectCityHeader.locationServiceEnable = false
                        binding.rvAllCity.bindingAdapter.notifyItemChanged(0)
                    }
                }
            })
    }

    /**
     * 高德地图客户端
     */
    private val aMapLocationClient: AMapLocationClient by lazy {
        // Built on first use with high accuracy, a single fix and address data. Its listener is
        // this activity, so results arrive in onLocationChanged.
        val locationClient = AMapLocationClient(this)
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        option.setOnceLocation(true)
        option.setOnceLocationLatest(true)
        option.isNeedAddress = true
        locationClient.setLocationOption(option)
        locationClient.setLocationListener(this)
        return@lazy locationClient
    }

    private fun getData() {
        // History is requested only for logged-in users. Both requests run at the same time inside
        // coroutineScope, so a failure in either cancels the other and is caught below. The full
        // city list is fetched only after both succeed.
        lifecycleScope.launch {
            try {
              coroutineScope {
                var historyCityDeferred: Deferred<HttpResult<PageResult<City>>>? = null
                if (UserManager.getInstance().isLogin()) {
                    historyCityDeferred = getHistoryCity(this)
                }
                val hotCityDeferred = getHotCity(this)
                // Stays null when the user is not logged in, which selects the hot-cities-only
                // branch below.
                val historyCityResponse = historyCityDeferred?.await()
                val hotCityResponse = hotCityDeferred.await()
                if (historyCityResponse == null) {
                    if (hotCityResponse.isOk) {
                        binding.stateLayout.showContent()
                        selectCityHeader.hotCity.clear()
                        selectCityHeader.hotCity.addAll(hotCityResponse.data)
                        binding.rvAllCity.bindingAdapter.notifyItemChanged(0)
                        getCityList()
                    } else {
                        showMessage(hotCityResponse.msg)
                        binding.stateLayout.showError()
                    }
                    return@coroutineScope
                }
                if (historyCityResponse.isOk && hotCityResponse.isOk) {
                    binding.stateLayout.showContent()
                    selectCityHeader.historyCity.clear()
                    // Empty or null rows leave the history cleared, and the header then hides that
                    // section.
                    if (!historyCityResponse.data.rows.isNullOrEmpty()) {
                        selectCityHeader.historyCity.addAll(historyCityResponse.data.rows)
                    }
                    selectCityHeader.hotCity.clear()
                    selectCityHeader.hotCity.addAll(hotCityResponse.data)
                    binding.rvAllCity.bindingAdapter.notifyItemChanged(0)
                    getCityList()
                } else {
                    // The message comes from the response that failed. When history is OK, the hot
                    // failure is shown; when history fails, its message is shown even if hot also
                    // failed.
                    showMessage(
                        if (historyCityResponse.isOk) hotCityResponse.msg
                        else historyCityResponse.msg
                    )
                    binding.stateLayout.showError()
                    return@coroutineScope
                }
              }
            } catch (e: Throwable) {
                // Reached by network or parse errors from either await, which coroutineScope
                // rethrows after cancelling the other request.
                showMessage(e.errorMsg)
                binding.stateLayout.showError()
            }
        }
    }

    private fun getHotCity(scope: CoroutineScope): Deferred<HttpResult<List<City>>> {
        // GET request that starts at once in the given scope; the caller awaits it.
        return RxHttp.get("api/common/index/hot/city/list")
            .toAwait<HttpResult<@JvmSuppressWildcards List<City>>>()
            .async(scope)
    }

    private fun getHistoryCity(scope: CoroutineScope): Deferred<HttpResult<PageResult<City>>> {
        // Fetches the first page of at most 8 history cities.
        return RxHttp.postJson("api/auth/cust/his/city/list")
            .add("page", 1)
            .add("rows", 8)
            .toAwait<HttpResult<@JvmSuppressWildcards PageResult<City>>>()
            .async(scope)
    }

    private fun getCityList() {

        // Launched separately from getData. A failure here only shows a message and leaves the
        // state layout showing content.
        lifecycleScope.launch {

            RxHttp.get("api/common/index/city/list")
                .toAwait<HttpResult<@JvmSuppressWildcards List<CityGroup>>>()
                .awaitResult()
                .onSuccess { response ->
                    if (response.isOk) {
                        cityGroupList.clear()
                        cityGroupList.addAll(response.data)
                        handleCityList()
                    } else {
                        showMessage(response.msg)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                }
        }

    }

    private fun handleCityList() {
        // Sets the side bar letters for every group, with "#" first for the header.
        binding.sideBar.setLetters(arrayListOf<String>("#").apply {
            addAll(cityGroupList.map {
                it.city_first_letter
            })
        })

        val modelList = arrayListOf<Any>()
        cityGroupList.forEach { cityGroup ->
            modelList.add(cityGroup)
            modelList.addAll(cityGroup.city_list)
        }

        // Inserts at index 1, right after the header, so the header stays first.
        binding.rvAllCity.addModels(modelList, true, 1)
    }


    /**
     * 判断所选城市是否开通服务
     */
    private fun checkCityService(city: City) {

        // Looks up the city by adcode. If the service is open, the name and adcode are returned to
        // the caller and the activity finishes. If it is closed, a notice is shown and the user
        // stays on the screen. A failed response or request only shows a message.
        lifecycleScope.launch {

            RxHttp.get("api/common/index/city/open/service")
                .addQuery("city_adcode", city.city_adcode)
                .toAwait<HttpResult<Boolean>>()
                .awaitResult()
                .onSuccess { response ->
                    if (response.isOk) {
                        if (response.data) {
                            val intent = Intent()
                            intent.putExtra("cityName", city.city_name)
                            intent.putExtra("cityCode", city.city_adcode)
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            showNotService()
                        }
                    } else {
                        showMessage(response.msg)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                }

        }

    }

    private fun showNotService() {

        // A single-button notice; the activity stays open so another city can be picked.
        XPopup.Builder(this)
            .isLightStatusBar(false)
            .isLightNavigationBar(false)
            .asCustom(
                CommonAlterPopup(
                    this,
                    "提醒",
                    "您选择的城市暂未开通服务，请您耐心等待~",
                    "我知道了"
                )
            )
            .show()
    }

    override fun onLocationChanged(location: AMapLocation) {

        // Hides the loading started in the permission callback, whether or not the fix worked.
        hideLoading()

        // A non-zero errorCode means no fix. The header falls back to the placeholder text, and
        // the code and message are logged.
        if (location.errorCode != 0) {
            selectCityHeader.locationCity = null
            binding.rvAllCity.bindingAdapter.notifyItemChanged(0)
            LogUtils.e("code:${location.errorCode} msg:${location.errorInfo}")
            return
        }

        // The coordinates are stored in the manager before the server turns them into a city.
        AppCityManager.getInstance().updateLatLon(

            LatLng(location.latitude, location.longitude)

        )

        getCityInfo(location)

    }

    /**
     * Reverse-geocodes on the server. On success it returns that city straight to the caller,
     * without the open-service check used for list taps. On any failure it clears the located city
     * in the header.
     */
    private fun getCityInfo(location: AMapLocation) {

        lifecycleScope.launch {

            RxHttp.postJson("api/common/index/regeo")
                .add("longitude", location.longitude)
                .add("latitude", location.latitude)
                .toAwait<HttpResult<CityResult>>()
                .awaitResult()
                .onSuccess { response ->
                    if (response.isOk) {

                        // The header is updated just before finishing.
                        selectCityHeader.locationCity = AppCity(
                            response.data.city, response.data.city_adcode
                        )
                        binding.rvAllCity.bindingAdapter.notifyItemChanged(0)

                        val intent = Intent()
                        intent.putExtra("cityName", response.data.city)
                        intent.putExtra("cityCode", response.data.city_adcode)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        showMessage(response.msg)
                        selectCityHeader.locationCity = null
                        binding.rvAllCity.bindingAdapter.notifyItemChanged(0)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                    selectCityHeader.locationCity = null
                    binding.rvAllCity.bindingAdapter.notifyItemChanged(0)
                }
        }

    }

    override fun onSoftInputChanged(height: Int) {
        // A height of 0 means the keyboard has closed, so focus is cleared from the search field.
        if (height == 0) {
            binding.etSearchKey.clearFocus()
        }
    }


}
