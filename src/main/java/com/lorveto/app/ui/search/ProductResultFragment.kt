/*
 * Shows product search results in a paged, two-column grid and reloads them whenever the search
 * key, city, sort order or filters change. The keyword arrives through a sticky EventBus
 * SearchEvent. The city, sort and filter popups each store their choice in a field and call
 * refreshLayout.refresh(). Both paths end in searchProduct, which reads the current field values
 * and either replaces the list or appends to it, depending on page. The page field is shared by
 * refresh, load-more and the request callbacks, and a failed request steps it back.
 */
package com.lorveto.app.ui.search

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.databinding.FragmentSearchProductResultBinding
import com.lorveto.app.databinding.ItemHomeProductBinding
import com.lorveto.app.event.SearchEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.model.AppCity
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toObservable
import rxhttp.wrapper.param.RxHttp

class ProductResultFragment: BaseFragment<FragmentSearchProductResultBinding>() {

    /**
     * Stays null until the first SearchEvent arrives. It is sent as the keyword and also decides
     * whether product names get highlighted.
     */
    private var searchKey : String? = null
    /**
     * A 1-based page number. It is reset to 1 by refresh and new searches, raised before each
     * load-more, and lowered again when that request fails.
     */
    private var page = 1
    /**
     * Taken from AppCityManager when the fragment is constructed. Picking a city in showSelectCity
     * only replaces this field.
     */
    private var appCity: AppCity = AppCityManager.instance.getAppCity()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchProductResultBinding {
        return FragmentSearchProductResultBinding.inflate(inflater)
    }

    override fun initView() {
        // Debouncing ignores rapid repeat taps, so one tap cannot stack several popups.
        ClickUtils.applySingleDebouncing(binding.llCity){ showSelectCity() }
        ClickUtils.applySingleDebouncing(binding.llSort){ showSort() }
        ClickUtils.applySingleDebouncing(binding.llFilter){ showFilter() }
        binding.tvCity.text = appCity.cityName
        binding.tvSort.text = "智能排序"


        binding.rvProduct.grid(2)
            .dividerSpace(SizeUtils.dp2px(10f), orientation = DividerOrientation.GRID)
            .setup {
                addType<SimpleProduct>(R.layout.item_home_product)
                // Tapping a card opens the detail route and passes both the product id and the
                // seller id of the bound model.
                onClick(R.id.ll_root) {
                    val value = getModel<SimpleProduct>()
                    TheRouter.build("zyy/product/product_detail")
                        .withString("productId", value.product_id)
                        .withString("sellerId", value.seller_id)
                        .navigation(context)
                }
                onBind {
                    val item = getModel<SimpleProduct>()
                    val binding = getBinding<ItemHomeProductBinding>()
                    //设置封面
                    binding.ivProductCover.setImageURI(item.product_img_url)
                    //高亮搜索关键字
                    if (!searchKey.isNullOrEmpty()) {
                        // replaceSpan colors every occurrence of the key, e.g. key "牙" in "牙齿美白"
                        // colors only the first character.
                        binding.tvProductName.text = item.product_name.replaceSpan(searchKey!!) {
                            ColorSpan(context, R.color.ced6ea0)
                        }
                    } else {
                        binding.tvProductName.text = item.product_name
                    }
                    // Builds one price line. For example, group_buying_price 199 and market_price
                    // 299 give "￥199 ￥299". The first "￥" is 10dp, "199" is 14dp bold, and "￥299"
                    // is grey, 10dp and struck through.
                    binding.tvPrice.text = spannable {
                        val str = "￥"
                        span(str) {
                            absoluteSize(10, true)
                        }
                        val price = item.group_buying_price.toString()
                        span(price) {
                            absoluteSize(14, true)
                            style(Typeface.BOLD)
                        }
                        text(" ")
                        val marketPrice = "￥" + item.market_price
                        span(marketPrice) {
                            color(ColorUtils.getColor(R.color.c999999))
                            absoluteSize(10, true)
                            strikethrough()
                        }
                    }
                    binding.tvDentalName.text = item.seller_name
                }
            }




        // Refresh always restarts at page 1. The filter popups also reach searchProduct through
        // this handler when they call refresh().
        binding.refreshLayout.onRefresh {
            page = 1
            searchProduct()
        }.onLoadMore {
            // The page is incremented before the request, so searchProduct reads the next page
            // number.
            page++
            searchProduct()
        }

       // The isRegistered check stops a second register call when initView runs again for a
       // recreated view, which EventBus would reject. Registration comes after the list and
       // refresh setup because a pending sticky SearchEvent is delivered right away and calls
       // searchProduct, which uses the binding.
       EventBus.getDefault().let {
           if (!it.isRegistered(this)) {
               it.register(this)
           }
        }
    }

