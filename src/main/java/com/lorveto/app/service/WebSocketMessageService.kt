/*
 * Keeps one chat WebSocket open for bound app components and passes its traffic to registered
 * listeners. On creation it fetches a session URL over HTTP and opens the socket. A failed fetch
 * or an unexpected close schedules delayed attempts on the main looper, up to MAX_RETRY_COUNT, and
 * each attempt fetches the URL again. A restored network resets and restarts that cycle. Incoming
 * text frames are routed by msg_type and msg_format to listener callbacks, and the chat and read
 * message ids seen are stored in MMKV and reused as the cursor for pull requests.
 */
package com.lorveto.app.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import cn.zhxu.okhttps.HTTP
import cn.zhxu.okhttps.WebSocket
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.tencent.mmkv.MMKV
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.WebSocketConnectParam
import com.lorveto.app.model.websocket.req.ReqClientAckMessage
import com.lorveto.app.model.websocket.req.ReqImageMessage
import com.lorveto.app.model.websocket.req.ReqPingMessage
import com.lorveto.app.model.websocket.req.ReqProductMessage
import com.lorveto.app.model.websocket.req.ReqPullMessage
import com.lorveto.app.model.websocket.req.ReqReadMessage
import com.lorveto.app.model.websocket.req.ReqTextMessage
import com.lorveto.app.model.websocket.res.ImageMessage
import com.lorveto.app.model.websocket.res.ProductMessage
import com.lorveto.app.model.websocket.res.PullMessage
import com.lorveto.app.model.websocket.res.PullMessageResult
import com.lorveto.app.model.websocket.res.ServerAckMessage
import com.lorveto.app.model.websocket.res.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The service registers itself as a network-status listener in onCreate and unregisters in
 * onDestroy. START_STICKY lets the system recreate it, which runs onCreate and a fresh session
 * fetch again.
 */
