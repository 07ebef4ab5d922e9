/*
 * Runs one chat conversation screen: it pages message history over HTTP into a reversed list where
 * index 0 is the newest message, and sends text, image and product-card messages through the
 * WebSocket service. Each send first inserts a local row keyed by a fresh uuid. The service's
 * success or failure callback later finds that row by uuid and sets its server id and send status.
 * Incoming messages and read receipts arrive through the listener callbacks, which filter them and
 * merge them into the same list. Images are uploaded to a signed host before their message is
 * sent.
 */
package com.lorveto.app.ui.message

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.effective.android.panel.PanelSwitchHelper
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityChatBinding
import com.lorveto.app.databinding.ItemChatMsgImageBinding
import com.lorveto.app.databinding.ItemChatMsgProductBinding
import com.lorveto.app.databinding.ItemChatMsgTextBinding
import com.lorveto.app.databinding.ItemChatMsgUnknownBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.ChatMessage
import com.lorveto.app.http.res.ChatMessageResult
import com.lorveto.app.http.res.ChatTargetUserInfo
import com.lorveto.app.http.res.OSSSign
import com.lorveto.app.http.res.ReportReason
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.model.websocket.res.ImageMessage
import com.lorveto.app.model.websocket.res.ProductMessage
import com.lorveto.app.model.websocket.res.PullMessage
import com.lorveto.app.model.websocket.res.TextMessage
import com.lorveto.app.service.WebSocketMessageListener
import com.lorveto.app.service.WebSocketServiceManager
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.utils.PictureSelectorHelper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

