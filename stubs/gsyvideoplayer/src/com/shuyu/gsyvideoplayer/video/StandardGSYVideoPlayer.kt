// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); a player is not rebuilt. A plain view
// over android.widget.VideoView: it takes the URL, shows the cover until playback starts, has the
// back button, title and full-screen button the app reaches, pauses/resumes/releases, and "full
// screen" hides the system bars. A tap toggles pause.
package com.shuyu.gsyvideoplayer.video

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import java.lang.ref.WeakReference

class StandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private val thumbFrame = FrameLayout(context)
    val backButton = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_revert) }
    val titleTextView = TextView(context)
    val fullscreenButton = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_zoom) }
    internal var callBack: GSYSampleCallBack? = null
    private var url: String? = null
    private var started = false
    private var fullWindow: Window? = null

    /** The player playing now: this one, as full screen stays in the same view. */
    val currentPlayer: StandardGSYVideoPlayer get() = this

    val isInPlayingState: Boolean get() = started

    init {
        addView(videoView, LayoutParams(-1, -1, Gravity.CENTER))
        addView(thumbFrame, LayoutParams(-1, -1))
        addView(backButton, LayoutParams(-2, -2, Gravity.TOP or Gravity.START))
        addView(titleTextView, LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        addView(fullscreenButton, LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        videoView.setOnPreparedListener {
            thumbFrame.visibility = View.GONE
            callBack?.onPrepared(url)
        }
        videoView.setOnCompletionListener { thumbFrame.visibility = View.VISIBLE }
        // Errors leave the cover up instead of raising the framework's dialog.
        videoView.setOnErrorListener { _, _, _ -> thumbFrame.visibility = View.VISIBLE; true }
        setOnClickListener { if (videoView.isPlaying) onVideoPause() else if (started) videoView.start() }
    }

    internal fun setThumb(view: View) {
        thumbFrame.removeAllViews()
        (view.parent as? FrameLayout)?.removeView(view)
        thumbFrame.addView(view, LayoutParams(-1, -1))
    }

    /**
     * cacheWithPlay is ignored in this stub, while GSYVideoPlayer uses it to cache the video as it
     * plays.
     */
    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        titleTextView.text = title
        return !url.isNullOrEmpty()
    }

    fun startPlayLogic() {
        val url = url ?: return
        started = true
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    fun onVideoPause() = videoView.pause()

    /**
     * seek is ignored in this stub, so playback goes on from where VideoView paused;
     * GSYVideoPlayer seeks back to its saved position when seek is true.
     */
    fun onVideoResume(seek: Boolean) {
        if (started) videoView.start()
    }

    fun release() {
        started = false
        videoView.stopPlayback()
        if (GSYVideoManager.fullPlayer?.get() === this) GSYVideoManager.fullPlayer = null
    }

    /**
     * In this stub the system bars are hidden around this same view, actionBar and statusBar are
     * ignored and nothing is returned; GSYVideoPlayer instead moves playback into a new
     * full-screen player that it adds to the window and returns.
     */
    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean) {
        val window = (context as? Activity)?.window ?: return
        fullWindow = window
        GSYVideoManager.fullPlayer = WeakReference(this)
        WindowInsetsControllerCompat(window, this).hide(WindowInsetsCompat.Type.systemBars())
    }

    internal fun quitFullscreen() {
        fullWindow?.let { WindowInsetsControllerCompat(it, this).show(WindowInsetsCompat.Type.systemBars()) }
        fullWindow = null
        GSYVideoManager.fullPlayer = null
        callBack?.onQuitFullscreen(url)
    }

    /** Follows a turn of the screen: landscape goes full screen, portrait leaves it. */
    fun onConfigurationChanged(activity: Activity, newConfig: Configuration, orientationUtils: OrientationUtils?,
                               hideActionBar: Boolean, hideStatusBar: Boolean) {
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (landscape && fullWindow == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar)
        else if (!landscape && fullWindow != null) quitFullscreen()
    }
}
