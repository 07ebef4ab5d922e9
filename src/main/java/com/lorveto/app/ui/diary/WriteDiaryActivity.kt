/*
 * Provides one screen for writing a plain diary, writing a product review for an order item, or
 * editing an existing diary. The screen fills the shared `reqWriteDiary` request step by step: the
 * mode in `initView`, image URLs after each upload, the doctor choice, then the content and score
 * at submit. Each picked or captured image goes through `uploadImage`, which asks the server for a
 * signed upload form, posts the file to the returned host and passes the collected URLs to
 * `handleImageResult`. That method keeps the request's URL list and the image grid in step. On
 * submit, the request is sent to the create or update endpoint, an EventBus event is posted, and
 * the app routes to a success page, which closes this screen.
 */
package com.lorveto.app.ui.diary

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ViewUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityWriteDiaryBinding
import com.lorveto.app.databinding.ItemSelectImageBinding
import com.lorveto.app.event.DiaryCreateEvent
import com.lorveto.app.event.DiaryUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqWriteDiary
import com.lorveto.app.http.res.DiaryDetail
import com.lorveto.app.http.res.OSSSign
import com.lorveto.app.http.res.OrderCommentProduct
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.utils.PictureSelectorHelper
import java.io.IOException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

/**
 * `initView` reads `diaryId` and `orderCommentProduct` to choose the mode: edit when `diaryId` is
 * non-empty, review when `orderCommentProduct` is set, otherwise plain diary.
 */
class WriteDiaryActivity : BaseActivity<ActivityWriteDiaryBinding>(), View.OnClickListener {

    /**
     * 日记id
     */
    @JvmField
    var diaryId: String? = null

    /**
     * 订单商品信息
     */
    @JvmField
    var orderCommentProduct: OrderCommentProduct? = null

    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 上传和发布日记对象
     */
    private val reqWriteDiary = ReqWriteDiary()

