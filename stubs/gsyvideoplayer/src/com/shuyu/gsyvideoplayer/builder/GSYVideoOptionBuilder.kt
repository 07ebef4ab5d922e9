// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); a player is not rebuilt. Collects the
// options the app sets and hands the cover and the callback to the stand-in player; the gesture,
// rotation, lock and animation options have no counterpart in it and are only accepted.
package com.shuyu.gsyvideoplayer.builder

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GSYVideoOptionBuilder {
    private var thumb: View? = null
    private var callBack: GSYSampleCallBack? = null

    fun setThumbImageView(view: View) = apply { thumb = view }
    fun setVideoAllCallBack(callBack: GSYSampleCallBack) = apply { this.callBack = callBack }
    fun setIsTouchWiget(enable: Boolean) = this
    fun setRotateViewAuto(enable: Boolean) = this
    fun setLockLand(enable: Boolean) = this
    fun setAutoFullWithSize(enable: Boolean) = this
    fun setShowFullAnimation(enable: Boolean) = this
    fun setNeedLockFull(enable: Boolean) = this
    fun setCacheWithPlay(enable: Boolean) = this
    fun setLockClickListener(listener: (view: View?, lock: Boolean) -> Unit) = this

    fun build(player: StandardGSYVideoPlayer) {
        thumb?.let { player.setThumb(it) }
        player.callBack = callBack
    }
}
