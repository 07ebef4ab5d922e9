/*
 * Shows a paged list of sellers for one third-level category, each with a horizontal strip of its
 * products, filtered by city and ordered by a chosen sort type. The refresh layout drives paging:
 * its refresh and load-more callbacks set the page counter and then call getSeller. getSeller
 * posts the category id, location, city code, page and sort type, then replaces, appends, empties
 * or errors the list. The city and sort popups change appCity or sortType and trigger a refresh,
 * so the next request uses the new values from page 1. The page counter, appCity and sortType are
 * state shared between these callbacks and the request.
 */
package com.lorveto.app.ui.home

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.databinding.ActivitySortResultBinding
import com.lorveto.app.databinding.ItemHomeDentalBinding
import com.lorveto.app.databinding.ItemHomeDentalProductBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.CommonDental
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.model.AppCity
import com.lorveto.app.ui.search.SelectCityPopup
import com.lorveto.app.ui.search.SortPopup
import com.lorveto.baselib.base.BaseActivity
import rxhttp.wrapper.param.RxHttp

class SortResultActivity : BaseActivity<ActivitySortResultBinding>() {
    /**
     * Read once when the activity is built; if it is null, longitude and latitude are added to the
     * request as null.
     */
    private val latLng: LatLng? = AppCityManager.getInstance().latLon
    /**
     * Starts from the app-wide city and is replaced by the city picked in the popup; only its
     * cityCode is sent.
     */
    private var appCity: AppCity = AppCityManager.getInstance().appCity
    /**
     * Sent as sort_type; SortPopup replaces it with the first value of the chosen pair.
     */
    private var sortType = 3130 //智能排序
    @JvmField
    var sortId: String? = null //三级分类id
    /**
     * One-based page to request: reset to 1 on refresh, raised before load-more, and stepped back
     * when a load-more fails.
     */
    private var page = 1

    override fun getViewBinding() = ActivitySortResultBinding.inflate(layoutInflater)

    override fun initView() {
        // Debounced so a quick double tap does not open two popups on top of each other.
        ClickUtils.applySingleDebouncing(binding.llCity) { showSelectCity() }
        ClickUtils.applySingleDebouncing(binding.llSort) { showSort() }
        binding.tvCity.text = appCity.cityName
        binding.tvSort.text = "智能排序"
        binding.rvSeller.linear().setup {
            addType<CommonDental>(R.layout.item_home_dental)
            // Tapping a seller card opens its store page with that seller's id.
            onClick(R.id.cl_root) {
                TheRouter.build("zyy/store/store_page")
                    .withString("sellerId", getModel<CommonDental>().id)
                    .navigation(context)
            }
            onBind {
                getBinding<ItemHomeDentalBinding>().run {
                    val item = getModel<CommonDental>()
                    ivDentalCover.setImageURI(item.logo_url)
                    tvDentalName.text = item.seller_name
                    ratingBar.rating = item.star_level
                    tvRatingScore.text = "${item.star_level}分"
                    tvServiceCount.text = "服务人次${item.service_times}"
                    tvRatingCount.text = "评价${item.evaluate_times}"
                    tvOrganizationType.text = item.org_type
                    tvLocation.text = "${item.area_name} ${item.city_name}"
                    tvDistance.text = item.distance
                    //商品列表
                    rvDentalProduct.setModels(item.products)
                }
            }
            onCreate {
                getBinding<ItemHomeDentalBinding>().apply {
                    // Configured when the row's view holder is created, so recycled rows keep
                    // their horizontal adapter and 15dp spacing instead of rebuilding it on each
                    // bind.
                    rvDentalProduct.linear(RecyclerView.HORIZONTAL).dividerSpace(SizeUtils.dp2px(15f))
                        .setup {
                            addType<SimpleProduct>(R.layout.item_home_dental_product)
                            onClick(R.id.ll_root) {
                                val model = getModel<SimpleProduct>()
                                TheRouter.build("zyy/product/product_detail")
                                    .withString("productId", model.product_id)
                                    .withString("sellerId", model.seller_id)
                                    .navigation(context)
                            }
                            onBind {
                                getBinding<ItemHomeDentalProductBinding>().run {
                                    val item = getModel<SimpleProduct>()
                                    ivProductCover.setImageURI(item.product_img_url)
                                    tvProductName.text = item.product_name
                                    // Builds a small currency sign, the bold group-buying price, a
                                    // space, then the grey struck-through market price.
                                    tvPrice.text = this@onBind.spannable {
                                        span("￥") {
                                            absoluteSize(8, true)
                                        }
                                        span(item.group_buying_price.toString()) {
                                            absoluteSize(10, true)
                                            style(Typeface.BOLD)
                                        }
                                        text(" ")
                                        span("￥${item.market_price}") {
                                            color(ColorUtils.getColor((R.color.c999999)))
                                            absoluteSize(8, true)
                                            strikethrough()
                                        }
                                    }
                                    // The badge shows only for 0.01 <= discount < 1, e.g. 0.85
                                    // times 10 gives 8.5 at one decimal and then the 折 suffix;
                                    // null, 1 or more, or below 0.01 hide it.
                                    if (item.discount == null || item.discount >= 1 || item.discount < 0.01f
                                    ) {
                                        tvDiscount.visibility = View.GONE
                                    } else {
                                        tvDiscount.visibility = View.VISIBLE
                                        tvDiscount.text =
                                            "${NumberUtils.format(item.discount * 10, 1)}折"
                                    }
                                }
                            }
                        }
                }
            }
        }
        // Refresh sets page to 1 and load-more raises it first, so getSeller always requests the
        // value page holds at call time.
        binding.refreshLayout.onRefresh {
            page = 1
            getSeller()
        }.onLoadMore {
            page++
            getSeller()
        }.showLoading()
    }

