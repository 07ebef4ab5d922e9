/*
 * Third step of an organization authentication form. It fills its fields from req, lets the user
 * pick one of two certificate types and choose dates, and takes or picks a certificate photo that
 * is then uploaded. An image from either the camera (PictureSelector) or a routed picker activity
 * goes into uploadImage. uploadImage first asks the backend for a signed upload ticket, then posts
 * the file directly to the storage host named in that ticket. On success the ticket's file id is
 * written into req.medLicAddReq and the image view shows the ticket URL.
 */
package com.lorveto.app.ui.me.organization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentOrganizationAuthS3Binding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqSellerRegisterApply
import com.lorveto.app.http.res.OSSSign
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.baselib.utils.PictureSelectorHelper
import java.io.IOException
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

class AuthStep3Fragment : BaseFragment<FragmentOrganizationAuthS3Binding>(), View.OnClickListener {
    /**
     * Application data this screen reads and writes. It must be assigned before initView for
     * loadData to fill the form. When null, the certificate-type clicks only update the labels and
     * nothing is stored.
     */
    var req: ReqSellerRegisterApply? = null

    companion object {
        /**
         * Tells selectDate which text view receives the confirmed date.
         */
        private const val DATE_START = 1
        private const val DATE_END = 2

        /**
         * TimeUtils pattern used for picker dates: four-digit year, then two-digit month and day,
         * separated by dashes.
         */
        private const val YMD_FORMAT = "yyyy-MM-dd"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOrganizationAuthS3Binding.inflate(inflater)

    /**
     * Public read-only alias of binding.
     */
    val viewBinding get() = binding

    override fun initView() {
        val viewsToSetClickListener = arrayOf<View>(
            binding.tvMedicalInstitutionPracticeLicense,
            binding.tvDentalRegistrationCertificate,
            binding.ivCert,
            binding.tvStartDate,
            binding.tvEndDate
        )
        // Listeners are attached before loadData runs because loadData relies on callOnClick,
        // which does nothing on a view with no listener. Debouncing drops rapid repeated taps on a
        // view.
        ClickUtils.applySingleDebouncing(viewsToSetClickListener, this)
        // A result launcher must be registered before the fragment reaches STARTED, so this cannot
        // be moved into a click handler.
        initSelectImageLauncher()
        loadData()
    }

    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null

    private fun initSelectImageLauncher() {
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The picker returns its selection as a LocalMedia list under the "result" extra.
                // From API 33 the class-typed overload is used; older versions fall back to the
                // untyped one.
                val medias =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        result.data?.getParcelableArrayListExtra(
                            "result",
                            LocalMedia::class.java
                        )
                    else result.data?.getParcelableArrayListExtra<LocalMedia>("result")
                if (medias != null && medias.isNotEmpty()) {
                    // Only the first item is uploaded, which matches the maxSelect of 1 passed in
                    // selectPicture.
                    val media = medias[0]
                    uploadImage(media)
                }
            }
        }
    }

    private fun loadData() {
        // Nothing is filled when req is null.
        req?.run {
            if (baseInfo.audit_status == 260) {
                // Disables the root and the views inside it, so the loaded values are shown
                // read-only.
                ViewUtils.setViewEnabled(binding.root, false)
            }
            // 2110: medical institution practice license, 2111: dental registration certificate
            if (medLicAddReq.cert_type == 2110) {
                // Reusing the click path sets cert_type, the selection state, the labels and
                // end-date visibility exactly as a user tap would. With any other cert_type,
                // neither type is selected.
                binding.tvMedicalInstitutionPracticeLicense.callOnClick()
            } else if (medLicAddReq.cert_type == 2111) {
                binding.tvDentalRegistrationCertificate.callOnClick()
            }
            // The stored img_url is displayed here, while a new upload writes img_id instead.
            binding.ivCert.setImageURI(medLicAddReq.img_url)
            binding.etSellerName.setText(medLicAddReq.name)
            binding.etSellerAddress.setText(medLicAddReq.addr)
            binding.etLegalPerson.setText(medLicAddReq.legal)
            binding.etMainer.setText(medLicAddReq.mainer)
            binding.etCertNumber.setText(medLicAddReq.record_no)
            binding.tvStartDate.text = medLicAddReq.start_date
            binding.tvEndDate.text = medLicAddReq.end_date
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_medical_institution_practice_license -> {
                req?.medLicAddReq?.cert_type = 2110
                // Selecting one type deselects the other, so at most one is selected. This type
                // has a validity range, so the end-date view is shown.
                binding.tvDentalRegistrationCertificate.isSelected = false
                view.isSelected = true
                binding.tvCertNumberText.text = "登记号"
                binding.tvStartDateText.text = "有效期限"
                binding.tvStartDate.hint = "请选择开始时间"
                binding.tvEndDate.visibility = View.VISIBLE
            }

            R.id.tv_dental_registration_certificate -> {
                req?.medLicAddReq?.cert_type = 2111
                binding.tvMedicalInstitutionPracticeLicense.isSelected = false
                view.isSelected = true
                binding.tvCertNumberText.text = "备案编号"
                binding.tvStartDateText.text = "备案日期"
                binding.tvStartDate.hint = "请选择备案日期"
                // This type uses a single registration date, so the end-date view is hidden. Any
                // text it already holds is kept.
                binding.tvEndDate.visibility = View.GONE

            }

            R.id.iv_cert -> selectPhotoType()
            R.id.tv_start_date -> selectDate(DATE_START)
            R.id.tv_end_date -> selectDate(DATE_END)
        }
    }

    private fun selectPhotoType() {
        // Position 0 is the camera entry and any other position is the album entry, so the order
        // of these items must match the check below.
        val items = arrayOf("相机拍摄", "相册选择")
        XPopup.Builder(context)
            .asBottomList(null, items) { position, _ ->
                if (position == 0) {
                    requestTakePicturePermission()
                } else {
                    selectPicture()
                }
            }
            .show()
    }


    private fun requestTakePicturePermission() {
        val permissions = listOf(PermissionLists.getCameraPermission())
        val desc =
            "${AppUtils.getAppName()}将使用您设备的相机权限以便拍摄证件照片"
        val callback = object : OnPermissionCallback {

            override fun onGranted(permissions: List<IPermission>, allGranted: Boolean) {
                // The camera opens only when every requested permission was granted.
                if (allGranted) {
                    takePicture()
                }
            }

            override fun onDenied(permissions: List<IPermission>, doNotAskAgain: Boolean) {
                // Only a permanent denial leads to permissionDenied with the same explanation. A
                // plain denial does nothing, and the user can tap again.
                if (doNotAskAgain) {
                    permissionDenied(desc)
                }
            }
        }
        requestPermission(permissions, desc, callback)
    }

    private fun selectPicture() {
        val intent = TheRouter.build("zyy/media_partial_access")
            .withInt("maxSelect", 1)
            .createIntent(context)
        // If the launcher was never registered, the tap does nothing.
        selectImageLauncher?.launch(intent)
    }

    private fun takePicture() {
        // Opens the camera for an image only, runs the shared compress and sandbox engines on the
        // capture, and uploads the first result. Cancelling is ignored.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.getCompressFileEngine())
            .setSandboxFileEngine(PictureSelectorHelper.getSandboxFileEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        val media = result[0]
                        uploadImage(media)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun uploadImage(localMedia: LocalMedia) {
        // The coroutine is tied to the fragment's lifecycle. hideLoading is called both after the
        // response is handled and in the catch, so the indicator is dismissed whether the upload
        // succeeds, returns a non-success code or throws.
        lifecycleScope.launch {
            try {
                showLoading()
                val ossSign = getOssSignature(localMedia)
                val response = uploadToOss(ossSign, localMedia)
                if (response.isSuccessful) {
                    // Only the ticket's file id is stored in the request. The view shows the
                    // ticket URL, and img_url is left as it was.
                    req?.medLicAddReq?.img_id = ossSign.fileId
                    binding.ivCert.setImageURI(ossSign.url)
                } else {
                    // The HTTP status code is appended to the message; for example, a 403 reply
                    // ends the text with 403.
                    showMessage("图片上传失败，请重试${response.code()}")
                }
                hideLoading()
            } catch (t: Throwable) {
                hideLoading()
                val msg = getErrorMsg(t)
                showMessage(msg)
            }
        }
    }

    private suspend fun getOssSignature(localMedia: LocalMedia): OSSSign {
        // The scene and file name are sent to be signed. getOrThrow rethrows network or parse
        // failures, and a reply that is not ok becomes an IllegalStateException carrying the
        // server message. Both are caught in uploadImage.
        val result = RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "MED_LIC")
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .awaitResult()
            .getOrThrow()
        if (!result.isOk()) throw IllegalStateException(result.msg)
        return result.data
    }

    @Throws(IOException::class)
    private suspend fun uploadToOss(
        ossSign: OSSSign,
        localMedia: LocalMedia
    ): OkResponse<String?> {
        // From Android 10 the media path is parsed as a URI string; below that it is treated as a
        // file path and converted to a URI. addPart then reads the file through the context from
        // that URI.
        val path =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Uri.parse(localMedia.path)
            else UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))

        // Posts a multipart form straight to the ticket host. setAssemblyEnabled(false) keeps
        // RxHttp's global common parameters off this request, so the form carries only the signed
        // fields plus the x: values for file id, current user id and file name. The file part is
        // added after all other fields, as OSS post-form uploads expect. The response is returned
        // unchecked; uploadImage judges it.
        val response = RxHttp.postForm(ossSign.host)
            .setAssemblyEnabled(false)
            .setMultiForm()
            .add("OSSAccessKeyId", ossSign.ossAccessKeyId)
            .add("signature", ossSign.signature)
            .add("policy", ossSign.policy)
            .add("key", ossSign.key)
            .add("callback", ossSign.callback)
            .add("x:zyyfileid", ossSign.fileId)
            .add("x:zyycustid", UserManager.getInstance().userInfo?.id)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(requireContext(), "file", path)
            .toAwait<OkResponse<String?>>()
            .await()
        return response
    }

    /**
     * Both callers pass only type, so the picker opens without a preset date.
     */
    private fun selectDate(type: Int, defaultData: Calendar? = null) {
        val popup = TimePickerPopup(requireContext())
            .setYearRange(1960, 2100)
            .setDefaultDate(defaultData)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : SimpleTimePickerListener() {
                override fun onTimeConfirm(date: Date, view: View?) {
                    // The chosen date is written only to the matching text view.
                    val dateStr = TimeUtils.date2String(date, YMD_FORMAT)
                    when (type) {
                        DATE_START -> {
                            binding.tvStartDate.text = dateStr
                        }

                        DATE_END -> {
                            binding.tvEndDate.text = dateStr
                        }
                    }
                }
            })
        // The picker's cancel and confirm buttons are restyled in beforeShow, once the popup view
        // exists and before it is displayed.
        XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    val btnCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                    val btnConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                    btnCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    btnCancel.textSize = 16f

                    btnConfirm.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                    btnConfirm.textSize = 16f
                }
            })
            .asCustom(popup)
            .show()
    }

}
