// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); a player is not rebuilt. Keeps the
// player that is in full screen, so back can bring it out of full screen first.
package com.shuyu.gsyvideoplayer

import android.content.Context
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.lang.ref.WeakReference

object GSYVideoManager {

    internal var fullPlayer: WeakReference<StandardGSYVideoPlayer>? = null

    /** Leaves full screen when a player is in it; false when none is. */
    @JvmStatic
    fun backFromWindowFull(context: Context): Boolean {
        val player = fullPlayer?.get() ?: return false
        player.quitFullscreen()
        return true
    }
}
