/*
 * Shows seller search results in a paged, pull-to-refresh list, where each seller row holds a
 * nested horizontal list of its products. A sticky SearchEvent supplies the keyword and starts the
 * first request once the fragment registers on EventBus in initView. Refresh, load-more, city
 * changes and sort changes all go through searchSeller, which posts the shared page, keyword,
 * location, city code and sort type. A response either replaces or extends the list depending on
 * page, and a failure rolls page back so that page can be asked for again. The keyword also drives
 * highlighting of seller and product names during binding.
 */
package com.lorveto.app.ui.search

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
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
import com.lorveto.app.databinding.FragmentSearchSellerResultBinding
import com.lorveto.app.databinding.ItemHomeDentalBinding
import com.lorveto.app.databinding.ItemHomeDentalProductBinding
import com.lorveto.app.event.SearchEvent
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.res.CommonDental
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.model.AppCity
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class SellerResultFragment : BaseFragment<FragmentSearchSellerResultBinding>() {

    /**
     * Set only by onSearchEvent. When it is null or empty, names are bound without highlighting,
     * and it is sent as the keyword as it stands.
     */
    private var searchKey: String? = null
    /**
     * 1-based page of the next request. It is reset to 1 by a refresh or a new search, raised by
     * load-more, and lowered again when a later page fails.
     */
    private var page = 1
    /**
     * Starts from the app-wide city but is replaced in this fragment when a city is picked in the
     * popup, so later requests send that city code.
     */
    private var appCity = AppCityManager.getInstance().appCity
    /**
     * Read once when the fragment is created. Either coordinate may be sent as null when latLon is
     * null.
     */
    private val latLon = AppCityManager.getInstance().latLon
    // initial sort shown as "智能排序"
    private var sortType: Int = 3130

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchSellerResultBinding.inflate(inflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.llCity) {
            showSelectCity()
        }

        ClickUtils.applySingleDebouncing(binding.llSort) {
            showSort()
        }
        binding.tvCity.text = appCity.cityName
        binding.tvSort.text = "智能排序"

        binding.rvSeller.linear().setup {
            addType<CommonDental>(R.layout.item_home_dental)
            R.id.cl_root.onClick {
                TheRouter.build("zyy/store/store_page")
                    .withString("sellerId", getModel<CommonDental>().id)
                    .navigation(context)
            }
            // onCreate runs once per view holder, so the inner horizontal list and its product
            // adapter are built once and reused. The onBind below only swaps the product models.
            onCreate {
                val itemHomeDentalBinding = getBinding<ItemHomeDentalBinding>()
                // products of a seller are listed horizontally
                itemHomeDentalBinding.rvDentalProduct.linear(RecyclerView.HORIZONTAL)
                    .dividerSpace(SizeUtils.dp2px(15f))
                    .setup {
                        addType<SimpleProduct>(R.layout.item_home_dental_product)
                        R.id.ll_root.onClick {
                            TheRouter.build("zyy/product/product_detail")
                                .withString("productId", getModel<SimpleProduct>().product_id)
                                .withString("sellerId", getModel<SimpleProduct>().seller_id)
                                .navigation(context)
                        }
                        onBind {
                            val binding = getBinding<ItemHomeDentalProductBinding>()
                            val product = getModel<SimpleProduct>()
                            binding.ivProductCover.setImageURI(product.product_img_url)
                            // The fragment's current searchKey is read at bind time, so product
                            // names highlight whichever keyword is current when the row binds.
                            if (searchKey.isNullOrEmpty()) {
                                binding.tvProductName.text = product.product_name
                            } else {
                                binding.tvProductName.text = product.product_name
                                    .replaceSpan(searchKey!!) {
                                        ColorSpan(context, R.color.ced6ea0)
                                    }
                            }
                            // Builds the group price as a small 8sp currency sign and a bold 10sp
                            // number, followed by a space and the market price in grey 8sp with a
                            // strikethrough.
                            binding.tvPrice.text = spannable {
                                span("￥") {
                                    absoluteSize(8, true)
                                }
                                span(product.group_buying_price.toString()) {
                                    absoluteSize(10, true)
                                    style(Typeface.BOLD)
                                }
                                text(" ")
                                span("￥${product.market_price}") {
                                    color(ColorUtils.getColor(R.color.c999999))
                                    absoluteSize(8, true)
                                    strikethrough()
                                }
                            }

                            // A discount label appears only for values in [0.01, 1). For example,
                            // 0.85 times 10 is formatted to one decimal and shown as 8.5折, while
                            // null, 1.0 or 0.005 hide the label.
                            if (product.discount == null || product.discount!! >= 1f || product.discount!! < 0.01f) {
                                binding.tvDiscount.visibility = View.GONE
                            } else {
                                binding.tvDiscount.visibility = View.VISIBLE
                                binding.tvDiscount.text =
                                    "${NumberUtils.format(product.discount!! * 10, 1)}折"
                            }

                        }
                    }
            }
            onBind {
                val itemHomeDentalBinding = getBinding<ItemHomeDentalBinding>()
                val commonDental = getModel<CommonDental>()
                itemHomeDentalBinding.ivDentalCover.setImageURI(commonDental.logo_url)
                if (searchKey.isNullOrEmpty()) {
                    itemHomeDentalBinding.tvDentalName.text = commonDental.seller_name
                } else {
                    itemHomeDentalBinding.tvDentalName.text = commonDental.seller_name
                        .replaceSpan(searchKey!!) {
                            ColorSpan(context, R.color.ced6ea0)
                        }
                }
                itemHomeDentalBinding.ratingBar.rating = commonDental.star_level
                itemHomeDentalBinding.tvRatingScore.text = "${commonDental.star_level}分"
                itemHomeDentalBinding.tvServiceCount.text = "服务人次${commonDental.service_times}"
                itemHomeDentalBinding.tvRatingCount.text = "评价${commonDental.evaluate_times}"
                itemHomeDentalBinding.tvOrganizationType.text = commonDental.org_type
                itemHomeDentalBinding.tvLocation.text =
                    "${commonDental.area_name} ${commonDental.city_name}"
                itemHomeDentalBinding.tvDistance.text = commonDental.distance
                // Hands this seller's products to the inner adapter built in onCreate, replacing
                // whatever the recycled holder showed before.
                itemHomeDentalBinding.rvDentalProduct.setModels(commonDental.products)
            }
        }

        // Both callbacks call searchSeller and differ only in page: a refresh restarts at 1, and
        // load-more asks for the next page.
        binding.refreshLayout.onRefresh {
            page = 1
            searchSeller()
        }.onLoadMore {
            page++
            searchSeller()
        }

        // Registering delivers any sticky SearchEvent that was already posted, so the first search
        // can start here. The guard avoids a second registration if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        // Unregistering together with the view stops later events from calling searchSeller and
        // touching a binding that no longer exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * sticky = true lets a keyword posted before this fragment registered still arrive on
     * registration.
     */
    @Subscribe(sticky = true)
    fun onSearchEvent(eventBean: SearchEvent) {
        searchKey = eventBean.searchKey
        // A new keyword always restarts from the first page, so the old rows are replaced rather
        // than appended to.
        page = 1
        searchSeller()
    }

    private fun searchSeller() {
        // All filter state is read at call time, so callers must set page, appCity or sortType
        // before calling this. RxLife.toMain delivers the result on the main thread and ties the
        // subscription to the fragment's lifecycle.
        RxHttp.postJson("api/common/search/seller")
            .add("page", page)
            .add("keyword", searchKey)
            .add("longitude", latLon?.longitude)
            .add("latitude", latLon?.latitude)
            .add("city_adcode", appCity.cityCode)
            .add("sort_type", sortType)
            .toObservable<HttpResult<PageResult<CommonDental>>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // Page 1 replaces the list and chooses between the empty and content states.
                    // Later pages append without an empty check.
                    if (page == 1) {
                        if (result.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvSeller.setModels(result.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvSeller.addModels(result.data.rows)
                    }
                    // Load-more is switched off once the server's pageNum reaches totalPage, for
                    // example pageNum 3 with totalPage 3.
                    binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                } else {
                    showMessage(result.msg)
                    // Rolling back keeps a failed page retriable. If page 3 fails, page returns to
                    // 2, so the next load-more asks for 3 again. Page 1 stays at 1.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
            }, {
                showMessage(it.errorMsg)
                if (page > 1) page--
                binding.refreshLayout.showError()
            })
    }

    private fun showSelectCity() {
        // The popup is anchored to the filter bar. Its callbacks rotate the city arrow from 90 to
        // 270 degrees when it shows and back when it dismisses, over 200 ms each.
        XPopup.Builder(context).atView(binding.clFilter)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivCityArrow, "rotation", 90f, 270f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivCityArrow, "rotation", 270f, 90f)
                        .setDuration(200).start()
                }
            }).asCustom(SelectCityPopup(requireContext()) { cityName, cityCode ->
                appCity = AppCity(cityName, cityCode)
                binding.tvCity.text = cityName
                // refresh() triggers the onRefresh handler, which resets page to 1 and searches
                // with the new city code.
                binding.refreshLayout.refresh()
            })
            .show()
    }

    private fun showSort() {
        XPopup.Builder(context).atView(binding.clFilter)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivSortArrow, "rotation", 90f, 270f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivSortArrow, "rotation", 270f, 90f)
                        .setDuration(200).start()
                }
            }).asCustom(
                SortPopup(requireContext(), 1, sortType) {
                    // The popup returns a pair of sort code and label. The code is sent in later
                    // requests, and refresh restarts from page 1 with it.
                    sortType = it.first
                    binding.tvSort.text = it.second
                    binding.refreshLayout.refresh()
                }
            ).show()
    }

}
