/*
 * Runs a form screen that builds one ReqDoctorRegisterApply, uploads document images and posts the
 * request to the server. On start, the state layout's refresh loads any saved application through
 * getAuthDetail and handleResult, which fill both the views and the request object. Each image
 * slot goes through selectPhotoType, then the camera or a gallery route, then uploadImage, which
 * fetches an upload signature, posts the file to the signed host and stores the returned file id
 * in that slot's request field. Pickers for department, diseases, projects, job title and year
 * write their choices into the same request object, while typed text is copied into it only in
 * submit. The submit button runs checkEmpty, which stops at the first missing item; only a full
 * pass reaches submit, which picks the update or add endpoint by whether the request carries an
 * id.
 */
package com.lorveto.app.ui.doctor

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ViewUtils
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
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityDoctorAuthBinding
import com.lorveto.app.databinding.ItemSelectImageBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqDoctorRegisterApply
import com.lorveto.app.http.res.DiseaseDepartment
import com.lorveto.app.http.res.DoctorAuthInfo
import com.lorveto.app.http.res.DoctorDepartment
import com.lorveto.app.http.res.MedicalProjectGroup
import com.lorveto.app.http.res.OSSSign
import com.lorveto.app.http.res.OcrIdCardFront
import com.lorveto.app.http.res.SelectDoctorJobTitle
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.baselib.utils.PictureSelectorHelper
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

/**
 * lifecycleScope coroutines start on the main dispatcher, so the result blocks in this class
 * update views and the shared request directly without switching threads.
 */
class DoctorAuthActivity : BaseActivity<ActivityDoctorAuthBinding>(), View.OnClickListener {

    /**
     * Assigned in initView; until then it is null and launch calls are skipped.
     */
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Remembers which image slot a gallery pick is for, because the activity-result callback
     * receives only the returned intent. selectPicture sets it just before launching and the
     * launcher callback reads it; the camera route passes its type through a closure and leaves
     * this untouched.
     */
    private var typeFlag: Int? = null

    /**
     * The IMG_TYPE codes travel from the tapped view through selectPhotoType and uploadImage to
     * two places: getUploadImageScene, which picks the upload scene, and handleUploadImageResult,
     * which picks the view and request field.
     */
    companion object {
        //回调类型
        const val IMG_TYPE_DOCTOR_IMAGE = 1 //上传医生头像
        /**
         * Only this type permits several images per pick and is routed to
         * handleDoctorPersonalImageResult; every other type is single-image and keeps just the
         * first uploaded file.
         */
        const val IMG_TYPE_DOCTOR_PERSONAL_DESC_IMAGE = 2 //上传医生个人简介图片
        const val IMG_TYPE_DOCTOR_ID_CARD_1 = 3 //上传身份证人像面
        const val IMG_TYPE_DOCTOR_ID_CARD_2 = 4 //上传身份证国徽面
        /**
         * The passport slot is cleared by mainlandDoctor and the two ID card slots by
         * abroadDoctor, so switching identity discards the other section's uploads.
         */
        const val IMG_TYPE_DOCTOR_PASSPORT = 5 //上传护照
        const val IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_1 = 6 //上传执业证书发证机关页
        const val IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_2 = 7 //上传执业证书个人信息页
        /**
         * The abroad certificate types write to the same prac_cert.front_img_id and
         * person_info_img_id fields as types 6 and 7, so the request holds whichever page was
         * uploaded last.
         */
        const val IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_1 = 8 //上传海外执业证书发证机关页
        const val IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_2 = 9 //上传海外执业证书个人信息页
        const val IMG_TYPE_DOCTOR_REGISTRATION_CHANGE_RECORD = 10 //上传注册变更记录
        const val IMG_TYPE_DOCTOR_QUALIFICATION_CERTIFICATE = 11 //上传医生资格证书
        const val IMG_TYPE_DOCTOR_JOB_TITLE_IMAGE = 12 //上传职称证书
    }

    /**
     * Shared request that every handler fills and submit posts as the body. It is created with
     * 2860, the same value mainlandDoctor writes to identity_type.
     */
    val reqDoctorRegisterApply = ReqDoctorRegisterApply(2860)

    override fun getViewBinding(): ActivityDoctorAuthBinding =
        ActivityDoctorAuthBinding.inflate(layoutInflater)

