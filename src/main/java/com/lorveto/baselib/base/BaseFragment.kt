/*
 * Base fragment that inflates a typed view binding, fills router-injected fields, and offers a
 * loading popup, toasts, permission requests, an image viewer and saving images to the album. The
 * lifecycle runs in order: onCreate injects, onCreateView builds the binding, onViewCreated calls
 * initView, and onDestroyView destroys the loading popup and clears the binding. Permission
 * requests share the companion main-thread handler and token to schedule and cancel a delayed
 * description popup. Image viewers lead by long press to a save menu, which downloads through
 * Glide off the main thread.
 */
package com.lorveto.baselib.base

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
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
import com.lorveto.baselib.common.PermissionDescPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    /**
     * Built on first use; onDestroyView reads it, so it is built there even if never shown.
     */
    private val loadingView: LoadingPopupView by lazy { initLoadingView() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so injected fields are already set when initView runs.
        TheRouter.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        loadingView.destroy()
        // Cleared before super so the fragment holds no views after destruction; binding throws
        // from here on.
        _binding = null
        super.onDestroyView()
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initView()


    /**
     * Back press and outside touches cannot close it, so only hideLoading dismisses it.
     */
    private fun initLoadingView() = XPopup.Builder(context)
        .hasShadowBg(false)
        .isLightStatusBar(true)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asLoading()

    protected fun showLoading() {
        loadingView.show()
    }

    protected fun showLoading(msg: String) {
        loadingView.setTitle(msg)
        loadingView.show()
    }

    protected fun hideLoading() {
        loadingView.dismiss()
    }

    protected fun showMessage(msg: String, isLong: Boolean = false) {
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
        // Built up front but shown only if the system request is still open after the delay below.
        val view = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(PermissionDescPopup(requireContext(), permissionDesc))

        XXPermissions.with(this)
            .permissions(permissionList)
            .description(object : OnPermissionDescription{
                override fun askWhetherRequestPermission(
                    activity: Activity,
                    requestPermissions: MutableList<IPermission>,
                    continueRequestRunnable: Runnable,
                    breakRequestRunnable: Runnable,
                ) {
                    // Skips any pre-request prompt and goes straight to the system request.
                    continueRequestRunnable.run()
                }

                override fun onRequestPermissionStart(
                    activity: Activity,
                    requestPermissions: MutableList<IPermission>,
                ) {
                    // The description popup appears only if the request is still pending after one second
                    val runnable = Runnable { view.show() }
                    // Tagged with the token so it can be cancelled; a request starting at uptime T
                    // shows the popup at T+1000 ms, but one ending at T+400 ms removes it unseen.
                    HANDLER.postAtTime(runnable, DESCRIPTION_TOKEN, SystemClock.uptimeMillis() + 1000)
                }

                override fun onRequestPermissionEnd(
                    activity: Activity,
                    requestPermissions: MutableList<IPermission>,
                ) {
                    // Handler and token are shared by every BaseFragment, so this cancels any
                    // pending description popup with that token, not only this request's.
                    HANDLER.removeCallbacksAndMessages(DESCRIPTION_TOKEN)
                    // Covers the case where the request outlasted one second and the popup is
                    // already visible.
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
         XPopup.Builder(requireContext())
             .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
             .isLightStatusBar(true)
             .isLightNavigationBar(true)
             .asConfirm(null, permissionDesc) {
                // Confirming opens the permission settings screen for this app.
                XXPermissions.startPermissionActivity(this)
            }
            .show()
    }

    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(context)
            .isLightStatusBar(false)
            .isLightNavigationBar(false)
            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
            .setLongPressListener { _, _ -> showSaveImage(imageUrl) }
            .isShowSaveButton(false)
            .show()
    }

    /**
     * position picks the image shown first; the long-press index picks which entry of list is
     * saved.
     */
    fun viewImage(imageView: ImageView, position: Int, list: List<String>) {
        XPopup.Builder(context)
            .isLightStatusBar(false)
            .isLightNavigationBar(false)
            .asImageViewer(imageView, position, list, null, SmartGlideImageLoader())
            .setLongPressListener { _, i -> showSaveImage(list[i]) }
            .isShowSaveButton(false)
            .show()
    }

    private fun showSaveImage(imageUrl: String) {
        // A single-item list; choosing the item starts the save.
        XPopup.Builder(context)
            .asBottomList("提示", arrayOf("保存图片")) { _, _ ->
                saveImageToAlbum(imageUrl)
            }.show()
    }

    fun saveImageToAlbum(imageUrl: String) {
        // From Android 10 on, saving to the album needs no storage permission
        if (DeviceUtils.getSDKVersionCode() >= 29) {
            // This coroutine only calls downloadAndSaveImage, which launches its own IO coroutine
            // for the work.
            lifecycleScope.launch(Dispatchers.IO) {
                downloadAndSaveImage(imageUrl)
            }
        } else {
            // Below Android 10 the write-storage permission is requested first; the callback saves
            // without checking its two arguments.
            requestPermission(listOf(PermissionLists.getWriteExternalStoragePermission()),
                "青禾应用需要使用您设备的存储权限以便保存图片到相册") { _, _ ->
                downloadAndSaveImage(imageUrl)
            }
        }
    }

    private fun downloadAndSaveImage(imageUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // submit().get() blocks until the bitmap loads, which is why this runs on
            // Dispatchers.IO; any load or save exception yields null.
            val imageFile = try {
                ImageUtils.save2Album(
                    Glide.with(this@BaseFragment).asBitmap().load(imageUrl).submit().get(), Bitmap.CompressFormat.JPEG, false)
            } catch (e: Exception) {
                null
            }
            // A null file counts as missing, so every failure path shows the failure toast.
            if (FileUtils.isFileExists(imageFile)) {
                showMessage("保存成功")
            } else {
                showMessage("保存失败")
            }
        }
    }

    companion object {
        private const val DESCRIPTION_TOKEN = "description_token"
        /**
         * Bound to the main looper, so description popups are shown on the UI thread.
         */
        internal val HANDLER = Handler(Looper.getMainLooper())
    }

}