    /**
     * Unregistering here, before super, keeps later events from touching a binding that is being
     * torn down.
     */
    override fun onDestroyView() {
        EventBus.getDefault().let {
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
        super.onDestroyView()
    }

    /**
     * Because the subscription is sticky, the last posted SearchEvent is delivered even if it was
     * posted before this fragment registered. Each event restarts the search at page 1.
     */
    @Subscribe(sticky = true)
    fun onSearchEvent(event: SearchEvent) {
        searchKey = event.searchKey
        page = 1
        searchProduct()
    }

    /**
     * A price bound of 0 is sent as null. The default range 0..0 therefore adds no price limit.
     * RxLife.toMain delivers results on the main thread and ties the subscription to this
     * fragment's lifecycle.
     */
    @SuppressLint("CheckResult")
    private fun searchProduct() {
        RxHttp.postJson("api/common/search/product")
            .add("page", page)
            .add("keyword", searchKey)
            .add("city_adcode", appCity.cityCode)
            .add("sort_type", sortType)
            .add("gt_price_range", if (priceRange.first == 0) null else priceRange.first)
            .add("lt_price_range", if (priceRange.last == 0) null else priceRange.last)
            .add("has_diary", hasDiary)
            .toObservable<HttpResult<PageResult<SimpleProduct>>>()
            .to(RxLife.toMain<HttpResult<PageResult<SimpleProduct>>>(this))
            .subscribe({ res ->
                if (res.isOk()) {
                    // Page 1 replaces the list, or shows the empty state when there are no rows.
                    // Later pages append.
                    if (page == 1) {
                        //第一次加载内容为空则显示空数据
                        if (res.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvProduct.setModels(res.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvProduct.addModels(res.data.rows)
                    }
                    //是否还有更多数据
                    binding.refreshLayout.setNoMoreData(res.data.pageNum >= res.data.totalPage)
                } else {
                    showMessage(res.msg)
                    // Stepping back undoes the increment from onLoadMore, so the next load-more
                    // asks for the same page again. Page 1 is never lowered.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }

            }, {
                // A transport or parse error gets the same page rollback and error state as a
                // failed result.
                showMessage(it.getErrorMsg())
                if (page > 1) page--
                binding.refreshLayout.showError()
            })
    }



    /**
     * The initial sort code sent as sort_type. It is replaced by the code SortPopup reports.
     */
    private var sortType = 3130
    /**
     * The popup opens anchored to the filter bar. Its arrow rotates from 90 to 270 degrees while
     * the popup shows and back again on dismiss.
     */
    private fun showSort() {
        XPopup.Builder(context)
            .atView(binding.clFilter)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(
                        binding.ivSortArrow,
                        "rotation",
                        90f, 270f
                    ).setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(
                        binding.ivSortArrow,
                        "rotation",
                        270f, 90f
                    ).setDuration(200).start()
                }
            })
            .asCustom(
                SortPopup(
                    requireContext(),
                    2,
                    sortType
                ) {
                    // The popup returns a pair of sort code and label. The label updates the tab,
                    // and refresh() reloads from page 1.
                    sortType = it.first
                    binding.tvSort.text = it.second
                    binding.refreshLayout.refresh()
                }).show()


    }

    /**
     * Both bounds at 0 mean no price filter, according to the null mapping in searchProduct.
     */
    private var priceRange = 0..0
    private var hasDiary = false
    /**
     * The filter popup is handed the current range and diary flag as its starting state. It does
     * not raise the keyboard or focus an input on open.
     */
    private fun showFilter() {
        XPopup.Builder(context)
            .atView(binding.clFilter)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(
                    popupView: BasePopupView?
                ) {
                    ObjectAnimator.ofFloat(
                        binding.ivFilterArrow,
                        "rotation",
                        90f, 270f
                    ).setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(
                        binding.ivFilterArrow,
                        "rotation",
                        270f, 90f
                    ).setDuration(200).start()
                }
            })
            .asCustom(
                FilterPopup(requireContext(),
                    priceRange,
                    hasDiary
                )
                { intRange, diary ->
                    priceRange = intRange
                    hasDiary = diary
                    // Setting both fields before refresh() ensures the reload sends the new
                    // filters.
                    binding.refreshLayout.refresh()
                }
            ).show()
    }

    /**
     * Picking a city builds a new AppCity from the returned name and adcode. The adcode is sent as
     * city_adcode on the following reload.
     */
    private fun showSelectCity() {
        XPopup.Builder(context)
            .atView(binding.clFilter)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(
                        binding.ivCityArrow,
                        "rotation",
                        90f, 270f
                    ).setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(
                        binding.ivCityArrow,
                        "rotation",
                        270f, 90f
                    ).setDuration(200).start()
                }
            })
            .asCustom(SelectCityPopup(requireContext()) { city, adcode ->
                appCity = AppCity(city, adcode)
                binding.tvCity.text = city
                binding.refreshLayout.refresh()
            }).show()
    }

}
