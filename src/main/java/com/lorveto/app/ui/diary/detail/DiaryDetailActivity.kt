/*
 * Shows one diary's detail screen: a single RecyclerView stacks seven vlayout sub-adapters under a
 * DelegateAdapter, and a bottom input box sends comments or replies. initView wires the click
 * callbacks and calls getDiaryDetail. A successful detail fills the author, image, product and
 * text sections, then chains getDiaryComment for the current page, and load-more raises page and
 * fetches again. Likes, favorites, follows and deletions call the backend, then patch the adapter
 * models in place instead of reloading. The reply fields are shared by readyReplyComment,
 * submitComment and the keyboard listener, while EventBus events for login, diary updates and
 * favorites reload or patch the screen.
 */
package com.lorveto.app.ui.diary.detail

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.softinput.hideSoftInput
import com.drake.softinput.showSoftInput
import com.effective.android.panel.PanelSwitchHelper
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityDiaryDetailBinding
import com.lorveto.app.event.DiaryDeleteEvent
import com.lorveto.app.event.DiaryFavoriteEvent
import com.lorveto.app.event.DiaryUpdateEvent
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.DiaryComment
import com.lorveto.app.http.res.DiaryCommentReply
import com.lorveto.app.http.res.DiaryDetail
import com.lorveto.app.http.res.ReportReason
import com.lorveto.app.http.res.SubmitDiaryCommentResult
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class DiaryDetailActivity : BaseActivity<ActivityDiaryDetailBinding>() {

    /**
     * Injected by TheRouter from the route extras. Detail, comment list, comment submit, edit,
     * delete and diary-report requests use it; like and favorite requests use the loaded detail's
     * id instead.
     */
    @Autowired
    @JvmField
    var diaryId: String? = null

    private val authorAdapter = AuthorAdapter()
    private val imageBannerAdapter = ImageBannerAdapter(this)
    private val productAdapter = ProductAdapter()
    private val contentAdapter = ContentAdapter()
    private val commentTitleAdapter = CommentTitleAdapter()
    /**
     * Its models list holds a flat mix of DiaryComment and DiaryCommentReply objects, each
     * top-level comment followed by its replies, as built by handleComment.
     */
    private val commentAdapter = CommentAdapter()
    /**
     * Its isEmpty flag is recomputed after every comment load or deletion, so the placeholder
     * tracks whether commentAdapter.models has any rows.
     */
    private val commentEmptyAdapter = CommentEmptyAdapter()

    /**
     * Comment page number, starting at 1. Load-more increments it before requesting and a failed
     * request undoes that. Submitting a comment, logging in or a diary update resets it to 1, so
     * handleComment replaces the list instead of appending.
     */
    private var page: Int = 1

    // 软键盘与面板切换
    private var panelSwitchHelper: PanelSwitchHelper? = null

    /**
     * Runs on every start, but initSoftPanel builds the helper only while it is null, so coming
     * back to this screen keeps the same helper and keyboard listener.
     */
    override fun onStart() {
        super.onStart()
        initSoftPanel()
    }

    private fun initSoftPanel() {
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper
                .Builder(this)
                .addKeyboardStateListener {
                    // Closing the keyboard with the input empty drops the pending reply target and
                    // restores the default hint, so the next send is a top-level comment. Closing
                    // it with text still typed keeps the reply target.
                    onKeyboardChange { isVisible, _ ->
                        if (!isVisible && binding.etContent.text.isNullOrEmpty()) {
                            // 键盘收起后如果edittext没有内容了，
                            // 清除回复信息
                            replyCommentId = null
                            replyTargetId = null
                            replyTargetNick = null
                            binding.etContent.hint = "发表评论"
                        }
                    }
                }
                .build()

            binding.rvDiary.panelSwitchHelper = panelSwitchHelper
        }
    }

    override fun getViewBinding(): ActivityDiaryDetailBinding = ActivityDiaryDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy mirrors this with a guarded unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Debounced, so rapid taps run the handler once per debounce window. Logged-in users
        // submit, and anyone else has the keyboard hidden before the login screen opens.
        ClickUtils.applySingleDebouncing(binding.tvSubmit) {
            if (UserManager.getInstance().isLogin) {
                submitComment()
            } else {
                hideSoftInput()

                routeToLogin()
            }
        }

        val layoutManager = VirtualLayoutManager(this)
        binding.rvDiary.layoutManager = layoutManager
        val adapter = DelegateAdapter(layoutManager, false)
        binding.rvDiary.adapter = adapter

        authorAdapter.clickCallback = {
            when (it.id) {
                R.id.iv_head_image,
                R.id.tv_author -> clickAuthorHeadImage()
                R.id.tv_follow -> clickFollow()
                R.id.tv_edit -> clickEdit()
            }
        }

        imageBannerAdapter.clickAction = { view, position ->
            viewImage(view, position, imageBannerAdapter.images)
        }

        contentAdapter.clickCallback = {
            when (it.id) {
                R.id.tv_report -> diaryReportAction()
                R.id.ll_like -> diaryLikeAction()
                R.id.ll_favorite -> diaryFavoriteAction()
            }
        }

        // index is treated as a position across all sections, so it is shifted into
        // commentAdapter.models before the lookup. The shifted index is also what
        // commentLikeAction later passes on to notifyItemChanged.
        commentAdapter.clickCallback = { view, index ->
            // 转换为评论列表中的下标
            val offsetIndex = getCommentIndex(index)
            val item = commentAdapter.models[offsetIndex]

            when (view.id) {
                R.id.tv_report -> commentReportAction(item)
                R.id.ll_like -> commentLikeAction(item, offsetIndex)
                R.id.tv_reply -> readyReplyComment(item)
                R.id.iv_head_image -> clickCommentHeadImage(item)
            }
        }

        commentEmptyAdapter.clickCallback = {
            // 键盘弹起
            binding.etContent.showSoftInput()
        }

        // Sections are added in display order. getCommentIndex depends on exactly these five
        // adapters coming before commentAdapter.
        adapter.addAdapter(authorAdapter)
        adapter.addAdapter(imageBannerAdapter)
        adapter.addAdapter(productAdapter)
        adapter.addAdapter(contentAdapter)
        adapter.addAdapter(commentTitleAdapter)
        adapter.addAdapter(commentAdapter)
        adapter.addAdapter(commentEmptyAdapter)

        // page is raised before the request, and getDiaryComment rolls it back if the request
        // fails.
        binding.refreshLayout.onLoadMore {
            page++

            getDiaryComment()
        }

        getDiaryDetail()
    }

    // 用于获取扁平后的index
    private fun getCommentIndex(index: Int): Int {
        // Subtracts the item counts of the five sections above the comments. For example, if they
        // report 1, 1, 0, 1 and 1 items, a clicked index of 6 maps to models[2].
        return index - (authorAdapter.itemCount +
                imageBannerAdapter.itemCount +
                productAdapter.itemCount +
                contentAdapter.itemCount +
                commentTitleAdapter.itemCount)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * The comment list is only fetched after a successful detail, through handleDetail. A non-OK
     * response or a network failure switches the refresh layout to its error state and shows the
     * message.
     */
    private fun getDiaryDetail() {
        lifecycleScope.launch {
            RxHttp.get("api/common/diary/detail")
                .addQuery("id", diaryId)
                .toAwait<HttpResult<DiaryDetail>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        // 如果成功，切换状态
                        binding.refreshLayout.showContent()

                        handleDetail(it.data)
                    } else {
                        binding.refreshLayout.showError()

                        showMessage(it.msg)
                    }
                }.onFailure {
                    binding.refreshLayout.showError()

                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Sends the current page and diaryId as JSON. On a non-OK result or failure the load-more
     * increment is undone, never below 1, so the next load-more asks for the same page again. For
     * example, page 3 fails, page goes back to 2, and the next load-more requests 3 once more.
     */
    private fun getDiaryComment() {
        lifecycleScope.launch {
            RxHttp.postJson("api/common/diary/comment/detail")
                .add("page", page)
                .add("diary_id", diaryId)
                .toAwait<HttpResult<PageResult<DiaryComment>>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        handleComment(it.data)
                    } else {
                        if (page > 1) page--
                        binding.refreshLayout.finishLoadMore()
                        showMessage(it.msg)
                    }
                }.onFailure {
                    if (page > 1) page--
                    binding.refreshLayout.finishLoadMore()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    private fun handleDetail(diaryDetail: DiaryDetail) {
        // Only these two type values change the title; any other value leaves the title as it was.
        if (diaryDetail.diary_type == 2950) {
            binding.titleBar.setTitle("点评详情")
        } else if (diaryDetail.diary_type == 2951) {
            binding.titleBar.setTitle("日记详情")
        }

        // 1、作者信息
        authorAdapter.diaryDetail = diaryDetail
        authorAdapter.notifyDataSetChanged()

        // 2、图片
        imageBannerAdapter.images.clear()
        if (!diaryDetail.img_list.isNullOrEmpty()) {
            imageBannerAdapter.images.addAll(diaryDetail.img_list!!.map { it.img_url })
        }
        imageBannerAdapter.notifyDataSetChanged()

        // 3、产品
        productAdapter.diaryDetail = diaryDetail
        productAdapter.notifyDataSetChanged()

        // 4、日记文本
        contentAdapter.diaryDetail = diaryDetail
        contentAdapter.notifyDataSetChanged()

        // 5、评论
        getDiaryComment()
    }

    private fun handleComment(pageResult: PageResult<DiaryComment>) {
        // Called first, so the load-more footer stops whether or not rows arrived.
        binding.refreshLayout.finishLoadMore()

        if (!pageResult.rows.isNullOrEmpty()) {
            // 这里采用直接平铺所有子评论的方式，通过二级评论的 comment_pid 来区分是哪个评论的回复
            val newList: MutableList<Any> = mutableListOf()
            // Flattens two levels into one list. For example, comment A with replies a1 and a2,
            // then comment B with no replies, becomes [A, a1, a2, B].
            pageResult.rows.forEach {
                newList.add(it)

                if (!it.children_comment.isNullOrEmpty()) {
                    newList.addAll(it.children_comment)
                }
            }

            // Page 1 replaces the list (first load, after submit, login or update), and later
            // pages append.
            if (page == 1) {
                commentAdapter.models.clear()
            }
            commentAdapter.models.addAll(newList)
            commentAdapter.notifyDataSetChanged()

            commentEmptyAdapter.isEmpty = false
            commentEmptyAdapter.notifyDataSetChanged()
        } else {
            // When the first page has no rows, the comment list is cleared. The empty
            // placeholder is shown when no comments remain.
            if (page == 1) {
                commentAdapter.models.clear()
            }
            commentAdapter.notifyDataSetChanged()
            
            commentEmptyAdapter.isEmpty = commentAdapter.models.isEmpty()
            commentEmptyAdapter.notifyDataSetChanged()
        }

        // For example, pageNum 2 of totalPage 2 turns load-more off, while pageNum 1 of 3 leaves
        // it on.
        binding.refreshLayout.setNoMoreData(pageResult.pageNum >= pageResult.totalPage)
    }

    /**
     * Pending reply target. readyReplyComment sets it, submitComment sends it, and the keyboard
     * listener clears it. All null means a top-level comment.
     */
    private var replyCommentId: String? = null
    private var replyTargetId: String? = null
    private var replyTargetNick: String? = null

    private fun routeToLogin() {
        TheRouter
            .build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }

    /**
     * Routes by author: self with a doc_id goes to the doctor page, and self without one goes to
     * personal info. Another user with a doc_id goes to the doctor page, and one without goes to
     * the member page by custId. Nothing happens when custId is empty or reply_type differs.
     */
    private fun clickCommentHeadImage(item: Any?) {
        val custId = when(item) {
            is DiaryComment -> item.cust_id
            is DiaryCommentReply -> item.cust_id
            else -> null
        }

        val docId = when(item) {
            is DiaryComment -> item.doc_id
            is DiaryCommentReply -> item.doc_id
            else -> null
        }
        val type = when(item) {
            is DiaryComment -> item.reply_type
            is DiaryCommentReply -> item.reply_type
            else -> null
        }

        // 普通评论才能点
        if (!custId.isNullOrEmpty() && type == 3251) {
            // If userInfo is null, selfId is null, and because custId is non-empty here the author
            // is then treated as another user.
            val selfId = UserManager.getInstance().userInfo?.id
            if (custId == selfId) {
                if (!docId.isNullOrEmpty()) {
                    // 如果是自己，且有docId就跳转到网页
                    TheRouter
                        .build("zyy/doctor_info")
                        .withString("doctorId", docId)
                        .navigation(this)
                } else {
                    // 如果是自己，且没有docId就跳转到个人资料页面
                    routeToPersonalInfo()
                }
            } else {
                // 如果存在docId，就直接显示，不判断商家id
                if (!docId.isNullOrEmpty()) {
                    TheRouter
                        .build("zyy/doctor_info")
                        .withString("doctorId", docId)
                        .navigation(this)
                } else {
                    TheRouter
                        .build("zyy/member_info")
                        .withString("custId", custId)
                        .navigation(this)
                }
            }
        }
    }

    private fun routeToPersonalInfo() {
        TheRouter
            .build("zyy/me/personal_info")
            .navigation(this)
    }

    /**
     * Replies always hang off the top-level comment. For a reply item, its comment_pid becomes
     * replyCommentId and its author becomes replyTargetId; for a top-level comment, replyTargetId
     * stays null. For example, replying to reply R with comment_pid C and cust_id U sends
     * comment_pid=C and reply_target_id=U.
     */
    private fun readyReplyComment(item: Any?) {
        replyCommentId = when(item) {
            is DiaryComment -> item.id
            is DiaryCommentReply -> item.comment_pid
            else -> null
        }

        replyTargetId = when(item) {
            is DiaryCommentReply -> item.cust_id
            else -> null
        }

        replyTargetNick = when(item) {
            is DiaryComment -> item.nick_name
            is DiaryCommentReply -> item.nick_name
            else -> null
        }

        // Shows the nickname being replied to, or falls back to the default hint when the item has
        // no nickname.
        binding.etContent.hint = if (!replyTargetNick.isNullOrEmpty()) {
            "回复:@${replyTargetNick}"
        } else {
            "发表评论"
        }

        // 键盘弹起
        binding.etContent.showSoftInput()
    }

    private fun submitComment() {
        // Empty input sends nothing and shows a prompt chosen by whether a reply target is
        // pending.
        if (binding.etContent.text.isNullOrEmpty()) {
            showMessage(if (!replyCommentId.isNullOrEmpty()) "请输入回复内容" else "请输入评论内容")

            return
        }

        val content = binding.etContent.text.toString()
        // The text is cleared before the keyboard hides, so the keyboard listener then finds the
        // field empty and resets the reply fields and hint.
        binding.etContent.text.clear()

        hideSoftInput()

        lifecycleScope.launch {
            RxHttp.postJson("api/auth/diary/comment")
                .add("diary_id", diaryId)
                .add("content", content)
                .add("comment_pid", replyCommentId)
                .add("reply_target_id", replyTargetId)
                .toAwait<HttpResult<SubmitDiaryCommentResult>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        showMessage("成功")

                        // 刷新
                        page = 1
                        getDiaryComment()
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * The doctor page gets both cust_doctor_id and cust_doctor_seller_id whenever a doctor id
     * exists, for self or others. Without one, self goes to personal info and others go to the
     * member page by cust_id.
     */
    private fun clickAuthorHeadImage() {
        if (authorAdapter.diaryDetail?.is_self() == true) {
            if (!authorAdapter.diaryDetail?.cust_doctor_id.isNullOrEmpty()) {
                // 如果自己有网页，就跳转到网页
                TheRouter.build("zyy/doctor_info")
                    .withString("doctorId", authorAdapter.diaryDetail?.cust_doctor_id)
                    .withString("sellerId", authorAdapter.diaryDetail?.cust_doctor_seller_id)
                    .navigation(this)
            } else {
                routeToPersonalInfo()
            }
        } else {
            if (!authorAdapter.diaryDetail?.cust_doctor_id.isNullOrEmpty()) {
                TheRouter.build("zyy/doctor_info")
                    .withString("doctorId", authorAdapter.diaryDetail?.cust_doctor_id)
                    .withString("sellerId", authorAdapter.diaryDetail?.cust_doctor_seller_id)
                    .navigation(this)
            } else {
                // 如果不是自己，跳转到会员详情页
                TheRouter
                    .build("zyy/member_info")
                    .withString("custId", authorAdapter.diaryDetail?.cust_id)
                    .navigation(this)
            }
        }
    }

    private fun clickEdit() {
        TheRouter.build("zyy/diary/write")
            .withString("diaryId", diaryId)
            .navigation(this)
    }

    private fun clickFollow() {
        if (UserManager.getInstance().isLogin) {
            doAuthorFollow()
        } else {
            routeToLogin()
        }
    }

    /**
     * Requests the opposite of the current favorite flag. The !! relies on handleDetail having
     * already set contentAdapter.diaryDetail.
     */
    private fun diaryFavoriteAction() {
        if (UserManager.getInstance().isLogin) {
            favoriteOrUnFavoriteDiary(contentAdapter.diaryDetail!!.id, !contentAdapter.diaryDetail!!.is_fav())
        } else {
            routeToLogin()
        }
    }

    /**
     * Success does not touch local state here. The posted DiaryFavoriteEvent is also delivered to
     * this activity's own onDiaryFavoriteEvent, which flips the flag and the count.
     */
    private fun favoriteOrUnFavoriteDiary(id: String?, isFavorite: Boolean) {
        val url = if (isFavorite) "api/auth/diary/fav" else "api/auth/diary/cancel/fav"
        RxHttp.get(url)
            .addQuery("id", id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    showMessage(if (isFavorite) "已收藏" else "已取消收藏")
                    EventBus.getDefault().post(DiaryFavoriteEvent(id, isFavorite))
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    @Subscribe
    fun onDiaryFavoriteEvent(event: DiaryFavoriteEvent) {
        val diaryDetail = contentAdapter.diaryDetail

        // Another detail screen in the back stack posts for its own diary, so only this diary's
        // event applies.
        if (diaryDetail != null && diaryDetail.id == event.diaryId) {
            diaryDetail.set_fav(event.isFavorite)
            // For example, format_fav_num "8" with isFavorite true becomes "9". A value that does
            // not parse as an integer leaves likeNumber at -1, so only the flag changes and the
            // shown text stays as it was.
            var likeNumber = -1

            try {
                likeNumber = Integer.parseInt(diaryDetail.format_fav_num)
            } catch (e: java.lang.NumberFormatException) {
                // ignore
            }

            if (likeNumber != -1) {
                if (event.isFavorite) { // 如果是收藏
                    diaryDetail.format_fav_num = (likeNumber + 1).toString()
                } else {
                    diaryDetail.format_fav_num = (likeNumber - 1).toString()
                }
            }

            contentAdapter.notifyDataSetChanged()
        }
    }

    private fun diaryLikeAction() {
        if (UserManager.getInstance().isLogin) {
            likeOrUnLikeDiary(contentAdapter.diaryDetail!!.id, !contentAdapter.diaryDetail!!.is_like())
        } else {
            routeToLogin()
        }
    }

    /**
     * Unlike favorites, success updates this screen directly through onDiaryLikeEvent and posts no
     * event.
     */
    private fun likeOrUnLikeDiary(id: String?, isLike: Boolean) {
        val url = if (isLike) "api/auth/diary/like" else "api/auth/diary/cancel/like"
        RxHttp.get(url)
            .addQuery("id", id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    onDiaryLikeEvent(isLike)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun onDiaryLikeEvent(isLike: Boolean) {
        val diaryDetail = contentAdapter.diaryDetail

        if (diaryDetail != null) {
            diaryDetail.set_like(isLike)
            // Same counting rule as favorites: "12" becomes "13" on like and "11" on unlike, and
            // an unparseable count is left untouched while the flag still changes.
            var likeNumber = -1

            try {
                likeNumber = Integer.parseInt(diaryDetail.format_like_num)
            } catch (e: java.lang.NumberFormatException) {
                // ignore
            }

            if (likeNumber != -1) {
                if (isLike) { // 如果是点赞
                    diaryDetail.format_like_num = (likeNumber + 1).toString()
                } else {
                    diaryDetail.format_like_num = (likeNumber - 1).toString()
                }
            }

            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The report button doubles as delete for the author's own diary. For others it opens the
     * report-reason list with type 3100, and diaryId must be non-null here.
     */
    private fun diaryReportAction() {
        if (UserManager.getInstance().isLogin) {
            if (contentAdapter.diaryDetail?.is_self() == true) {
                confirmDeleteDiary()
            } else {
                getReportReason(3100, diaryId!!)
            }
        } else {
            routeToLogin()
        }
    }

    private fun confirmDeleteDiary() {
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    content = "确定要删除这条日记吗？",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            deleteDiary()
                        }
                    }
                )
            )
            .show()
    }

    /**
     * The loading indicator is hidden on both success and failure. On success it posts
     * DiaryDeleteEvent with diaryId, then finishes the screen after a 200 ms delay on the UI
     * thread.
     */
    private fun deleteDiary() {
        showLoading()

        RxHttp.get("api/auth/diary/delete")
            .addQuery("id", diaryId)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                if (it.isOk()) {
                    showMessage("已删除")

                    EventBus.getDefault().post(DiaryDeleteEvent(diaryId!!))

                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            finish()
                        },
                        200
                    )
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()

                showMessage(it.getErrorMsg())
            })
    }

    // type为3100表示日记
    private fun getReportReason(type: Int, id: String) {
        RxHttp.get("api/auth/report/reason/key")
            .toObservable<HttpResult<List<ReportReason>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    showReport(type, id, it.data)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun showReport(type: Int, id: String, data: List<ReportReason>) {
        // Names are mapped in list order, so the tapped position indexes the same ReportReason in
        // data. The sheet is capped at 400dp tall.
        XPopup.Builder(this).maxHeight(SizeUtils.dp2px(400f))
            .asBottomList("请选择举报理由", data.map { it.name }.toTypedArray()) { position , _ ->
                submitReport(type, id, data[position])
            }
            .show()
    }

    /**
     * Sends both the reason's name and its code with the report type and target id.
     */
    private fun submitReport(type: Int, id: String, reason: ReportReason) {
        RxHttp.postJson("api/auth/report/reason/add")
            .add("report_type", type)
            .add("report_id", id)
            .add("report_content", reason.name)
            .add("report_code", reason.code)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    showMessage("您的举报已受理")
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun commentLikeAction(item: Any?, position: Int) {
        if (UserManager.getInstance().isLogin) {
            likeOrUnlikeComment(item, position)
        } else {
            routeToLogin()
        }
    }

    /**
     * Same report-or-delete split as for the diary, but per comment and with type 3101. An item of
     * any other class yields a null id and isSelf, so nothing happens.
     */
    private fun commentReportAction(item: Any?) {
        if (UserManager.getInstance().isLogin) {
            val id = when(item) {
                is DiaryComment -> item.id
                is DiaryCommentReply -> item.id
                else -> null
            }

            val isSelf = when (item) {
                is DiaryComment -> item.is_self()
                is DiaryCommentReply -> item.is_self()
                else -> null
            }

            if (!id.isNullOrEmpty() && isSelf != null) {
                if (isSelf) {
                    confirmDeleteComment(id)
                } else {
                    getReportReason(3101, id)
                }
            }
        } else {
            routeToLogin()
        }
    }

    private fun confirmDeleteComment(commentId: String) {
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    content = "确定要删除这条评论吗？",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            deleteComment(commentId)
                        }
                    }
                )
            )
            .show()
    }

    private fun deleteComment(commentId: String) {
        showLoading()

        RxHttp.get("api/auth/diary/delete/comment")
            .addQuery("id", commentId)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()

                if (it.isOk()) {
                    showMessage("已删除")

                    // 有可能是一级评论，也有可能是二级评论
                    commentAdapter.models.removeAll { item ->
                        if (item is DiaryComment) {
                            item.id == commentId
                        } else if (item is DiaryCommentReply) {
                            item.comment_pid == commentId || item.id == commentId
                        } else {
                            false
                        }
                    }

                    commentAdapter.notifyDataSetChanged()
                    // Recomputed after removal, so deleting the last comment brings back the empty
                    // placeholder.
                    commentEmptyAdapter.isEmpty = commentAdapter.models.isEmpty()
                    commentEmptyAdapter.notifyDataSetChanged()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()

                showMessage(it.getErrorMsg())
            })
    }

    /**
     * The endpoint comes from the current flag: an item already liked calls the cancel endpoint.
     * Items that are neither comment class are ignored.
     */
    private fun likeOrUnlikeComment(item: Any?, position: Int) {
        val id = when(item) {
            is DiaryComment -> item.id
            is DiaryCommentReply -> item.id
            else -> null
        }
        val isLike = when (item) {
            is DiaryComment -> item.is_like()
            is DiaryCommentReply -> item.is_like()
            else -> null
        }

        if (!id.isNullOrEmpty() && isLike != null) {
            val url = if (isLike) {
                "api/auth/diary/comment/cancel/like"
            } else {
                "api/auth/diary/comment/like"
            }
            RxHttp.get(url)
                .addQuery("id", id)
                .toObservable<HttpResult<Any?>>()
                .to(RxLife.toMain(this))
                .subscribe({
                    if (it.isOk()) {
                        // The success handlers toggle the item's current flag rather than applying
                        // a requested state.
                        if (item is DiaryComment) {
                            onCommentLikeEvent(item, position)
                        }
                        if (item is DiaryCommentReply) {
                            onCommentReplyLikeEvent(item, position)
                        }
                    } else {
                        showMessage(it.msg)
                    }
                }, {
                    showMessage(it.getErrorMsg())
                })
        }
    }

    /**
     * Mutates the model in place, then notifies at position (the index within
     * commentAdapter.models) with payload "like", so RecyclerView gets a partial change instead of
     * a full rebind. For example, an unliked comment showing "5" becomes liked with "6".
     */
    fun onCommentLikeEvent(item: DiaryComment, position: Int) {
        item.set_like(!item.is_like())
        var likeNumber = -1

        try {
            likeNumber = Integer.parseInt(item.format_like_num)
        } catch (e: java.lang.NumberFormatException) {
            // ignore
        }

        if (likeNumber != -1) {
            likeNumber = if (item.is_like()) {
                likeNumber + 1
            } else {
                likeNumber - 1
            }

            item.format_like_num = likeNumber.toString()
        }

        commentAdapter.notifyItemChanged(position, "like")
    }

    /**
     * Same toggle and count update as onCommentLikeEvent, for a reply row.
     */
    fun onCommentReplyLikeEvent(item: DiaryCommentReply, position: Int) {
        item.set_like(!item.is_like())
        var likeNumber = -1

        try {
            likeNumber = Integer.parseInt(item.format_like_num)
        } catch (e: java.lang.NumberFormatException) {
            // ignore
        }

        if (likeNumber != -1) {
            likeNumber = if (item.is_like()) {
                likeNumber + 1
            } else {
                likeNumber - 1
            }

            item.format_like_num = likeNumber.toString()
        }

        commentAdapter.notifyItemChanged(position, "like")
    }

    /**
     * A missing detail or flag counts as not followed, so the follow endpoint is called. On
     * success the flag becomes the opposite of what was read before the request.
     */
    private fun doAuthorFollow() {
        val follow = authorAdapter.diaryDetail?.is_attention()
        val url = if (follow == true) {
            "api/auth/cust/cancel/attention"
        } else {
            "api/auth/cust/attention"
        }

        RxHttp.get(url)
            .addQuery("cust_id", authorAdapter.diaryDetail?.cust_id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    authorAdapter.diaryDetail?.set_attention(follow != true)
                    authorAdapter.notifyDataSetChanged()
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * After login, page resets to 1 and the detail is fetched again, which in turn reloads and
     * replaces the comment list.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        page = 1

        getDiaryDetail()
    }

    @Subscribe
    fun onDiaryUpdate(event: DiaryUpdateEvent) {
        // page is reset so the reload that follows replaces the comment list rather than appending
        // to it.
        if (event.diaryId == diaryId) {
            // 只响应自己的日记更新事件
            page = 1
            getDiaryDetail()
        }
    }
}
