/*
 * Shows the user's product browsing history as a paged list, with a date header row placed before
 * the products viewed on each day. The adapter binds two row types: date strings and SimpleProduct
 * cards. The refresh layout's refresh and load-more callbacks set the shared page counter and call
 * getData, which hands a successful response to assembleData for grouping and display. The user
 * config flag decides whether the list or the llNotAllow panel is shown. It is checked in initView
 * and again on each UserConfigUpdateEvent, received through an EventBus registration made in
 * initView and released in onDestroy.
 */
package com.lorveto.app.ui.me.footpoint

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentFootPointProductBinding
import com.lorveto.app.databinding.ItemFavoriteProductBinding
import com.lorveto.app.databinding.ItemFootPointDateBinding
import com.lorveto.app.event.UserConfigUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toObservable
import rxhttp.wrapper.param.RxHttp

class ProductFragment : BaseFragment<FragmentFootPointProductBinding>() {
    /**
     * Page sent with each request. It starts at 1, is reset to 1 on refresh and incremented on
     * load-more. A failed request steps it back, so the next load-more asks for the same page
     * again.
     */
    private var page: Int = 1
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFootPointProductBinding {
        return FragmentFootPointProductBinding.inflate(inflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ClickUtils.applySingleDebouncing(binding.tvSetting) {
            TheRouter.build("zyy/general_setting").navigation(context)
        }

        // 初始化RecyclerView
        binding.rvProduct.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            // The row type is chosen by the model's class: String models become date headers and
            // SimpleProduct models become product cards.
            addType<String> {
                R.layout.item_foot_point_date
            }
            addType<SimpleProduct> {
                R.layout.item_favorite_product
            }
            // Opens the product detail page, passing the clicked model's product and seller ids.
            onClick(R.id.cl_root) {
                val model = getModel<SimpleProduct>()
                TheRouter.build("zyy/product/product_detail")
                    .withString("productId", model.product_id)
                    .withString("sellerId", model.seller_id)
                    .navigation(context)
            }
            onCreate {
                if (it == R.layout.item_favorite_product) {
                    val mBinding = getBinding<ItemFavoriteProductBinding>()
                    // Swipe is turned off once, when the holder is created, so every recycled
                    // product card stays non-swipeable.
                    mBinding.swipe.setSwipeEnable(false)
                }
            }
            onBind {
                if (itemViewType == R.layout.item_foot_point_date) {
                    val mBinding = getBinding<ItemFootPointDateBinding>()
                    mBinding.tvDateTime.text = getModel<String>()
                } else if (itemViewType == R.layout.item_favorite_product) {
                    val model = getModel<SimpleProduct>()
                    val mBinding = getBinding<ItemFavoriteProductBinding>()
                    mBinding.ivProductCover.setImageURI(model.product_img_url)
                    mBinding.tvProductName.text = model.product_name
                    // The price is built as a small currency sign followed by a larger bold
                    // amount, sizes 10 and 12.
                    mBinding.tvPrice.text = spannable {
                        "￥".span {
                            absoluteSize(10, true)
                        }
                        "${model.group_buying_price}".span {
                            absoluteSize(12, true)
                            style(Typeface.BOLD)
                        }
                    }
                    mBinding.tvStoreName.text = model.seller_name

                    // Status 1 hides the label but keeps its space because it uses INVISIBLE. Any
                    // other status value shows it.
                    when (model.status) {
                        1 -> {
                            mBinding.tvStatus.visibility = View.INVISIBLE
                        }

                        else -> {
                            mBinding.tvStatus.visibility = View.VISIBLE

                        }
                    }
                }
            }
        }.let {
            // 下拉刷新
            binding.refreshLayout.onRefresh {
                page = 1
                getData()
            }.onLoadMore {
                page++
                getData()
            }
        }.let {
            // The list is shown and set to loading only when the config exists and
            // allow_saving_browsing_history is exactly 1. A null config or any other value shows
            // the llNotAllow panel instead.
            val userConfig = UserManager.instance.getUserConfig()
            if (userConfig != null && userConfig.allow_saving_browsing_history == 1) {
                binding.llNotAllow.visibility = View.INVISIBLE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.refreshLayout.showLoading()
            } else {
                binding.llNotAllow.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment whose views
        // are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun getData() {
        // The request body carries only the page number. RxLife delivers the result on the main
        // thread and ties the subscription to this fragment's lifecycle.
        RxHttp.postJson("api/auth/cust/view/product/list")
            .add("page", page)
            .toObservable<HttpResult<PageResult<SimpleProduct>>>()
            .to(RxLife.toMain(this@ProductFragment))
            .subscribe({
                if (it.isOk()) {
                    assembleData(it.data)
                } else {
                    // This undoes the load-more increment. Page 1 is never decremented.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

    private fun assembleData(pageResult: PageResult<SimpleProduct>) {
        // view_time in milliseconds becomes a yyyy-MM-dd string on the product. A null view_time
        // leaves viewDate as it was.
        pageResult.rows?.forEach { product ->
            product.view_time?.let {
                product.viewDate = TimeUtils.millis2String(it, "yyyy-MM-dd")
            }
        }
        // The first page replaces all models. An empty or null page shows the empty state instead.
        if (page == 1) {
            if (!pageResult.rows.isNullOrEmpty()) {
                binding.refreshLayout.showContent()
                // 按照viewDate分组，并将分组数据添加到新的List<Any>中
                val groupedMap = mutableMapOf<String?, MutableList<SimpleProduct>>()
                pageResult.rows.forEach { favorite ->
                    val date = favorite.viewDate
                    groupedMap.getOrPut(date) { mutableListOf() }.add(favorite)
                }
                val combinedList = mutableListOf<Any>()
                for ((date, favorites) in groupedMap) {
                    date?.let {
                        combinedList.add(it)
                    }
                    combinedList.addAll(favorites)
                }
                binding.rvProduct.setModels(combinedList)
            } else {
                binding.refreshLayout.showEmpty()
            }
        } else {
            // Later pages switch to content even when they bring no rows, so the existing list
            // stays visible.
            binding.refreshLayout.showContent()
            if (!pageResult.rows.isNullOrEmpty()) {
                // 按照viewDate分组，并将分组数据添加到新的List<Any>中
                val groupedMap = mutableMapOf<String?, MutableList<SimpleProduct>>()
                pageResult.rows.forEach { favorite ->
                    val date = favorite.viewDate
                    groupedMap.getOrPut(date) { mutableListOf() }.add(favorite)
                }
                val combinedList = mutableListOf<Any>()
                for ((date, favorites) in groupedMap) {

                    date?.let {
                        // A date header is added only if that string is not already among the
                        // models. A day that continues from the previous page therefore gets no
                        // second header. If models is null, no header is added at all.
                        if (binding.rvProduct.models != null
                            && !binding.rvProduct.models!!.contains(it)
                        ) {
                            combinedList.add(it)
                        }
                    }
                    combinedList.addAll(favorites)
                }
                binding.rvProduct.addModels(combinedList)
            }
        }
        // Loading stops when the returned page number reaches the total, for example pageNum 3
        // with totalPage 3.
        binding.refreshLayout.setNoMoreData(pageResult.pageNum >= pageResult.totalPage)
    }

    @Subscribe
    fun onUserConfigUpdateEvent(event: UserConfigUpdateEvent) {
        val userConfig = UserManager.instance.getUserConfig()
        if (userConfig != null && userConfig.allow_saving_browsing_history == 1) {
            binding.llNotAllow.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            // Unlike initView, which calls showLoading, this calls refresh so the list reloads
            // after the setting is turned on.
            binding.refreshLayout.refresh()
        } else {
            binding.llNotAllow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.INVISIBLE
        }
    }
}
