/*
 * Shows the signed-in user's profile, lets the user replace the avatar, and lists the user's
 * diaries and take-part entries in two pager tabs that share one refresh layout and one state
 * layout. The profile is fetched on every resume and again whenever a UserInfoUpdateEvent arrives;
 * the activity registers for that event in initView and unregisters in onDestroy. A new avatar
 * comes either from the camera, cropped by PictureSelector, or from a gallery route and then
 * UCrop; both paths end in uploadImage. That upload gets an OSS signature, posts the file to the
 * signed host, and reports the result to the server, which posts the update event. Each tab keeps
 * its own page counter, and list replies are written straight into the tab fragments' view
 * bindings.
 */
package com.lorveto.app.ui.me

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.setModels
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.yalantis.ucrop.UCrop
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityPersonalInfoBinding
import com.lorveto.app.event.UserInfoUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.MyTakePart
import com.lorveto.app.http.res.OSSSign
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.utils.PictureSelectorHelper
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>(), View.OnClickListener {
    /**
     * Built once when the activity is constructed; getDiary writes into this instance's
     * viewBinding, so the pager must hand out exactly this object for page 0.
     */
    @JvmField
    val myDiaryFragment = TheRouter.build("zyy/me/my_diary_fragment").createFragment<Fragment>() as MyDiaryFragment
    @JvmField
    val myTakePartFragment = TheRouter.build("zyy/me/my_take_part_fragment").createFragment<Fragment>() as MyTakePartFragment

    /**
     * Both launchers stay null until initView registers them; launches use ?. so a call before
     * registration does nothing.
     */
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null
    private var mCropImageLauncher: ActivityResultLauncher<Intent>? = null

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
    }

    override fun getViewBinding(): ActivityPersonalInfoBinding {
        return ActivityPersonalInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initSelectImageLauncher()
        initCropImageLauncher()

        // Debounced clicks on these four views all go to onClick, which dispatches by view id.
        ClickUtils.applySingleDebouncing(arrayOf(binding.tvEdit, binding.ivHeadImage, binding.llFans, binding.llFollow), this)

        val pageListener = ViewPager2Delegate(binding.vpContainer, binding.tabLayout) // 自动支持 ViewPager2

        binding.tabLayout.setupViewPager(pageListener)

        // The pager is moved through the delegate before a refresh is triggered, so onRefresh,
        // which picks a tab by currentItem, loads the tab just chosen; reselecting the current tab
        // does not reload it.
        binding.tabLayout.observeIndexChange { from, to, reselect, fromUser ->
            if (to == 0) {
                ShapeTextViewSelectHelper.onSelected(binding.tvDiary)
                ShapeTextViewSelectHelper.onUnSelected(binding.tvTakePart)
            } else {
                ShapeTextViewSelectHelper.onSelected(binding.tvTakePart)
                ShapeTextViewSelectHelper.onUnSelected(binding.tvDiary)
            }
            pageListener.onSetCurrentItem(from, to, reselect, fromUser)
            if (!reselect) {
                binding.refreshLayout.refresh()
            }
        }
        // ViewPager2 keeps no saved page state of its own, so after recreation pages come from
        // createFragment again and are these fields, which the list requests write into.
        binding.vpContainer.isSaveEnabled = false
        // Fixed two pages: 0 is the diary list and 1 is the take-part list; getDiary and
        // getTakePart check these same indices.
        binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) myDiaryFragment else myTakePartFragment
            }

            override fun getItemCount(): Int {
                return 2
            }
        }

        // Refresh resets the current tab's counter to 1, and load-more advances it before the
        // request; a failed request rolls the counter back.
        binding.refreshLayout.onRefresh {
            if (binding.vpContainer.currentItem == 0) {
                diaryPage = 1
                getDiary()
            } else {
                takePartPage = 1
                getTakePart()
            }
        }.onLoadMore {
            if (binding.vpContainer.currentItem == 0) {
                diaryPage++
                getDiary()
            } else {
                takePartPage++
                getTakePart()
            }
        }
        // The first load waits for the pager's first layout, which gives the tab fragments the
        // views that the replies write into.
        binding.vpContainer.post { binding.refreshLayout.refresh() }

    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    private fun initSelectImageLauncher() {
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                // From TIRAMISU on, the typed getParcelableArrayListExtra is used; older versions
                // use the untyped overload with the same "result" key.
                val selectList: List<LocalMedia>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableArrayListExtra(
                        "result",
                        LocalMedia::class.java
                    )
                } else {
                    it.data?.getParcelableArrayListExtra("result")
                }
                if (selectList != null && selectList.isNotEmpty()) {
                    // Only the first selected item is cropped, matching the maxSelect of 1 passed
                    // in selectPicture.
                    cropImage(selectList[0])
                }
            }
        }
    }

    private fun initCropImageLauncher() {
        mCropImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                // UCrop.getOutput reads back the output URI set in cropImage, which is the shared
                // cache file.
                val output = it.data?.let { it1 -> UCrop.getOutput(it1) }
                if (output != null) {
                    // The gallery path always uploads under the fixed crop file name, whatever the
                    // source file was called.
                    uploadImage(output, CROP_OUT_FILE_NAME)
                }
            }
        }

    }

    /**
     * RxLife.toMain delivers the reply on the main thread and ties the subscription to this
     * activity's lifecycle; UserManager is updated before the views are filled.
     */
    private fun loadUserInfo() {
        RxHttp.get("api/auth/cust/info")
            .toObservable<HttpResult<UserInfo>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    UserManager.getInstance().updateUserInfo(it.data)
                    binding.tvNick.text = it.data.nick_name
                    binding.ivHeadImage.setImageURI(it.data.avatar_img)
                    binding.tvFollowers.text = it.data.format_fans
                    binding.tvConcern.text = it.data.format_attentions
                    binding.tvGetSupport.text = it.data.format_like_num
                    // Both a null and an empty signature fall back to the placeholder text.
                    if (!it.data.individual_signature.isNullOrEmpty()) {
                        binding.tvSignature.text = it.data.individual_signature
                    } else {
                        binding.tvSignature.text = "这个人很懒，什么都没有留下"
                    }
                } else {
                    showMessage(it.msg)
                }
            }) {
                showMessage(getErrorMsg(it))
            }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the event from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_edit -> {
                showEdit()
            }

            R.id.iv_head_image -> {
                pickPhotoType()
            }

            R.id.ll_fans -> {
                TheRouter.build("zyy/me/my_fans").navigation(this)
            }

            R.id.ll_follow -> {
                TheRouter.build("zyy/me/my_follower").navigation(this)
            }
        }
    }

    private fun pickPhotoType() {
        val items = arrayOf("相机拍照", "相册选择")
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asBottomList(null, items, null) { position, text ->
                if (position == 0) {
                    requestCameraPermission()
                } else {
                    selectPicture()
                }
            }.show()
    }

    private fun requestCameraPermission() {
        val permissions = listOf(PermissionLists.getCameraPermission())
        // The same rationale text is shown when the request is made and again when the permission
        // is permanently denied.
        val string = AppUtils.getAppName() + "将使用您设备的相机权限以便于拍照上传头像"
        requestPermission(permissions, string, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<out IPermission>, allGranted: Boolean) {
                // A partial grant does not open the camera.
                if (allGranted) {
                    takePicture()
                }
            }

            override fun onDenied(permissions: MutableList<out IPermission>, doNotAskAgain: Boolean) {
                // A plain denial does nothing; only a permanent denial shows the permissionDenied
                // prompt.
                if (doNotAskAgain) {
                    permissionDenied(string)
                }
            }

        })
    }

    private fun takePicture() {
        // The camera path crops inside PictureSelector through its crop engine, so its result
        // skips mCropImageLauncher.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.getCompressFileEngine())
            .setSandboxFileEngine(PictureSelectorHelper.getSandboxFileEngine())
            .setCropEngine(PictureSelectorHelper.getCropEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val first = result.first()
                        // cutPath is the cropped file written by the crop engine; it is turned
                        // into a Uri for the multipart upload.
                        val cropImageFile = FileUtils.getFileByPath(first.cutPath)
                        val  uri = UriUtils.file2Uri(cropImageFile)
                        // Unlike the gallery path, this path uploads under the picture's own file
                        // name.
                        uploadImage(uri, first.fileName)
                    }
                }

                override fun onCancel() {
                }

            })
    }

    private fun selectPicture() {
        // Asks the media route for at most one item; its result comes back to selectImageLauncher.
        val intent = TheRouter.build("zyy/media_partial_access")
            .withInt("maxSelect", 1)
            .createIntent(this)
        selectImageLauncher?.launch(intent)
    }

    private fun showEdit() {
        XPopup.Builder(this)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(EditPersonalInfoPopup(this))
            .show()
    }

    private fun cropImage(localMedia: LocalMedia) {
        // Every crop writes to the same cache path, so each crop overwrites the last; if the file
        // cannot be created, nothing is launched and no message is shown.
        val currentPhotoPath = PathUtils.getExternalAppCachePath() + File.separator + CROP_OUT_FILE_NAME
        if (FileUtils.createOrExistsFile(currentPhotoPath)) {
            val availablePath = localMedia.getAvailablePath()
            val uri = Uri.parse(availablePath)
            val cropImageFile = FileUtils.getFileByPath(currentPhotoPath)
            val uCrop = UCrop.of(
                uri,
                Uri.fromFile(cropImageFile)
            )
            val options: UCrop.Options = buildOptions()
            uCrop.withOptions(options)
            mCropImageLauncher?.launch(uCrop.getIntent(this))
        }
    }

    /**
     * The crop is a fixed 1:1 square saved as JPEG, with the bottom controls, frame and grid
     * hidden.
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false) // 自由比例
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCircleDimmedLayer(false)
        options.withAspectRatio(1f, 1f)
        options.setStatusBarColor(ColorUtils.getColor(R.color.black))
        options.setToolbarColor(ColorUtils.getColor(R.color.black))
        options.setToolbarWidgetColor(ColorUtils.getColor(R.color.white))
        return options
    }

    /**
     * The three steps must run in this order: the upload needs the signature's form fields, and
     * the server update needs the signature's url and fileId. Any exception from either await
     * lands in the catch block, including the IllegalStateException thrown for a rejected
     * signature. A non-successful upload shows its HTTP status code, for example a message ending
     * in 403.
     */
    private fun uploadImage(cropImageUri: Uri, fileName: String) {
        lifecycleScope.launch {
            try {
                showLoading()
                val sign = getOssSignature(fileName)
                val response = uploadToOss(sign, cropImageUri, fileName)
                if (response.isSuccessful()) {
                    updateUserHeaderImage(sign.url, sign.fileId)
                } else {
                    showMessage("图片上传失败，请重试" + response.code())
                }
                hideLoading()
            } catch (e: Throwable) {
                hideLoading()
                showMessage(getErrorMsg(e))
            }
        }
    }

    private suspend fun getOssSignature(fileName: String): OSSSign {
        return RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "USER_HEAD_IMG")
            .add("file_name", fileName)
            .toAwait<HttpResult<OSSSign>>()
            .await()
            .let {
                // Throwing here, rather than returning null, sends the server's msg to
                // uploadImage's catch block.
                if (!it.isOk()) throw IllegalStateException(it.msg)
                it.data
            }
    }

    private suspend fun uploadToOss(
        sign: OSSSign,
        cropImageUri: Uri,
        fileName: String
    ): OkResponse<String?> {
        // Assembly is turned off for this request, so RxHttp's global parameter assembly is not
        // applied to a call that goes to sign.host rather than to the app's own API.
        return RxHttp.postForm(sign.host)
            .setAssemblyEnabled(false)
            .setMultiForm()
            .add("OSSAccessKeyId", sign.ossAccessKeyId)
            .add("signature", sign.signature)
            .add("policy", sign.policy)
            .add("key", sign.key)
            .add("callback", sign.callback) //x:开头的都是自定义字段
            .add("x:zyyfileid", sign.fileId)
            .add("x:zyycustid", UserManager.getInstance().userInfo?.id)
            .add("x:zyyfilename", fileName)
            .addPart(this, "file", cropImageUri)
            .toAwait<OkResponse<String?>>()
            .await()
    }

    /**
     * On success, the cached UserInfo is patched locally before the event is posted. That event
     * also reaches this activity's own subscriber, which reloads the profile from the server.
     */
    private fun updateUserHeaderImage(url: String, fileId: String) {
        RxHttp.postJson("api/auth/cust/update/head")
            .add("head_img_id", fileId)
            .add("head_img_url", url)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // The loading indicator is hidden here as well because uploadImage hides it only
                // after this request has been started, not after it finishes.
                hideLoading()
                if (it.isOk()) {
                    showMessage("修改成功")
                    val userInfo = UserManager.getInstance().userInfo
                    if (userInfo != null) {
                        userInfo.avatar_img=url
                        userInfo.avatar_img_id=fileId
                        UserManager.getInstance().updateUserInfo(userInfo)
                    }
                    EventBus.getDefault().post(UserInfoUpdateEvent())
                } else {
                    showMessage(it.msg)
                }
            }) {
                hideLoading()
                showMessage(getErrorMsg(it))
            }

    }

    /**
     * Without a thread mode, EventBus runs this on the posting thread; the post in
     * updateUserHeaderImage comes from the main-thread subscriber.
     */
    @Subscribe
    fun onUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        loadUserInfo()
    }

    /**
     * Both counters are 1-based; page 1 replaces a list, and any higher page appends to it.
     */
    private var diaryPage = 1
    private var takePartPage = 1
    private fun getDiary() {
        RxHttp.postJson("api/auth/diary/list")
            .add("page", diaryPage)
            .add("rows", 20)
            .toObservable<HttpResult<PageResult<SimpleDiary>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // A reply that arrives after the user has switched to the other tab is dropped, so
                // the diary list never overwrites the visible take-part state.
                if (binding.vpContainer.currentItem != 0) return@subscribe
                if (it.isOk()) {
                    binding.refreshLayout.showContent()
                    // Page 1 shows the empty state when rows are null or empty; later pages always
                    // show content and append.
                    if (diaryPage == 1) {
                        val data = it.data.rows
                        if (data != null && data.isNotEmpty()) {
                            binding.stateLayout.showContent()
                            myDiaryFragment.viewBinding.rvDiary.setModels(it.data.rows)
                        } else {
                            binding.stateLayout.showEmpty()
                        }
                    } else {
                        binding.stateLayout.showContent()
                        myDiaryFragment.viewBinding.rvDiary.addModels(it.data.rows)
                    }
                    // Load-more is disabled once the current page reaches the last one; for
                    // example, pageNum 3 with totalPage 3 ends paging, and totalPage 0 also ends
                    // it on page 1.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // Rolling back only above 1 means a failed load-more retries the same page
                    // next time, while a failed first page stays on 1.
                    if (diaryPage > 1) diaryPage--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }) {
                if (diaryPage > 1) diaryPage--
                binding.refreshLayout.showError()
                showMessage(getErrorMsg(it))
            }
    }

    private fun getTakePart() {
        RxHttp.postJson("api/auth/diary/involved/list")
            .add("page", takePartPage)
            .add("rows", 20)
            .toObservable<HttpResult<PageResult<MyTakePart>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Same guard as the diary list, for page index 1.
                if (binding.vpContainer.currentItem != 1) return@subscribe
                if (it.isOk()) {
                    binding.refreshLayout.showContent()
                    if (takePartPage == 1) {
                        val data = it.data.rows
                        if (data != null && data.isNotEmpty()) {
                            binding.stateLayout.showContent()
                            myTakePartFragment.viewBinding.rvTakePart.setModels(it.data.rows)
                        } else {
                            binding.stateLayout.showEmpty()
                        }
                    } else {
                        binding.stateLayout.showContent()
                        myTakePartFragment.viewBinding.rvTakePart.addModels(it.data.rows)
                    }

                    // Same end-of-paging rule as the diary list: pageNum at or above totalPage
                    // disables load-more.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // Same rollback rule: only a failed load-more steps back, so the next attempt
                    // requests the page that failed.
                    if (takePartPage > 1) takePartPage--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }) {
                if (takePartPage > 1) takePartPage--
                binding.refreshLayout.showError()
                showMessage(getErrorMsg(it))
            }

    }

    companion object {
        /**
         * Shared by cropImage, as the cache file name, and by the gallery upload, as the uploaded
         * file name.
         */
        private const val CROP_OUT_FILE_NAME = "crop_output.jpg"
    }
}
