/*
 * Plays one video whose address and cover image address arrive as routed fields, with optional
 * fullscreen and rotation. initView builds the player options first, then loads the cover into the
 * shared thumbnail view and starts playback. The orientationUtils helper is shared state: it stays
 * disabled until the video is prepared, is switched off while the fullscreen lock is on, and is
 * sent back to portrait when fullscreen is left or back is pressed. The lifecycle methods forward
 * pause, resume, release and rotation events to whichever player is current.
 */
package com.lorveto.app.ui.common

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.therouter.router.Autowired
import com.lorveto.app.databinding.ActivityVideoPlayBinding
import com.lorveto.baselib.base.BaseActivity

class VideoPlayActivity: BaseActivity<ActivityVideoPlayBinding>() {

    @JvmField
    @Autowired(required = true, description = "视频文件地址")
    var videoFileUrl: String? = null

    @JvmField
    @Autowired(required = true, description = "封面图片地址")
    var coverImageUrl: String? = null

    /**
     * Stays null until initVideoPlayer runs, and every use goes through ?., so a callback that
     * fires earlier does nothing.
     */
    private var orientationUtils: OrientationUtils? = null

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
    }

    override fun getViewBinding() = ActivityVideoPlayBinding.inflate(layoutInflater)

    /**
     * initVideoPlayer must run first, because it attaches thumbImageView and the options to the
     * player before setUp and startPlayLogic use them.
     */
    override fun initView() {
        initVideoPlayer()
        Glide.with(this).load(coverImageUrl).into(thumbImageView)

        // The false keeps play-while-caching off, matching setCacheWithPlay(false), and the null
        // leaves the title empty.
        binding.videoPlayerView.setUp(videoFileUrl, false, null)

        // 开始播放
        binding.videoPlayerView.startPlayLogic()
    }

    // 全屏封面图ImageView
    private val thumbImageView: ImageView by lazy {
        // Created on first access in initVideoPlayer; Glide later loads into this same instance,
        // so the cover shows inside the player.
        ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun initVideoPlayer() {

        // 返回事件处理
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // When back is pressed, the screen is first returned to portrait. If the player was in
            // window fullscreen, backFromWindowFull leaves it and consumes the event. Otherwise
            // this callback disables itself and re-dispatches, so the next handler runs instead of
            // this one again.
            override fun handleOnBackPressed() {
                orientationUtils?.backToProtVideo()
                if (GSYVideoManager.backFromWindowFull(this@VideoPlayActivity)) {
                    return
                }
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // 隐藏返回键
        binding.videoPlayerView.backButton.visibility = View.INVISIBLE
        // 隐藏标题
        binding.videoPlayerView.titleTextView.visibility = View.INVISIBLE

        // 屏幕方向工具
        orientationUtils = OrientationUtils(this, binding.videoPlayerView).apply {
            // 初始化不打开外部的旋转
            setEnable(false)
        }

        // 配置视频播放器
        val gsyVideoOption = GSYVideoOptionBuilder().apply {
            setThumbImageView(thumbImageView)
            setIsTouchWiget(true)
            setRotateViewAuto(false)
            // 全屏时不锁定横屏
            setLockLand(false)
            // With this on, the player chooses portrait or landscape fullscreen from the video's
            // width and height.
            setAutoFullWithSize(true)
            setShowFullAnimation(false)
            // 全屏时显示锁定按钮
            setNeedLockFull(true)
            // 不边播边缓存
            setCacheWithPlay(false)
            // 监听视频开始播放和退出全屏动作
            setVideoAllCallBack(object : GSYSampleCallBack() {
                // Rotation is turned on only once playback is prepared, so turning the device
                // before then does not enter fullscreen.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    // 开始播放了才能旋转和全屏
                    orientationUtils?.setEnable(true)
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    orientationUtils?.backToProtVideo()
                }
            })
            // 锁定时禁用旋转
            setLockClickListener { _, lock -> orientationUtils?.setEnable(!lock) }
        }
        // Applies every option above to videoPlayerView; those set afterwards are not part of the
        // builder.
        gsyVideoOption.build(binding.videoPlayerView)

        // 监听全屏按键
        binding.videoPlayerView.fullscreenButton.setOnClickListener {
            // 直接横屏
            orientationUtils?.resolveByClick()
            // 沉浸式状态栏
            binding.videoPlayerView.startWindowFullscreen(this,true, true)
        }

        // 隐藏标题和返回键
        binding.videoPlayerView.titleTextView.visibility = View.INVISIBLE
        binding.videoPlayerView.backButton.visibility = View.INVISIBLE

    }

    override fun onPause() {
        super.onPause()
        // currentPlayer is the fullscreen player while in fullscreen, otherwise the embedded one.
        binding.videoPlayerView.currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayerView.currentPlayer.onVideoResume(false)
    }

    override fun onDestroy() {
        // The player and orientation listener are released before super.onDestroy.
        binding.videoPlayerView.currentPlayer.release()
        orientationUtils?.releaseListener()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are forwarded only while the player is playing, so rotating while
        // idle does not switch fullscreen.
        if (binding.videoPlayerView.isInPlayingState)
            binding.videoPlayerView.onConfigurationChanged(this, newConfig, orientationUtils,
                true, true)
    }

}
