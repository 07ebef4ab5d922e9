/*
 * Drives the first step of a seller registration form: it fills the form from a request object,
 * lets the user pick store options, photos, dates and an address, and writes those choices back
 * into that same request. The public req must be set before initView runs, because loadData and
 * the click handlers read and write it through safe calls and do nothing while it is null. Each
 * photo goes from the camera or picker into uploadImage, which fetches an upload signature, posts
 * the file to the signed host, then runs licence or ID-card recognition and copies the recognised
 * fields into both the views and req. Two fields carry state between steps: typeFlag holds the
 * photo kind across the picker activity, and pcaTriple keeps the last province, city and area so
 * the address popup can reopen on them.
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
import com.effective.android.panel.utils.hideSoftInput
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
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentOrganizationAuthS1Binding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqSellerRegisterApply
import com.lorveto.app.http.res.Area
import com.lorveto.app.http.res.City
import com.lorveto.app.http.res.OSSSign
import com.lorveto.app.http.res.OcrBusinessCertResult
import com.lorveto.app.http.res.OcrIdCardBack
import com.lorveto.app.http.res.OcrIdCardFront
import com.lorveto.app.http.res.OcrIdCardResult
import com.lorveto.app.http.res.Province
import com.lorveto.app.ui.common.SelectAddressPopup
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.baselib.utils.PictureSelectorHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable
import rxhttp.wrapper.entity.OkResponse

/**
 * Implements View.OnClickListener itself, so a single onClick dispatches every debounced view
 * registered in initView by its view id.
 */
class AuthStep1Fragment : BaseFragment<FragmentOrganizationAuthS1Binding>(), View.OnClickListener {

    /**
     * The photo-type and date-type codes are only compared with each other inside this class. The
     * two formats give business-licence dates dash separators and ID-card dates dot separators.
     */
    companion object {
        private const val PHOTO_TYPE_BUSINESS_CERT = 1
        private const val PHOTO_TYPE_ID_CARD_FRONT = 2
        private const val PHOTO_TYPE_ID_CARD_BACK = 3
        private const val DATE_BUSINESS_START = 1
        private const val DATE_BUSINESS_END = 2
        private const val DATE_ID_CARD_START = 3
        private const val DATE_ID_CARD_END = 4
        private const val YMD_FORMAT = "yyyy-MM-dd"
        private const val YMD_FORMAT_ID_CARD = "yyyy.MM.dd"
    }


    /**
     * selectPicture sets this just before launching the picker, so the result callback knows which
     * slot the chosen image belongs to. The camera path passes the type directly and leaves this
     * untouched. While it is still null, a picker result is dropped.
     */
    private var typeFlag: Int? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrganizationAuthS1Binding {
        // Inflates with no parent container, so the root's layout attributes are not resolved
        // against a parent.
        return FragmentOrganizationAuthS1Binding.inflate(inflater)
    }

    /**
     * Public read-only access to the base class's binding, so code outside the fragment can read
     * the form fields.
     */
    val viewBinding: FragmentOrganizationAuthS1Binding get() {
        return binding
    }

    /**
     * Both launchers are registered from initView and stay null until then. The safe-call launches
     * are skipped before that point.
     */
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null
    private var selectLocationLauncher: ActivityResultLauncher<Intent>? = null

    override fun initView() {
        // Every view in this array gets a debounced click routed to onClick. A view missing from
        // this array never reaches onClick.
        val views = arrayOf<View>(
            binding.tvChain,
            binding.tvSingle,
            binding.tvMainSeller,
            binding.tvBranchSeller,
            binding.tvCompany,
            binding.tvPersonal,
            binding.ivBusinessCert,
            binding.tvBusinessCertStartDate,
            binding.tvBusinessCertEndDate,
            binding.tvIdCardStartDate,
            binding.tvIdCardEndDate,
            binding.tvBusinessAddress,
            binding.tvLocation,
            binding.ivIdCard1,
            binding.ivIdCard2,
        )
        initSelectLocationLauncher()
        initSelectImageLauncher()
        // Ticking long-term disables the end-date field and clears its text. Unticking re-enables
        // the field but leaves it empty. The ID-card box below works the same way.
        binding.checkBusinessCertLong.setOnCheckedChangeListener { _, isChecked ->
            binding.tvBusinessCertEndDate.isEnabled = !isChecked
            if (isChecked) binding.tvBusinessCertEndDate.text = null
        }
        binding.checkIdCardLong.setOnCheckedChangeListener { _, isChecked ->
            binding.tvIdCardEndDate.isEnabled = !isChecked
            if (isChecked) binding.tvIdCardEndDate.text = null
        }
        ClickUtils.applySingleDebouncing(views, this)

        // Runs after the click listeners are attached, because loadData restores selections by
        // calling callOnClick on the option views.
        loadData()
    }

