/*
 * Keeps one process-wide handle to WebSocketMessageService. bind starts and binds the service, and
 * the connection callback stores the service taken from its binder. Listeners added before that
 * callback wait in a set and are handed over on connect. unbind stops the service and drops both
 * the handle and the queue.
 */
package com.lorveto.app.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class WebSocketServiceManager private constructor() {
    var service: WebSocketMessageService? = null
        private set
    private var serviceIntent: Intent? = null
    /**
     * A set, so queuing the same listener twice keeps one copy; the connect callback iterates over
     * a snapshot of it.
     */
    private val pendingListeners = CopyOnWriteArraySet<WebSocketMessageListener>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as WebSocketMessageService.WebSocketBinder).webSocketService
            // Listeners added before the service was bound are handed over now
            pendingListeners.forEach { service?.addMessageListener(it) }
            pendingListeners.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun bind(context: Context) {
        val intent = Intent(context, WebSocketMessageService::class.java)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // Kept so unbind can also stop the service that bind created.
        serviceIntent = intent
    }

    fun unbind(context: Context) {
        // Call only after bind: Android throws IllegalArgumentException when unbinding a
        // connection it does not hold.
        context.unbindService(connection)
        serviceIntent?.let { context.stopService(it) }
        service = null
        pendingListeners.clear()
    }

    fun addListener(listener: WebSocketMessageListener) {
        service?.addMessageListener(listener) ?: pendingListeners.add(listener)
    }

    fun removeListener(listener: WebSocketMessageListener) {
        service?.removeMessageListener(listener)
        pendingListeners.remove(listener)
    }

    companion object {
        @JvmStatic
        val instance: WebSocketServiceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebSocketServiceManager() }

        /**
         * Renamed on the JVM because the static getter of instance already takes the name
         * getInstance.
         */
        @JvmName("sharedInstance")
        fun getInstance() = instance
    }
}
