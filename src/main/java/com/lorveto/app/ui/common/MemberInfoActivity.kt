/*
 * Shows one member's profile and a paged two-column grid of that member's diaries, with follow,
 * chat, fans and following actions. A refresh resets the page to 1 and loads the profile first.
 * Page 1 of the diaries is fetched only after the profile succeeds, while load-more advances the
 * page and fetches diaries directly. The stored profile's private_seller_id decides which follow
 * view is shown and updated. isFollow starts from the profile and is flipped locally after each
 * successful follow or unfollow request.
 */
package com.lorveto.app.ui.common

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityMemberInfoBinding
import com.lorveto.app.databinding.ItemCommonDiaryItemBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.MemberInfo
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class MemberInfoActivity : BaseActivity<ActivityMemberInfoBinding>(), View.OnClickListener {

    /**
     * Target member id, filled from the route's extras by TheRouter autowiring. Only the follow
     * click checks it for null or empty. Every request and the fans and follower routes send it as
     * is.
     */
    @Autowired
    @JvmField
    var custId: String? = null
    /**
     * Null until getMemberInfo succeeds. bindFollowStatus treats null like a private_seller_id
     * other than "1", so it then updates the private follow views.
     */
    private var memberInfo: MemberInfo? = null
    /**
     * 1-based diary page. It is reset on refresh and incremented before load-more. When a later
     * page fails it is stepped back, so the next load-more asks for the same page again.
     */
    private var page = 1
    /**
     * Local follow state, taken from is_attention and toggled only when a follow or unfollow
     * request reports success.
     */
    private var isFollow = false

    override fun initView() {
        // Single debouncing drops rapid repeat taps. Without it, two follow requests could be
        // sent, and each success would flip isFollow.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.llBottomFollow,
                binding.llPrivateFollow,
                binding.tvChat,
                binding.llFans,
                binding.llFollow
            ), this
        )
        // Two columns with 10dp spacing on every grid edge.
        binding.rvDiary.grid(2)
            .dividerSpace(10.dp, DividerOrientation.GRID)
            .setup {
                addType<SimpleDiary>(R.layout.item_common_diary_item)
                // Tapping a card's root opens the diary detail route with that card's diary id.
                onClick(R.id.cl_root) {
                    val model = getModel<SimpleDiary>()
                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", model.id)
                        .navigation(context)
                }
                onBind {
                    val binding = getBinding<ItemCommonDiaryItemBinding>()
                    val model = getModel<SimpleDiary>()
                    binding.tvTitle.text = model.title
                    // The query asks the image service for a 32 by 32 fill-resized avatar instead
                    // of the full image.
                    binding.ivHeadImage.setImageURI(
                        model.avatar_img + "?x-oss-process=image/resize,m_fill,w_32,h_32"
                    )
                    binding.tvAuthor.text = model.nick_name
                    binding.tvSupportCount.text = model.format_fav_num
                    binding.ivFavorite.setImageResource(if (model.is_fav) R.drawable.icon_favorite else R.drawable.icon_no_favorite)
                    // A diary with no cover URL hides the cover view, leaving only the text rows
                    // on the card.
                    if (model.diary_main_url.isNullOrEmpty()) {
                        binding.ivCover.visibility = View.GONE
                    } else {
                        // Cover height follows the image orientation: landscape, portrait or square
                        if ((model.main_url_width != null && model.main_url_height != null)) {
                            // Example: 1080 by 720 gives 115dp, 720 by 1080 gives 180dp, and 800
                            // by 800 gives 145dp. When either size is null, no height is set in
                            // this pass.
                            if (model.main_url_width!! > model.main_url_height!!) {
                                binding.ivCover.apply {
                                    // The cast requires the cover's parent to be a
                                    // ConstraintLayout. Assigning layoutParams back makes the view
                                    // lay out again with the new height.
                                    val params = layoutParams as ConstraintLayout.LayoutParams
                                    params.height = SizeUtils.dp2px(115f)
                                    layoutParams = params
                                }
                            } else if (model.main_url_height!! > model.main_url_width!!) {
                                binding.ivCover.apply {
                                    val params = layoutParams as ConstraintLayout.LayoutParams
                                    params.height = SizeUtils.dp2px(180f)
                                    layoutParams = params
                                }
                            } else {
                                binding.ivCover.apply {
                                    val params = layoutParams as ConstraintLayout.LayoutParams
                                    params.height = SizeUtils.dp2px(145f)
                                    layoutParams = params
                                }
                            }
                        }
                        binding.ivCover.visibility = View.VISIBLE
                        binding.ivCover.setImageURI(model.diary_main_url)
                    }
                }
            }

        // getMemberInfo is called only from onRefresh, so the first load depends on showLoading
        // starting the refresh callback.
        binding.refreshLayout
            .onRefresh {
                // A refresh always restarts at page 1, and getMemberDiary then replaces the grid
                // instead of appending.
                page = 1
                getMemberInfo()
            }
            .onLoadMore {
                // The page is raised before the request, so getMemberDiary reads the new value.
                page++
                getMemberDiary()
            }
            .showLoading()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both follow buttons share one handler. Which one is visible depends on
            // private_seller_id.
            R.id.ll_private_follow, R.id.ll_bottom_follow -> {
                if (!custId.isNullOrEmpty()) {
                    doFollow()
                }
            }
            R.id.tv_chat -> {
                // Guests are sent to login instead of creating a conversation.
                if (UserManager.getInstance().isLogin) {
                    createConversation()
                } else {
                    routeToLogin()
                }
            }
            R.id.ll_fans -> {
                TheRouter.build("zyy/member_fans").withString("custId", custId).navigation(this)
            }
            R.id.ll_follow -> {
                TheRouter.build("zyy/member/follower").withString("custId", custId).navigation(this)
            }
        }
    }

    private fun getMemberInfo() {
        // lifecycleScope cancels the request if the activity is destroyed before it completes.
        lifecycleScope.launch {
            RxHttp.get("api/common/cust/info/id")
                .addQuery("cust_id", custId)
                .toAwait<HttpResult<MemberInfo>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk) {
                        // The profile is stored before handleMemberInfo reads it. Diaries are
                        // requested only after a successful profile, so a failed profile leaves
                        // the grid unchanged.
                        memberInfo = result.data
                        handleMemberInfo()
                        getMemberDiary()
                    } else {
                        showMessage(result.msg)
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    showMessage(it.getErrorMsg())
                    binding.refreshLayout.showError()
                }
        }
    }

    private fun handleMemberInfo() {
        memberInfo?.apply {
            // "1" shows the bottom bar and hides the private follow row. Any other value,
            // including null, does the opposite.
            if (private_seller_id == "1") {
                binding.clBottom.visibility = View.VISIBLE
                binding.llPrivateFollow.visibility = View.GONE
            } else {
                binding.clBottom.visibility = View.GONE
                binding.llPrivateFollow.visibility = View.VISIBLE
            }
            binding.ivHeadImage.setImageURI(avatar_img)
            binding.tvNick.text = nick_name
            binding.tvFollowers.text = format_fans
            binding.tvConcern.text = format_attentions
            binding.tvGetSupport.text = format_like_num
            binding.tvSignature.text = individual_signature
            // Seeds the local follow state from the server before the first bindFollowStatus.
            isFollow = is_attention
            bindFollowStatus()
        } ?: run {
            binding.clBottom.visibility = View.GONE
        }
    }

    private fun bindFollowStatus() {
        // A private_seller_id other than "1" updates the private follow views, and "1" updates
        // the bottom bar. This test matches the == "1" check in handleMemberInfo.
        if (memberInfo?.private_seller_id != "1") {
            if (isFollow) {
                binding.ivPrivateFollowStatus.setImageResource(R.drawable.icon_private_follow)
                binding.tvPrivateFollowStatus.text = "已关注"
            } else {
                binding.ivPrivateFollowStatus.setImageResource(R.drawable.icon_private_follow)
                binding.tvPrivateFollowStatus.text = "关注"
            }
        } else {
            if (isFollow) {
                binding.ivFollowStatus.setImageResource(R.drawable.icon_favorite)
                binding.tvFollowStatus.text = "已关注"
            } else {
                binding.ivFollowStatus.setImageResource(R.drawable.icon_no_favorite)
                binding.tvFollowStatus.text = "关注"
            }
        }
    }

    /**
     * This single request serves both the first page and later pages. The page value chooses
     * between replacing and appending.
     */
    private fun getMemberDiary() {
        lifecycleScope.launch {
            RxHttp.postJson("api/common/cust/diary/list")
                .add("page", page)
                .add("cust_id", custId)
                .toAwait<HttpResult<PageResult<SimpleDiary>>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk) {
                        binding.refreshLayout.showContent()
                        // Page 1 replaces the models. An empty or null row list switches the state
                        // layout to its empty view.
                        if (page == 1) {
                            val rows = result.data.rows
                            if (!rows.isNullOrEmpty()) {
                                binding.stateLayout.showContent()
                                binding.rvDiary.setModels(rows)
                            } else {
                                binding.stateLayout.showEmpty()
                            }
                        } else {
                            binding.stateLayout.showContent()
                            // Later pages append to the existing models.
                            binding.rvDiary.addModels(result.data.rows)
                        }
                        // Example: pageNum 3 with totalPage 3 turns off load-more, while pageNum 2
                        // keeps it on.
                        binding.refreshLayout.setNoMoreData(
                            result.data.pageNum >= result.data.totalPage
                        )
                    } else {
                        showMessage(result.msg)
                        // The decrement undoes the increment from onLoadMore, and page 1 is never
                        // decremented.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    showMessage(it.getErrorMsg())
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                }
        }
    }

    private fun doFollow() {
        // The endpoint is chosen from the current state: a followed member is unfollowed, and
        // otherwise followed.
        val url = if (isFollow) "api/auth/cust/cancel/attention" else "api/auth/cust/attention"
        RxHttp.get(url)
            .addQuery("cust_id", custId)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // The result body is not read. Success alone flips the state, and
                    // bindFollowStatus redraws whichever view is active.
                    isFollow = !isFollow
                    bindFollowStatus()
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun createConversation() {
        lifecycleScope.launch {
            // The loading dialog is shown before the request and hidden on both the success and
            // failure paths.
            showLoading()
            RxHttp.postJson("api/auth/im/create/conversation")
                .add("conversation_type", 50)
                .add("target_id", custId)
                .toAwait<HttpResult<Conversation>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
                    if (result.isOk) {
                        // Only the returned conversation's id is passed to the chat route.
                        routeToChat(result.data)
                    } else {
                        showMessage(result.msg)
                    }
                }
                .onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    private fun routeToChat(conversation: Conversation) {
        TheRouter.build("zyy/chat").withString("conversationId", conversation.id).navigation(this)
    }

    private fun routeToLogin() {
        // The login screen opens with custom enter and exit animations from the base library.
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }

    /**
     * The binding is inflated from layoutInflater, which BaseActivity uses to build the binding.
     */
    override fun getViewBinding(): ActivityMemberInfoBinding =
        ActivityMemberInfoBinding.inflate(layoutInflater)
}
