/*
 * A base activity that builds the screen in a fixed order in onCreate: binding, content view,
 * route injection, title bar listener, status bar, then the subclass's initView. Subclasses only
 * supply getViewBinding and initView. A single loading popup is created on first use and destroyed
 * with the activity, and a visible flag is kept between resume and pause. For permission requests,
 * the description popup is scheduled on BaseFragment's shared handler under a token. An image
 * viewer's long press leads to a save option, and saving asks for storage permission only below
 * API 29.
 */
package com.lorveto.baselib.base

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.therouter.TheRouter
import com.lorveto.baselib.R
import com.lorveto.baselib.common.PermissionDescPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity twin of BaseFragment: the layout comes from getViewBinding(), route parameters are
 * injected before initView(), and the loading, message, permission and image helpers are shared.
 * The title bar's left button goes back unless a screen sets its own listener.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), OnTitleBarListener {

    /**
     * Assigned once at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    /**
     * Neither the back key nor an outside touch closes it, so only hideLoading does.
     */
    private val loadingView: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    /**
     * True only between onResume and onPause.
     */
    private var visible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        // Runs after the view exists and before initView, so @Autowired fields are filled when
        // initView reads them.
        TheRouter.inject(this)
        // Only layouts with a title_bar view get the default listener; initView runs later and may
        // replace it.
        binding.root.findViewById<TitleBar>(R.id.title_bar)?.setOnTitleBarListener(this)
        // Open, so subclasses can change the status bar before initView runs.
        initStatusBar()
        initView()
    }

    override fun onResume() {
        super.onResume()
        visible = true
    }

    override fun onPause() {
        visible = false
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the shared loading popup together with the activity.
        loadingView.destroy()
        super.onDestroy()
    }

    abstract fun getViewBinding(): VB

    override fun onLeftClick(titleBar: TitleBar) {
        // The default back behaviour; subclasses can override it.
        onBackPressed()
    }

    abstract fun initView()

    open fun initStatusBar() {
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
    }

    fun isActivityVisible(): Boolean = visible

    fun showLoading() {
        loadingView.show()
    }

    fun showLoading(msg: String) {
        loadingView.setTitle(msg)
        loadingView.show()
    }

    fun hideLoading() {
        loadingView.dismiss()
    }

    /**
     * Short toast by default; isLong picks the long one.
     */
    fun showMessage(msg: String, isLong: Boolean = false) {
        if (isLong) {
            Toaster.showLong(msg)
        } else {
            Toaster.showShort(msg)
        }
    }

    /**
     * 申请权限
     * @param permissionList 需要申请的权限
     */
    fun requestPermission(permissionList: List<IPermission>, permissionDesc: String, callback: OnPermissionCallback) {
        // Built here but shown only by the delayed post below.
        val view = XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(PermissionDescPopup(this, permissionDesc))

        XXPermissions.with(this)
            .permissions(permissionList)
            .description(object : OnPermissionDescription {
                override fun askWhetherRequestPermission(
                    activity: Activity,
                    requestPermissions: MutableList<IPermission>,
                    continueRequestRunnable: Runnable,
                    breakRequestRunnable: Runnable,
                ) {
                    // Always continues straight to the system request, with no prompt asking
                    // first.
                    continueRequestRunnable.run()
                }

                override fun onRequestPermissionStart(activity: Activity, requestPermissions: MutableList<IPermission>) {
                    // The description shows only if the request is still pending after one second.
                    BaseFragment.HANDLER.postAtTime({ view.show() }, DESCRIPTION_TOKEN, SystemClock.uptimeMillis() + 1000)
                }

                override fun onRequestPermissionEnd(activity: Activity, requestPermissions: MutableList<IPermission>) {
                    // Removing the pending post means a reply within one second never shows the
                    // description; for example, a reply after 400 ms leaves it unseen.
                    BaseFragment.HANDLER.removeCallbacksAndMessages(DESCRIPTION_TOKEN)
                    view.dismiss()
                }
            })
            .request(callback)
    }

    /**
     * 弹出拒绝提示
     * @param permissionDesc 权限描述
     */
    fun permissionDenied(permissionDesc: String) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asConfirm(null, permissionDesc) {
                // Confirming opens the system permission settings for this app.
                XXPermissions.startPermissionActivity(this)
            }
            .show()
    }

    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(this)
            .isLightStatusBar(false)
            .isLightNavigationBar(false)
            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
            .setLongPressListener { _, _ -> showSaveImage(imageUrl) }
            .isShowSaveButton(false)
            .show()
    }

    fun viewImage(imageView: ImageView, position: Int, list: List<String>) {
        XPopup.Builder(this)
            .isLightStatusBar(false)
            .isLightNavigationBar(false)
            .asImageViewer(imageView, position, list, null, SmartGlideImageLoader())
            .setLongPressListener { _, i -> showSaveImage(list[i]) }
            .isShowSaveButton(false)
            .show()
    }

    private fun showSaveImage(imageUrl: String) {
        XPopup.Builder(this)
            .asBottomList("提示", arrayOf("保存图片")) { _, _ -> saveImageToAlbum(imageUrl) }
            .show()
    }

    fun saveImageToAlbum(imageUrl: String) {
        // From API 29 no write-storage permission is requested before saving.
        if (DeviceUtils.getSDKVersionCode() >= 29) {
            downloadAndSaveImage(imageUrl)
        } else {
            requestPermission(listOf(PermissionLists.getWriteExternalStoragePermission()),
                "青禾应用需要使用您设备的存储权限以便保存图片到相册") { _, _ ->
                downloadAndSaveImage(imageUrl)
            }
        }
    }

    private fun downloadAndSaveImage(imageUrl: String) {
        // Glide's submit().get() blocks, so it runs on the IO dispatcher, inside a scope that is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // Any load failure becomes a null bitmap, which leads to the failure message.
            val bitmap = runCatching { Glide.with(this@BaseActivity).asBitmap().load(imageUrl).submit().get() }.getOrNull()
            // Saves as JPEG without recycling the bitmap; a null bitmap gives a null file.
            val imageFile = bitmap?.let { ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG, false) }
            // A null or unwritten file counts as a failure.
            if (FileUtils.isFileExists(imageFile)) {
                showMessage("保存成功")
            } else {
                showMessage("保存失败")
            }
        }
    }

    companion object {
        /**
         * Marks this activity's posts on the shared handler, so removing them leaves other
         * callbacks alone.
         */
        private const val DESCRIPTION_TOKEN = "activity_description_token"
    }
}
