// Stand-in for Interval (com.drake.interval): a ticker on the main-thread Handler. It counts from
// start towards end by one each period (down when start > end); end = -1 ticks until stopped.
// subscribe gets every count, finish runs once the count reaches end or stop() is called.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval @JvmOverloads constructor(
    private val end: Long,
    period: Long,
    unit: TimeUnit,
    private val start: Long = 0,
    initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val periodMillis = unit.toMillis(period)
    private val delayMillis = unit.toMillis(initialDelay)
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private var count = start
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribers.forEach { it(count) }
            if (!running) return  // a subscriber called stop() or cancel()
            if (end != -1L && count == end) {
                stop()
            } else {
                count += if (end != -1L && start > end) -1 else 1
                handler.postDelayed(this, periodMillis)
            }
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribers += block }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishers += block }

    /** Cancels the ticker, without finish, when the owner is destroyed. */
    fun life(owner: LifecycleOwner): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    /** (Re)starts the count from start. */
    fun start(): Interval = apply {
        handler.removeCallbacks(tick)
        count = start
        running = true
        handler.postDelayed(tick, delayMillis)
    }

    /** Stops ticking and runs the finish blocks with the current count. */
    fun stop() {
        if (!running) return
        cancel()
        finishers.forEach { it(count) }
    }

    /** Stops ticking without running the finish blocks. */
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
