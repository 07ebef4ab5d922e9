/*
 * Shows a doctor's profile as one RecyclerView, where a VirtualLayoutManager and a DelegateAdapter
 * stack header adapters, a tab indicator, three tab lists and an empty-state adapter.
 * Pull-to-refresh loads the profile, fills the headers, then replays the indicator's click
 * callback, which resets paging and loads the current tab. Load-more raises page and calls the
 * same tab's loader. The three loaders share page and loadToken: each captures both before its
 * request, drops replies whose token is stale, and rolls the page back when a later page fails.
 */
package com.lorveto.app.ui.doctor

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RomUtils
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityDoctorInfoBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.http.res.DoctorComment
import com.lorveto.app.http.res.DoctorInfo
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.ui.doctor.adapter.BaseInfoAdapter
import com.lorveto.app.ui.doctor.adapter.CommentAdapter
import com.lorveto.app.ui.doctor.adapter.DiaryAdapter
import com.lorveto.app.ui.doctor.adapter.EmptyDataAdapter
import com.lorveto.app.ui.doctor.adapter.FloatIndicatorAdapter
import com.lorveto.app.ui.doctor.adapter.GoodAtDiseaseAdapter
import com.lorveto.app.ui.doctor.adapter.PersonDescAdapter
import com.lorveto.app.ui.doctor.adapter.ProductAdapter
import com.lorveto.baselib.R.anim
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 医生详情
 */
class DoctorInfoActivity : BaseActivity<ActivityDoctorInfoBinding>() {

    /**
     * Sent with the detail and product requests; whether it is empty also decides what tab index 1
     * shows, both here and in indicatorAdapter.
     */
    @JvmField
    var sellerId: String? = null

    /**
     * Sent as id or doctor_id with the detail request and with every list request.
     */
    @JvmField
    var doctorId: String? = null

    /**
     * Set from the detail reply; the follow and chat clicks do nothing while it is null or empty.
     */
    var doctorCustId: String? = null
    /**
     * Local copy of the attention state: doFollow picks its URL from it and flips it only after
     * the server answers OK.
     */
    var isFollow = false

    private val layoutManager = VirtualLayoutManager(this)
    /**
     * Sub-adapters are added in initRv, and the order they are added in is their order on screen.
     */
    private val delegateAdapter = DelegateAdapter(layoutManager, false)


    private val baseInfoAdapter = BaseInfoAdapter()
    private val goodAtDiseaseAdapter = GoodAtDiseaseAdapter()
    private val personDescAdapter = PersonDescAdapter()
    /**
     * Its currentIndex picks which list is loaded, and its clickCallback is the one place that
     * restarts a tab list.
     */
    private val indicatorAdapter = FloatIndicatorAdapter(this)

    private val commentAdapter = CommentAdapter()
    private val productAdapter = ProductAdapter()
    private val diaryAdapter = DiaryAdapter()

    private val emptyDataAdapter = EmptyDataAdapter()

    /**
     * Page of the current tab, starting at 1; load-more raises it before the request, and
     * rollbackPage lowers it again if that request fails.
     */
    private var page = 1

    /**
     * Raised each time the list is restarted, so replies for an earlier list are ignored.
     */
    private var loadToken = 0

    override fun getViewBinding() = ActivityDoctorInfoBinding.inflate(layoutInflater)

    override fun initView() {

        // Debounced, so a quick double tap cannot send two follow or cancel requests based on the
        // same isFollow.
        ClickUtils.applySingleDebouncing(binding.llFollow) {
            if (UserManager.instance.isLogin()) {
                if (!doctorCustId.isNullOrEmpty()) {
                    doFollow()
                }
            } else {
                routeToLogin()
            }
        }

        ClickUtils.applySingleDebouncing(binding.tvChat) {
            if (UserManager.instance.isLogin()) {
                if (!doctorCustId.isNullOrEmpty()) {
                    createConversation()
                }
            } else {
                routeToLogin()
            }
        }

        initRv()

        binding.refreshLayout
            .onRefresh {
                getDoctorInfo()
            }
            .onLoadMore {
                // Raised before the loader runs, so the loader sends the new page; for example
                // page 2 becomes 3, and if that request fails rollbackPage sets it back to 2.
                page++
                when (indicatorAdapter.currentIndex) {
                    0 -> {
                        getComment()
                    }

                    // Index 1 means products when sellerId is set and the dynamic list otherwise;
                    // this must match the same branch in clickCallback.
                    1 -> {
                        if (sellerId.isNullOrEmpty()) {
                            getDynamic()
                        } else {
                            getProduct()
                        }
                    }

                    else -> {
                        // Any other index loads the dynamic list.
                        getDynamic()
                    }
                }
            }
            .showLoading()
    }