    /**
     * The launcher is registered before any view can trigger a pick; while the field is still
     * null, selectPicture's launch call does nothing.
     */
    override fun initView() {
        initSelectImageLauncher()
        // Sends taps on all these views to onClick, with debouncing so a quick double tap does not
        // open two popups or post the form twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvDoctorTypeMainland,
                binding.tvDoctorTypeAbroad,
                binding.ivDoctorPhoto,
                binding.tvDepartment,
                binding.tvGoodAtDiseases,
                binding.tvGoodAtProject,
                binding.ivIdCard1,
                binding.ivIdCard2,
                binding.ivPassport,
                binding.ivAbroadDoctorPracticeCertificate1,
                binding.ivAbroadDoctorPracticeCertificate2,
                binding.ivDoctorPracticeCertificate1,
                binding.ivDoctorPracticeCertificate2,
                binding.ivRegistrationChangeRecord,
                binding.tvDoctorPracticeLimit,
                binding.tvPracticeType1,
                binding.tvPracticeType2,
                binding.tvDoctorLevel1,
                binding.tvDoctorLevel2,
                binding.ivDoctorQualificationCertificate,
                binding.tvQualificationCertRenewalYes,
                binding.tvQualificationCertRenewalNo,
                binding.tvDoctorWorkStartYear,
                binding.tvJobTitle,
                binding.ivJobTitleImage,
                binding.tvSubmit
            ), this
        )
        // Three-column grid of the personal description images. String models are image URLs and
        // the Int model 0 is the add tile; image models sit in the same order as the file ids in
        // img_list. The grid starts with only the add tile.
        binding.rvDoctorPersonalDescImage.grid(3)
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<String>(R.layout.item_select_image)
                addType<Int>(R.layout.item_select_image_add)
                onClick(R.id.iv_add_image) {
                    selectPhotoType(IMG_TYPE_DOCTOR_PERSONAL_DESC_IMAGE)
                }
                onClick(R.id.iv_remove) {
                    hideSoftInput()
                    // Removing at the same modelPosition from img_list and from the model list
                    // keeps the two aligned, since image models are inserted before the add tile
                    // in the order their ids were appended.
                    reqDoctorRegisterApply.img_list.removeAt(modelPosition)
                    binding.rvDoctorPersonalDescImage.mutable.removeAt(modelPosition)
                    binding.rvDoctorPersonalDescImage.bindingAdapter.notifyItemRemoved(
                        modelPosition
                    )
                    // A size of 8 after removal means the list held 9, the point at which
                    // handleDoctorPersonalImageResult dropped the add tile, so the tile is
                    // appended again. For example, nine images with no tile, minus one, become
                    // eight images plus the tile.
                    if (reqDoctorRegisterApply.img_list.size == 8) {
                        binding.rvDoctorPersonalDescImage.addModels(listOf(0))
                    }
                }
                // Only image rows need binding; the add tile shows its layout as is.
                onBind {
                    when (itemViewType) {
                        R.layout.item_select_image -> {
                            val binding = getBinding<ItemSelectImageBinding>()
                            binding.ivImage.setImageURI(getModel<String>())
                        }
                    }
                }
            }
            .models = listOf(0)
        binding.etDoctorPersonalDesc.doAfterTextChanged {
            // Runs after every edit and only updates the counter label; it does not trim or block
            // input.
            binding.tvDoctorPersonalDescLength.text = "已输入${it?.length}/300"
        }
        // showLoading invokes the onRefresh block, so the saved application is requested as soon
        // as setup finishes; getAuthDetail later switches the layout to content or error.
        binding.stateLayout.onRefresh {
            getAuthDetail()
        }.showLoading()
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before any branch so popups and pickers are not covered by it.
        hideSoftInput()
        when (v) {
            binding.tvDoctorTypeMainland -> {
                mainlandDoctor()
            }

            binding.tvDoctorTypeAbroad -> {
                abroadDoctor()
            }

            binding.ivDoctorPhoto -> {
                selectPhotoType(IMG_TYPE_DOCTOR_IMAGE)
            }

            binding.ivIdCard1 -> {
                selectPhotoType(IMG_TYPE_DOCTOR_ID_CARD_1)
            }

            binding.ivIdCard2 -> {
                selectPhotoType(IMG_TYPE_DOCTOR_ID_CARD_2)
            }

            binding.ivDoctorPracticeCertificate1 -> {
                selectPhotoType(IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_1)
            }

            binding.ivDoctorPracticeCertificate2 -> {
                selectPhotoType(IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_2)
            }

            binding.ivPassport -> {
                selectPhotoType(IMG_TYPE_DOCTOR_PASSPORT)
            }

            binding.ivAbroadDoctorPracticeCertificate1 -> {
                selectPhotoType(IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_1)
            }

            binding.ivAbroadDoctorPracticeCertificate2 -> {
                selectPhotoType(IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_2)
            }

            binding.ivRegistrationChangeRecord -> {
                selectPhotoType(IMG_TYPE_DOCTOR_REGISTRATION_CHANGE_RECORD)
            }

            binding.ivDoctorQualificationCertificate -> {
                selectPhotoType(IMG_TYPE_DOCTOR_QUALIFICATION_CERTIFICATE)
            }

            binding.ivJobTitleImage -> {
                selectPhotoType(IMG_TYPE_DOCTOR_JOB_TITLE_IMAGE)
            }

            binding.tvDepartment -> {
                getDepartment()
            }

            binding.tvGoodAtDiseases -> {
                getDiseases()
            }

            binding.tvGoodAtProject -> {
                // 2890 and 2891 are handed to getProject and come back into selectProject, which
                // uses them to decide whether the choice fills project_list or
                // prac_cert.practice_scope.
                getProject(2890)
            }

            binding.tvDoctorPracticeLimit -> {
                getProject(2891)
            }

            binding.tvPracticeType1 -> {
                // Each pair of option views works like a radio group: the tapped view is selected,
                // its partner cleared, and the code for that option stored. handleResult restores
                // the same pairs from saved codes.
                reqDoctorRegisterApply.prac_cert.practice_type = 2930
                v.isSelected = true
                binding.tvPracticeType2.isSelected = false
            }

            binding.tvPracticeType2 -> {
                reqDoctorRegisterApply.prac_cert.practice_type = 2931
                v.isSelected = true
                binding.tvPracticeType1.isSelected = false
            }

            binding.tvDoctorLevel1 -> {
                reqDoctorRegisterApply.prac_cert.level = 2940
                v.isSelected = true
                binding.tvDoctorLevel2.isSelected = false
            }

            binding.tvDoctorLevel2 -> {
                reqDoctorRegisterApply.prac_cert.level = 2941
                v.isSelected = true
                binding.tvDoctorLevel1.isSelected = false
            }

            binding.tvQualificationCertRenewalYes -> {
                // is_renew is stored as 1 or 0; checkEmpty only requires that one of the two was
                // chosen.
                reqDoctorRegisterApply.qual_cert.is_renew = 1
                v.isSelected = true
                binding.tvQualificationCertRenewalNo.isSelected = false
            }

            binding.tvQualificationCertRenewalNo -> {
                reqDoctorRegisterApply.qual_cert.is_renew = 0
                v.isSelected = true
                binding.tvQualificationCertRenewalYes.isSelected = false
            }

            binding.tvDoctorWorkStartYear -> {
                selectYear()
            }

            binding.tvJobTitle -> {
                getDoctorJobTitle()
            }

            binding.tvSubmit -> {
                checkEmpty()
            }
        }
    }

    private fun initSelectImageLauncher() {
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                // API 33 added the typed getParcelableArrayListExtra; older versions use the
                // deprecated untyped call on the same "result" extra.
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableArrayListExtra(
                        "result", LocalMedia::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.data?.getParcelableArrayListExtra<LocalMedia>("result")
                }
                if (!result.isNullOrEmpty()) {
                    // If typeFlag was never set, the picked media are dropped without an upload;
                    // an empty or null list is ignored as well.
                    typeFlag?.let { flag ->
                        uploadImage(flag, result)
                    }
                }
            }
        }
    }

    /**
     * 内地医生
     */
    private fun mainlandDoctor() {
        // Switches the form to the llMainland section and clears the nationality and passport
        // data, both on screen and in the request, so an earlier abroad entry cannot reach the
        // submitted request.
        reqDoctorRegisterApply.identity_type = 2860

        binding.tvDoctorTypeMainland.isSelected = true
        binding.tvDoctorTypeAbroad.isSelected = false
        binding.llMainland.visibility = View.VISIBLE
        binding.llAbroad.visibility = View.GONE

        binding.etCountryName.text = null
        binding.ivPassport.setImageURI("")
        reqDoctorRegisterApply.nationality_name = null
        reqDoctorRegisterApply.cert_img_id = null
    }

    /**
     * 海外医生
     */
    private fun abroadDoctor() {
        // Mirror of mainlandDoctor: shows llAbroad and clears the ID card number, both ID card
        // images and their ids.
        reqDoctorRegisterApply.identity_type = 2861

        binding.tvDoctorTypeMainland.isSelected = false
        binding.tvDoctorTypeAbroad.isSelected = true
        binding.llMainland.visibility = View.GONE
        binding.llAbroad.visibility = View.VISIBLE

        binding.etIdCardNumber.text = null
        binding.ivIdCard1.setImageURI("")
        binding.ivIdCard2.setImageURI("")
        reqDoctorRegisterApply.idcard_lic.idcard = null
        reqDoctorRegisterApply.idcard_lic.front_img_id = null
        reqDoctorRegisterApply.idcard_lic.back_img_id = null
    }

    /**
     * 选择图片回调类型
     */
    private fun selectPhotoType(type: Int) {
        // Position 0 of this bottom list goes to the camera after a permission check; any other
        // position opens the gallery route.
        val list = arrayOf("相机拍摄", "相册选择")
        XPopup.Builder(this).asBottomList(null, list) { position, _ ->
            if (position == 0) {
                requestTakePicturePermission(type)
            } else {
                selectPicture(type)
            }
        }.show()
    }

    private fun requestTakePicturePermission(type: Int) {
        // The same text serves as the permission rationale and as the message shown once the user
        // has blocked the prompt for good.
        val message = "${AppUtils.getAppName()}将使用您设备的相机权限以便拍摄证件照片"
        requestPermission(
            listOf(PermissionLists.getCameraPermission()),
            message,
            object :
                OnPermissionCallback {
                override fun onGranted(permissions: List<IPermission>, allGranted: Boolean) {
                    // A partial grant does nothing; the camera opens only when every requested
                    // permission was granted.
                    if (allGranted) {
                        takePicture(type)
                    }
                }

                override fun onDenied(permissions: List<IPermission>, doNotAskAgain: Boolean) {
                    // An ordinary denial is silent; only a denial with doNotAskAgain calls
                    // permissionDenied with the message.
                    if (doNotAskAgain) {
                        permissionDenied(message)
                    }
                }
            })
    }

    private fun selectPicture(type: Int) {
        val maxSelect = when (type) {
            // The description images are capped at nine in total, so with four already in img_list
            // the picker allows 9 - 4 = 5 more; every other slot takes one image.
            IMG_TYPE_DOCTOR_PERSONAL_DESC_IMAGE -> 9 - reqDoctorRegisterApply.img_list.size
            else -> 1
        }
        val intent = TheRouter.build("zyy/media_partial_access")
            .withInt("maxSelect", maxSelect)
            .createIntent(this)
        // typeFlag is written before the launch because the result callback has no other way to
        // learn the slot.
        typeFlag = type
        selectImageLauncher?.launch(intent)
    }

    private fun takePicture(type: Int) {
        // The camera result arrives in onResult with the slot type captured from this call, and
        // photos pass through the helper's compress and sandbox engines before upload.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.compressFileEngine)
            .setSandboxFileEngine(PictureSelectorHelper.sandboxFileEngine)
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        uploadImage(type, result)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 上传图片
     */
    private fun uploadImage(type: Int, uploadImageList: List<LocalMedia>) {
        // Uploads the images one after another in a single coroutine, first asking the server for
        // a signature and then posting the file. A non-success response only shows a message and
        // the loop moves on, while any exception ends the loop and discards the ids gathered so
        // far. For example, three images where the second returns a failing status leave two ids
        // and two URLs, and the message names image 2.
        lifecycleScope.launch {
            try {
                showLoading()
                val fileIdList = arrayListOf<String>()
                val urlList = arrayListOf<String>()
                uploadImageList.forEachIndexed { index, it ->
                    val position = index + 1
                    showLoading("正在上传第${position}张图片")
                    // The scene depends only on the slot type, so every image of one batch uses
                    // the same scene.
                    val scene = getUploadImageScene(type)
                    val ossSign = getOssSignature(it, scene)
                    val uploadImageResponse = uploadToOss(ossSign, it)
                    if (uploadImageResponse.isSuccessful) {
                        fileIdList.add(ossSign.fileId)
                        urlList.add(ossSign.url)
                    } else {
                        showMessage("第${position}张图片上传失败，请重试${uploadImageResponse.code()}")
                    }
                }
                // Results are applied only if at least one image succeeded; otherwise nothing in
                // the form changes.
                if (fileIdList.isNotEmpty() && urlList.isNotEmpty()) {
                    if (type == IMG_TYPE_DOCTOR_PERSONAL_DESC_IMAGE) {
                        handleDoctorPersonalImageResult(fileIdList, urlList)
                    } else {
                        // Single-image slots request one image from the picker or camera, so only
                        // the first id and URL matter.
                        handleUploadImageResult(type, urlList.first(), fileIdList.first())
                    }
                }
                hideLoading()
            } catch (e: Throwable) {
                // The loading dialog is hidden on both paths, including failures thrown by
                // getOssSignature and uploadToOss.
                hideLoading()
                showMessage(e.getErrorMsg())
            }
        }
    }

    /**
     * 获取OSS签名
     */
    private suspend fun getOssSignature(localMedia: LocalMedia, scene: String): OSSSign {
        // awaitResult wraps the call in a Result, getOrThrow rethrows any transport failure, and a
        // reply that is not ok becomes an IllegalStateException carrying the server message;
        // uploadImage catches both. The returned sign supplies the host, policy, signature, key,
        // callback, fileId and url used later.
        return RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", scene)
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .awaitResult()
            .getOrThrow()
            .also { if (!it.isOk()) throw IllegalStateException(it.msg) }
            .data
    }

    /**
     * 上传图片到OSS
     */
    @Throws(IOException::class)
    private suspend fun uploadToOss(
        sign: OSSSign,
        localMedia: LocalMedia
    ): OkResponse<String?> {
        // From Android Q on, the stored path is parsed directly as a Uri; before Q it is treated
        // as a file path and turned into a Uri through UriUtils.file2Uri.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            localMedia.path.toUri()
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))
        }
        // Posts a multipart form straight to sign.host, and setAssemblyEnabled(false) keeps
        // RxHttp's global parameter assembly off this request, so only the listed fields go out.
        // The x: fields are custom values for the upload callback, and the file part is added
        // after all text fields, as OSS form uploads expect. The OkResponse is returned as is, and
        // uploadImage checks isSuccessful on it.
        return RxHttp.postForm(sign.host)
            .setAssemblyEnabled(false).setMultiForm()
            .add("OSSAccessKeyId", sign.ossAccessKeyId)
            .add("signature", sign.signature)
            .add("policy", sign.policy)
            .add("key", sign.key)
            .add("callback", sign.callback)
            .add("x:zyyfileid", sign.fileId)
            .add("x:zyycustid", UserManager.instance.userInfo?.id)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(this, "file", uri)
            .toAwait<OkResponse<String?>>()
            .await()
    }

    /**
     * Maps a slot type to the scene sent with the signature request. Several slots share one
     * scene: both ID card faces, and the passport together with all four practice certificate
     * pages.
     */
    private fun getUploadImageScene(type: Int): String {
        return when (type) {
            IMG_TYPE_DOCTOR_IMAGE -> {
                "DOCTOR_HEAD_IMG"
            }

            IMG_TYPE_DOCTOR_PERSONAL_DESC_IMAGE -> {
                "DOCTOR_PERSONAL_IMG"
            }

            IMG_TYPE_DOCTOR_ID_CARD_1, IMG_TYPE_DOCTOR_ID_CARD_2 -> {
                "ID_CARD"
            }

            IMG_TYPE_DOCTOR_PASSPORT, IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_1,
            IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_2, IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_1,
            IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_2 -> {
                "DOCTOR_CERTIFICATE"
            }

            IMG_TYPE_DOCTOR_REGISTRATION_CHANGE_RECORD -> {
                "CHANGE_REGISTER_RECORD"
            }

            IMG_TYPE_DOCTOR_QUALIFICATION_CERTIFICATE -> {
                "DOCTOR_QUALIFICATION_CERTIFICATE"
            }

            IMG_TYPE_DOCTOR_JOB_TITLE_IMAGE -> {
                "DOCTOR_TITLE_CERTIFICATE"
            }

            else -> ""
        }
    }

    /**
     * Shows the uploaded URL in the slot's view and stores the file id in the matching request
     * field. The ID card front is the exception and goes to ocrIdCard instead.
     */
    private fun handleUploadImageResult(type: Int, url: String, fileId: String) {
        when (type) {
            //医生头像
            IMG_TYPE_DOCTOR_IMAGE -> {
                binding.ivDoctorPhoto.setImageURI(url)
                reqDoctorRegisterApply.img_id = fileId
            }

            //身份证正面
            IMG_TYPE_DOCTOR_ID_CARD_1 -> {
                // The ID card front is not shown or stored here; it goes through OCR with its URL,
                // id and type.
                ocrIdCard(url, fileId, type)
            }

            //身份证反面
            IMG_TYPE_DOCTOR_ID_CARD_2 -> {
                binding.ivIdCard2.setImageURI(url)
                reqDoctorRegisterApply.idcard_lic.back_img_id = fileId
            }

            //护照
            IMG_TYPE_DOCTOR_PASSPORT -> {
                binding.ivPassport.setImageURI(url)
                reqDoctorRegisterApply.cert_img_id = fileId
            }

            //执业证书发证机关页
            IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_1 -> {
                binding.ivDoctorPracticeCertificate1.setImageURI(url)
                reqDoctorRegisterApply.prac_cert.front_img_id = fileId
            }

            //执业证书个人信息页
            IMG_TYPE_DOCTOR_PRACTICE_CERTIFICATE_2 -> {
                binding.ivDoctorPracticeCertificate2.setImageURI(url)
                reqDoctorRegisterApply.prac_cert.person_info_img_id = fileId
            }

            //海外执业证书发证机关页
            IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_1 -> {
                binding.ivAbroadDoctorPracticeCertificate1.setImageURI(url)
                // These are the same fields as the mainland practice certificate pages, so a later
                // upload in either section replaces the earlier id.
                reqDoctorRegisterApply.prac_cert.front_img_id = fileId
            }

            //海外执业证书个人信息页
            IMG_TYPE_ABROAD_DOCTOR_PRACTICE_CERTIFICATE_2 -> {
                binding.ivAbroadDoctorPracticeCertificate2.setImageURI(url)
                reqDoctorRegisterApply.prac_cert.person_info_img_id = fileId
            }

            //注册变更记录
            IMG_TYPE_DOCTOR_REGISTRATION_CHANGE_RECORD -> {
                binding.ivRegistrationChangeRecord.setImageURI(url)
                reqDoctorRegisterApply.prac_cert.change_record_id = fileId
            }

            //医生资格证书
            IMG_TYPE_DOCTOR_QUALIFICATION_CERTIFICATE -> {
                binding.ivDoctorQualificationCertificate.setImageURI(url)
                reqDoctorRegisterApply.qual_cert.cert_img_id = fileId
            }

            //职称证书
            IMG_TYPE_DOCTOR_JOB_TITLE_IMAGE -> {
                binding.ivJobTitleImage.setImageURI(url)
                reqDoctorRegisterApply.clinical_title.cert_img_id = fileId
            }
        }
    }

    /**
     * Appends the new ids to img_list and inserts the URLs just before the add tile, keeping grid
     * order equal to img_list order. For example, models [u1, u2, 0] with three new URLs become
     * [u1, u2, u3, u4, u5, 0]. handleResult also calls it to restore saved images.
     */
    private fun handleDoctorPersonalImageResult(
        fileIdList: List<String>,
        urlList: List<String>
    ) {
        reqDoctorRegisterApply.img_list.addAll(fileIdList)
        // 0 is the model of the "add image" item
        val index = binding.rvDoctorPersonalDescImage.models?.lastIndexOf(0)
        // The index comes from lastIndexOf(0), which finds the add tile; it is the only Int model,
        // since image models are Strings and never equal 0.
        if (index != null && index != -1) {
            binding.rvDoctorPersonalDescImage.addModels(
                urlList,
                animation = true,
                index = index
            )
        }
        // Once the grid holds ten or more models (nine images plus the add tile) and the last one
        // is the add tile, that tile is removed so no further picks start from it.
        if ((binding.rvDoctorPersonalDescImage.models?.size ?: 0) >= 10 &&
            binding.rvDoctorPersonalDescImage.models?.lastOrNull() == 0
        ) {
            // The tile is removed from the mutable list and the adapter is told about that single
            // position, so only that row is animated out.
            binding.rvDoctorPersonalDescImage.models?.lastOrNull()?.let {
                val position = binding.rvDoctorPersonalDescImage.models?.indexOf(it)
                if (position != null && position != -1) {
                    binding.rvDoctorPersonalDescImage.mutable.removeAt(position)
                    binding.rvDoctorPersonalDescImage.bindingAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * Starts ocrIdCardCoroutine in lifecycleScope with the URL, this activity, the slot type and
     * the file id.
     */
    private fun ocrIdCard(fileUrl: String, fileId: String, type: Int) {
        lifecycleScope.launch {
            ocrIdCardCoroutine(fileUrl, this@DoctorAuthActivity, type, fileId)
        }
    }

    /**
     * Shows the front image, copies the OCR name and ID number into the form fields and the
     * request, and records front_img_id. submit later overwrites idcard from etIdCardNumber, so a
     * user correction made after OCR wins.
     */
    fun handleIdCardFront(fileUrl: String, fileId: String, ocrIdCardFront: OcrIdCardFront) {
        binding.ivIdCard1.setImageURI(fileUrl)
        binding.etDoctorName.setText(ocrIdCardFront.name)
        binding.etIdCardNumber.setText(ocrIdCardFront.idNumber)
        reqDoctorRegisterApply.idcard_lic.idcard = ocrIdCardFront.idNumber
        reqDoctorRegisterApply.idcard_lic.front_img_id = fileId
    }

    /**
     * 获取科室
     */
    private fun getDepartment() {
        // Asks for page 1 with Int.MAX_VALUE rows so all departments arrive in one page.
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/doctor/department/list")
                .add("page", 1)
                .add("rows", Int.MAX_VALUE)
                .toAwait<HttpResult<PageResult<DoctorDepartment>>>()
                .awaitResult { result ->
                    if (result.isOk) {
                        // An ok reply with no rows shows a message instead of opening an empty
                        // list.
                        if (!result.data.rows.isNullOrEmpty()) {
                            showDepartment(result.data.rows)
                        } else {
                            showMessage("无可选择的科室")
                        }
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure {
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Lists department names in server order, so the tapped position indexes the same list to get
     * the id. Choosing a department clears disease_list and its label, because disease choices are
     * fetched per department.
     */
    private fun showDepartment(list: List<DoctorDepartment>) {
        val departmentNames = list.map { department ->
            department.name
        }
        XPopup.Builder(this)
            .maxHeight(SizeUtils.dp2px(400f))
            .enableDrag(false)
            .asBottomList(
                "选择科室",
                departmentNames.toTypedArray()
            ) { position, departmentName ->
                reqDoctorRegisterApply.department = list[position].id
                binding.tvDepartment.setText(departmentName)
                reqDoctorRegisterApply.disease_list = null
                binding.tvGoodAtDiseases.text = null
            }.show()
    }

    /**
     * 获取疾病
     */
    private fun getDiseases() {
        // Diseases are fetched by department id, so nothing is requested until a department is
        // chosen.
        if (reqDoctorRegisterApply.department.isNullOrEmpty()) {
            showMessage("请先选择科室")
        } else {
            lifecycleScope.launch {
                RxHttp.get("api/auth/doctor/disease")
                    .addQuery("id", reqDoctorRegisterApply.department)
                    .toAwait<HttpResult<List<DiseaseDepartment>>>()
                    .awaitResult { result ->
                        if (result.isOk) {
                            // Marks the diseases already in disease_list as selected and expands
                            // their groups, so reopening the popup shows the current choice.
                            result.data.forEach {
                                it.values.forEach { disease ->
                                    if (reqDoctorRegisterApply.disease_list?.contains(disease.id) == true) {
                                        disease.selected = true
                                        it.itemExpand = true
                                    }
                                }
                            }
                            selectDiseases(result.data)
                        } else {
                            showMessage(result.msg)
                        }
                    }.onFailure {
                        showMessage(it.getErrorMsg())
                    }
            }
        }
    }

    private fun selectDiseases(list: List<DiseaseDepartment>) {
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(SelectDiseasesPopup(this, list) {
                // An empty or null selection keeps the previous diseases; otherwise the ids go to
                // the request and the values are joined with 、 for the label.
                if (!it.isNullOrEmpty()) {
                    reqDoctorRegisterApply.disease_list = it.map { disease ->
                        disease.id
                    }
                    binding.tvGoodAtDiseases.text = it.joinToString("、") { disease ->
                        disease.value
                    }
                }
            })
            .show()
    }

    /**
     * 获取擅长项目 or 执业范围
     */
    private fun getProject(type: Int) {
        // Delegates the fetch to getProjectCoroutine, passing this activity along with the type
        // code.
        lifecycleScope.launch {
            getProjectCoroutine(type, this@DoctorAuthActivity)
        }
    }

    /**
     * Opens the project popup for the given type code and applies a non-empty pick. 2890 stores
     * every chosen id in project_list and lists their values; 2891 stores only the first chosen id
     * as prac_cert.practice_scope.
     */
    fun selectProject(
        type: Int,
        list: List<MedicalProjectGroup>
    ) {
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(
                SelectProjectPopup(
                    this,
                    type, list
                ) {
                    if (!it.isNullOrEmpty()) {
                        LogUtils.e(list.size.toString())
                        if (type == 2890) {
                            reqDoctorRegisterApply.project_list = it.map { project ->
                                project.id
                            }
                            binding.tvGoodAtProject.text = it.joinToString("、") { project ->
                                project.value
                            }
                        } else if (type == 2891) {
                            reqDoctorRegisterApply.prac_cert.practice_scope = it.first().id
                            binding.tvDoctorPracticeLimit.text = it.first().value
                        }
                    }
                }
            )
            .show()
    }

    /**
     * 获取医生职称
     */
    private fun getDoctorJobTitle() {
        // Job titles are fetched again on every tap; nothing is cached between picks.
        lifecycleScope.launch {
            RxHttp.get("api/auth/doctor/clinical/title/list")
                .toAwait<HttpResult<List<SelectDoctorJobTitle>>>()
                .awaitResult { result ->
                    if (result.isOk) {
                        selectJobTitle(result.data)
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure {
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Titles are shown in server order, so the tapped position indexes list to get the stored
     * code.
     */
    private fun selectJobTitle(list: List<SelectDoctorJobTitle>) {
        val jobTitles = list.map {
            it.name
        }
        XPopup.Builder(this)
            .enableDrag(false)
            .maxHeight(SizeUtils.dp2px(400f))
            .asBottomList(
                "选择职称",
                jobTitles.toTypedArray()
            ) { position, jobTitle ->
                reqDoctorRegisterApply.clinical_title.clinical_title = list[position].code
                binding.tvJobTitle.text = jobTitle
                // Codes 2923 and 2924 hide the certificate slot and clear its id and image.
                // checkEmpty skips the certificate check for the same two codes and handleResult
                // hides the slot for them, so all three places must stay in step.
                if (reqDoctorRegisterApply.clinical_title.clinical_title == 2924 ||
                    reqDoctorRegisterApply.clinical_title.clinical_title == 2923
                ) {
                    reqDoctorRegisterApply.clinical_title.cert_img_id = null
                    binding.ivJobTitleImage.setImageURI("")
                    binding.clJobTitleImage.visibility = View.GONE
                } else {
                    binding.clJobTitleImage.visibility = View.VISIBLE
                }
            }
            .show()
    }

    /**
     * 选择年份
     */
    private fun selectYear() {
        // Year-only picker limited to 1960 through 2030; the chosen date is stored as a four-digit
        // string in qual_cert.start_year and shown with a 年 suffix.
        XPopup.Builder(this)
            .setPopupCallback(SelectYearCallback())
            .asCustom(
                TimePickerPopup(this)
                    .setYearRange(1960, 2030)
                    .setMode(TimePickerPopup.Mode.Y)
                    .setTimePickerListener(object : SimpleTimePickerListener() {
                        override fun onTimeConfirm(date: Date, view: View?) {
                            val year = TimeUtils.date2String(date, "yyyy")
                            reqDoctorRegisterApply.qual_cert.start_year = year
                            binding.tvDoctorWorkStartYear.setText("${year}年")
                        }
                    })
            ).show()
    }

    /**
     * 检查空数据
     */
    private fun checkEmpty() {
        // Checks fields in a fixed order, shows the message for the first gap and returns. Some
        // checks read edit texts, others read request fields filled by pickers and uploads. Only
        // the identity section matching identity_type is checked, and the registration change
        // record is never required.
        hideSoftInput()
        if (binding.etDoctorName.text.isNullOrEmpty()) {
            showMessage("请填写医生姓名")
            return
        }
        if (reqDoctorRegisterApply.img_id.isNullOrEmpty()) {
            showMessage("请上传医生照片")
            return
        }
        if (reqDoctorRegisterApply.department.isNullOrEmpty()) {
            showMessage("请选择科室")
            return
        }
        if (reqDoctorRegisterApply.disease_list.isNullOrEmpty()) {
            showMessage("请选择擅长疾病")
            return
        }
        if (reqDoctorRegisterApply.project_list.isNullOrEmpty()) {
            showMessage("请选择擅长项目")
            return
        }
        if (binding.etDoctorPersonalDesc.text.isNullOrEmpty()) {
            showMessage("请填写个人简介")
            return
        }
        if (reqDoctorRegisterApply.identity_type == 2860) {
            if (reqDoctorRegisterApply.idcard_lic.front_img_id.isNullOrEmpty()) {
                showMessage("请上传身份证人像面")
                return
            }
            if (reqDoctorRegisterApply.idcard_lic.back_img_id.isNullOrEmpty()) {
                showMessage("请上传身份证国徽面")
                return
            }
            if (binding.etIdCardNumber.text.isNullOrEmpty()) {
                showMessage("请填写身份证号码")
                return
            }
        }
        if (reqDoctorRegisterApply.identity_type == 2861) {
            if (binding.etCountryName.text.isNullOrEmpty()) {
                showMessage("请填写国籍名")
                return
            }
            if (reqDoctorRegisterApply.cert_img_id.isNullOrEmpty()) {
                showMessage("请上传护照/港澳台证件")
                return
            }
        }
        if (reqDoctorRegisterApply.prac_cert.front_img_id.isNullOrEmpty()) {
            showMessage("请上传医生执业证书(发证机关页)")
            return
        }
        if (reqDoctorRegisterApply.prac_cert.person_info_img_id.isNullOrEmpty()) {
            showMessage("请上传医生执业证书(个人信息页)")
            return
        }
        if (binding.etDoctorPracticeCertificateSn.text.isNullOrEmpty()) {
            showMessage("请填写执业证书编号")
            return
        }
        if (reqDoctorRegisterApply.prac_cert.practice_scope.isNullOrEmpty()) {
            showMessage("请选择执业范围")
            return
        }
        if (binding.etDoctorPracticeOrganization.text.isNullOrEmpty()) {
            showMessage("请填写执业机构名称")
            return
        }
        if (reqDoctorRegisterApply.prac_cert.practice_type == null) {
            showMessage("请选择执业类型")
            return
        }
        if (reqDoctorRegisterApply.prac_cert.level == null) {
            showMessage("请选择医师级别")
            return
        }
        if (reqDoctorRegisterApply.qual_cert.cert_img_id.isNullOrEmpty()) {
            showMessage("请上传医师资格证书")
            return
        }
        if (binding.etQualificationCertificateSn.text.isNullOrEmpty()) {
            showMessage("请填写医师资格证书编号")
            return
        }
        if (reqDoctorRegisterApply.qual_cert.is_renew == null) {
            showMessage("请选择是否换证")
            return
        }
        if (reqDoctorRegisterApply.qual_cert.start_year.isNullOrEmpty()) {
            showMessage("请选择从业开始年份")
            return
        }
        if (reqDoctorRegisterApply.clinical_title.clinical_title == null) {
            showMessage("请选择临床职称")
            return
        }
        // The job title certificate is required unless the title code is 2923 or 2924.
        if (reqDoctorRegisterApply.clinical_title.clinical_title != 2923 &&
            reqDoctorRegisterApply.clinical_title.clinical_title != 2924
        ) {
            if (reqDoctorRegisterApply.clinical_title.cert_img_id.isNullOrEmpty()) {
                showMessage("请上传临床职称证书")
                return
            }
        }
        // submit is reached only after every check above passed.
        submit()
    }

    /**
     * 提交
     */
    private fun submit() {
        // Typed text is not mirrored into the request while editing, so it is copied here right
        // before posting. A mainland request takes idcard from the edit text; any other identity
        // takes nationality_name.
        reqDoctorRegisterApply.also {
            it.name = binding.etDoctorName.text.toString()
            it.personal_profile = binding.etDoctorPersonalDesc.text.toString()
            if (it.identity_type == 2860) {
                it.idcard_lic.idcard = binding.etIdCardNumber.text.toString()
            } else {
                it.nationality_name = binding.etCountryName.text.toString()
            }
            it.prac_cert.cert_no = binding.etDoctorPracticeCertificateSn.text.toString()
            it.prac_cert.practice_org_name = binding.etDoctorPracticeOrganization.text.toString()
            it.qual_cert.cert_no = binding.etQualificationCertificateSn.text.toString()
        }
        lifecycleScope.launch {
            showLoading()
            // An id exists only when handleResult loaded a saved application, so that case posts
            // to the update endpoint and a new application goes to add.
            RxHttp.postBody(
                if (!reqDoctorRegisterApply.id.isNullOrEmpty()) {
                    "api/auth/doctor/update"
                } else {
                    "api/auth/doctor/add"
                }
            )
                .setBody(reqDoctorRegisterApply)
                .toAwait<HttpResult<Any?>>()
                .awaitResult { result ->
                    hideLoading()
                    if (result.isOk) {
                        showMessage("提交成功")
                        // The half-second delay lets the success message appear before the screen
                        // closes.
                        ThreadUtils.runOnUiThreadDelayed({
                            finish()
                        }, 500)
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Fetches the saved application. An ok reply shows content and hands the data, possibly null,
     * to handleResult; any failure shows the message and switches the layout to its error state.
     */
    private fun getAuthDetail() {
        lifecycleScope.launch {
            RxHttp.get("api/auth/doctor/detail")
                .toAwait<HttpResult<DoctorAuthInfo?>>()
                .awaitResult { result ->
                    if (result.isOk) {
                        binding.stateLayout.showContent()
                        handleResult(result.data)
                    } else {
                        showMessage(result.msg)
                        binding.stateLayout.showError()
                    }
                }.onFailure {
                    showMessage(it.getErrorMsg())
                    binding.stateLayout.showError()
                }
        }
    }

    /**
     * Copies a saved application into both the views and the request, so an untouched resubmission
     * sends the same ids and codes. A null record means there is no application yet: the status
     * badge is hidden and the form defaults to the mainland section.
     */
    private fun handleResult(doctorAuthInfo: DoctorAuthInfo?) {
        if (doctorAuthInfo != null) {
            // Keeping the id makes submit choose the update endpoint.
            reqDoctorRegisterApply.id = doctorAuthInfo.id
            // Runs first, so a status that disables the form takes effect before the fields are
            // filled.
            handleAuthStatus(doctorAuthInfo.audit_status)
            binding.etDoctorName.setText(doctorAuthInfo.name)
            binding.ivDoctorPhoto.setImageURI(doctorAuthInfo.img_url)
            reqDoctorRegisterApply.img_id = doctorAuthInfo.img_id
            binding.tvDepartment.setText(doctorAuthInfo.department_name)
            reqDoctorRegisterApply.department = doctorAuthInfo.department
            binding.tvGoodAtDiseases.text =
                doctorAuthInfo.disease_list.joinToString("、") { disease ->
                    disease.name
                }
            // The request keeps dic_value_id values, the ids the disease popup compares against,
            // while the label uses the names.
            reqDoctorRegisterApply.disease_list = doctorAuthInfo.disease_list.map {
                it.dic_value_id
            }
            binding.tvGoodAtProject.text = doctorAuthInfo.project_list.joinToString("、") { project ->
                project.name
            }
            reqDoctorRegisterApply.project_list = doctorAuthInfo.project_list.map {
                it.dic_value_id
            }
            binding.etDoctorPersonalDesc.setText(doctorAuthInfo.personal_profile)
            // Reuses the upload handler on the initial grid [0]. For example, two saved images
            // give models [url1, url2, 0] and an img_list holding their two ids.
            handleDoctorPersonalImageResult(
                doctorAuthInfo.img_list.map { it.id },
                doctorAuthInfo.img_list.map { it.url }
            )
            // Any identity_type other than 2860 is loaded into the abroad section; calling
            // mainlandDoctor or abroadDoctor first also clears the other section.
            if (doctorAuthInfo.identity_type == 2860) {
                mainlandDoctor()
                binding.ivIdCard1.setImageURI(doctorAuthInfo.idcard_lic.front_img_url)
                reqDoctorRegisterApply.idcard_lic.front_img_id =
                    doctorAuthInfo.idcard_lic.front_img_id
                binding.ivIdCard2.setImageURI(doctorAuthInfo.idcard_lic.back_img_url)
                reqDoctorRegisterApply.idcard_lic.back_img_id =
                    doctorAuthInfo.idcard_lic.back_img_id
                binding.etIdCardNumber.setText(doctorAuthInfo.idcard_lic.idcard)
            } else {
                abroadDoctor()
                binding.etCountryName.setText(doctorAuthInfo.nationality_name)
                binding.ivPassport.setImageURI(doctorAuthInfo.cert_img_url)
                reqDoctorRegisterApply.cert_img_id = doctorAuthInfo.cert_img_id
            }
            binding.ivDoctorPracticeCertificate1.setImageURI(doctorAuthInfo.prac_cert.front_img_url)
            reqDoctorRegisterApply.prac_cert.front_img_id = doctorAuthInfo.prac_cert.front_img_id
            binding.ivDoctorPracticeCertificate2.setImageURI(doctorAuthInfo.prac_cert.person_info_img_url)
            reqDoctorRegisterApply.prac_cert.person_info_img_id =
                doctorAuthInfo.prac_cert.person_info_img_id
            binding.etDoctorPracticeCertificateSn.setText(doctorAuthInfo.prac_cert.cert_no)
            binding.ivRegistrationChangeRecord.setImageURI(doctorAuthInfo.prac_cert.change_record_url)
            reqDoctorRegisterApply.prac_cert.change_record_id =
                doctorAuthInfo.prac_cert.change_record_id
            binding.tvDoctorPracticeLimit.setText(doctorAuthInfo.prac_cert.practice_scope_value)
            reqDoctorRegisterApply.prac_cert.practice_scope = doctorAuthInfo.prac_cert.practice_scope
            binding.etDoctorPracticeOrganization.setText(doctorAuthInfo.prac_cert.practice_org_name)
            // The option pairs mirror the saved codes; an unknown code leaves both views
            // unselected while the code is still copied into the request.
            if (doctorAuthInfo.prac_cert.practice_type == 2930) {
                binding.tvPracticeType1.isSelected = true
                binding.tvPracticeType2.isSelected = false
            } else if (doctorAuthInfo.prac_cert.practice_type == 2931) {
                binding.tvPracticeType1.isSelected = false
                binding.tvPracticeType2.isSelected = true
            }
            reqDoctorRegisterApply.prac_cert.practice_type = doctorAuthInfo.prac_cert.practice_type
            if (doctorAuthInfo.prac_cert.level == 2940) {
                binding.tvDoctorLevel1.isSelected = true
                binding.tvDoctorLevel2.isSelected = false
            } else if (doctorAuthInfo.prac_cert.level == 2941) {
                binding.tvDoctorLevel1.isSelected = false
                binding.tvDoctorLevel2.isSelected = true
            }
            reqDoctorRegisterApply.prac_cert.level = doctorAuthInfo.prac_cert.level
            binding.ivDoctorQualificationCertificate.setImageURI(doctorAuthInfo.qual_cert.cert_img_url)
            reqDoctorRegisterApply.qual_cert.cert_img_id = doctorAuthInfo.qual_cert.cert_img_id
            binding.etQualificationCertificateSn.setText(doctorAuthInfo.qual_cert.cert_no)
            // Any is_renew other than 1, null included, selects the second option on screen, while
            // the request receives the server value unchanged.
            if (doctorAuthInfo.qual_cert.is_renew == 1) {
                binding.tvQualificationCertRenewalYes.isSelected = true
                binding.tvQualificationCertRenewalNo.isSelected = false
            } else {
                binding.tvQualificationCertRenewalYes.isSelected = false
                binding.tvQualificationCertRenewalNo.isSelected = true
            }
            reqDoctorRegisterApply.qual_cert.is_renew = doctorAuthInfo.qual_cert.is_renew
            binding.tvDoctorWorkStartYear.text = doctorAuthInfo.qual_cert.start_year
            reqDoctorRegisterApply.qual_cert.start_year = doctorAuthInfo.qual_cert.start_year
            binding.tvJobTitle.text = doctorAuthInfo.clinical_title.clinical_title_text
            reqDoctorRegisterApply.clinical_title.clinical_title =
                doctorAuthInfo.clinical_title.clinical_title
            // These are the same two codes as in selectJobTitle; the certificate URL and id are
            // loaded only when the slot is shown.
            if (reqDoctorRegisterApply.clinical_title.clinical_title == 2924 ||
                reqDoctorRegisterApply.clinical_title.clinical_title == 2923
            ) {
                binding.clJobTitleImage.visibility = View.GONE
            } else {
                binding.clJobTitleImage.visibility = View.VISIBLE
                binding.ivJobTitleImage.setImageURI(doctorAuthInfo.clinical_title.cert_img_url)
                reqDoctorRegisterApply.clinical_title.cert_img_id =
                    doctorAuthInfo.clinical_title.cert_img_id
            }
        } else {
            binding.flStatus.visibility = View.GONE
            mainlandDoctor()
        }
    }

    /**
     * Styles the status badge by audit status. 260 shows the 审核中 label and disables llContent
     * along with its children; 261 and 262 show their labels and re-enable it. Any other status
     * hides the badge and leaves the form's enabled state as it was.
     */
    private fun handleAuthStatus(status: Int) {
        when (status) {
            260 -> {
                binding.flStatus.visibility = View.VISIBLE
                binding.tvStatus.shapeDrawableBuilder
                    .setStrokeColor(ColorUtils.getColor(R.color.cec7a8a))
                    .intoBackground()
                binding.tvStatus.textColorBuilder
                    .setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                    .intoTextColor()
                binding.tvStatus.text = "审核中"
                ViewUtils.setViewEnabled(binding.llContent, false)
            }

            261 -> {
                binding.flStatus.visibility = View.VISIBLE
                binding.tvStatus.shapeDrawableBuilder
                    .setStrokeColor(ColorUtils.getColor(R.color.c49d000))
                    .intoBackground()
                binding.tvStatus.textColorBuilder
                    .setTextColor(ColorUtils.getColor(R.color.c49d000))
                    .intoTextColor()
                binding.tvStatus.text = "审核通过"
                ViewUtils.setViewEnabled(binding.llContent, true)
            }

            262 -> {
                binding.flStatus.visibility = View.VISIBLE
                binding.tvStatus.shapeDrawableBuilder
                    .setStrokeColor(ColorUtils.getColor(R.color.cd54941))
                    .intoBackground()
                binding.tvStatus.textColorBuilder
                    .setTextColor(ColorUtils.getColor(R.color.cd54941))
                    .intoTextColor()
                binding.tvStatus.text = "审核不通过"
                ViewUtils.setViewEnabled(binding.llContent, true)
            }

            else -> {
                binding.flStatus.visibility = View.GONE
            }
        }
    }
}
