/*
 * Runs the bank-account step of an organization verification form: it fills its views from the
 * shared req, records the account type and bank the user picks, and uploads an account-opening
 * license image. The bank comes back through selectBankLauncher. The image comes either from the
 * camera through PictureSelector or from a gallery screen through selectImageLauncher. Both image
 * paths end in uploadImage, which first fetches an upload signature from the server and then posts
 * the file to the storage host that signature names. The caller must set req before initView runs,
 * because loadData does nothing when it is null.
 */
package com.lorveto.app.ui.me.organization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.ViewUtils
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
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentOrganizationAuthS2Binding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqSellerRegisterApply
import com.lorveto.app.http.res.OSSSign
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.baselib.utils.PictureSelectorHelper
import java.io.IOException
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

class AuthStep2Fragment : BaseFragment<FragmentOrganizationAuthS2Binding>(),
    View.OnClickListener {

    /**
     * Both launchers are registered in initView, and clicks launch them through ?. so a launcher
     * that is still null does nothing.
     */
    private var selectBankLauncher: ActivityResultLauncher<Intent>? = null
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The request object shared across the flow; this fragment writes type, bank_name, bank_id and
     * account_license_img_id into bankInfoAddReq, and every write is skipped while it is null.
     */
    var req: ReqSellerRegisterApply? = null

    /**
     * Gives code outside the fragment read access to the protected binding.
     */
    val viewBinding: FragmentOrganizationAuthS2Binding
        get() = binding

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrganizationAuthS2Binding {
        return FragmentOrganizationAuthS2Binding.inflate(inflater)
    }

    /**
     * The four clickable views are debounced so a quick double tap fires onClick once; the
     * launchers are registered before loadData so that restored state can use them.
     */
    override fun initView() {
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.tvCompanyAccount,
                binding.tvPersonalAccount,
                binding.clBank,
                binding.ivBankAccountCert
            ),
            this
        )
        initSelectBankLauncher()
        initSelectImageLauncher()
        loadData()
    }

    private fun initSelectImageLauncher() {
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // From API 33 the typed overload of getParcelableArrayListExtra is used; older
                // versions fall back to the untyped call.
                val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableArrayListExtra(
                        "result",
                        LocalMedia::class.java
                    )
                } else {
                    result.data?.getParcelableArrayListExtra<LocalMedia>(
                        "result"
                    )
                }
                // Only the first picked item is uploaded, and a null or empty list is ignored.
                if (!list.isNullOrEmpty()) {
                    val localMedia = list[0]
                    uploadImage(localMedia)
                }
            }
        }
    }

    private fun initSelectBankLauncher() {
        selectBankLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The picker returns the extras "id" and "name"; both go into req, and the name is
                // also shown on screen.
                val id = result.data?.getStringExtra("id")
                val name = result.data?.getStringExtra("name")
                binding.tvBankName.text = name
                req?.bankInfoAddReq?.bank_name = name
                req?.bankInfoAddReq?.bank_id = id
            }
        }
    }

    private fun loadData() {
        // Copies the property into a non-null local so the rest of the method needs no null
        // checks.
        val req = req ?: return

        // When audit_status is 260, the whole view tree is disabled so that no field can be
        // edited.
        if (req.baseInfo.audit_status == 260) {
            ViewUtils.setViewEnabled(binding.root, false)
        }

        // The saved type is restored by simulating a click, so onClick sets the selection state
        // and writes the type again. For seller_type 2120 only the company type is restored, and
        // any other type leaves neither option selected.
        when (req.baseInfo.seller_type) {
            2120 -> {
                if (req.bankInfoAddReq.type == 2100) {
                    binding.tvCompanyAccount.callOnClick()
                }
            }
            2121 -> {
                when (req.bankInfoAddReq.type) {
                    2100 -> {//企业
                        binding.tvCompanyAccount.callOnClick()
                    }
                    2101 -> {//个人
                        binding.tvPersonalAccount.callOnClick()
                    }
                }
            }
        }
        // The views are filled straight from req and are not read back here, so the entered name
        // and account number stay only in the views.
        binding.etBankAccountName.setText(req.bankInfoAddReq.name)
        binding.etBankAccountNumber.setText(req.bankInfoAddReq.account)
        binding.tvBankName.text = req.bankInfoAddReq.bank_name
        binding.ivBankAccountCert.setImageURI(req.bankInfoAddReq.account_license_img_url)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_company_account -> {
                hideSoftInput()
                // The two text views act as a radio pair through isSelected, and the type codes
                // are 2100 for company and 2101 for personal.
                req?.bankInfoAddReq?.type = 2100
                binding.tvPersonalAccount.isSelected = false
                v.isSelected = true
            }
            R.id.tv_personal_account -> {
                hideSoftInput()
                req?.bankInfoAddReq?.type = 2101
                binding.tvCompanyAccount.isSelected = false
                v.isSelected = true
            }
            R.id.cl_bank -> {
                hideSoftInput()
                // Opens the bank picker screen by its route, and the choice arrives in the
                // callback registered by initSelectBankLauncher.
                val intent = TheRouter.build("zyy/select_bank").createIntent(context)
                selectBankLauncher?.launch(intent)
            }
            R.id.iv_bank_account_cert -> {
                selectPhotoType()
            }
        }
    }

    //拍摄照片或者相册选择
    private fun selectPhotoType() {
        hideSoftInput()
        // In the bottom list, position 0 opens the camera flow and any other position opens the
        // gallery.
        val ss = arrayOf("相机拍摄", "相册选择")
        XPopup.Builder(context)
            .asBottomList(null, ss) { position, _ ->
                when (position) {
                    0 -> {
                        //相机拍摄
                        requestTakePicturePermission()
                    }
                    else -> {
                        //相册选择
                        selectPicture()
                    }
                }
            }.show()
    }

    /**
     * Starts the camera only when every requested permission is granted, so a partial grant does
     * nothing. A permanent denial reuses the same description text in permissionDenied, and an
     * ordinary denial stays silent.
     */
    private fun requestTakePicturePermission() {
        val permission = listOf(PermissionLists.getCameraPermission())
        val permissionDesc = "${AppUtils.getAppName()}将使用您设备的相机权限以便拍摄证件照片"
        requestPermission(
            permission, permissionDesc,
            object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<out IPermission>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        //申请到了需要的所有权限
                        takePicture()
                    }
                }

                override fun onDenied(
                    permissions: MutableList<out IPermission>,
                    doNotAskAgain: Boolean
                ) {
                    if (doNotAskAgain) {
                        //被拒绝且不再提示
                        permissionDenied(permissionDesc)
                    }
                }
            }
        )
    }

    private fun selectPicture() {
        // Limits the gallery screen to one item; its "result" extra is read by the callback in
        // initSelectImageLauncher.
        val intent = TheRouter.build("zyy/media_partial_access")
            .withInt("maxSelect", 1).createIntent(context)
        selectImageLauncher?.launch(intent)
    }

    private fun takePicture() {
        // Captures a photo with the compress and sandbox engines from PictureSelectorHelper,
        // uploads the first result and ignores a cancel.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.getCompressFileEngine())
            .setSandboxFileEngine(PictureSelectorHelper.getSandboxFileEngine())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        val localMedia = result[0]
                        uploadImage(localMedia!!)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Runs in lifecycleScope, so the upload stops when the fragment's lifecycle is destroyed. On a
     * successful upload, the returned fileId goes into req and the preview shows the signed URL. A
     * failed HTTP status shows its code, and any exception, including one from the signature step,
     * hides the loading view and shows its message.
     */
    private fun uploadImage(localMedia: LocalMedia) {
        lifecycleScope.launch {
            try {
                showLoading()
                val ossSign = getOssSignature(localMedia)
                val response = uploadToOss(ossSign, localMedia)
                if (response.isSuccessful) {
                    req?.bankInfoAddReq?.account_license_img_id = ossSign.fileId
                    binding.ivBankAccountCert.setImageURI(ossSign.url)
                } else {
                    showMessage("图片上传失败，请重试" + response.code())
                }
                hideLoading()
            } catch (e: Throwable) {
                hideLoading()
                showMessage(e.getErrorMsg())
            }
        }
    }

    private suspend fun getOssSignature(localMedia: LocalMedia): OSSSign {
        // getOrThrow rethrows network errors, and a response whose isOk() is false becomes an
        // IllegalStateException carrying its msg, so callers only ever receive real signature
        // data.
        return RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "ACCOUNT_OPENING_LICENSE")
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>().awaitResult().getOrThrow().also { if (!it.isOk()) throw IllegalStateException(it.msg) }.data
    }

    @Throws(IOException::class)
    private suspend fun uploadToOss(ossSign: OSSSign, localMedia: LocalMedia): OkResponse<String?> {
        // From API 29 onward the media path is parsed as a URI string. On older versions it is
        // treated as a file path and converted to a URI.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(localMedia.path)
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))
        }
        // Assembly is disabled so only the fields below are sent to the signed host. The access
        // key, signature, policy, key and callback all come from the signature response, and the
        // x: fields pass the file id, the user id and the file name along with the upload.
        return RxHttp.postForm(ossSign.host)
            .setAssemblyEnabled(false)
            .setMultiForm() //开启 multipart/form-data 表单上传模式
            .add("OSSAccessKeyId", ossSign.ossAccessKeyId)
            .add("signature", ossSign.signature)
            .add("policy", ossSign.policy)
            .add("key", ossSign.key)
            .add("callback", ossSign.callback)
            .add("x:zyyfileid", ossSign.fileId)
            .add("x:zyycustid", UserManager.getInstance().userInfo?.id)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(
                requireContext(),
                "file",
                uri!! //文件Uri
            ).toAwait<OkResponse<String?>>().await()
    }

}