    private fun initRv() {
        binding.rvDoctor.layoutManager = layoutManager

        // Handles clicks on views inside the profile header.
        baseInfoAdapter.onClickAction = { view ->

            when (view.id) {
                R.id.tv_fens -> {
                    // On the viewer's own profile this opens their own fans page; otherwise it
                    // opens the member fans page keyed by doctorCustId.
                    if (baseInfoAdapter.doctorInfo != null && baseInfoAdapter.doctorInfo!!.is_self) {
                        TheRouter.build("zyy/me/my_fans").navigation(this)
                    } else {
                        TheRouter.build("zyy/member_fans")
                            .withString("custId", doctorCustId)
                            .navigation(this)
                    }
                }

                R.id.tv_followers -> {
                    if (baseInfoAdapter.doctorInfo != null && baseInfoAdapter.doctorInfo!!.is_self) {
                        TheRouter.build("zyy/me/my_follower").navigation(this)
                    } else {
                        TheRouter.build("zyy/member/follower")
                            .withString("custId", doctorCustId)
                            .navigation(this)
                    }
                }

                // Reuses the bottom bar's debounced follow handler, including its login check, so
                // both follow buttons behave the same.
                R.id.ll_huawei_follow -> {
                    binding.llFollow.callOnClick()
                }
            }

        }

        // Sets page to 1 and raises loadToken, so a reply still in flight for the previous tab is
        // dropped and cannot roll the page back. The tab is taken from currentIndex, not from the
        // argument. The other two lists are cleared here; the chosen list is cleared only when its
        // first page arrives.
        indicatorAdapter.clickCallback = { index ->
            page = 1
            loadToken++

            binding.refreshLayout.setNoMoreData(false)

            when (indicatorAdapter.currentIndex) {
                0 -> {
                    productAdapter.productList.clear()
                    productAdapter.notifyDataSetChanged()
                    diaryAdapter.diaryList.clear()
                    diaryAdapter.notifyDataSetChanged()
                    getComment()
                }

                1 -> {
                    if (sellerId.isNullOrEmpty()) {
                        commentAdapter.commentList.clear()
                        commentAdapter.notifyDataSetChanged()
                        productAdapter.productList.clear()
                        productAdapter.notifyDataSetChanged()
                        getDynamic()
                    } else {
                        commentAdapter.commentList.clear()
                        commentAdapter.notifyDataSetChanged()
                        diaryAdapter.diaryList.clear()
                        diaryAdapter.notifyDataSetChanged()
                        getProduct()
                    }
                }

                else -> {
                    commentAdapter.commentList.clear()
                    commentAdapter.notifyDataSetChanged()
                    productAdapter.productList.clear()
                    productAdapter.notifyDataSetChanged()
                    getDynamic()
                }
            }
        }

        binding.rvDoctor.adapter = delegateAdapter

        // Headers come first, then the indicator, then the three lists, with the empty-state view
        // last, below the lists.
        delegateAdapter.addAdapter(baseInfoAdapter)
        delegateAdapter.addAdapter(goodAtDiseaseAdapter)
        delegateAdapter.addAdapter(personDescAdapter)
        delegateAdapter.addAdapter(indicatorAdapter)
        delegateAdapter.addAdapter(commentAdapter)
        delegateAdapter.addAdapter(productAdapter)
        delegateAdapter.addAdapter(diaryAdapter)

        delegateAdapter.addAdapter(emptyDataAdapter)

        // Passes sellerId so the indicator's tabs agree with the index-1 branches above.
        indicatorAdapter.sellerId = sellerId
        indicatorAdapter.notifyDataSetChanged()
    }

