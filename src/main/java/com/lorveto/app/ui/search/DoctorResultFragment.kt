/*
 * Shows paged doctor search results in a list, where each doctor row holds a horizontal list of
 * that doctor's products. A sticky SearchEvent sets the keyword, resets to page 1 and calls
 * searchDoctor, which posts the page and keyword and fills the list. Pull-to-refresh also resets
 * to page 1, and load-more bumps the page first. The page counter is shared by these triggers and
 * the response handler: page 1 replaces the list, later pages append, and a failed load-more
 * undoes its increment. Tapping a product or a doctor row routes to a detail screen with its ids.
 */
package com.lorveto.app.ui.search

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentSearchDoctorResultBinding
import com.lorveto.app.databinding.ItemHomeDentalProductBinding
import com.lorveto.app.databinding.ItemHomeDoctorBinding
import com.lorveto.app.event.SearchEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.HomeDoctor
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DoctorResultFragment : BaseFragment<FragmentSearchDoctorResultBinding>() {

    /**
     * Stays null until the first SearchEvent arrives, and is sent unchanged as the keyword.
     */
    private var searchKey: String? = null
    /**
     * One-based page index that the response handler reads to choose between replace and append.
     */
    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchDoctorResultBinding {
        return FragmentSearchDoctorResultBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvDoctor.linear().setup {
            addType<HomeDoctor>(R.layout.item_home_doctor)
            // onCreate runs once per view holder, so the nested product adapter is built once and
            // reused when the holder is rebound; onBind only swaps its models.
            onCreate {
                // Each doctor item holds a horizontal list of its products
                getBinding<ItemHomeDoctorBinding>().rvDoctorProduct.apply {
                    linear(RecyclerView.HORIZONTAL).dividerSpace(15.dp).setup {
                        addType<SimpleProduct>(R.layout.item_home_dental_product)
                        onClick(R.id.ll_root) {
                            val model = getModel<SimpleProduct>()

                            TheRouter.build("zyy/product/product_detail")
                                .withString("productId", model.product_id)
                                .withString("sellerId", model.seller_id)
                                .navigation(context)
                        }
                        onBind {
                            val model = getModel<SimpleProduct>()
                            getBinding<ItemHomeDentalProductBinding>().apply {
                                ivProductCover.setImageURI(model.product_img_url)
                                tvProductName.text = model.product_name
                                // Group-buying price in bold, then the grey, struck-through market
                                // price.
                                tvPrice.text = spannable {
                                    "¥".span {
                                        absoluteSize(8, true)
                                    }
                                    model.group_buying_price.toString().span {
                                        absoluteSize(10, true)
                                        style(Typeface.BOLD)
                                    }
                                    text(" ")

                                    "¥${model.market_price}".span {
                                        color(ColorUtils.getColor(R.color.c999999))
                                        absoluteSize(8, true)
                                        strikethrough()
                                    }
                                }

                                val discount = model.discount
                                // The discount is a fraction and only shows inside [0.01, 1); for
                                // example, 0.85 becomes format(8.5, 1) plus 折, giving "8.5折".
                                if (discount == null || discount >= 1 || discount < 0.01f) {
                                    tvDiscount.visibility = View.GONE
                                } else {
                                    tvDiscount.visibility = View.VISIBLE
                                    tvDiscount.text = NumberUtils.format(discount * 10, 1) + "折"
                                }
                            }
                        }
                    }
                }
            }
            onBind {
                getBinding<ItemHomeDoctorBinding>().apply {
                    val model = getModel<HomeDoctor>()
                    ivHeadImage.setImageURI(model.avatar_img)
                    tvDoctorName.text = model.name
                    tvJobTitle.text = model.clinical_title_text
                    tvGoodAt.text = model.disease_text

                    // Replaces the nested list on each bind so a recycled row never shows another
                    // doctor's products.
                    rvDoctorProduct.models = model.products

                    // Set again on every bind so the click captures the current model; debouncing
                    // stops a double tap from opening two screens.
                    ClickUtils.applySingleDebouncing(clRoot) {
                        TheRouter.build("zyy/doctor_info")
                            .withString("doctorId", model.id)
                            .withString("sellerId", model.seller_id)
                            .navigation(it.context)
                    }
                }
            }
        }

        binding.refreshLayout.onRefresh {
            page = 1
            searchDoctor()
        }.onLoadMore {
            page++
            searchDoctor()
        }

        // EventBus throws when an object registers twice. Registering here also delivers the last
        // sticky SearchEvent at once, which starts the first search.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Opt-in is needed for javaType, which turns the reified generic type into a java Type so the
     * nested result can be parsed.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun searchDoctor() {
        RxHttp.postJson("api/common/search/doctor")
            .add("page", page)
            .add("keyword", searchKey)
            .toObservable<HttpResult<PageResult<HomeDoctor>>>(typeOf<HttpResult<PageResult<HomeDoctor>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // On the first page, an empty or null rows list shows the empty state instead
                    // of clearing the list.
                    if (page == 1) {
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvDoctor.models = it.data.rows
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvDoctor.addModels(it.data.rows)
                    }

                    // Load-more is disabled once the returned page reaches the total, for example
                    // pageNum 3 of totalPage 3.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    showMessage(it.msg)
                    // Undoes the load-more increment so the next load-more requests the same page
                    // again; page 1 is never lowered.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
            }, {
                // Network or parsing errors take the same rollback path as a server error.
                showMessage(it.getErrorMsg())
                if (page > 1) page--
                binding.refreshLayout.showError()
            })
    }

    override fun onDestroyView() {
        // Unregisters here, paired with the registration in initView, so no event reaches
        // callbacks that touch binding after the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroyView()
    }

    @Subscribe(sticky = true)
    fun onSearchEvent(event: SearchEvent) {
        // Each new keyword restarts paging from page 1, and a page-1 result replaces the current
        // list.
        searchKey = event.searchKey
        page = 1
        searchDoctor()
    }
}
