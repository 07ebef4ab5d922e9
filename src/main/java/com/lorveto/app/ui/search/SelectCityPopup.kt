/*
 * A drop-down popup for picking a city. It loads the province list, builds a tab strip with a
 * leading recommended tab followed by one tab per province, and fills flex containers with
 * tappable city chips for whichever tab is selected. Each tab change bumps tabSeq, and every
 * city-list reply checks its captured value so that a slow reply for an earlier tab cannot
 * overwrite the current one. A tapped chip is first checked with the server, and only a served
 * city dismisses the popup and passes its name and adcode to callback; otherwise a notice popup
 * appears.
 */
package com.lorveto.app.ui.search

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.angcyo.tablayout.DslTabLayout
import com.hjq.toast.Toaster
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ItemLocationHotCityBinding
import com.lorveto.app.databinding.PopupSearchSelectCityBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.City
import com.lorveto.app.http.res.Province
import com.lorveto.app.ui.common.CommonAlterPopup

import kotlinx.coroutines.launch

import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class SelectCityPopup(context: Context, internal val callback: (city_name: String, city_adcode: String) -> Unit) : PartShadowPopupView(context) {

    /**
     * Tab index i above zero maps to provinceList[i - 1] because tab 0 is the recommended tab, so
     * this list and the tab views must be rebuilt together and in the same order.
     */
    private val provinceList = arrayListOf<Province>()

    // Bumped on every tab selection so replies meant for an earlier tab are dropped.
    private var tabSeq = 0

    /**
     * Bound lazily because popupImplView is only available once the base popup has inflated the
     * layout returned by getImplLayoutId().
     */
    internal val binding by lazy { PopupSearchSelectCityBinding.bind(popupImplView) }

    override fun getImplLayoutId() = com.lorveto.app.R.layout.popup_search_select_city

    override fun onCreate() {
        // Only the new position is used. For example, selecting position 3 loads provinceList[2],
        // while position 0 fetches both the hot and the history sections.
        binding.tabLayout.observeIndexChange { oldSelectPosition, currentSelectPosition, reselect, fromUser ->
            tabSeq++
            if (currentSelectPosition == 0) {
                getHotCity()
                getHistoryCity()
            } else {
                getProvinceCity(provinceList[currentSelectPosition-1])
            }
        }

        // The province list is fetched only through this refresh handler, so the tab strip stays
        // empty until the state layout invokes it.
        binding.stateLayout.onRefresh {
            getProvinceList()
        }.showLoading()
    }

    /**
     * This request is not tied to a tab, so it has no tabSeq check. A server-side refusal (isOk
     * false) and a transport failure both end in the error state, with a toast showing the
     * message.
     */
    private fun getProvinceList() {
        lifecycleScope.launch {
            RxHttp.get("api/common/location/province/list")
                .toAwait<HttpResult<List<Province>>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        provinceList.clear()
                        provinceList.addAll(it.data)
                        binding.stateLayout.showContent()
                        // Runs after the list is replaced so the tab views match the new
                        // provinceList indexes.
                        handleProvinceData()
                    } else {
                        Toaster.showShort(it.msg)
                        binding.stateLayout.showError()
                    }
                }.onFailure {
                    Toaster.showShort(it.getErrorMsg())
                    binding.stateLayout.showError()
                }
        }
    }

    private fun handleProvinceData() {
        // Clearing first keeps a repeated refresh from appending a second set of tabs.
        binding.tabLayout.removeAllViews()
        val tabView = TextView(context).apply {
            layoutParams = DslTabLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40.dp)
            gravity = Gravity.CENTER
            textSize = 14f
            // Fixed label for tab 0, the hot and history view, which has no Province behind it.
            text = "推荐"
        }
        binding.tabLayout.addView(tabView)
        provinceList.forEach {
            val tabView = TextView(context).apply {
                layoutParams = DslTabLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40.dp)
                gravity = Gravity.CENTER
                textSize = 14f
                text = it.province_name
            }
            binding.tabLayout.addView(tabView)
        }
    }

    private fun getHotCity() {
        // Captured at request time and compared with tabSeq in the reply, so the reply is
        // discarded if another tab was selected meanwhile.
        val seq = tabSeq
        lifecycleScope.launch {
            RxHttp.get("api/common/index/hot/city/list")
                .toAwait<HttpResult<List<City>>>()
                .awaitResult()
                .onSuccess {
                    if (seq != tabSeq) return@onSuccess
                    if (it.isOk()) {
                        // Both views are made visible again here because a province tab hides them
                        // when it fills the shared container.
                        binding.tvHotCityTitle.visibility = View.VISIBLE
                        binding.flexHotCity.visibility = View.VISIBLE
                        // Old chips are removed before adding new ones, so returning to tab 0
                        // never duplicates entries.
                        binding.flexHotCity.removeAllViews()
                        it.data.forEach { city ->
                            val cityBinding = ItemLocationHotCityBinding.inflate(LayoutInflater.from(context), null, false)
                            cityBinding.tvCity.setOnClickListener { checkCityService(city) }
                            cityBinding.tvCity.text = city.city_name
                            binding.flexHotCity.addView(cityBinding.root)
                        }
                    } else {
                        Toaster.showShort(it.msg)
                    }
                }.onFailure {
                    Toaster.showShort(it.getErrorMsg())
                }
        }
    }

    private fun getHistoryCity() {
        // Guests get no history request, since the endpoint sits under the auth path, and the
        // section is hidden instead.
        if (!UserManager.instance.isLogin) {
            binding.tvHistoryCityTitle.visibility = View.GONE
            binding.flexHistoryCity.visibility = View.GONE
            return
        }
        val seq = tabSeq
        lifecycleScope.launch {
            // Asks for the first page of at most 8 history cities.
            RxHttp.postJson("api/auth/cust/his/city/list")
                .add("page", 1)
                .add("rows", 8)
                .toAwait<HttpResult<PageResult<City>>>()
                .awaitResult()
                .onSuccess {
                    if (seq != tabSeq) return@onSuccess
                    if (it.isOk()) {
                        // A null or empty rows list hides the whole history section rather than
                        // leaving an empty title.
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.tvHistoryCityTitle.visibility = View.GONE
                            binding.flexHistoryCity.visibility = View.GONE
                        } else {
                            binding.tvHistoryCityTitle.visibility = View.VISIBLE
                            binding.flexHistoryCity.visibility = View.VISIBLE
                            binding.flexHistoryCity.removeAllViews()
                            it.data.rows.forEach { city ->
                                val cityBinding = ItemLocationHotCityBinding.inflate(LayoutInflater.from(context), null, false)
                                cityBinding.tvCity.setOnClickListener { checkCityService(city) }
                                cityBinding.tvCity.text = city.city_name
                                binding.flexHistoryCity.addView(cityBinding.root)
                            }
                        }
                    } else {
                        Toaster.showShort(it.msg)
                    }
                }.onFailure {
                    Toaster.showShort(it.getErrorMsg())
                }
        }
    }

    private fun getProvinceCity(province: Province) {
        val seq = tabSeq
        lifecycleScope.launch {
            RxHttp.get("api/common/location/city/list")
                .addQuery("provinceAdcode", province.province_adcode)
                .toAwait<HttpResult<List<City>>>()
                .awaitResult()
                .onSuccess {
                    // The same stale-reply guard as in getHotCity, so quickly switching provinces
                    // shows only the last selected one.
                    if (seq != tabSeq) return@onSuccess
                    if (it.isOk()) {
                        // The history container is reused to list the province's cities
                        binding.tvHistoryCityTitle.visibility = View.GONE
                        binding.flexHistoryCity.visibility = View.VISIBLE
                        // The hot section is hidden here and only shown again by getHotCity when
                        // tab 0 is selected.
                        binding.tvHotCityTitle.visibility = View.GONE
                        binding.flexHotCity.visibility = View.GONE
                        binding.flexHistoryCity.removeAllViews()
                        it.data.forEach { city ->
                            val cityBinding = ItemLocationHotCityBinding.inflate(LayoutInflater.from(context), null, false)
                            cityBinding.tvCity.setOnClickListener { checkCityService(city) }
                            cityBinding.tvCity.text = city.city_name
                            binding.flexHistoryCity.addView(cityBinding.root)
                        }
                    } else {
                        Toaster.showShort(it.msg)
                    }
                }.onFailure {
                    Toaster.showShort(it.getErrorMsg())
                }
        }
    }

    /**
     * Unlike the tab loaders, this has no tabSeq guard, so a reply still acts even if the tab
     * changed after the tap.
     */
    internal fun checkCityService(city: City) {
        lifecycleScope.launch {
            RxHttp.get("api/common/index/city/open/service")
                .addQuery("city_adcode", city.city_adcode)
                .toAwait<HttpResult<Boolean>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // data is true when the city is served. Only then is callback invoked, and
                        // dismissWith runs it after the popup has closed.
                        if (it.data) {
                            dismissWith {
                                callback(city.city_name, city.city_adcode)
                            }
                        } else {
                            showNotService()
                        }
                    } else {
                        Toaster.showShort(it.msg)
                    }
                }.onFailure {
                    Toaster.showShort(it.getErrorMsg())
                }
        }
    }

    /**
     * Shows a separate alert popup telling the user that the chosen city is not served yet. This
     * popup stays open so another city can be picked.
     */
    internal fun showNotService() {
        XPopup.Builder(context).asCustom(CommonAlterPopup(context, "提醒", "您选择的城市暂未开通服务，请您耐心等待~")).show()
    }
}
