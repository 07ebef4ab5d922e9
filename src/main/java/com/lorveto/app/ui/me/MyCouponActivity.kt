/*
 * Shows a paged, pull-to-refresh list of coupons filtered by the routed status value, fetched from
 * the voucher list endpoint. initView registers two row types on the RecyclerView, Coupon cards
 * and an Int footer, and binds each card's texts and colours from its fields. It also wires the
 * refresh layout so refresh resets page to 1 and load-more increments it before each getCouponList
 * call. The response handler replaces the list on page 1 and appends on later pages, so page is
 * the state shared between those callbacks and the handler. initView itself makes no request and
 * only calls showLoading on the refresh layout.
 */
package com.lorveto.app.ui.me

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.therouter.router.Route
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityMyCouponBinding
import com.lorveto.app.databinding.ItemCouponBinding
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.res.Coupon
import com.lorveto.baselib.base.BaseActivity
import rxhttp.wrapper.param.RxHttp

@Route(path = "zyy/me/my_coupon")
class MyCouponActivity : BaseActivity<ActivityMyCouponBinding>() {
    /**
     * Sent as the status filter on every request, and the footer row is appended only when it
     * equals 2420. The footer click reopens this same screen with 2421, so one class serves both
     * lists.
     */
    @Autowired(name = "status", required = true, description = "类型")
    @JvmField
    var status: Int = 2420
    /**
     * 1-based index sent with each request; a failed load-more steps it back so the next load-more
     * retries the same page.
     */
    private var page: Int = 1
    override fun getViewBinding(): ActivityMyCouponBinding {
        return ActivityMyCouponBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvCoupon.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            // The Int value is never read; an Int model only marks the footer row, and onBind
            // handles the coupon layout alone.
            addType<Coupon>(R.layout.item_coupon)
            addType<Int>(R.layout.item_coupon_footer)
            // The buy button is hidden on any card whose use_status isn't 2420, so only usable
            // cards reach this store navigation with their seller_id.
            onClick(R.id.tv_go_buy) {
                val model = getModel<Coupon>()
                TheRouter.build("zyy/store/store_page")
                    .withString("sellerId", model.seller_id)
                    .navigation(this@MyCouponActivity)
            }

            // Starts a new instance of this screen rather than refiltering the current list.
            onClick(R.id.tv_footer) {
                //使用记录
                TheRouter.build("zyy/me/my_coupon").withInt("status", 2421).navigation(this@MyCouponActivity)
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_coupon -> {
                        val binding = getBinding<ItemCouponBinding>()
                        val model = getModel<Coupon>()
                        binding.tvCouponMoney.text = model.value_text
                        binding.tvLimitDesc.text = model.usage_threshold_text
                        // Only 2740 and 2741 get their own labels; any other coupon_type, 2742
                        // included, falls to the last label.
                        binding.tvCouponRule.text = when (model.coupon_type) {
                            2740 -> {
                                "平台券"
                            }
                            2741 -> {
                                "店铺券"
                            }
                            else -> {
                                "商品券"
                            }
                        }

                        binding.tvDateTime.text = "有效期:${model.use_time_text}"

                        // A card counts as usable only when use_status is 2420; any other value
                        // greys the money area, shows the status label and hides the buy button.
                        if (model.use_status != 2420) {
                            //不能使用
                            binding.clCouponMoneyInfo.shapeDrawableBuilder.setSolidGradientColors(
                                intArrayOf(
                                    ColorUtils.getColor(R.color.ccccccc),
                                    ColorUtils.getColor(R.color.ccccccc)
                                )
                            ).intoBackground()
                            binding.tvUseStatus.visibility = View.VISIBLE
                            when (model.use_status) {
                                2421 -> {
                                    binding.tvUseStatus.text = "已使用"
                                }
                                2422 -> {
                                    binding.tvUseStatus.text = "已过期"
                                }
                            }
                            binding.tvGoBuy.visibility = View.GONE
                        } else {
                            //可以使用
                            binding.tvGoBuy.visibility = View.VISIBLE
                            // INVISIBLE rather than GONE keeps the label's space, so usable and
                            // unusable cards lay out alike.
                            binding.tvUseStatus.visibility = View.INVISIBLE
                            // Unlike the label above, colours are chosen for 2740, 2741 and 2742
                            // only; other coupon_type values leave the background as it was.
                            when (model.coupon_type) {
                                2740 -> {
                                    binding.clCouponMoneyInfo.shapeDrawableBuilder.setSolidGradientColors(
                                        intArrayOf(
                                            ColorUtils.getColor(R.color.start_color),
                                            ColorUtils.getColor(R.color.end_color)
                                        )
                                    ).intoBackground()
                                }
                                2741 -> {
                                    binding.clCouponMoneyInfo.shapeDrawableBuilder.setSolidGradientColors(
                                        intArrayOf(
                                            ColorUtils.getColor(R.color.cffa180),
                                            ColorUtils.getColor(R.color.cffa180)
                                        )
                                    ).intoBackground()
                                }
                                2742 -> {
                                    binding.clCouponMoneyInfo.shapeDrawableBuilder.setSolidGradientColors(
                                        intArrayOf(
                                            ColorUtils.getColor(R.color.cffba3a),
                                            ColorUtils.getColor(R.color.cffba3a)
                                        )
                                    ).intoBackground()
                                }
                            }

                        }

                    }
                }
            }
        }
        // Refresh sets page to 1 so the response replaces the list; load-more increments first, so
        // page 2 is requested after page 1.
        binding.refreshLayout.onRefresh {
            page = 1
            getCouponList()
        }.onLoadMore {
            page++
            getCouponList()
        }.showLoading()

    }

    private fun getCouponList() {
        RxHttp.postJson("api/auth/voucher/list")
            .add("page", page)
            .add("status", status)
            .toObservable<HttpResult<PageResult<Coupon>>>()
            .to(RxLife.toMain(this@MyCouponActivity))
            .subscribe({
                if (it.isOk()) {
                    // setModels on page 1 replaces all rows, which also drops a footer added by an
                    // earlier load; an empty first page shows the empty state and leaves the old
                    // rows in place.
                    if (page == 1) {
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvCoupon.setModels(it.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvCoupon.addModels(it.data.rows)
                    }
                    // The footer follows the last page of the usable list, page 1 included, once
                    // pageNum equals totalPage.
                    if (status == 2420) {
                        //可使用
                        if (it.data.pageNum == it.data.totalPage) {
                            //没有数据了
                            binding.rvCoupon.addModels(listOf(0))
                        }
                    }
                    // Uses >= so a pageNum past totalPage also stops paging, while the footer
                    // check above needs exact equality; for example pageNum 3 of totalPage 3 stops
                    // load-more and adds the footer.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // A server-reported failure on page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again; page 1 is never lowered.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                // Same rollback for errors raised by the request itself, with the message taken
                // from the throwable.
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }
}
