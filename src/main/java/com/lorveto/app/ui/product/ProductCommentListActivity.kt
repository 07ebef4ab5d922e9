/*
 * Shows a paged list of diary comments for one product and seller, whose IDs the router injects.
 * The refresh layout's refresh and load-more callbacks set the page counter and call getComment.
 * getComment posts page, product_id and seller_id and handles the reply on the main thread. It
 * replaces the list for page 1 and appends later pages. Tapping a row or any of its images opens
 * that diary's detail page.
 */
package com.lorveto.app.ui.product

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityProductCommentListBinding
import com.lorveto.app.databinding.ItemProductDetailCommentItemBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.ProductComment
import com.lorveto.app.ui.common.CommonNineGridImageAdapter
import com.lorveto.baselib.base.BaseActivity
import rxhttp.wrapper.param.RxHttp

class ProductCommentListActivity : BaseActivity<ActivityProductCommentListBinding>() {
    /**
     * The 1-based page sent with each request. Load-more raises it before fetching, and any
     * failure lowers it again, so the same page is requested on the next try.
     */
    private var page = 1

    /**
     * Filled in by the router before use and sent as product_id; a missing value is rejected only
     * in debug mode.
     */
    @Autowired(name = "productId", required = true, description = "商品ID")
    @JvmField
    var productId: String? = null

    @Autowired(name = "sellerId", required = true, description = "商家ID")
    @JvmField
    var sellerId: String? = null

    override fun getViewBinding(): ActivityProductCommentListBinding {
        return ActivityProductCommentListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvComment.linear().dividerSpace(10.dp)
            .setup {
                addType<ProductComment>(R.layout.item_product_detail_comment_item)
                onClick(R.id.ll_root) {
                    val model = getModel<ProductComment>()

                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", model.id)
                        .navigation(this@ProductCommentListActivity)
                }
                onBind {
                    val binding = getBinding<ItemProductDetailCommentItemBinding>()
                    val model = getModel<ProductComment>()
                    binding.apply {
                        tvNick.text = model.nick_name
                        ivHeadImage.setImageURI(model.avatar_img)

                        // A null score hides the whole score row; otherwise the same number drives
                        // both the stars and the score text.
                        if (model.product_score == null) {
                            llScore.visibility = View.GONE
                        } else {
                            llScore.visibility = View.VISIBLE
                            ratingBar.rating = model.product_score.toFloat()
                            tvRatingScore.text = "${model.product_score}分"
                        }
                        tvRatingScore.text = "${model.product_score}分"

                        tvContent.text = model.content

                        // A null list fails the comparison with true, so it takes the hide branch
                        // just like an empty one. Inside the branch, the null check lets img_list
                        // be mapped to its URLs.
                        if (model.img_list?.isNotEmpty() == true) {
                            nineGridView.visibility = View.VISIBLE
                            val list = model.img_list.map { it.img_url }
                            val adapter = CommonNineGridImageAdapter(list).apply {
                                // Any image tap goes to the same diary detail page as a row tap,
                                // not to an image viewer.
                                onItemViewClick = { _, _ ->
                                    TheRouter.build("zyy/diary/diary_detail")
                                        .withString("diaryId", model.id)
                                        .navigation(this@ProductCommentListActivity)
                                }
                            }
                            nineGridView.setAdapter(adapter)
                        } else {
                            nineGridView.visibility = View.GONE
                        }

                        val diff = TimeUtils.getFriendlyTimeSpanByNow(model.create_time)
                        //日记这里展示的是相对时间
                        tvDateTime.text = diff

                        tvSupportCount.text = model.format_like_num
                        tvReplyCount.text = model.format_comment_num
                    }
                }
            }
        // Refresh always restarts at page 1. Load-more increments first, so a failed load-more
        // depends on the rollback in getComment.
        binding.refreshLayout.onRefresh {
            page = 1
            getComment()
        }.onLoadMore {
            page++
            getComment()
        }.showLoading()
    }

    private fun getComment() {
        RxHttp.postJson("api/common/product/diary")
            .add("page", page)
            .add("product_id", productId)
            .add("seller_id", sellerId)
            .toObservable<HttpResult<PageResult<ProductComment>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // Only page 1 can show the empty state; an empty later page is still appended
                    // and shown as content.
                    if (page == 1) {
                        if (!it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showContent()
                            binding.rvComment.setModels(it.data.rows)
                        } else {
                            binding.refreshLayout.showEmpty()
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvComment.addModels(it.data.rows)
                    }
                    // Turns off further load-more once the server's page number reaches its total,
                    // e.g. pageNum 3 with totalPage 3 ends paging, while pageNum 2 allows one more
                    // load.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // Undoes the load-more increment; page 1 is never lowered below 1.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                // Network and parsing errors get the same rollback and error state as a
                // server-reported failure.
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }
}
