/*
 * Shows a paged list of a seller's reviews, fetched from a JSON POST endpoint and drawn as cards
 * with author, optional score, text, image grid, relative time and like and reply counts. initView
 * sets up how each row is bound, then ties the refresh layout's refresh and load-more callbacks to
 * getComment. getComment reads the shared page counter to decide whether to replace or append
 * rows. Nothing else here calls getComment, so the first request depends on the layout invoking
 * its refresh callback. sellerId must be injected before any request is sent.
 */
package com.lorveto.app.ui.store

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityStoreCommentListBinding
import com.lorveto.app.databinding.ItemStorePageCommentItemBinding
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.res.SellerComment
import com.lorveto.app.ui.common.CommonNineGridImageAdapter
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class StoreCommentListActivity : BaseActivity<ActivityStoreCommentListBinding>() {

    @JvmField
    @Autowired(name = "sellerId", required = true, description = "商家id")
    var sellerId: String? = null

    /**
     * One-based page number sent as "page". Refresh resets it to 1 and load-more raises it before
     * the request. A failed load lowers it again, so the next load-more asks for the same page.
     */
    private var page = 1

    override fun getViewBinding() = ActivityStoreCommentListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvComment.linear().dividerSpace(10.dp).setup {
            addType<SellerComment>(R.layout.item_store_page_comment_item)
            // Tapping a card opens the diary detail route, passing the comment's id as diaryId.
            onClick(R.id.ll_root) {
                TheRouter.build("zyy/diary/diary_detail")
                    .withString("diaryId", (model as SellerComment).id)
                    .navigation(context)
            }
            onBind {
                val commend = getBinding<ItemStorePageCommentItemBinding>()
                commend.tvNick.text = (model as SellerComment).nick_name
                commend.ivHeadImage.setImageURI((model as SellerComment).avatar_img)
                // The score row appears only when product_score is set. For example, 4.5 fills
                // four and a half stars and shows "4.5分".
                if ((model as SellerComment).product_score != null) {
                    commend.llScore.visibility = View.VISIBLE
                    commend.ratingBar.rating = (model as SellerComment).product_score!!
                    commend.tvRatingScore.text = "${(model as SellerComment).product_score}分"
                } else {
                    commend.llScore.visibility = View.GONE
                }
                commend.tvContent.text = (model as SellerComment).content
                // The grid is shown only for a non-null, non-empty image list. Each bind builds a
                // new adapter from the images' img_url values, so a recycled row never keeps the
                // previous comment's pictures.
                if ((model as SellerComment).img_list != null && (model as SellerComment).img_list!!.isNotEmpty()) {
                    commend.nineGridView.visibility = View.VISIBLE
                    val mList = (model as SellerComment).img_list!!.map { it.img_url }
                    val adapter = CommonNineGridImageAdapter(mList)
                    commend.nineGridView.adapter = adapter
                } else {
                    commend.nineGridView.visibility = View.GONE
                }
                // Shows create_time as a span relative to the current time rather than as an
                // absolute date.
                commend.tvDateTime.text =
                    TimeUtils.getFriendlyTimeSpanByNow((model as SellerComment).create_time)
                commend.tvSupportCount.text = (model as SellerComment).format_like_num
                commend.tvReplyCount.text = (model as SellerComment).format_comment_num
            }
        }
        binding.refreshLayout.onRefresh {
            page = 1
            getComment()
        }.onLoadMore {
            page++
            getComment()
        }.showLoading()
    }

    private fun getComment() {
        lifecycleScope.launch {
            RxHttp.postJson("api/common/seller/diary")
                .add("page", page)
                .add("seller_id", sellerId)
                .toAwait<HttpResult<PageResult<SellerComment>>>()
                .awaitResult()
                .onSuccess {
                    // isOk separates an error reported by the server inside a received response
                    // from a transport or parse failure, which goes to onFailure.
                    if (it.isOk()) {
                        // The first page replaces the list, later pages are appended
                        if (page == 1) {
                            // A first page with null or no rows shows the empty state instead of
                            // an empty list.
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
                        // Load-more stops once the returned page reaches the last one. For
                        // example, pageNum 3 with totalPage 3 disables it, while pageNum 2 with
                        // totalPage 3 keeps it on.
                        binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                    } else {
                        // Page 1 is never lowered, so a failed refresh retries page 1.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                        showMessage(it.msg)
                    }
                }.onFailure {
                    // Rolls the page back the same way as a server-reported error, with the
                    // message taken from the exception.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.getErrorMsg())
                }
        }
    }
}
