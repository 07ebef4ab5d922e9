/*
 * Animates an XPopup dialog's view. initAnimator hides it, animateShow grows, fades in and spins
 * it, and animateDismiss shrinks and fades it out.
 */
package com.lorveto.app.widget

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.lxj.xpopup.animator.PopupAnimator

/**
 * 获取优惠券弹窗动画
 * 
 * 缩放 + 旋转 + 透明度渐变动画
 */
class GetCouponAnimator : PopupAnimator() {

    override fun initAnimator() {
        targetView.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }
    }

    override fun animateShow() {
        // Resetting to zero first makes every show spin the full 720 degrees, even if an earlier
        // show left the view at 720.
        targetView.rotationY = 0f
        targetView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .rotationY(720f) // 绕 Y 轴旋转两圈
            .setDuration(1500)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    override fun animateDismiss() {
        targetView.animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(500)
            .start()
    }
}
