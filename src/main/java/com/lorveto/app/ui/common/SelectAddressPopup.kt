/*
 * Bottom popup that takes the user through a province, then a city, then an area choice, all in
 * one shared list (rvCity) whose contents the three request methods replace. Tapping a row stores
 * that level's selection; for a province or city it then requests the next level. Tapping the
 * tv_province, tv_city or tv_area headers reloads that level for the current parent. The province,
 * city and area fields hold the running selection, and listRequestSeq lets late city and area
 * responses be ignored. Confirming needs all three and passes them to callback as a Triple.
 */
package com.lorveto.app.ui.common

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemSelectAddressBinding
import com.lorveto.app.databinding.PopupSelectAddressBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Area
import com.lorveto.app.http.res.City
import com.lorveto.app.http.res.IAddressItem
import com.lorveto.app.http.res.Province
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 * 选择地址
 */
class SelectAddressPopup(
    context: Context,
    private val defaultValue: Triple<Province, City, Area>? = null,
    private val callback: (Triple<Province, City, Area>) -> Unit
) : BottomPopupView(context), View.OnClickListener {

    private var province: Province? = null
    private var city: City? = null
    private var area: Area? = null
    /**
     * Every list request increments this counter. City and area responses compare their captured
     * value to it and are dropped if another request started since. For example, an area request
     * gets 4 and a tap on tv_city makes it 5, so the area reply is ignored.
     */
    private var listRequestSeq = 0

    /**
     * Lazy because popupImplView holds the inflated layout only once the popup is built; it is
     * first read in onCreate.
     */
    private val binding by lazy {
        PopupSelectAddressBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_select_address
    }

    override fun onCreate() {
        // Debounces the five controls so a rapid double tap is handled once; all of them are
        // routed to onClick below.
        ClickUtils.applySingleDebouncing(arrayOf(binding.tvCancel, binding.tvYes, binding.tvProvince, binding.tvCity, binding.tvArea), this)
        binding.rvCity.linear().setup {
            addType<IAddressItem>(R.layout.item_select_address)
            onClick(R.id.cl_root) {
                val model = getModel<IAddressItem>()
                // One adapter serves every level, so the branch is chosen by the item's type.
                when (model.type) {
                    IAddressItem.TYPE_PROVINCE -> {
                        binding.tvProvince.text = model.displayName
                        province = model as Province
                        // Only this row is marked, because the whole list is replaced once the
                        // next level's response arrives.
                        model.isSelect = true
                        notifyItemChanged(modelPosition)
                        getCityList(model.addressCode)
                    }
                    IAddressItem.TYPE_CITY -> {
                        binding.tvCity.text = model.displayName
                        city = model as City
                        model.isSelect = true
                        notifyItemChanged(modelPosition)
                        getAreaList(model.addressCode)
                    }
                    IAddressItem.TYPE_AREA -> {
                        area = model as Area
                        // Area is the last level and its list stays on screen, so every row is
                        // unmarked before the chosen one is marked and the list is redrawn.
                        models?.forEach { (it as IAddressItem).isSelect = false }
                        model.isSelect = true
                        notifyDataSetChanged()
                        binding.tvArea.text = model.displayName
                    }
                }
            }
            onBind {
                val model = getModel<IAddressItem>()
                val itemBinding = getBinding<ItemSelectAddressBinding>()
                itemBinding.tvName.text = model.displayName
                // The row's selected state follows isSelect, so the notify calls redraw the
                // highlight.
                itemBinding.tvName.isSelected = model.isSelect
            }
        }
        // With no default the popup opens on provinces. With a default, all three levels are
        // prefilled and the default city's area list is shown, with the default area highlighted
        // by getAreaList.
        if (defaultValue == null) {
            getProvinceList()
        } else {
            binding.tvProvince.text = defaultValue.first.province_name
            binding.tvCity.text = defaultValue.second.city_name
            binding.tvArea.text = defaultValue.third.area_name
            province = defaultValue.first
            city = defaultValue.second
            area = defaultValue.third
            getAreaList(defaultValue.second.city_adcode)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_yes -> {
                // Checks run from province down, so the toast names the highest missing level.
                if (province == null) {
                    Toaster.showShort("请选择省份")
                    return
                }
                if (city == null) {
                    Toaster.showShort("请选择城市")
                    return
                }
                if (area == null) {
                    Toaster.showShort("请选择区县")
                    return
                }
                // The !! operators are backed by the null checks above.
                dismissWith {
                    callback(Triple(province!!, city!!, area!!))
                }
            }
            R.id.tv_province -> {
                // The lower levels belonged to the old province and are cleared. The province is
                // kept so the reloaded list highlights it.
                city = null
                area = null
                binding.tvCity.text = null
                binding.tvArea.text = null
                getProvinceList()
            }
            R.id.tv_city -> {
                if (province == null) {
                    Toaster.showShort("请选择省份")
                    return
                }
                // Only the area is cleared; the current city stays set and is highlighted when the
                // city list returns.
                area = null
                binding.tvArea.text = null
                getCityList(province!!.province_adcode)
            }
            R.id.tv_area -> {
                if (city == null) {
                    Toaster.showShort("请选择城市")
                    return
                }
                // Nothing is cleared here, so the current area is highlighted again in the
                // reloaded list.
                getAreaList(city!!.city_adcode)
            }
        }
    }

    private fun getProvinceList() {
        // The value is not kept, but incrementing it makes any city or area response still in
        // flight be dropped.
        ++listRequestSeq
        RxHttp.get("api/auth/location/province/list")
            .toObservable<HttpResult<List<Province>>>()
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                if (it.isOk()) {
                    // Marks the row whose id matches the stored province; with no selection or no
                    // match, no row is marked.
                    it.data.firstOrNull { item -> item.id == province?.id }?.isSelect = true
                    binding.rvCity.setModels(it.data)
                } else {
                    // A failed result only shows the message and leaves the current list in place.
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    private fun getCityList(provinceCode: String) {
        val seq = ++listRequestSeq
        RxHttp.get("api/auth/location/city/list")
            .addQuery("provinceAdcode", provinceCode)
            .toObservable<HttpResult<List<City>>>()
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // Another list request started after this one, so showing this reply would
                // overwrite a newer level.
                if (seq != listRequestSeq) return@subscribe
                if (it.isOk()) {
                    it.data.firstOrNull { item -> item.id == city?.id }?.isSelect = true
                    binding.rvCity.setModels(it.data)
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    private fun getAreaList(cityCode: String) {
        val seq = ++listRequestSeq
        RxHttp.get("api/auth/location/area/list")
            .addQuery("cityAdcode", cityCode)
            .toObservable<HttpResult<List<Area>>>()
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // Same stale-response check as in getCityList.
                if (seq != listRequestSeq) return@subscribe
                if (it.isOk()) {
                    // Highlighting the stored area is how a default value shows its area when the
                    // popup opens.
                    it.data.firstOrNull { item -> item.id == area?.id }?.isSelect = true
                    binding.rvCity.setModels(it.data)
                } else {
                    Toaster.showShort(it.msg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }
}
