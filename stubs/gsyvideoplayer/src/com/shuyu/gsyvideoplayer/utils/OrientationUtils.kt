// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); a player is not rebuilt. Turns the
// activity to landscape and back on request while enabled (no sensor listening).
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class OrientationUtils(private val activity: Activity, private val player: StandardGSYVideoPlayer?) {
    private var enable = true

    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    /** Switches between portrait and landscape. */
    fun resolveByClick() {
        if (!enable) return
        activity.requestedOrientation =
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /** Back to portrait; returns the delay before the screen settles (none here). */
    fun backToProtVideo(): Int {
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return 0
    }

    fun releaseListener() {
        enable = false
    }
}