    /**
     * An OK reply with data fills the headers and reloads the current tab from page 1. Null data,
     * a non-OK reply or a failed request switches the refresh layout to its error state.
     */
    private fun getDoctorInfo() {
        lifecycleScope.launch {
            RxHttp.get("api/common/doctor/index/detail")
                .addQuery("id", doctorId)
                .addQuery("seller_id", sellerId)
                .toAwait<HttpResult<DoctorInfo?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        if (it.data != null) {
                            binding.refreshLayout.showContent()
                            handleResult(it.data!!)
                            // Replaying the tab callback is what makes pull-to-refresh reload the
                            // list as well as the headers.
                            indicatorAdapter.clickCallback?.invoke(indicatorAdapter.currentIndex)
                        } else {
                            showMessage("医生信息错误")
                            binding.refreshLayout.showError()
                        }
                    } else {
                        binding.refreshLayout.showError()
                        showMessage(it.msg)
                    }
                }.onFailure {
                    binding.refreshLayout.showError()
                    showMessage(it.errorMsg)
                }
        }
    }

    /**
     * Copies cust id and attention state into fields before binding the header adapters, because
     * the click handlers and doFollow read those fields.
     */
    private fun handleResult(doctorInfo: DoctorInfo) {
        doctorCustId = doctorInfo.cust_id

        isFollow = doctorInfo.is_attention

        // When RomUtils.isHuawei() is true, the bottom bar is always hidden and the follow state
        // is shown in the header. Otherwise the bar is hidden only on the viewer's own profile.
        if (RomUtils.isHuawei()) {
            binding.clBottom.visibility = View.GONE
            bindFollowStatusHuaweiImpl()
        } else {
            if (doctorInfo.is_self) {
                binding.clBottom.visibility = View.GONE
            } else {
                binding.clBottom.visibility = View.VISIBLE
                bindFollowStatus()
            }
        }

        baseInfoAdapter.doctorInfo = doctorInfo
        baseInfoAdapter.notifyDataSetChanged()

        goodAtDiseaseAdapter.goodAtDisease = doctorInfo.disease_text
        goodAtDiseaseAdapter.notifyDataSetChanged()

        personDescAdapter.personDesc = doctorInfo.personal_profile
        personDescAdapter.notifyDataSetChanged()
    }

    /**
     * Shows "已关注" with the favorite icon when followed, and "关注" with the no-favorite icon when
     * not.
     */
    private fun bindFollowStatus() {
        if (isFollow) {
            binding.ivFollowStatus.setImageResource(R.drawable.icon_favorite)
            binding.tvFollowStatus.text = "已关注"
        } else {
            binding.ivFollowStatus.setImageResource(R.drawable.icon_no_favorite)
            binding.tvFollowStatus.text = "关注"
        }
    }

    private fun bindFollowStatusHuaweiImpl() {
        baseInfoAdapter.isFollow = isFollow
        baseInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Undoes a load-more increment only if the reply still matches the current token, page has not
     * moved since the request, and the request was past page 1. For example, page 3 failing while
     * page is still 3 sets it to 2 and marks the load-more as failed. A failed first page leaves
     * page at 1.
     */
    private fun rollbackPage(token: Int, requestPage: Int) {
        if (token == loadToken && page == requestPage && requestPage > 1) {
            page--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Loads one page of comments; requestPage and token are taken before the request so the reply
     * can be checked against them.
     */
    private fun getComment() {
        lifecycleScope.launch {
            val requestPage = page
            val token = loadToken
            RxHttp.postJson("api/common/doctor/product/diary/list")
                .add("doctor_id", doctorId)
                .add("page", page)
                .toAwait<HttpResult<PageResult<DoctorComment>>>()
                .awaitResult()
                .onSuccess {
                    // A tab switch or refresh since the request made this reply stale, so it
                    // changes nothing.
                    if (token != loadToken) return@onSuccess
                    if (it.isOk()) {
                        // The first page replaces the list, and only the first page decides
                        // whether the empty-state view shows; later empty pages leave that flag
                        // alone.
                        if (page == 1) {
                            commentAdapter.commentList.clear()
                            emptyDataAdapter.isEmpty = it.data!!.rows.isNullOrEmpty()
                        }

                        if (!it.data!!.rows.isNullOrEmpty()) {
                            commentAdapter.commentList.addAll(it.data!!.rows)
                        }
                        commentAdapter.notifyDataSetChanged()
                        emptyDataAdapter.notifyDataSetChanged()

                        // Load-more is turned off once pageNum reaches totalPage; for example
                        // pageNum 3 with totalPage 3, or pageNum 1 with totalPage 0.
                        binding.refreshLayout.setNoMoreData(it.data!!.pageNum >= it.data!!.totalPage)
                    } else {
                        showMessage(it.msg)
                        rollbackPage(token, requestPage)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                    rollbackPage(token, requestPage)
                }
        }
    }

    /**
     * Same page, token and rollback handling as getComment, but it also sends seller_id and fills
     * the product list; it is reached only when sellerId is not empty.
     */
    private fun getProduct() {
        lifecycleScope.launch {
            val requestPage = page
            val token = loadToken
            RxHttp.postJson("api/common/doctor/product/list")
                .add("doctor_id", doctorId)
                .add("seller_id", sellerId)
                .add("page", page)
                .toAwait<HttpResult<PageResult<SimpleProduct>>>()
                .awaitResult()
                .onSuccess {
                    if (token != loadToken) return@onSuccess
                    if (it.isOk()) {
                        if (page == 1) {
                            productAdapter.productList.clear()
                            emptyDataAdapter.isEmpty = it.data!!.rows.isNullOrEmpty()
                        }

                        if (!it.data!!.rows.isNullOrEmpty()) {
                            productAdapter.productList.addAll(it.data!!.rows)
                        }
                        productAdapter.notifyDataSetChanged()
                        emptyDataAdapter.notifyDataSetChanged()

                        binding.refreshLayout.setNoMoreData(it.data!!.pageNum >= it.data!!.totalPage)
                    } else {
                        showMessage(it.msg)
                        rollbackPage(token, requestPage)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                    rollbackPage(token, requestPage)
                }
        }
    }

    /**
     * Same pattern as getComment, filling the diary list; it is used for tab index 1 when sellerId
     * is empty and for any index above 1.
     */
    private fun getDynamic() {
        lifecycleScope.launch {
            val requestPage = page
            val token = loadToken
            RxHttp.postJson("api/common/doctor/dynamic/list")
                .add("doctor_id", doctorId)
                .add("page", page)
                .toAwait<HttpResult<PageResult<SimpleDiary>>>()
                .awaitResult()
                .onSuccess {
                    if (token != loadToken) return@onSuccess
                    if (it.isOk()) {
                        if (page == 1) {
                            diaryAdapter.diaryList.clear()
                            emptyDataAdapter.isEmpty = it.data!!.rows.isNullOrEmpty()
                        }

                        if (!it.data!!.rows.isNullOrEmpty()) {
                            diaryAdapter.diaryList.addAll(it.data!!.rows)
                        }
                        diaryAdapter.notifyDataSetChanged()
                        emptyDataAdapter.notifyDataSetChanged()

                        binding.refreshLayout.setNoMoreData(it.data!!.pageNum >= it.data!!.totalPage)
                    } else {
                        showMessage(it.msg)
                        rollbackPage(token, requestPage)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                    rollbackPage(token, requestPage)
                }
        }
    }

    /**
     * Chooses the cancel or follow endpoint from the current isFollow, so the request always asks
     * for the opposite state.
     */
    private fun doFollow() {
        val url = if (isFollow) {
            "api/auth/cust/cancel/attention"
        } else {
            "api/auth/cust/attention"
        }

        lifecycleScope.launch {
            RxHttp.get(url)
                .addQuery("cust_id", doctorCustId)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // Flipped only after the server confirms, then drawn in both the bottom
                        // bar and the header, so whichever one is visible stays current.
                        isFollow = !isFollow

                        bindFollowStatus()
                        bindFollowStatusHuaweiImpl()
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    showMessage(it.errorMsg)
                }
        }
    }

    /**
     * Shows a loading dialog that is hidden in both the success and failure paths, then opens the
     * chat for the conversation the server returns.
     */
    private fun createConversation() {
        lifecycleScope.launch {
            showLoading()

            RxHttp.postJson("api/auth/im/create/conversation")
                .add("conversation_type", 50)
                .add("target_id", doctorCustId)
                .toAwait<HttpResult<Conversation>>()
                .awaitResult()
                .onSuccess {
                    hideLoading()
                    if (it.isOk()) {
                        routeToChat(it.data!!)
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    hideLoading()
                    showMessage(it.errorMsg)
                }
        }
    }

    /**
     * Opens the chat screen for the conversation id from the reply.
     */
    private fun routeToChat(conversation: Conversation) {
        TheRouter.build("zyy/chat")
            .withString("conversationId", conversation.id)
            .navigation(this)
    }

    /**
     * Opens the login screen, sliding in from the bottom.
     */
    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(anim.window_bottom_in)
            .withOutAnimation(anim.fake_anim)
            .navigation(this)
    }
}