class WebSocketMessageService : Service(), NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Set true only in onOpen of the current socket, and false on closing, closed, exception or
     * disconnect. It gates every send and is the value listeners receive.
     */
    private var isConnected: Boolean = false

    // 重试相关
    private var isReconnecting: Boolean = false
    /**
     * Counts delayed attempts since the last reset, while isReconnecting above marks one as
     * pending. A successful open, a non-app close and activeReconnection reset both.
     */
    private var retryCount: Int = 0

    private var webSocket: WebSocket? = null
    /**
     * Generation counter. Each connectWebSocket bumps it and captures the value, so a superseded
     * socket's callbacks fail the id check. For example, socket 1 closing after socket 2 opened
     * returns early instead of reconnecting.
     */
    private var connectionId: Int = 0

    /**
     * Posts retry runnables to the main thread. startReconnection clears earlier posts, so at most
     * one attempt is pending.
     */
    private val reconnectionHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write lets the notify loops iterate while listeners add or remove themselves inside
     * a callback.
     */
    private val messageListeners: CopyOnWriteArrayList<WebSocketMessageListener> =
        CopyOnWriteArrayList<WebSocketMessageListener>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope. Cancelling the scope in
     * onDestroy stops an in-flight session fetch.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var binder: WebSocketBinder? = WebSocketBinder()

    override fun onCreate() {
        // 注册网络监听
        NetworkUtils.registerNetworkStatusChangedListener(this)
        getIMParams()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onDestroy() {
        // Disconnecting first makes the socket close with code 1000 while the field is null, so
        // the close callbacks clear listeners instead of reconnecting.
        disconnect()
        serviceScope.cancel()
        binder?.service = null
        binder = null
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    private fun getIMParams() {
        serviceScope.launch {
            // A success with isOk false only reports the error and schedules no retry.
            RxHttp.get("api/auth/im/ws/session")
                .addQuery("platform", 85)
                .toAwait<HttpResult<WebSocketConnectParam>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        connectWebSocket(it.data.ws_url)
                    } else {
                        notifyError(it.msg)
                    }
                }
                .onFailure {
                    notifyError(it.getErrorMsg())
                    // The retry that triggered this fetch left isReconnecting true, and
                    // startReconnection would return at its guard without this reset.
                    isReconnecting = false
                    startReconnection()
                }
        }
    }

    private fun connectWebSocket(url: String) {
        // The old socket is closed before connectionId is bumped. Its later callbacks therefore
        // fail the id check and neither clear listeners nor reconnect.
        webSocket?.close(1000, "app close connection")
        val id = ++connectionId
        val http = HTTP.builder().build()
        webSocket = http.webSocket(url)
            .heatbeat(60, 180)
            .pingSupplier {
                // Heartbeat pings carry this JSON body rather than an empty frame.
                GsonUtils.toJson(ReqPingMessage())
            }
            .setOnOpen { socket, response ->
                if (id != connectionId) return@setOnOpen
                isConnected = true
                isReconnecting = false
                // A successful open ends the retry cycle, so a later drop gets the full
                // MAX_RETRY_COUNT attempts again.
                retryCount = 0
                notifyConnectionChanged()
            }
            .setOnMessage { socket, message ->
                if (id != connectionId) return@setOnMessage
                // Binary frames are ignored.
                if (message.isText) {
                    parseMessageReceived(message.toString())
                }
            }
            .setOnClosing { socket, code ->
                if (id != connectionId) return@setOnClosing
                isConnected = false
                // 1000 is the normal-closure code, and disconnect() closes with it and clears the
                // field. An app-initiated close therefore drops all listeners and does not
                // reconnect. Any other close schedules a fresh attempt with the retry state reset.
                if (code.code == 1000 && webSocket == null) {
                    messageListeners.clear()
                } else {
                    notifyConnectionChanged()
                    isReconnecting = false
                    retryCount = 0
                    startReconnection()
                }
            }
            .setOnClosed { socket, code ->
                if (id != connectionId) return@setOnClosed
                isConnected = false
                if (code.code == 1000 && webSocket == null) {
                    messageListeners.clear()
                } else {
                    notifyConnectionChanged()
                    // onClosing has usually already scheduled an attempt. Clearing the flag lets
                    // this second call pass the guard, and its removeCallbacksAndMessages replaces
                    // the pending runnable, so one attempt remains.
                    isReconnecting = false
                    retryCount = 0
                    startReconnection()
                }
            }
            .setOnException { socket, e ->
                if (id != connectionId) return@setOnException
                // An exception only reports the state and schedules no retry by itself.
                isConnected = false
                notifyConnectionChanged()
            }
            .listen()
    }

    private fun disconnect() {
        webSocket?.close(1000, "app close connection")
        // connectionId is left unchanged, so this socket's close callbacks still pass the id check
        // and see the null field.
        webSocket = null
        isConnected = false
        // A runnable already posted checks this flag and does nothing when it fires.
        isReconnecting = false
    }

    private fun startReconnection() {
        // With MAX_RETRY_COUNT 5, the fifth runnable raises retryCount to 5. A failure after that
        // returns here until something resets the count.
        if (isReconnecting || retryCount >= MAX_RETRY_COUNT) return

        isReconnecting = true
        reconnectionHandler.removeCallbacksAndMessages(null)
        reconnectionHandler.postDelayed({
            // The flag check lets disconnect() cancel an attempt between posting and firing.
            if (isReconnecting) {
                retryCount++
                getIMParams()
            }
        }, RECONNECT_DELAY)
    }

    /**
     * Resetting both fields makes this work even at the cap or while an attempt is pending. The
     * fetch still runs when already connected, and connectWebSocket then replaces the open socket.
     */
    fun activeReconnection() {
        isReconnecting = false
        retryCount = 0
        startReconnection()
    }

    fun addMessageListener(listener: WebSocketMessageListener) {
        // Duplicates are ignored, and a new listener immediately receives the current connection
        // state.
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener)
            listener.onWebSocketConnectionChanged(isConnected)
        }
    }

    fun removeMessageListener(listener: WebSocketMessageListener) {
        messageListeners.remove(listener)
    }

    private fun parseMessageReceived(message: String) {
        // Every incoming frame is logged. Any msg_type other than the two below is dropped.
        Log.e("<----", message)
        val msg_type = JsonUtils.getString(message, "msg_type")
        when (msg_type) {
            "command" -> {
                parseCommandMessage(message)
            }

            "p2p" -> {
                parseP2PMessage(message)
            }
        }
    }

    private fun parseCommandMessage(message: String) {
        val msg_type = JsonUtils.getString(message, "msg_format")
        when (msg_type) {
            "ack" -> {
                val serverAckMessage = GsonUtils.fromJson(message, ServerAckMessage::class.java)
                // Code 0 means delivered. A null msg_id skips both the callback and the id update.
                if (serverAckMessage.code == 0) {
                    serverAckMessage.msg_id?.let {
                        notifySendMessageSuccess(serverAckMessage.uuid, it)
                        // The stored id only moves forward: with 120 stored, an ack for 118 leaves
                        // 120.
                        if (it > MMKV.defaultMMKV()
                                .getLong("last_chat_message_id", 0)
                        )
                            MMKV.defaultMMKV().putLong("last_chat_message_id", it)
                    }
                } else {
                    notifySendMessageFail(serverAckMessage.uuid)
                    // Two codes map to fixed texts. Any other code forwards the server text only
                    // when it is non-empty.
                    when (serverAckMessage.code) {
                        2000000 -> notifyError("发送失败:存在违禁词")
                        2000001 -> notifyError("发送失败:消息格式不正确")
                        else -> {
                            if (!serverAckMessage.message.isNullOrEmpty())
                                notifyError(serverAckMessage.message)
                        }
                    }
                }
            }

            "server_new_msg" -> {
                val ack_id = JsonUtils.getString(message, "ack_id")
                // A frame without ack_id throws at the non-null assertion. The ack itself is sent
                // only while connected.
                ackReceivedMessage(ack_id!!)
                notifyNewMessageReceived()
            }

            "new_notice" -> {
                notifyNewNoticeArrived()
            }
        }
    }

    private fun parseP2PMessage(message: String) {
        val msg_type = JsonUtils.getString(message, "msg_format")
        when (msg_type) {
            "new_msg" -> {
                val pullMessageResult =
                    GsonUtils.fromJson(message, PullMessageResult::class.java)
                // The pulled batch is split into p2p chat messages and update_read_msg commands.
                // maxBy runs only on a non-empty list.
                val messageState = pullMessageResult.messages.filter { it.msg_type == "p2p" }
                if (messageState.isNotEmpty()) {
                    notifyPullMessageResult(messageState)
                    val newMessage = messageState.maxBy { it.msg_id }
                    // With 40 stored and a batch of ids 41, 43 and 42, the stored id becomes 43.
                    if (newMessage.msg_id > MMKV.defaultMMKV()
                            .getLong("last_chat_message_id", 0L)
                    )
                        MMKV.defaultMMKV()
                            .putLong("last_chat_message_id", newMessage.msg_id)
                }

                val messageCommand = pullMessageResult.messages.filter {
                    it.msg_type == "command" && it.msg_format == "update_read_msg"
                }
                if (messageCommand.isNotEmpty()) {
                    notifyPullReadCommandResult(messageCommand)
                    val newMessage = messageCommand.maxBy { it.msg_id }
                    // Unlike the chat id, the read id is overwritten with the batch maximum even
                    // when it is lower.
                    MMKV.defaultMMKV()
                        .putLong("last_read_message_id", newMessage.msg_id)
                }

                if (pullMessageResult.has_more_msg) {
                    // The next page uses the ids just stored as its cursor, so paging continues
                    // while the server reports more and the socket is connected.
                    pullMessageFromService()
                }
            }

            "image", "file", "text", "goods_link", "emoji" -> {}
        }
    }

    private fun notifyError(errorMessage: String) {
        messageListeners.forEach {
            it.onErrorMessage(errorMessage)
        }
    }

    private fun notifyConnectionChanged() {
        messageListeners.forEach {
            // Listeners receive the flag's value at call time.
            it.onWebSocketConnectionChanged(isConnected)
        }
    }

    private fun notifyNewMessageReceived() {
        messageListeners.forEach {
            it.onNewMessageArrive()
        }
    }

    private fun notifySendMessageSuccess(uuid: String, lastMessageId: Long) {
        messageListeners.forEach {
            it.onSendMessageSuccess(uuid, lastMessageId)
        }
    }

    private fun notifySendMessageFail(uuid: String) {
        messageListeners.forEach {
            it.onSendMessageFail(uuid)
        }
    }

    private fun notifyPullMessageResult(pullMessageResult: List<PullMessage>) {
        messageListeners.forEach {
            it.onPullMessageResult(pullMessageResult)
        }
    }

    private fun notifyPullReadCommandResult(pullReadCommand: List<PullMessage>) {
        messageListeners.forEach {
            it.onPullReadCommandResult(pullReadCommand)
        }
    }

    private fun notifyNewNoticeArrived() {
        messageListeners.forEach {
            it.onNewNoticeArrived()
        }
    }

    private fun send(content: String) {
        Log.e("---->", content)
        // Content is dropped silently when no socket exists. Outgoing frames are logged.
        webSocket?.send(content)
    }

    private fun ackReceivedMessage(ackId: String) {
        if (isConnected) {
            val ack = ReqClientAckMessage(ackId)
            val content = GsonUtils.toJson(ack)
            send(content)
        }
    }

    fun pullMessageFromService() {
        if (isConnected) {
            // The stored chat and read ids form the cursor, and both default to 0 when never set.
            val lastId = MMKV.defaultMMKV().getLong("last_chat_message_id", 0L)
            val readId = MMKV.defaultMMKV().getLong("last_read_message_id", 0L)
            val pull = ReqPullMessage(lastId, readId)
            val content = GsonUtils.toJson(pull)
            send(content)
        }
    }

    fun sendTextMessage(conversationId: String, textMessage: TextMessage, uuid: String) {
        if (isConnected) {
            val text = ReqTextMessage(conversationId, uuid, textMessage)
            val text_message = GsonUtils.toJson(text)
            send(text_message)
        } else {
            // Offline sends fail at once under the caller's uuid. Success arrives later through
            // the server ack with the same uuid.
            notifySendMessageFail(uuid)
        }
    }

    fun sendImageMessage(conversationId: String, imageMessage: ImageMessage, uuid: String) {
        if (isConnected) {
            val image = ReqImageMessage(conversationId, uuid, imageMessage)
            val image_message = GsonUtils.toJson(image)
            send(image_message)
        } else {
            notifySendMessageFail(uuid)
        }
    }

    fun sendProductMessage(conversationId: String, productMessage: ProductMessage, uuid: String) {
        if (isConnected) {
            val product = ReqProductMessage(conversationId, uuid, productMessage)
            val product_message = GsonUtils.toJson(product)
            send(product_message)
        } else {
            notifySendMessageFail(uuid)
        }

    }

    fun sendReadMessage(conversationId: String, lastReadMsgId: Long, uuid: String) {
        // An offline read receipt is dropped without any fail callback.
        if (isConnected) {
            val read = ReqReadMessage(conversationId, lastReadMsgId, uuid)
            val content = GsonUtils.toJson(read)
            send(content)
        }
    }

    override fun onDisconnected() {
        // Network loss only reports an error. The socket state is left to its own callbacks.
        notifyError("网络已断开连接")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        // A restored network starts a fresh retry cycle whatever the count was.
        activeReconnection()
    }

    inner class WebSocketBinder : Binder() {
        var service: WebSocketMessageService? = null
        /**
         * The getter fills service with the outer instance on first read, and again after
         * onDestroy has set it to null.
         */
        val webSocketService: WebSocketMessageService? get() {
            if (service == null) {
                service = this@WebSocketMessageService
            }
            return service
        }
    }

    companion object {

        /**
         * Milliseconds for postDelayed between a failure and the next session fetch.
         */
        const val RECONNECT_DELAY = 5000L     // 重连间隔5秒
        /**
         * The limit on delayed attempts before only activeReconnection or a successful open can
         * restart them.
         */
        const val MAX_RETRY_COUNT = 5         // 最大重试次数
    }
}