class ChatActivity: BaseActivity<ActivityChatBinding>(), View.OnClickListener, OnTitleBarListener,
    WebSocketMessageListener {
    /**
     * Filled from the route's extras by TheRouter. Sending needs conversationId, and the text,
     * image and product paths return early without it.
     */
    @JvmField @Autowired
    var conversationId: String? = null
    /**
     * Used with sellerId only when both are non-empty; otherwise the product bar stays hidden and
     * no product request is made.
     */
    @JvmField @Autowired
    var productId: String? = null
    @JvmField @Autowired
    var sellerId: String? = null
    /**
     * Product card loaded by getProductInfo; sendProductMessage() does nothing while it is null.
     */
    private var product: SimpleProduct? = null
    /**
     * Response of the latest history page. Its from_id and from fields fill locally built rows,
     * and its target fields drive the user-info request and title clicks. The buildLocal methods
     * add no row while it is null.
     */
    var chatInfo: ChatMessageResult? = null
    /**
     * Id of the oldest loaded message, sent as max_message_id. Null means the first page is
     * requested, and getMessageList uses that to choose between replacing the list and appending
     * older rows.
     */
    private var miniMsgId: Long? = null
    /**
     * Pixel gap below the bottom edge of the first visible item, kept up to date by the scroll
     * listener in initMsgList and subtracted from the panel helper's scroll distance.
     */
    private var unfilledHeight = 0
    private var panelSwitchHelper: PanelSwitchHelper? = null
    /**
     * Created once, in onStart, and launched by the album entry of the function board.
     */
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Filled by getTargetUserInfo; onTitleClick reads its id and doctor_id.
     */
    private var targetUserInfo: ChatTargetUserInfo? = null

    override fun onStart() {
        super.onStart()
        // Both init calls are guarded, so a repeated onStart builds nothing twice.
        initSoftPanel()
        if (selectImageLauncher == null) {
            initSelectImageLauncher()
        }
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        // Only this target type opens a profile. Before targetUserInfo has loaded, doctor_id is
        // null, so the member route is taken with a null custId.
        if (chatInfo?.target_cust_type == 60) {
            if (targetUserInfo?.doctor_id.isNullOrEmpty()) {
                TheRouter.build("zyy/member_info")
                    .withString("custId", targetUserInfo?.id)
                    .navigation(this)
            } else {
                TheRouter.build("zyy/doctor_info")
                    .withString("doctorId", targetUserInfo?.doctor_id)
                    .navigation(this)
            }
        }
    }

    override fun onRightClick(titleBar: TitleBar?) {
        getReportReason()
    }

    override fun getViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debouncing drops rapid repeat taps, so a double tap cannot send the same text or product
        // twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.llSocketStatus, binding.tvSend, binding.tvSendProduct, binding.tvCloseProduct),
            this
        )
        // The send action reuses the send button's click path. Returning false lets the keyboard
        // also run its default handling.
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.tvSend.performClick()
            }
            false
        }
        // The back callback needs panelSwitchHelper; it is read only when back is pressed, which
        // is after onStart has built the helper.
        registerBackPressedCallback()
        initFunctionBoard()
        initMsgList()
        // Registered here and removed in onDestroy; until then every WebSocket callback below
        // updates this list.
        WebSocketServiceManager.getInstance().addListener(this)
        // Each refresh takes the last model, the oldest one in this reversed list, as the paging
        // cursor. On the first call the list is empty, so miniMsgId stays null and the first page
        // is loaded. showLoading starts that first refresh.
        binding.refreshLayout.onRefresh {
            val wrapper = binding.rvMsg.models
            val mini = wrapper?.lastOrNull()
            miniMsgId = (mini as? ChatMessage)?.id
            getMessageList()
        }.showLoading()
        if (productId.isNullOrEmpty() || sellerId.isNullOrEmpty()) {
            binding.llProduct.visibility = View.GONE
        } else {
            getProductInfo()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send -> {
                // Empty input only shows a hint. The box is cleared before sending, so if
                // conversationId is null the typed text is dropped without a row.
                if (binding.etContent.text.isNullOrEmpty()) {
                    showMessage("请输入发送内容")
                } else {
                    val text = binding.etContent.text.toString()
                    binding.etContent.text?.clear()
                    sendTextMessage(text)
                }
            }

            R.id.tv_send_product -> sendProductMessage()
            R.id.ll_socket_status -> {
                // Only this status bar's tap asks the service to reconnect; the bar is shown while
                // onWebSocketConnectionChanged reports a lost connection.
                WebSocketServiceManager.getInstance().service?.activeReconnection()
            }
            R.id.tv_close_product -> {
                binding.llProduct.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Removed before super so that no listener callback reaches this activity's views once it
        // is destroyed.
        WebSocketServiceManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    private fun initSoftPanel() {
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(this)
                .addEditTextFocusChangeListener {
                    onFocusChange { _, hasFocus ->
                        if (hasFocus) {
                            binding.rvMsg.scrollToPosition(0)
                        }
                    }
                }

                .addPanelChangeListener {
                    // Opening a panel clears the input's focus, so keyboard and panel do not both
                    // claim the bottom area.
                    onPanel {
                        binding.etContent.clearFocus()
                    }
                }

                .addViewClickListener {
                    onClickBefore { binding.rvMsg.scrollToPosition(0) }
                }

                .addContentScrollMeasurer {
                    // Example: a default distance of 700 px with 580 px of empty space below the
                    // messages scrolls the content by only 120 px.
                    getScrollDistance { defaultDistance -> defaultDistance - unfilledHeight }
                    getScrollViewId { R.id.refresh_layout }
                }

                .build()
            // The list is given the same helper, which the list's own class uses.
            binding.rvMsg.panelSwitchHelper = panelSwitchHelper!!
        }
    }

    private fun initSelectImageLauncher() {
        // Reads the picked items from the "result" extra. API 33 and later need the class-typed
        // overload, and older versions use the deprecated one. Only the first item is uploaded,
        // which matches the maxSelect of 1 used when launching.
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && null != result.data) {
                val selectList = result.data?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayListExtra(
                            "result",
                            LocalMedia::class.java
                        )
                    } else {
                        it.getParcelableArrayListExtra<LocalMedia>("result")
                    }
                }

                if (!selectList.isNullOrEmpty()) {
                    uploadImage(selectList[0])
                }
            }
        }
    }

    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The helper returns true when it consumed back by closing a panel or keyboard;
                // only false finishes. If the helper is null the comparison is false and back does
                // nothing.
                if (panelSwitchHelper?.hookSystemBackByPanelSwitcher() == false) {
                    finish()
                }
            }
        })
    }

    private fun initFunctionBoard() {
        val layoutPhoto = binding.panelFunctionBoard.findViewById<LinearLayout>(R.id.ll_photo)
        val layoutAlbum = binding.panelFunctionBoard.findViewById<LinearLayout>(R.id.ll_album)
        // The camera entry asks for permission first; takePicture runs only after a full grant.
        ClickUtils.applySingleDebouncing(layoutPhoto) {
            requestTakePicturePermission()
        }
        ClickUtils.applySingleDebouncing(layoutAlbum) {
            // The album picker is started through the launcher registered in
            // initSelectImageLauncher, so its result is handled there.
            val intent = TheRouter.build("zyy/media_partial_access")
                .withInt("maxSelect", 1)
                .createIntent(this)
            selectImageLauncher?.launch(intent)
        }
    }

    private fun initMsgList() {
        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Example: list height 1600, item bottom 1000 and a bottom margin of 20 give
            // unfilledHeight 580. When the item fills down to the list's edge the value is 0 or
            // less.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    val index = it.findFirstVisibleItemPosition()
                    if (index > -1) {
                        val firstView = layoutManager.findViewByPosition(index)
                        firstView?.let { view ->
                            unfilledHeight = binding.rvMsg.height - view.bottom - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        }
                    }
                }
            }
        })
        // With reverseLayout, model index 0 is drawn at the bottom. That is why new rows are
        // inserted at 0 and why scrollToPosition(0) shows the newest message.
        binding.rvMsg.linear(reverseLayout = true, stackFromEnd = true).setup {
            addType<ChatMessage> {
                // The view type is chosen by msg_format. Both "text" and "welcome" share the text
                // layout, and any unknown format falls back to a placeholder layout rather than
                // failing.
                when (msg_format) {
                    "image" -> R.layout.item_chat_msg_image
                    "goods_link" -> R.layout.item_chat_msg_product
                    "text", "welcome" -> R.layout.item_chat_msg_text
                    else -> R.layout.item_chat_msg_unknown
                }
            }

            // Only image rows react, because the when checks the layout. The JSON in msg_text is
            // parsed on every tap, and the tapped side decides which view the viewer opens from.
            onClick(R.id.iv_image_left, R.id.iv_image_right) {
                val model = model as ChatMessage
                when (itemViewType) {
                    R.layout.item_chat_msg_image -> {
                        getBinding<ItemChatMsgImageBinding>().run {
                            val imageMessage = GsonUtils.fromJson(model.msg_text, ImageMessage::class.java)
                            if (it == R.id.iv_image_left) {
                                viewImage(ivImageLeft, imageMessage.file_url)
                            } else {
                                viewImage(ivImageRight, imageMessage.file_url)
                            }
                        }
                    }
                }

            }

            // A content tap opens product detail only for goods_link rows; other row types ignore
            // it.
            onClick(R.id.cl_content_left, R.id.cl_content_right) {
                val model = model as ChatMessage
                when (itemViewType) {
                    R.layout.item_chat_msg_product -> {
                        val product = GsonUtils.fromJson(model.msg_text, ProductMessage::class.java)
                        TheRouter.build("zyy/product/product_detail")
                            .withString("productId", product.product_id)
                            .withString("sellerId", product.seller_id)
                            .navigation(context)
                    }
                }
            }

            onClick(R.id.iv_head_left) {
                // Avatar taps reuse the title view's click, so they follow the same rules as
                // onTitleClick.
                binding.titleBar.titleView.callOnClick()
            }

            // Resend is dispatched by layout; unknown rows have no resend path.
            onClick(R.id.tv_resend) {
                val model = model as ChatMessage
                if (itemViewType == R.layout.item_chat_msg_text) {
                    resendTextMessage(model, modelPosition)
                } else if (itemViewType == R.layout.item_chat_msg_image) {
                    resendImageMessage(model, modelPosition)
                } else if (itemViewType == R.layout.item_chat_msg_product) {
                    resendProductMessage(model, modelPosition)
                }
            }

            // Binding is delegated to MessageHelper per layout, and this when must stay in step
            // with the addType mapping above.
            onBind {
                val model = model as ChatMessage
                if (itemViewType == R.layout.item_chat_msg_unknown) {
                    MessageHelper.bindUnknown(getBinding<ItemChatMsgUnknownBinding>(), model)
                } else if (itemViewType == R.layout.item_chat_msg_text) {
                    MessageHelper.bindText(getBinding<ItemChatMsgTextBinding>(), model)
                } else if (itemViewType == R.layout.item_chat_msg_image) {
                    MessageHelper.bindImage(getBinding<ItemChatMsgImageBinding>(), model)
                } else if (itemViewType == R.layout.item_chat_msg_product) {
                    MessageHelper.bindProduct(getBinding<ItemChatMsgProductBinding>(), model)
                }
            }

            // A "sendTime" payload rebinds only the time views instead of the whole row.
            onPayload {
                if (it.firstOrNull() == "sendTime") {
                    val model = model as ChatMessage
                    MessageHelper.refreshTime(itemViewType, getBinding<ViewBinding>(), model)
                }
            }
        }
    }

    /**
     * Loads one page of 20 messages older than miniMsgId, or the newest page when miniMsgId is
     * null. Rows from the server get sendStatus 1, and their sender name and avatar come from
     * whichever side's id matches from_id. A row matching neither side keeps no name.
     */
    private fun getMessageList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/im/chat/list")
                .add("rows", 20)
                .add("conversation_id", conversationId)
                .add("max_message_id", miniMsgId)
                .toAwait<HttpResult<ChatMessageResult>>()
                .awaitResult()
                .onSuccess {
                if (it.isOk()) {
                    chatInfo = it.data
                    // The target user info is requested again on every page, older pages included.
                    getTargetUserInfo()
                    binding.titleBar.setTitle(it.data.target_name)
                    for (item in it.data.messages) {
                        item.sendStatus = 1
                        if (item.from_id == it.data.from_id) {
                            item.fromName = it.data.from_name
                            item.fromAvatarImg = it.data.from_avatar_img
                        } else if (item.from_id == it.data.target_id) {
                            item.fromName = it.data.target_name
                            item.fromAvatarImg = it.data.target_avatar_img
                        }
                    }

                    // A first page replaces the list and reports read; an older page is appended
                    // at the end, which is the top of the screen.
                    if (miniMsgId == null) {
                        if (it.data.messages.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvMsg.setModels(it.data.messages)
                            binding.rvMsg.scrollToPosition(0)
                            if (chatInfo?.target_cust_type == 60) {
                                binding.titleBar.setTitleIcon(R.drawable.icon_chat_user_normal)
                            } else {
                                binding.titleBar.setTitleIcon(null)
                            }
                            // 刷新列表后发送消息已读
                            sendReadMessage()
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvMsg.addModels(it.data.messages)
                    }
                    // Further pull-to-refresh is allowed only while the server reports has_more.
                    binding.refreshLayout.setEnableRefresh(it.data.has_more)
                } else {
                    showMessage(it.msg)
                    // A failed first page shows the error state; a failed older page keeps the
                    // rows already shown.
                    if (miniMsgId == null) binding.refreshLayout.showError() else binding.refreshLayout.showContent()
                }
            }.onFailure {
                showMessage(it.errorMsg)
                if (miniMsgId == null) binding.refreshLayout.showError() else binding.refreshLayout.showContent()
            }
        }
    }

    // 以列表中最新一条消息的 id 发送已读
    fun sendReadMessage() {
        // Needs a non-empty list, because first() throws on an empty one. Both callers run it only
        // right after adding at least one row.
        val topMessage = binding.rvMsg.models?.first()
        val messageId = (topMessage as? ChatMessage)?.id
        if (messageId != null && conversationId != null) {
            // The request id is a random UUID with its dashes removed, giving 32 hex characters.
            val uuid = UUID.randomUUID().toString().replace("-", "")
            WebSocketServiceManager.getInstance().service?.sendReadMessage(conversationId!!, messageId, uuid)
        }
    }

    private fun getTargetUserInfo() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/im/cust/info")
                .add("cust_id", chatInfo?.target_id)
                .add("cust_type", chatInfo?.target_cust_type)
                .toAwait<HttpResult<ChatTargetUserInfo>>()
                .awaitResult()
                .onSuccess {
                if (it.isOk()) {
                    targetUserInfo = it.data
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.errorMsg)
            }
        }
    }

    private fun requestTakePicturePermission() {
        // Only the camera permission is requested; the text passed along explains why it is
        // needed.
        val permissions = listOf(PermissionLists.getCameraPermission())
        val permissionDesc = "${AppUtils.getAppName()}将使用您设备的相机权限以便拍摄照片发送"
        requestPermission(permissions, permissionDesc, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<out IPermission>, allGranted: Boolean) {
                if (allGranted) {
                    takePicture()
                }
            }

            override fun onDenied(permissions: MutableList<out IPermission>, doNotAskAgain: Boolean) {
                // A plain denial does nothing; only a denial marked not-to-ask-again shows the
                // explanation.
                if (doNotAskAgain) {
                    permissionDenied(permissionDesc)
                }
            }
        })
    }

    private fun takePicture() {
        // Camera shots go through the same compress and sandbox engines and end in uploadImage,
        // like album picks. Cancelling does nothing.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.getCompressFileEngine())
            .setSandboxFileEngine(PictureSelectorHelper.getSandboxFileEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        uploadImage(result[0])
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Flow: get an upload signature, upload the file, then send an image message built from the
     * signature's fileId and url and the local size and dimensions. An exception from any step,
     * including a server refusal of the signature, is caught by runCatching, which hides the
     * loading view and shows the error. A non-successful upload shows the HTTP code and sends
     * nothing.
     */
    private fun uploadImage(localMedia: LocalMedia) {
        lifecycleScope.launch {
            kotlin.runCatching {
                showLoading()
                val ossSign = getOssSignature(localMedia)
                val response = uploadToOss(ossSign, localMedia)
                if (response.isSuccessful()) {
                    val imageMessage = ImageMessage(ossSign.fileId, ossSign.url, localMedia.size, localMedia.width, localMedia.height)
                    sendImageMessage(imageMessage)
                } else {
                    showMessage("图片上传失败，请重试${response.code()}")
                }
                hideLoading()
            }.onFailure {
                hideLoading()
                showMessage(it.errorMsg)
            }
        }
    }

    private suspend fun getOssSignature(localMedia: LocalMedia): OSSSign {
        // getOrThrow rethrows network errors, and a non-ok body becomes an IllegalStateException
        // carrying the server message; uploadImage catches both.
        val result = RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "IM_IMG")
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .awaitResult()
            .getOrThrow()
        if (!result.isOk()) throw IllegalStateException(result.msg)
        return result.data
    }

    private suspend fun uploadToOss(sign: OSSSign, localMedia: LocalMedia): OkResponse<String?> {
        // From Android Q the media path is read as a Uri string; before Q it is a file path and is
        // turned into a Uri.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(localMedia.path)
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))
        }
        // The request is sent to the host returned in the signature. setAssemblyEnabled(false)
        // leaves out RxHttp's globally assembled parameters, so only the signed form fields and
        // the file part are sent. The file part is added after all fields.
        return RxHttp.postForm(sign.host)
            .setAssemblyEnabled(false)
            .setMultiForm()
            .add("OSSAccessKeyId", sign.ossAccessKeyId)
            .add("signature", sign.signature)
            .add("policy", sign.policy)
            .add("key", sign.key)
            .add("callback", sign.callback)
            .add("x:zyyfileid", sign.fileId)
            .add("x:zyycustid", UserManager.getInstance().getUserInfo()?.id)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(this, "file", uri!!)
            .toAwait<OkResponse<String?>>()
            .await()
    }

    private fun sendTextMessage(content: String) {
        if (conversationId == null) return
        // This random id is passed as the message uuid. onSendMessageSuccess and onSendMessageFail
        // use it to find the local row.
        val fromId = UUID.randomUUID().toString().replace("-", "")
        val textSend = TextMessage(content)
        // The local row is inserted before sending so that a fast send result can always find it.
        buildLocalTextMessage(textSend, fromId);
        WebSocketServiceManager.getInstance().service?.sendTextMessage(conversationId!!, textSend, fromId)
    }

    private fun resendTextMessage(model: ChatMessage, position: Int) {
        // The failed row is removed and its content is sent again as a new row with a new uuid,
        // which appears at position 0.
        binding.rvMsg.mutable.removeAt(position)
        binding.rvMsg.bindingAdapter.notifyItemRemoved(position)
        val msgTextModel = GsonUtils.fromJson(model.msg_text, TextMessage::class.java)
        sendTextMessage(msgTextModel.content)
    }

    private fun buildLocalTextMessage(textMessage: TextMessage, uuid: String) {
        chatInfo?.let {
            val fromId = it.from_id
            val targetId = chatInfo?.target_id
            val timeStamp = TimeUtils.getNowMills()
            val textSend = GsonUtils.toJson(textMessage)
            // The row has no server id yet; onSendMessageSuccess assigns one. Its msg_text holds
            // the same JSON that the resend path parses back.
            val cm = ChatMessage(null, fromId, targetId, uuid, 3, "p2p", "text", timeStamp, textSend, 0)
            cm.fromName = it.from_name
            cm.fromAvatarImg = it.from_avatar_img
            // The row starts at send status 0 until a result callback moves it to 1 or -1.
            cm.sendStatus = 0
            binding.rvMsg.addModels(listOf(cm), true, 0)
            binding.rvMsg.scrollToPosition(0)
            // Switches away from the empty state in case this is the first message of the
            // conversation.
            binding.refreshLayout.showContent()
        }
    }

    private fun sendImageMessage(imageMessage: ImageMessage) {
        if (conversationId == null) return
        val fromId = UUID.randomUUID().toString().replace("-", "")
        buildLocalImageMessage(imageMessage, fromId)
        WebSocketServiceManager.getInstance().service?.sendImageMessage(conversationId!!, imageMessage, fromId)
    }

    /**
     * The content is parsed before the row is removed, so the parse still reads the old model.
     */
    private fun resendImageMessage(model: ChatMessage, position: Int) {
        val msgObj = GsonUtils.fromJson(model.msg_text, ImageMessage::class.java)
        binding.rvMsg.mutable.removeAt(position)
        binding.rvMsg.bindingAdapter.notifyItemRemoved(position)
        sendImageMessage(msgObj)
    }

    private fun buildLocalImageMessage(imageMessage: ImageMessage, uuid: String) {
        chatInfo?.let {
            val fromId = it.from_id
            val targetId = chatInfo?.target_id
            val timeStamp = TimeUtils.getNowMills()
            val msgText = GsonUtils.toJson(imageMessage)
            // Built like the text row but with the image format; its JSON is what
            // resendImageMessage and the image click parse.
            val cm = ChatMessage(null, fromId, targetId, uuid, 3, "p2p", "image", timeStamp, msgText, 0)
            cm.fromName = it.from_name
            cm.fromAvatarImg = it.from_avatar_img
            binding.rvMsg.addModels(listOf(cm), true, 0)
            binding.rvMsg.scrollToPosition(0)
            binding.refreshLayout.showContent()
        }
    }

    private fun sendProductMessage() {
        product?.let {
            val productMessage = ProductMessage(it.product_id, it.product_name, it.product_img_url, it.seller_id, it.seller_name, it.group_buying_price, it.market_price)
            sendProductMessage(productMessage)
            // The bar is hidden even when sendProductMessage returns early for a null
            // conversationId.
            binding.llProduct.visibility = View.GONE
        }
    }

    private fun sendProductMessage(productMessage: ProductMessage) {
        if (conversationId == null) return
        val fromId = UUID.randomUUID().toString().replace("-", "")
        buildLocalProductMessage(productMessage, fromId)
        // Like the text and image paths, conversationId is checked before anything is added or
        // sent.
        WebSocketServiceManager.getInstance().service?.sendProductMessage(conversationId!!, productMessage, fromId)
    }

    private fun buildLocalProductMessage(productMessage: ProductMessage, uuid: String) {
        chatInfo?.let {
            val fromId = it.from_id
            val targetId = chatInfo?.target_id
            val timeStamp = TimeUtils.getNowMills()
            val msgText = GsonUtils.toJson(productMessage)
            // The goods_link format selects the product layout, and its JSON holds the product_id
            // and seller_id used by the content click.
            val cm = ChatMessage(null, fromId, targetId, uuid, 3, "p2p", "goods_link", timeStamp, msgText, 0)
            cm.fromName = it.from_name
            cm.fromAvatarImg = it.from_avatar_img
            binding.rvMsg.addModels(listOf(cm), true, 0)
            binding.rvMsg.scrollToPosition(0)
            binding.refreshLayout.showContent()
        }
    }

    private fun resendProductMessage(model: ChatMessage, position: Int) {
        val msgObj = GsonUtils.fromJson(model.msg_text, ProductMessage::class.java)
        binding.rvMsg.mutable.removeAt(position)
        binding.rvMsg.bindingAdapter.notifyItemRemoved(position)
        sendProductMessage(msgObj)
    }

    private fun getProductInfo() {
        lifecycleScope.launch {
            // Loads the card for the routed productId and sellerId; on success handleProduct shows
            // it, and on failure the bar keeps its current visibility.
            RxHttp.get("api/auth/im/product/info")
                .addQuery("product_id", productId)
                .addQuery("seller_id", sellerId)
                .toAwait<HttpResult<SimpleProduct>>()
                .awaitResult()
                .onSuccess {
                if (it.isOk()) {
                    product = it.data
                    handleProduct()
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.errorMsg)
            }
        }
    }

    private fun handleProduct() {
        product?.let {
            binding.llProduct.visibility = View.VISIBLE
            binding.ivProductCover.setImageURI(it.product_img_url)
            binding.tvProductName.text = it.product_name
            binding.tvStoreName.text = it.seller_name
            binding.tvPrice.text = "￥${it.group_buying_price}"
        } ?: let {
            binding.llProduct.visibility = View.GONE
        }
    }

    private fun getReportReason() {
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.get("api/auth/report/reason/key")
            .toObservable<HttpResult<List<ReportReason>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    showReport(it.data)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.errorMsg)
            })
    }

    private fun showReport(reports: List<ReportReason>) {
        // Only the reason names are listed, in the order the server returned them.
        val reasonArray = reports.map { it.name }
        XPopup.Builder(this)
            .maxHeight(SizeUtils.dp2px(400f))
            .asBottomList("请选择举报理由", reasonArray.toTypedArray()) { _, _ ->
                showMessage("已提交")
            }
            .show()
    }

    ////////////////////////// WebSocket listener start //////////////////////////

    override fun onNewMessageArrive() {
        // Only starts a pull; the messages come back through onPullMessageResult.
        WebSocketServiceManager.getInstance().service?.pullMessageFromService()
    }

    override fun onWebSocketConnectionChanged(isConnected: Boolean) {
        // Runs on the main dispatcher before changing the status bar's visibility.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.llSocketStatus.visibility = if (isConnected) View.GONE else View.VISIBLE
        }
    }

    override fun onPullMessageResult(messages: List<PullMessage>) {
        lifecycleScope.launch {
            // The first message with a server id is the newest known one. Without one there is no
            // newest id, so pulled messages are ignored until the first page has loaded.
            val maxMsgId = binding.rvMsg.models?.firstNotNullOfOrNull { (it as? ChatMessage)?.id } ?: return@launch
            // Keeps pulled messages of this conversation whose id is at least the newest known id
            // and not already shown. Example: with newest id 105 and pulled ids 104, 105 and 106,
            // 104 is too old, 105 is already present, and only 106 is added.
            val newMessages = binding.rvMsg.models?.let { list ->
                messages.filter { conversationId == it.conversation_id && it.msg_id >= maxMsgId && list.none { msg -> (msg as? ChatMessage)?.id == it.msg_id } }
                    .map {
                        val msg = it.convertToChatMessage()
                        msg.fromName = it.from_name
                        msg.fromAvatarImg = it.from_avatar_img
                        msg
                    }
            } ?: emptyList()
            if (newMessages.isNotEmpty()) {
                // The new rows go in at index 0 and become the newest; a read receipt is sent
                // afterwards.
                binding.rvMsg.addModels(newMessages, true, 0)
                binding.rvMsg.scrollToPosition(0)
                sendReadMessage()
            }
        }
    }

    override fun onPullReadCommandResult(commands: List<PullMessage>) {
        lifecycleScope.launch {
            // 对方已读到的最大消息 id，之前自己发出的消息标记为已读
            val readMsgId = commands.filter { it.conversation_id == conversationId }
                .maxOfOrNull { it.msg_id } ?: return@launch
            // Only own rows already confirmed with send status 1 and an id up to readMsgId are
            // marked. A row without an id counts as Long.MAX_VALUE and is never marked. Example:
            // with readMsgId 120, an own row with id 118 is marked and one with id 125 is not.
            binding.rvMsg.models?.forEachIndexed { index, item ->
                if (item is ChatMessage && item.from_id == chatInfo?.from_id && item.sendStatus == 1
                    && (item.id ?: Long.MAX_VALUE) <= readMsgId) {
                    item.is_read = 1
                    binding.rvMsg.bindingAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Matched by uuid. The server id is set before the status, so pull dedupe and read marking can
     * recognise the row afterwards.
     */
    override fun onSendMessageSuccess(uuid: String, messageId: Long) {
        lifecycleScope.launch {
            val msg = binding.rvMsg.models?.firstOrNull { (it as? ChatMessage)?.uuid == uuid } ?: return@launch
            val msgObj = msg as ChatMessage
            msgObj.id = messageId
            val position = binding.rvMsg.models?.indexOf(msg)
            if (position == null || position == -1) return@launch
            msgObj.sendStatus = 1
            binding.rvMsg.bindingAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Failure sets status -1 on the row with this uuid; the row stays in the list so it can be
     * resent.
     */
    override fun onSendMessageFail(uuid: String) {
        lifecycleScope.launch {
            val msg = binding.rvMsg.models?.firstOrNull { (it as? ChatMessage)?.uuid == uuid } ?: return@launch
            val position = binding.rvMsg.models?.indexOf(msg)
            if (position == null || position == -1) return@launch
            (msg as ChatMessage).sendStatus = -1
            binding.rvMsg.bindingAdapter.notifyItemChanged(position)
        }
    }

    ////////////////////////// WebSocket listener end //////////////////////////
}
