// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); a player is not rebuilt. The player
// callbacks the app overrides: prepared, and leaving full screen.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack {
    open fun onPrepared(url: String?, vararg objects: Any?) {}
    open fun onQuitFullscreen(url: String?, vararg objects: Any?) {}
}