    /**
     * Posts the current filters and page, then updates the list on the main thread; RxLife ties
     * the subscription to this activity's lifecycle.
     */
    private fun getSeller() {
        RxHttp.postJson("api/common/index/sort/seller/list")
            .add("third_sort_id", sortId)
            .add("longitude", latLng?.longitude)
            .add("latitude", latLng?.latitude)
            .add("city_adcode", appCity.cityCode)
            .add("page", page)
            .add("sort_type", sortType)
            .toObservable<HttpResult<PageResult<CommonDental>>>()
            .to(RxLife.toMain<HttpResult<PageResult<CommonDental>>>(this))
            .subscribe(
                {
                    if (it.isOk) {
                        // A first page replaces the whole list, so rows from a previous city or
                        // sort are dropped; an empty first page shows the empty state.
                        if (page == 1) {
                            if (it.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvSeller.setModels(it.data.rows)
                            }

                        } else {
                            binding.refreshLayout.showContent()
                            // Later pages are appended after the rows already shown.
                            binding.rvSeller.addModels(it.data.rows)
                        }
                        // Load-more stops once the returned page reaches the total, e.g. pageNum 3
                        // of totalPage 3.
                        binding.refreshLayout.setNoMoreData(
                            it.data.pageNum >= it.data.totalPage
                        )
                    } else {
                        showMessage(it.msg)
                        // A failed load-more rolls page back so the next attempt asks for the same
                        // page again; page 1 is never lowered.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                    }
                },
                {
                    // Network or parsing failures get the same rollback and error state as a
                    // server error.
                    showMessage(it.getErrorMsg())
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
            )
    }

    private fun showSelectCity() {
        XPopup.Builder(this)
            .atView(binding.clFilter)
            .setPopupCallback(object : SimpleCallback() {
                // The city arrow turns from 90 to 270 degrees over 200 ms as the popup opens and
                // back as it closes.
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivCityArrow, "rotation", 90f, 270f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivCityArrow, "rotation", 270f, 90f)
                        .setDuration(200).start()
                }
            })
            .asCustom(SelectCityPopup(this) { cityName, cityCode ->
                appCity = AppCity(cityName, cityCode)
                // Showing the new name and refreshing reloads page 1 with the new city code.
                binding.tvCity.text = cityName
                binding.refreshLayout.refresh()
            })
            .show()
    }

    private fun showSort() {
        XPopup.Builder(this)
            .atView(binding.clFilter)
            .setPopupCallback(object : SimpleCallback() {
                // Same 200 ms arrow turn as the city filter, on the sort arrow.
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivSortArrow, "rotation", 90f, 270f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivSortArrow, "rotation", 270f, 90f)
                        .setDuration(200).start()
                }
            })
            .asCustom(
                SortPopup(this, 1, sortType) {
                    // The chosen pair gives the new sort value and its label; the refresh then
                    // reloads page 1 in that order.
                    sortType = it.first
                    binding.tvSort.text = it.second
                    binding.refreshLayout.refresh()
                }
            ).show()
    }

}
