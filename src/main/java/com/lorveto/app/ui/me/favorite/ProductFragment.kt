/*
 * Shows the user's favorited products as a paged, pull-to-refresh list, opens a product's detail
 * page on tap, and removes a favorite after a swipe and a confirmation. Refresh resets the page
 * counter to 1 and load-more raises it, then getData fetches that page and either replaces or
 * extends the rows. A successful removal does not touch the list directly. It posts a
 * ProductFavoriteEvent, and this fragment, registered from initView until onDestroy, receives it
 * and drops the matching row. A favorite-added event reloads the whole list instead.
 */
package com.lorveto.app.ui.me.favorite

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentFavoriteProductBinding
import com.lorveto.app.databinding.ItemFavoriteProductBinding
import com.lorveto.app.event.ProductFavoriteEvent
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class ProductFragment : BaseFragment<FragmentFavoriteProductBinding>() {
    /**
     * Page asked for by the next getData call. It starts at 1, is reset on refresh, raised on
     * load-more and lowered again when a later page fails.
     */
    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavoriteProductBinding {
        return FragmentFavoriteProductBinding.inflate(inflater)
    }

    override fun initView() {
        // The guard stops a second registration if initView runs again on the same instance, since
        // EventBus throws for an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.rvProduct.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<SimpleProduct>(R.layout.item_favorite_product)

            //删除
            onClick(R.id.tv_delete) {
                // Closes the row's swipe menu first, so it is shut whether or not the removal is
                // confirmed.
                getBinding<ItemFavoriteProductBinding>().swipe.quickClose()
                confirmRemove(getModel<SimpleProduct>())
            }

            //打开详情
            onClick(R.id.cl_root) {
                val model = getModel<SimpleProduct>()

                TheRouter.build("zyy/product/product_detail")
                    .withString("productId", model.product_id)
                    .withString("sellerId", model.seller_id)
                    .navigation(context)
            }

            onBind {
                val model = getModel<SimpleProduct>()
                val binding = getBinding<ItemFavoriteProductBinding>()

                binding.ivProductCover.setImageURI(model.product_img_url)
                binding.tvProductName.text = model.product_name

                // Builds the price from two spans: a 10-size currency sign and a bold 12-size
                // amount. The true flag gives sizes in density-independent units.
                val price = spannable {
                    "￥".span {
                        absoluteSize(10, true)
                    }
                    "${model.group_buying_price}".span {
                        absoluteSize(12, true)
                        style(Typeface.BOLD)
                    }
                }
                binding.tvPrice.text = price
                binding.tvStoreName.text = model.seller_name

                //状态正常时隐藏状态标签
                if(model.status == 1){
                    binding.tvStatus.isInvisible = true
                }else{
                    binding.tvStatus.isVisible = true
                }
            }
        }

        binding.refreshLayout.run {
            onRefresh {
                page = 1

                getData()
            }

            onLoadMore {
                page++
                getData()
            }
            // Shows the loading state for the first fetch, with page still 1.
            showLoading()
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }

    private fun getData() {
        RxHttp.postJson("api/auth/cust/fav/product/list")
            .add("page", page)
            .toObservable<HttpResult<PageResult<SimpleProduct>>>(typeOf<HttpResult<PageResult<SimpleProduct>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // Page 1 replaces all rows, or shows the empty state when none come back.
                    // Later pages are appended.
                    if (page == 1) {
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvProduct.models = it.data.rows
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvProduct.addModels(it.data.rows)
                    }

                    // Turns off load-more once the last page is reached. For example, pageNum 3 of
                    // totalPage 3 stops paging, while 2 of 3 keeps it on.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // Undoes the load-more increment so a retry asks for the same page. If page 3
                    // failed, page goes back to 2 and the next load-more asks for 3 again. Page 1
                    // is never lowered.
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

    /**
     * Only the popup's onYes starts the request, so cancelling leaves the favorite in place.
     */
    private fun confirmRemove(product: SimpleProduct) {
        XPopup.Builder(context)
            .asCustom(
                CommonConfirmPopup(
                    requireContext(),
                    content = "确定删除该条收藏记录吗?",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            unFavoriteProduct(product)
                        }
                    })
            )
            .show()
    }

    /**
     * On success it only posts the event. The row is removed in onProductFavoriteEvent, so every
     * subscriber reacts to the same signal.
     */
    private fun unFavoriteProduct(product: SimpleProduct) {
        RxHttp.get("api/auth/product/cancel/fav")
            .addQuery("productId", product.product_id)
            .addQuery("sellerId", product.seller_id)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    //通知其他页面更新状态
                    EventBus.getDefault().post(
                        ProductFavoriteEvent(
                            productId = product.product_id,
                            isFavorite = false,
                        )
                    )
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    //商品收藏状态改变事件
    @Subscribe
    fun onProductFavoriteEvent(event: ProductFavoriteEvent) {
        if (event.isFavorite) {
            //收藏了新商品，刷新列表
            binding.refreshLayout.refresh()
        } else {
            //取消收藏，删除item
            val index = binding.rvProduct.models?.indexOfFirst {
                it is SimpleProduct
                        && it.product_id == event.productId
            }

            if (index != null && index != -1) {
                removeItem(index)
            }
        }
    }

    /**
     * Removes the model first and then notifies the adapter at the same position, so the adapter's
     * item count matches the list it reads. Removing the last row switches to the empty state.
     */
    private fun removeItem(position: Int) {
        //先移除数据
        binding.rvProduct.mutable.removeAt(position)

        //移除item
        binding.rvProduct.bindingAdapter.notifyItemRemoved(position)

        //数据源为空
        if (binding.rvProduct.models.isNullOrEmpty()) {
            binding.refreshLayout.showEmpty()
        }
    }
}
