// Stand-in for EasyFloat (com.lzf.easyfloat): a float view inflated over the activity's content
// (android.R.id.content), placed by gravity and offset, draggable, settling at the nearer side
// edge, and dismissed by its tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import java.lang.ref.WeakReference
import kotlin.math.abs

object EasyFloat {

    private val floats = mutableMapOf<String, WeakReference<View>>()

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    /** Removes the float shown under [tag], if any. */
    @JvmStatic
    fun dismiss(tag: String?) {
        val view = floats.remove(tag ?: "")?.get() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Only createResult can be registered in this stub; EasyFloat's callback builder also takes
     * show, hide, dismiss, touchEvent, drag and dragEnd blocks.
     */
    class CreateCallback {
        internal var result: ((Boolean, String?, View?) -> Unit)? = null

        fun createResult(block: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            result = block
        }
    }

    class Builder(private val activity: Activity) {
        private var tag = ""
        private var layoutId = 0
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var sidePattern: SidePattern? = null
        private val callback = CreateCallback()

        fun setTag(tag: String?) = apply { this.tag = tag ?: "" }
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setShowPattern(pattern: ShowPattern) = this  // only CURRENT_ACTIVITY exists
        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity; this.offsetX = offsetX; this.offsetY = offsetY
        }
        fun registerCallback(block: CreateCallback.() -> Unit) = apply { callback.block() }

        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            if (content == null || floats[tag]?.get() != null) {
                callback.result?.invoke(false, "no content view or tag $tag already shown", null)
                return
            }
            val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
            (view.layoutParams as FrameLayout.LayoutParams).gravity = gravity
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            dragWithin(view, content)
            content.addView(view)
            floats[tag] = WeakReference(view)
            callback.result?.invoke(true, null, view)
        }

        /** Drags the float past the touch slop; a shorter touch stays a click. */
        @SuppressLint("ClickableViewAccessibility")
        private fun dragWithin(view: View, content: ViewGroup) {
            val slop = ViewConfiguration.get(activity).scaledTouchSlop
            var lastX = 0f
            var lastY = 0f
            var moved = false
            view.setOnTouchListener { v, e ->
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> { lastX = e.rawX; lastY = e.rawY; moved = false }
                    MotionEvent.ACTION_MOVE -> {
                        if (moved || abs(e.rawX - lastX) > slop || abs(e.rawY - lastY) > slop) {
                            moved = true
                            v.translationX += e.rawX - lastX
                            v.translationY += e.rawY - lastY
                            lastX = e.rawX; lastY = e.rawY
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (moved) {
                        if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                            // Settles at whichever side edge is nearer to the float's centre.
                            val centre = v.left + v.translationX + v.width / 2f
                            val target = if (centre < content.width / 2f) -v.left.toFloat()
                                else (content.width - v.right).toFloat()
                            v.animate().translationX(target).setDuration(200).start()
                        }
                        v.isPressed = false
                        return@setOnTouchListener true
                    }
                }
                moved
            }
        }
    }
}
