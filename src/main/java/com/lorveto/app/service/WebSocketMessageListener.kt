package com.lorveto.app.service

import com.lorveto.app.model.websocket.res.PullMessage

/**
 * WebSocket 消息监听器接口
 */
interface WebSocketMessageListener {
    
    /**
     * 有新消息到达
     */
    fun onNewMessageArrive() {}
    
    /**
     * 新消息发送成功
     * @param uuid 消息的唯一标识
     * @param messageId 消息ID
     */
    fun onSendMessageSuccess(uuid: String, messageId: Long) {}
    
    /**
     * 新消息发送失败
     * @param uuid 消息的唯一标识
     */
    fun onSendMessageFail(uuid: String) {}
    
    /**
     * 拉取消息反馈
     * @param messages 拉取到的消息列表
     */
    fun onPullMessageResult(messages: List<PullMessage>) {}
    
    /**
     * 已读命令拉取结果
     * @param commands 命令列表
     */
    fun onPullReadCommandResult(commands: List<PullMessage>) {}
    
    /**
     * 有新通知到达
     */
    fun onNewNoticeArrived() {}
    
    /**
     * 错误消息通知
     * @param errorMessage 错误描述
     */
    fun onErrorMessage(errorMessage: String) {}
    
    /**
     * WebSocket 连接状态变化
     * @param isConnected 是否已连接
     */
    fun onWebSocketConnectionChanged(isConnected: Boolean) {}
}