    private fun initSelectLocationLauncher() {
        // 初始化选择定位的launcher
        selectLocationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Both coordinates default to 0.0 when an extra is missing. A 0.0 on either axis
            // clears the status text instead of showing it as located.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                req?.baseInfo?.longitude = it.data?.getDoubleExtra("longitude", 0.0)
                req?.baseInfo?.latitude = it.data?.getDoubleExtra("latitude", 0.0)
                if (req?.baseInfo?.longitude != 0.0 && req?.baseInfo?.latitude != 0.0) {
                    binding.tvLocationStatus.text = "已定位"
                } else {
                    binding.tvLocationStatus.text = null
                }
            }
        }
    }

    private fun initSelectImageLauncher() {
        //1.初始化选择图片的launcher
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // API 33 and up use the typed getParcelableArrayListExtra overload, and older
                // versions use the untyped one. Both read the same "result" extra.
                val localMedias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableArrayListExtra("result", LocalMedia::class.java)
                } else {
                    it.data?.getParcelableArrayListExtra<LocalMedia>("result")
                }
                // Only the first item is uploaded, which matches the maxSelect of 1 passed in
                // selectPicture.
                if (localMedias.isNullOrEmpty()) return@registerForActivityResult
                typeFlag?.let { flag ->
                    uploadImage(flag, localMedias[0])
                }
            }
        }
    }

    /**
     * Shared form state. The caller fills it, loadData reads it, and every selection and
     * recognition step mutates it in place. When it is null, loadData returns at once and every
     * write becomes a no-op.
     */
    var req: ReqSellerRegisterApply? = null

    private fun loadData() {
        val currentReq = req ?: return
        // When audit_status is 260, the root and its children are disabled. The fields below are
        // still filled, so the restored form becomes read-only.
        if (currentReq.baseInfo.audit_status == 260) {
            ViewUtils.setViewEnabled(binding.root, false)
        }
        // 1. 基础信息
        binding.etSellerName.setText(currentReq.baseInfo.seller_name)

        // 2. 店铺运营类型
        if (currentReq.baseInfo.run_model == 2051) {
            // callOnClick calls the listener directly, so it still works after the views were
            // disabled above. Restoring a choice this way also sets its selected state, writes
            // run_model back into req and shows the seller-attribute row. The store type must be
            // restored before the attribute, because onClick refuses the attribute while run_model
            // is null.
            binding.tvChain.callOnClick() // 连锁
            // 3. 店铺属性 (仅连锁显示)
            if (currentReq.baseInfo.seller_attr == 2130) binding.tvMainSeller.callOnClick()
            else if (currentReq.baseInfo.seller_attr == 2131) binding.tvBranchSeller.callOnClick()
        } else if (currentReq.baseInfo.run_model == 2052) {
            binding.tvSingle.callOnClick() // 单体
        }

        // 4. 主体类型
        if (currentReq.baseInfo.seller_type == 2120) {
            binding.tvCompany.callOnClick() // 企业
        } else if (currentReq.baseInfo.seller_type == 2121) {
            binding.tvPersonal.callOnClick() // 个人
        }

        // 5. 营业执照信息
        binding.ivBusinessCert.setImageURI(currentReq.busiLicAddReq.img_url)
        binding.etOrganizationName.setText(currentReq.busiLicAddReq.name)
        binding.etCreditCode.setText(currentReq.busiLicAddReq.uscc)
        binding.etLegalPerson.setText(currentReq.busiLicAddReq.legal)

        // 营业地址
        if (!currentReq.busiLicAddReq.province_name.isNullOrEmpty() &&
            !currentReq.busiLicAddReq.city_name.isNullOrEmpty() &&
            !currentReq.busiLicAddReq.area_name.isNullOrEmpty()
        ) {
            // The address text appears only when all three names are non-empty. The names are
            // joined with no separator, so "X", "Y" and "Z" show as "XYZ".
            binding.tvBusinessAddress.text =
                currentReq.busiLicAddReq.province_name + currentReq.busiLicAddReq.city_name + currentReq.busiLicAddReq.area_name
        }
        binding.etBusinessDetailAddress.setText(currentReq.busiLicAddReq.address)
        // On restore, any pair of non-null coordinates counts as located, including a pair of
        // zeros.
        if (currentReq.baseInfo.latitude != null && currentReq.baseInfo.longitude != null) {
            binding.tvLocationStatus.text = "已定位"
        } else {
            binding.tvLocationStatus.text = null
        }

        // 证件有效期
        binding.tvBusinessCertStartDate.text = currentReq.busiLicAddReq.start_date
        // A never_expire of 1 ticks the long-term box, whose listener disables and clears the end
        // date. Any other value unticks the box and shows end_date.
        if (currentReq.busiLicAddReq.never_expire == 1) {
            binding.checkBusinessCertLong.isChecked = true
        } else {
            binding.checkBusinessCertLong.isChecked = false
            binding.tvBusinessCertEndDate.text = currentReq.busiLicAddReq.end_date
        }

        // 6. 法人身份证信息
        binding.ivIdCard1.setImageURI(currentReq.idcardLicAddReq.front_img_url) // 正面
        binding.ivIdCard2.setImageURI(currentReq.idcardLicAddReq.back_img_url) // 背面
        binding.etName.setText(currentReq.idcardLicAddReq.name)
        binding.etIdCardNumber.setText(currentReq.idcardLicAddReq.idcard)

        // 身份证有效期
        binding.tvIdCardStartDate.text = currentReq.idcardLicAddReq.start_date
        // Follows the same expiry rule as the business licence above.
        if (currentReq.idcardLicAddReq.never_expire == 1) {
            binding.checkIdCardLong.isChecked = true
        } else {
            binding.checkIdCardLong.isChecked = false
            binding.tvIdCardEndDate.text = currentReq.idcardLicAddReq.end_date
        }
    }

    override fun onClick(v: View?) {
        // Hides the keyboard on every dispatched click, including the ones loadData fires through
        // callOnClick.
        hideSoftInput()
        when (v?.id) {
            // Chain and single are mutually exclusive through isSelected. Only chain shows the
            // seller-attribute row. Choosing single hides the row but keeps any earlier
            // seller_attr in req.
            R.id.tv_chain -> { // 连锁
                binding.tvChain.isSelected = true
                binding.tvSingle.isSelected = false
                req?.baseInfo?.run_model = 2051
                binding.clStoreSellerAttr.visibility = View.VISIBLE
            }

            R.id.tv_single -> { // 单体
                binding.tvChain.isSelected = false
                binding.tvSingle.isSelected = true
                req?.baseInfo?.run_model = 2052
                binding.clStoreSellerAttr.visibility = View.GONE
            }

            R.id.tv_main_seller -> { // 总店
                // Main and branch both need run_model set first. When req is null this check also
                // yields null, so the prompt shows and nothing is selected.
                if (req?.baseInfo?.run_model == null) {
                    showMessage("请先选择店铺类型")
                    return
                }
                binding.tvMainSeller.isSelected = true
                binding.tvBranchSeller.isSelected = false
                req?.baseInfo?.seller_attr = 2130
            }

            R.id.tv_branch_seller -> { // 分店
                if (req?.baseInfo?.run_model == null) {
                    showMessage("请先选择店铺类型")
                    return
                }
                binding.tvMainSeller.isSelected = false
                binding.tvBranchSeller.isSelected = true
                req?.baseInfo?.seller_attr = 2131
            }

            R.id.tv_company -> { // 企业
                binding.tvCompany.isSelected = true
                binding.tvPersonal.isSelected = false
                req?.baseInfo?.seller_type = 2120
            }

            R.id.tv_personal -> { // 个人
                binding.tvCompany.isSelected = false
                binding.tvPersonal.isSelected = true
                req?.baseInfo?.seller_type = 2121
            }

            // All three photo slots go through the same camera-or-gallery chooser. Each passes its
            // own type code, which later chooses the upload scene and the recognition call.
            R.id.iv_business_cert -> { // 营业执照
                selectPhotoType(PHOTO_TYPE_BUSINESS_CERT)
            }

            R.id.iv_id_card_1 -> { // 身份证正面
                selectPhotoType(PHOTO_TYPE_ID_CARD_FRONT)
            }

            R.id.iv_id_card_2 -> { // 身份证背面
                selectPhotoType(PHOTO_TYPE_ID_CARD_BACK)
            }

            // Each date field passes its own code, so the one picker callback knows which text
            // view and which format to fill.
            R.id.tv_business_cert_start_date -> { // 营业执照开始日期
                selectDate(DATE_BUSINESS_START)
            }

            R.id.tv_business_cert_end_date -> { // 营业执照结束日期
                selectDate(DATE_BUSINESS_END)
            }

            R.id.tv_id_card_start_date -> { // 身份证开始日期
                selectDate(DATE_ID_CARD_START)
            }

            R.id.tv_id_card_end_date -> { // 身份证结束日期
                selectDate(DATE_ID_CARD_END)
            }

            R.id.tv_business_address -> { // 营业地址
                selectCity()
            }

            R.id.tv_location -> { // 营业定位
                selectLocation()
            }
        }
    }

    private fun selectLocation() {
        // A city name is required because it is sent as limitCityName to the location screen. An
        // empty city, or a null req, stops here with a prompt.
        if (req?.busiLicAddReq?.city_name.isNullOrEmpty()) {
            showMessage("请先选择营业地址")
            return
        }
        selectLocationLauncher?.launch(
            TheRouter.build("zyy/select_location").createIntent(context).apply {
                putExtra("longitude", req?.baseInfo?.longitude)
                putExtra("latitude", req?.baseInfo?.latitude)
                putExtra("limitCityName", req?.busiLicAddReq?.city_name)
            }
        )
    }

    // 拍照或者相册
    private fun selectPhotoType(photoType: Int) {
        // Position 0 opens the camera and any other position opens the gallery. The photoType
        // captured in the lambda is carried to either path.
        XPopup.Builder(context).asBottomList(
            null, arrayOf("相机拍摄", "相册选择")
        ) { position, text ->
            when (position) {
                0 -> {
                    requestTakePicturePermission(photoType)
                }

                else -> {
                    selectPicture(photoType)
                }
            }
        }.show()
    }

    private fun requestTakePicturePermission(photoType: Int) {
        // The same description is shown with the request and again if the permission is
        // permanently denied.
        val permissionDesc = AppUtils.getAppName() + "将使用您设备的相机权限以便拍摄证件照片"
        requestPermission(
            listOf(PermissionLists.getCameraPermission()),
            permissionDesc,
            object : OnPermissionCallback {
                override fun onGranted(permissions: List<IPermission>, all: Boolean) {
                    // The camera opens only when every requested permission is granted. A partial
                    // grant does nothing.
                    if (all) {
                        takePicture(photoType)
                    }
                }

                override fun onDenied(permissions: List<IPermission>, never: Boolean) {
                    // A one-off denial is silent. Only a permanent denial calls permissionDenied
                    // with the description.
                    if (never) {
                        permissionDenied(permissionDesc)
                    }
                }
            },
        )
    }

    private fun selectPicture(photoType: Int) {
        // Stored before launching, because the result arrives in the launcher callback, which has
        // no other way to learn the slot.
        typeFlag = photoType
        selectImageLauncher?.launch(
            TheRouter.build("zyy/media_partial_access")
                .withInt("maxSelect", 1)
                .createIntent(context)
        )
    }

    /**
     * Captured images pass through the helper's compress and sandbox engines. The first image is
     * then uploaded with the photoType captured here, so typeFlag is not used. Cancelling does
     * nothing.
     */
    private fun takePicture(photoType: Int) {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.compressFileEngine)
            .setSandboxFileEngine(PictureSelectorHelper.sandboxFileEngine)
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        uploadImage(photoType, result[0])
                    }
                }

                override fun onCancel() {

                }
            })
    }

    private fun uploadImage(photoType: Int, localMedia: LocalMedia) {
        // The scene is BUSINESS_LICENSE for the licence and ID_CARD for both card sides. Any other
        // code gives null, which is still sent with the signature request.
        val scene = when (photoType) {
            PHOTO_TYPE_BUSINESS_CERT -> "BUSINESS_LICENSE"
            PHOTO_TYPE_ID_CARD_FRONT, PHOTO_TYPE_ID_CARD_BACK -> "ID_CARD"
            else -> null
        }
        // Runs in lifecycleScope, so leaving the fragment cancels the work. The loading indicator
        // shown here is hidden only by the error branches below or by the recognition callbacks,
        // so every success path must end in ocrBusinessCert or ocrIdCard.
        lifecycleScope.launch {
            try {
                showLoading()
                val ossSign = getOssSignature(localMedia, scene)
                val response = uploadToOss(ossSign, localMedia)
                if (response.isSuccessful) {
                    if (photoType == PHOTO_TYPE_BUSINESS_CERT) {
                        ocrBusinessCert(ossSign.url, ossSign.fileId)
                    } else {
                        ocrIdCard(ossSign.url, ossSign.fileId, photoType)
                    }
                } else {
                    hideLoading()
                    // The HTTP status code is appended directly to the message, so a 403 shows the
                    // text followed by 403.
                    showMessage("图片上传失败，请重试" + response.code())
                }
            } catch (e: Throwable) {
                hideLoading()
                showMessage(e.getErrorMsg())
            }
        }
    }

    private suspend fun getOssSignature(localMedia: LocalMedia, scene: String?): OSSSign {
        // Failures are handled in two layers. getOrThrow rethrows transport errors, and a result
        // that is not ok becomes an IllegalStateException carrying the server message. Callers
        // therefore get either a usable OSSSign or an exception.
        val httpResult = RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", scene)
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .awaitResult()
            .getOrThrow()
        if (!httpResult.isOk()) throw IllegalStateException(httpResult.msg)
        return httpResult.data
    }

    private suspend fun uploadToOss(
        ossSign: OSSSign,
        localMedia: LocalMedia
    ): OkResponse<String?> {
        // From API 29 the stored path is parsed as a URI string. On older versions it is treated
        // as a file path and converted through UriUtils.
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(localMedia.path)
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))
        }

        // setAssemblyEnabled(false) keeps RxHttp's global parameter assembly off this request,
        // which goes to the host named in the signature. The multipart form carries the signature,
        // policy, key and callback, plus three x: fields: the file id, the current user's id (null
        // when there is no user info) and the file name.
        return RxHttp.postForm(ossSign.host)
            .setAssemblyEnabled(false)
            .setMultiForm()
            .add("OSSAccessKeyId", ossSign.ossAccessKeyId)
            .add("signature", ossSign.signature)
            .add("policy", ossSign.policy)
            .add("key", ossSign.key)
            .add("callback", ossSign.callback)
            .add("x:zyyfileid", ossSign.fileId)
            .add("x:zyycustid", UserManager.instance.getUserInfo()?.id)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(requireContext(), "file", uri)
            .toAwait<OkResponse<String?>>()
            .await()
    }

    /**
     * Called while uploadImage's loading indicator is still showing, so both callbacks hide it
     * first. RxLife.toMain delivers results on the main thread and ties the subscription to this
     * fragment. addEncodedQuery adds the url without encoding it again.
     */
    private fun ocrBusinessCert(url: String, fileId: String) {
        RxHttp.get("api/auth/ocr/busi/lic")
            .addEncodedQuery("url", url)
            .toObservable<HttpResult<OcrBusinessCertResult?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    if (it.data == null) {
                        showMessage("营业执照识别错误")
                        return@subscribe
                    }
                    // The non-null assertion holds because the null case returned just above.
                    handleBusinessCert(it.data!!, url, fileId)
                } else {
                    showMessage(it.msg)
                }
            }) {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
    }

    /**
     * Shows the uploaded image by its URL, then fills fields from license and addressGeo
     * independently. A block that is absent is skipped, and the earlier values stay.
     */
    private fun handleBusinessCert(
        ocrBusinessCertResult: OcrBusinessCertResult,
        url: String,
        fileId: String
    ) {
        // 1. 设置营业执照图片
        binding.ivBusinessCert.setImageURI(url)

        // 2. 设置营业执照信息
        ocrBusinessCertResult.license?.let {
            binding.etOrganizationName.setText(it.companyName)
            binding.etCreditCode.setText(it.creditCode)
            binding.etLegalPerson.setText(it.legalPerson)
            binding.etBusinessDetailAddress.setText(it.businessAddress)
            // Dates arrive as millisecond strings and are converted with toLong. A missing end
            // date is read as long-term, which ticks the box and lets its listener clear the end
            // field.
            if (it.startValidDate != null) {
                binding.tvBusinessCertStartDate.text =
                    TimeUtils.millis2String(it.startValidDate.toLong(), YMD_FORMAT)
            }
            if (it.endValidDate == null) {
                binding.checkBusinessCertLong.isChecked = true
            } else {
                binding.checkBusinessCertLong.isChecked = false
                binding.tvBusinessCertEndDate.text =
                    TimeUtils.millis2String(it.endValidDate.toLong(), YMD_FORMAT)
            }

            // The same businessAddress is written to both addr and address in req.
            req?.busiLicAddReq?.let { busiLicAddReq ->
                busiLicAddReq.img_id = fileId
                busiLicAddReq.name = it.companyName
                busiLicAddReq.uscc = it.creditCode
                busiLicAddReq.addr = it.businessAddress
                busiLicAddReq.reg_capital = it.registeredCapital
                busiLicAddReq.legal = it.legalPerson
                busiLicAddReq.busi_scope = it.businessScope
                busiLicAddReq.address = it.businessAddress
            }


        }

        // 3. 设置地址
        ocrBusinessCertResult.addressGeo?.let {
            // Rebuilds pcaTriple from the recognised address, so a later address popup opens on
            // this province, city and area. The adcodes are copied along with the names.
            binding.tvBusinessAddress.text = it.province + it.city + it.district
            pcaTriple = Triple(
                Province(
                    id = it.province_id,
                    province_name = it.province,
                    province_adcode = it.province_adcode,
                    isSelect = true
                ),
                City(
                    id = it.city_id,
                    city_name = it.city,
                    city_adcode = it.city_adcode,
                    province_ad_code = it.province_adcode,
                    isSelect = true
                ),
                Area(
                    id = it.area_id,
                    area_name = it.district,
                    area_adcode = it.adcode,
                    city_adocde = it.city_adcode,
                    isSelect = true,
                )
            )
            // This also sets city_name, which selectLocation requires. The coordinates from the
            // result replace any earlier ones, and the status is shown as located.
            req?.busiLicAddReq?.let { busiLicAddReq ->
                busiLicAddReq.province_id = it.province_id
                busiLicAddReq.province_name = it.province
                busiLicAddReq.city_id = it.city_id
                busiLicAddReq.city_name = it.city
                busiLicAddReq.area_id = it.area_id
                busiLicAddReq.area_name = it.district
            }
            req?.baseInfo?.longitude = it.longitude
            req?.baseInfo?.latitude = it.latitude
            binding.tvLocationStatus.text = "已定位"
        }
    }

    /**
     * Follows the same request pattern as ocrBusinessCert. The result must contain the side that
     * matches photoType: face for type 2, back for type 3. A front photo that yields only back
     * data, or the reverse, shows the recognition error.
     */
    private fun ocrIdCard(url: String, fileId: String, photoType: Int) {
        RxHttp.get("api/auth/ocr/id/card")
            .addEncodedQuery("url", url)
            .toObservable<HttpResult<OcrIdCardResult?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    if (it.data == null) {
                        showMessage("身份证识别错误")
                        return@subscribe
                    }

                    if (photoType == PHOTO_TYPE_ID_CARD_FRONT && it.data!!.face != null) { // 身份证正面
                        handleIdCardFront(url, fileId, it.data!!.face!!)
                    } else if (photoType == PHOTO_TYPE_ID_CARD_BACK && it.data!!.back != null) { // 身份证背面
                        handleIdCardBack(url, fileId, it.data!!.back!!)
                    } else {
                        showMessage("身份证识别错误")
                        return@subscribe
                    }
                } else {
                    showMessage(it.msg)
                }
            }) {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
    }

    /**
     * The front side supplies the name, the ID number and front_img_id. The validity dates come
     * only from the back.
     */
    private fun handleIdCardFront(url: String, fileId: String, face: OcrIdCardFront) {
        // 1. 设置身份证图片
        binding.ivIdCard1.setImageURI(url)

        // 2. 设置身份证信息
        binding.etName.setText(face.name)
        binding.etIdCardNumber.setText(face.idNumber)

        req?.idcardLicAddReq?.let { idcardLicAddReq ->
            idcardLicAddReq.front_img_id = fileId
            idcardLicAddReq.name = face.name
            idcardLicAddReq.idcard = face.idNumber
        }
    }

    private fun handleIdCardBack(url: String, fileId: String, back: OcrIdCardBack) {
        // 1. 设置身份证背面图片
        binding.ivIdCard2.setImageURI(url)

        // 2. 设置身份证信息
        binding.tvIdCardStartDate.text =
            TimeUtils.millis2String(back.startValidPeriod, YMD_FORMAT_ID_CARD)
        // The period values go straight to millis2String as milliseconds. A neverExpire of 1 ticks
        // the long-term box, and any other value shows the end date. Only back_img_id is stored in
        // req.
        if (back.neverExpire == 1) { // 长期
            binding.checkIdCardLong.isChecked = true
        } else {
            binding.checkIdCardLong.isChecked = false
            binding.tvIdCardEndDate.text =
                TimeUtils.millis2String(back.endValidPeriod, YMD_FORMAT_ID_CARD)
        }

        req?.idcardLicAddReq?.let { idcardLicAddReq ->
            idcardLicAddReq.back_img_id = fileId
        }
    }

    /**
     * The year range is 1960 to 2100. No call here passes defaultData, so the picker opens at its
     * own default.
     */
    private fun selectDate(dateType: Int, defaultData: Calendar? = null) {
        // On confirm, the popup fills the text view for the given dateType. A code outside the
        // four date constants does nothing.
        val popup = TimePickerPopup(requireContext())
            .setYearRange(1960, 2100)
            .setDefaultDate(defaultData)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : SimpleTimePickerListener() {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    when (dateType) {
                        DATE_BUSINESS_START -> { // 营业执照开始日期
                            // Licence dates use the dash format and ID-card dates the dot format,
                            // the same formats recognition fills them with.
                            binding.tvBusinessCertStartDate.text =
                                TimeUtils.date2String(date, YMD_FORMAT)
                        }

                        DATE_BUSINESS_END -> { // 营业执照结束日期
                            binding.tvBusinessCertEndDate.text =
                                TimeUtils.date2String(date, YMD_FORMAT)
                        }

                        DATE_ID_CARD_START -> { // 身份证开始日期
                            binding.tvIdCardStartDate.text =
                                TimeUtils.date2String(date, YMD_FORMAT_ID_CARD)
                        }

                        DATE_ID_CARD_END -> { // 身份证结束日期
                            binding.tvIdCardEndDate.text =
                                TimeUtils.date2String(date, YMD_FORMAT_ID_CARD)
                        }
                    }
                }
            })
        // beforeShow restyles the library's cancel and confirm buttons, found by their XPopup ext
        // ids, each time before the popup appears.
        XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    val tvCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                    val tvConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                    tvCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    tvCancel.textSize = 16f
                    tvConfirm.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                    tvConfirm.textSize = 16f
                }
            }).asCustom(popup).show()
    }

    /**
     * Holds the last chosen or recognised province, city and area. It is null until either
     * happens, and it is passed to SelectAddressPopup as the starting selection.
     */
    private var pcaTriple: Triple<Province, City, Area>? = null

    /**
     * Dragging is disabled on this popup. Its callback replaces pcaTriple and writes the ids and
     * names of all three levels into req.
     */
    private fun selectCity() {
        XPopup.Builder(context).enableDrag(false).asCustom(
            SelectAddressPopup(
                requireContext(),
                pcaTriple
            ) { provinceCityAreaTriple ->
                pcaTriple = provinceCityAreaTriple
                // The names are joined without separators, the same way loadData restores them.
                binding.tvBusinessAddress.text =
                    provinceCityAreaTriple.first.province_name + provinceCityAreaTriple.second.city_name + provinceCityAreaTriple.third.area_name

                req?.busiLicAddReq?.let {
                    it.province_id = provinceCityAreaTriple.first.id
                    it.province_name = provinceCityAreaTriple.first.province_name
                    it.city_id = provinceCityAreaTriple.second.id
                    it.city_name = provinceCityAreaTriple.second.city_name
                    it.area_id = provinceCityAreaTriple.third.id
                    it.area_name = provinceCityAreaTriple.third.area_name
                }
            }
        ).show()
    }
}