    override fun getViewBinding(): ActivityWriteDiaryBinding {
        return ActivityWriteDiaryBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The null check means the launcher is registered once, not again each time the activity
        // comes back to the foreground.
        if (selectImageLauncher == null) {
            initSelectImageLauncher()
        }
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.clSelectDoctor,
                binding.tvLabel1,
                binding.tvLabel2,
                binding.tvLabel3,
                binding.tvLabel4,
                binding.tvSubmit,
            ), this
        )
        binding.tvContentLength.text = "已输入0/2000"
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the whole text after every edit. For example, typing "abc" shows 3 of the
                // 2000 limit.
                binding.tvContentLength.text = "已输入${s?.length}/2000"
            }

        })
        // The grid has two model kinds: String image URLs, and the Int 0 that stands for the add
        // button. The models start as `[0]`, so only the add button shows. The button is kept last
        // so images occupy the same positions as in `img_urls`.
        binding.rvImage.grid(5).dividerSpace(SizeUtils.dp2px(25f), DividerOrientation.GRID).setup {
            addType<String>(R.layout.item_select_image)
            addType<Int>(R.layout.item_select_image_add)
            onClick(R.id.iv_add_image) {
                hideSoftInput()
                selectPhotoType()
            }
            onClick(R.id.iv_remove) {
                hideSoftInput()
                // Removes at the same position from the request list and the adapter models. This
                // relies on images sitting at identical indexes in both lists, ahead of the add
                // button.
                reqWriteDiary.img_urls.removeAt(modelPosition)
                binding.rvImage.mutable.removeAt(modelPosition)
                binding.rvImage.bindingAdapter.notifyItemRemoved(modelPosition)
                // The add button is dropped once nine images exist. So when a removal brings the
                // count from 9 to 8, a 0 placeholder is appended again.
                if (reqWriteDiary.img_urls.size == 8) {
                    binding.rvImage.addModels(listOf(0))
                }
            }
            onBind {
                // Only URL items bind an image; the add-button layout gets no data.
                if (itemViewType == R.layout.item_select_image) {
                    val image = getBinding<ItemSelectImageBinding>()
                    image.ivImage.setImageURI(getModel<String>())
                }
            }
        }.models = listOf(0)
        // Edit mode locks the product area, the labels and the rating, which becomes
        // indicator-only. The form is then filled from the server by `getDiaryDetail`.
        if (diaryId.isNullOrEmpty().not()) {
            ViewUtils.setViewEnabled(
                binding.llProduct,
                false,
                binding.tvLabel1,
                binding.tvLabel2,
                binding.tvLabel3,
                binding.tvLabel4
            )
            binding.ratingBar.isClickable = false
            binding.ratingBar.setIsIndicator(true)
            getDiaryDetail()
        } else if (orderCommentProduct == null) {
            // 2951：日记
            reqWriteDiary.diary_type = 2951
            binding.llProduct.visibility = View.GONE
            binding.titleBar.setTitle(getString(R.string.write_diary))
        } else {
            // 2950：商品点评
            reqWriteDiary.diary_type = 2950
            binding.llProduct.visibility = View.VISIBLE
            binding.titleBar.setTitle("写点评")
            orderCommentProduct?.let {
                // The order item id ties the submitted review to that order item.
                // `showSelectDoctor` also needs it.
                reqWriteDiary.order_item_qrcode_id = it.id
                binding.tvProductName.text = it.product_name
                binding.ivProductCover.setImageURI(it.product_main_img)
                binding.tvUsageTime.text = TimeUtils.millis2String(it.use_time)
                binding.tvUsageStore.text = it.seller_name
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_select_doctor -> {
                showSelectDoctor()
            }

            R.id.tv_label_1,
            R.id.tv_label_2,
            R.id.tv_label_3,
            R.id.tv_label_4,
                -> {
                // A label inserts its text plus ":" only if the content does not already contain
                // that text. It goes on a new line when content exists. For example, "abc" with
                // label "X" becomes "abc\nX:", and tapping "X" again changes nothing.
                if (v is TextView && binding.etContent.text.contains(v.text).not()) {
                    if (binding.etContent.text.isNullOrEmpty().not()) {
                        binding.etContent.text.append('\n')
                    }
                    binding.etContent.text.append(v.text.toString())
                    binding.etContent.text.append(":")
                }
            }

            R.id.tv_submit -> {
                submit()
            }
        }
    }

    /**
     * 初始化选择图片跳转结果监听
     */
    private fun initSelectImageLauncher() {
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The gallery page returns its picks as a `LocalMedia` list under the "result"
                // extra. API 33+ uses the typed overload. A cancel, no data or an empty list
                // leaves everything unchanged.
                if (it.resultCode == RESULT_OK && it.data != null) {
                    var list: ArrayList<LocalMedia>?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        list = it.data?.getParcelableArrayListExtra(
                            "result",
                            LocalMedia::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        list = it.data?.getParcelableArrayListExtra("result")
                    }
                    if (list.isNullOrEmpty()) {
                        return@registerForActivityResult
                    }
                    uploadImage(list)

                }
            }
    }

    /**
     * 选择拍照或相册
     */
    private fun selectPhotoType() {
        val tags = arrayOf("相机拍摄", "相册选择")
        XPopup.Builder(this)
            .asBottomList(null, tags) { position, text ->
                if (position == 0) {
                    requestTakePicturePermission()
                } else {
                    selectPicture()
                }
            }.show()
    }

    /**
     * 申请相机权限
     */
    private fun requestTakePicturePermission() {
        val requestPermissions = listOf(PermissionLists.getCameraPermission())
        val permissionDesc = "${AppUtils.getAppName()}将使用您设备的相机权限以便拍摄照片"
        requestPermission(requestPermissions, permissionDesc, object : OnPermissionCallback {
            override fun onGranted(permissions: List<IPermission>, allGranted: Boolean) {
                // The camera opens only when every requested permission is granted. On denial,
                // `permissionDenied` is shown only for a permanent denial; otherwise nothing
                // happens.
                if (allGranted) {
                    takePicture()
                }
            }

            override fun onDenied(permissions: List<IPermission>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    permissionDenied(permissionDesc)
                }
            }
        })

    }

    /**
     * 选择相册图片
     */
    private fun selectPicture() {
        // Limits the gallery to the remaining slots. For example, 3 uploaded images allow 6 more.
        val maxSelect = 9 - reqWriteDiary.img_urls.size
        val intent = TheRouter.build("zyy/media_partial_access")
            .withInt("maxSelect", maxSelect)
            .createIntent(this)
        selectImageLauncher?.launch(intent)
    }

    /**
     * 拍摄照片
     */
    private fun takePicture() {
        // The captured photo goes through the helper's compress and sandbox engines before upload.
        // A cancel does nothing.
        PictureSelector
            .create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.compressFileEngine)
            .setSandboxFileEngine(PictureSelectorHelper.sandboxFileEngine)
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    uploadImage(result)
                }

                override fun onCancel() {

                }
            })
    }

    private fun uploadImage(uploadImageList: List<LocalMedia>) {
        // Images are uploaded one after another, each needing a fresh signature first. A rejected
        // upload only shows a message with the HTTP code and is skipped. Any thrown error aborts
        // the whole batch, and `handleImageResult` is then not called, so URLs from earlier images
        // in that batch are not added.
        lifecycleScope.launch {
            try {
                showLoading()
                val list = mutableListOf<String>()
                for ((index, localMedia) in uploadImageList.withIndex()) {
                    // The progress text is one-based: index 0 shows image 1.
                    showLoading("正在上传第${index + 1}张图片")
                    val ossSign = getOssSignature(localMedia)
                    val okResponse = uploadToOss(ossSign, localMedia)
                    if (okResponse.isSuccessful()) {
                        // The stored URL comes from the signature response, not from the upload
                        // response.
                        list.add(ossSign.url)
                    } else {
                        showMessage("第${index + 1}张图片上传失败，请重试${okResponse.code()}")
                    }
                }
                hideLoading()
                handleImageResult(list)
            } catch (e: Throwable) {
                hideLoading()
                showMessage(e.getErrorMsg())
            }
        }
    }

    /**
     * 填充选择图片的列表
     */
    private fun handleImageResult(urlList: List<String>) {
        reqWriteDiary.img_urls.addAll(urlList)
        // New URLs are inserted at the add button's index, so the button stays last. If no button
        // is found, the grid is not changed, although `img_urls` still grows.
        val index = binding.rvImage.models?.lastIndexOf(0)
        if (index != null && index != -1) {
            binding.rvImage.addModels(urlList, true, index)
        }
        // 已有9张图片（另加添加按钮）时移除添加按钮
        if ((binding.rvImage.models?.size ?: 0) > 9) {
            val model = binding.rvImage.models?.lastOrNull()
            if (model is Int && model == 0) {
                val modelIndex = binding.rvImage.models?.indexOf(model)
                if (modelIndex != null && modelIndex != -1) {
                    binding.rvImage.mutable.removeAt(modelIndex)
                    binding.rvImage.bindingAdapter.notifyItemRemoved(modelIndex)
                }
            }
        }


    }

    private suspend fun getOssSignature(localMedia: LocalMedia): OSSSign {
        // Both a network failure (`getOrThrow`) and a non-OK result, turned into an
        // `IllegalStateException` carrying the server message, propagate to the catch in
        // `uploadImage`.
        return RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "DIARY_PICTURE")
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .awaitResult()
            .getOrThrow().also { if (!it.isOk()) throw IllegalStateException(it.msg) }.data
    }

    @Throws(IOException::class)
    private suspend fun uploadToOss(ossSign: OSSSign, localMedia: LocalMedia): OkResponse<String?> {
        // 检查Android版本
        val localUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(localMedia.path)
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))
        }
        // Posts a multipart form to the host given by the signature. Assembly is disabled so the
        // client's common parameters are not added to this request. The signed fields (access key
        // id, signature, policy, object key, callback) come from the signature response. The `x:`
        // fields add the file id, the user id and the file name. The file part comes last, after
        // all form fields.
        return RxHttp.postForm(ossSign.host)
            .setAssemblyEnabled(false)
            .setMultiForm()
            .add("OSSAccessKeyId", ossSign.ossAccessKeyId)
            .add("signature", ossSign.signature)
            .add("policy", ossSign.policy)
            .add("key", ossSign.key)
            .add("callback", ossSign.callback)
            .add("x:zyyfileid", ossSign.fileId)
            .add("x:zyycustid", UserManager.getInstance().getUserInfo()?.id)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(this, "file", localUri!!)
            .toAwait<OkResponse<String?>>()
            .await()
    }


    /**
     * 获取日记详情
     */
    private fun getDiaryDetail() {
        lifecycleScope.launch {
            // A network failure shows its message and ends. A non-OK result shows the server
            // message. Only an OK result fills the form.
            val result = RxHttp.get("api/common/diary/detail")
                .addQuery("id", diaryId)
                .toAwait<HttpResult<DiaryDetail>>()
                .awaitResult()
                .getOrElse {
                    showMessage(it.getErrorMsg())
                    return@launch
                }
            if (result.isOk()) {
                handleDiaryDetail(result.data)
            } else {
                showMessage(result.msg)
            }
        }
    }

    /**
     * 处理日记详情数据
     */
    private fun handleDiaryDetail(detail: DiaryDetail) {
        // Copies the id and type so the update targets the same diary and `submit` applies the
        // review rules to review diaries. A review shows its product block without the usage time,
        // and the rating is set only when a score exists.
        reqWriteDiary.id = detail.id
        reqWriteDiary.diary_type = detail.diary_type
        if (detail.diary_type == 2950) {
            binding.llProduct.visibility = View.VISIBLE
            binding.ivProductCover.setImageURI(detail.product_main_img)
            binding.clUseTime.visibility = View.GONE
            binding.tvProductName.text = detail.product_name
            binding.tvUsageStore.text = detail.seller_name
            binding.tvDoctor.text = detail.doctor_name
            detail.product_score?.let {
                binding.ratingBar.rating = it
            }
        } else {
            binding.llProduct.visibility = View.GONE
        }
        // `setText` also fires the text watcher, so the character counter updates.
        binding.etContent.setText(detail.content)
        detail.img_list?.let { it ->
            if (it.isNotEmpty()) {
                val imgList = it.map { it.img_url }
                // Server images go through the same path as uploads. This fills both `img_urls`
                // and the grid, and hides the add button at nine.
                handleImageResult(imgList)
            }
        }
    }

    private fun showSelectDoctor() {
        // Doctor picking needs an order item id, so it does nothing in plain diary or edit mode,
        // where `orderCommentProduct` is null.
        if (orderCommentProduct?.id == null) {
            return
        }
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(
                SelectDoctorPopup(this, orderCommentProduct!!.id!!) { doctor ->
                    reqWriteDiary.doctor_id = doctor.id
                    binding.tvDoctor.text = doctor.name
                }
            )
            .show()

    }

    private fun submit() {
        hideSoftInput()
        // A review needs a non-zero rating, and only reviews copy the rating into the request.
        // Content is required for every type. `diaryId` then decides between create and update.
        if (reqWriteDiary.diary_type == 2950) {
            if (binding.ratingBar.rating == 0f) {
                showMessage("请针对商品进行评分")
                return
            }
            reqWriteDiary.product_score = binding.ratingBar.rating
        }
        if (binding.etContent.text.isNullOrEmpty()) {
            showMessage("请填写内容")
            return
        }
        reqWriteDiary.content = binding.etContent.text.toString()
        if (diaryId.isNullOrEmpty()) {
            createDiary()
        } else {
            modifyDiary()
        }

    }

    /**
     * 发布日记
     */
    private fun createDiary() {
        lifecycleScope.launch {
            showLoading()
            val result = RxHttp.postBody("api/auth/diary/add")
                .setBody(reqWriteDiary)
                .toAwait<HttpResult<String>>()
                .awaitResult()
                .getOrElse {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                    return@launch
                }
            hideLoading()
            if (result.isOk()) {
                EventBus.getDefault().post(DiaryCreateEvent())
                // The server returns the new diary id as data. The type is derived again from
                // `orderCommentProduct`: null gives 2951, otherwise 2950.
                routeToSuccessful(result.data, if (orderCommentProduct == null) 2951 else 2950)
            } else {
                showMessage(result.msg)
            }

        }
    }

    /**
     * 修改日记
     */
    private fun modifyDiary() {
        lifecycleScope.launch {
            showLoading()
            val result = RxHttp.postBody("api/auth/diary/update")
                .setBody(reqWriteDiary)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .getOrElse {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                    return@launch
                }
            hideLoading()
            if (result.isOk()) {
                // After a successful update, the event carries the edited id. Navigation uses the
                // type loaded from the detail; if that type is null, no navigation happens and the
                // screen stays open.
                if (diaryId == null) {
                    return@launch
                }
                EventBus.getDefault().post(DiaryUpdateEvent(diaryId!!))
                reqWriteDiary.diary_type?.let {
                    routeToSuccessful(diaryId!!, it)
                }

            } else {
                showMessage(result.msg)
            }
        }
    }


    /**
     * 上传和发布日记成功后，跳转到提醒页面
     */
    private fun routeToSuccessful(diaryId: String, diaryType: Int) {
        // `finish` runs in `onArrival`, so this screen closes only after the success page has been
        // reached.
        TheRouter.build("zyy/diary/publish_success")
            .withString("diaryId", diaryId)
            .withInt("diaryType", diaryType)
            .navigation(this, object : NavigationCallback() {
                override fun onArrival(navigator: Navigator) {
                    finish()
                }
            })
    }
}
