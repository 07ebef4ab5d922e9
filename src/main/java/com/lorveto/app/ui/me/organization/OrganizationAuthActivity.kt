/*
 * Runs a three-page seller registration wizard in a ViewPager2 and sends the finished application
 * to the server. One ReqSellerRegisterApply instance is shared: each step fragment gets it as req,
 * and the choices and uploads made on that page are stored in it, while typed text stays in the
 * fragments' view bindings until assembleData copies it over. On start the activity loads any
 * existing application; if one exists, it copies its parts into the shared request, shows its
 * status and refreshes the adapter so pages are rebuilt around the loaded data. The right button
 * checks the current page before moving on; on the last page it checks, assembles and posts to the
 * create or update endpoint, then reloads the detail.
 */
package com.lorveto.app.ui.me.organization

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityOrganizationAuthBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqSellerRegisterApply
import com.lorveto.app.http.res.SellerRegisterApplyResult
import com.lorveto.baselib.base.BaseActivity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class OrganizationAuthActivity : BaseActivity<ActivityOrganizationAuthBinding>() {

    /**
     * Set only in createFragment and replaced whenever the adapter rebuilds a page; the check and
     * assemble methods read their bindings, so touching one before its page exists throws the
     * lateinit access exception.
     */
    lateinit var step1: AuthStep1Fragment
    lateinit var step2: AuthStep2Fragment
    lateinit var step3: AuthStep3Fragment

    /**
     * Handed to every step fragment as the same instance; handleResult swaps the sub-objects
     * inside it rather than the instance, so each fragment's req reference keeps pointing at
     * current data.
     */
    val reqSellerRegisterApply = ReqSellerRegisterApply()

    override fun getViewBinding(): ActivityOrganizationAuthBinding {
        return ActivityOrganizationAuthBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Going back skips all checks; on page 0 it only shows a message.
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            if (binding.vpContainer.currentItem == 0) {
                showMessage("已经是第一页了")
            } else {
                binding.vpContainer.currentItem = binding.vpContainer.currentItem - 1
            }
        }

        // Pages move forward only through this button. On page 2 assembleData must run before
        // submitApply, since typed text reaches the request only there.
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            when (binding.vpContainer.currentItem) {

                0 -> {
                    if (checkFirstPageData()) {
                        binding.vpContainer.currentItem = 1
                    }
                }

                1 -> {
                    if (checkSecondPage()) {
                        binding.vpContainer.currentItem = 2
                    }
                }

                2 -> {
                    if (checkThirdPage()) {
                        assembleData()
                        submitApply()
                    }
                }
            }
        }

        //禁止滑动
        binding.vpContainer.offscreenPageLimit = 2
        // With swiping off, the button checks above are the only way past a page.
        binding.vpContainer.isUserInputEnabled = false
        binding.vpContainer.registerOnPageChangeCallback(pageChangeCallback)
        // Three fixed pages, each built through TheRouter and tied to one part of the shared
        // request.
        binding.vpContainer.adapter = object : FragmentStateAdapter(this) {

            // Holds the last id computed by getItemId; nothing else writes it.
            var currentItemId = 0L
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {

                return when (position) {

                    // The route must give a non-null fragment of the expected step class, or the
                    // !! or the cast throws; the new instance replaces any earlier one in its step
                    // field.
                    0 -> {
                        val fragment =
                            TheRouter.build("zyy/organization_auth/s1").createFragment<Fragment>()!! as AuthStep1Fragment
                        fragment.req = reqSellerRegisterApply
                        step1 = fragment
                        step1
                    }
                    1 -> {
                        val fragment =
                            TheRouter.build("zyy/organization_auth/s2").createFragment<Fragment>()!! as AuthStep2Fragment
                        fragment.req = reqSellerRegisterApply
                        step2 = fragment
                        step2
                    }
                    else -> {
                        val fragment =
                            TheRouter.build("zyy/organization_auth/s3").createFragment<Fragment>()!! as AuthStep3Fragment
                        fragment.req = reqSellerRegisterApply
                        step3 = fragment
                        step3
                    }
                }
            }

            // Each page's id is the hashCode of the request part it edits. When handleResult puts
            // server objects in place and the hash differs, notifyDataSetChanged makes the adapter
            // treat that page as new and build a fresh fragment on the loaded data. Page 0 is
            // keyed only on baseInfo, so swapping just the licence or ID card parts does not by
            // itself rebuild it. If a part's hashCode depends on its fields, editing those fields
            // also changes the page's id.
            override fun getItemId(position: Int): Long {
                currentItemId = when (position) {
                    0 -> {
                        reqSellerRegisterApply.baseInfo.hashCode()
                            .toLong()
                    }
                    1 -> {
                        reqSellerRegisterApply.bankInfoAddReq.hashCode()
                            .toLong()
                    }
                    else -> {
                        reqSellerRegisterApply.medLicAddReq.hashCode()
                            .toLong()
                    }
                }
                return currentItemId
            }

            // This is true for any id that a current page produces. Any other id counts as gone,
            // and its fragment is removed.
            override fun containsItem(itemId: Long): Boolean {
                return (0 until itemCount).any { getItemId(it) == itemId }
            }
        }

        // Hidden for page 0; the page callback shows it on pages 1 and 2.
        binding.tvLeft.visibility = View.GONE

        // Fills the request from any saved application before the user edits.
        getSellerAuthInfo()
    }

    override fun onDestroy() {
        // Unregistered before the base teardown so the callback cannot run against a destroyed
        // activity.
        binding.vpContainer.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getSellerAuthInfo() {
        showLoading()
        // The reified typeOf(...).javaType keeps the generic HttpResult type for parsing, which is
        // why the OptIn is needed; RxLife.toMain delivers on the main thread and ends with this
        // activity. Null data means no saved application: the status frame stays hidden and the
        // empty request leads submitApply to the create endpoint.
        RxHttp.get("api/auth/seller/reg/detail")
            .toObservable<HttpResult<SellerRegisterApplyResult?>>(typeOf<HttpResult<SellerRegisterApplyResult?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    if (it.data == null) {
                        binding.flStatus.visibility = View.GONE
                    } else {
                        binding.flStatus.visibility = View.VISIBLE
                        handleResult(it.data!!)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * Status 260, 261 and 262 each get their own stroke color, text color and label; any other
     * value leaves tvStatus as it was.
     */
    private fun handleResult(result: SellerRegisterApplyResult) {

        when (result.baseInfo.audit_status) {
            260 -> {
                binding.tvStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.cec7a8a))
                    .intoBackground()
                binding.tvStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                    .intoTextColor()
                binding.tvStatus.text = "审核中"
            }
            261 -> {
                binding.tvStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.c49d000))
                    .intoBackground()
                binding.tvStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c49d000))
                    .intoTextColor()
                binding.tvStatus.text = "审核通过"
            }
            262 -> {
                binding.tvStatus.shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.cd54941))
                    .intoBackground()
                binding.tvStatus.textColorBuilder.setTextColor(ColorUtils.getColor(R.color.cd54941))
                    .intoTextColor()
                binding.tvStatus.text = "审核不通过"
            }
        }

        // apply_id is copied from the loaded id; that id also makes submitApply pick the update
        // endpoint.
        this.reqSellerRegisterApply.baseInfo = result.baseInfo
        this.reqSellerRegisterApply.baseInfo.apply_id = result.baseInfo.id

        this.reqSellerRegisterApply.busiLicAddReq = result.busiLicDetailRes
        this.reqSellerRegisterApply.idcardLicAddReq = result.idcardLicDetailRes
        this.reqSellerRegisterApply.bankInfoAddReq = result.bankInfoDetailRes
        this.reqSellerRegisterApply.medLicAddReq = result.medLicDetailRes
        // Triggers getItemId and containsItem again, so pages whose part changed are rebuilt with
        // the loaded values.
        binding.vpContainer.adapter?.notifyDataSetChanged()
    }


    /**
     * Keeps the step header, button labels and back button in line with the shown page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            when (position) {
                0 -> {
                    // Page 0 clears every header child, then selects only the first step.
                    binding.clTitle.children.forEach {
                        it.isSelected = false
                    }
                    binding.tvStep1.isSelected = true
                    binding.tvStep1Text.isSelected = true

                    binding.tvRight.text = getString(R.string.next)
                    binding.tvRight.isEnabled = true
                    binding.tvLeft.visibility = View.GONE
                }

                1 -> {
                    // Page 1 selects every header child, then clears the third step's marker, text
                    // and line.
                    binding.clTitle.children.forEach {
                        it.isSelected = true
                    }
                    binding.tvStep3.isSelected = false
                    binding.tvStep3Text.isSelected = false
                    binding.vLineStep3.isSelected = false

                    binding.tvRight.text = getString(R.string.next)
                    binding.tvRight.isEnabled = true
                    binding.tvLeft.visibility = View.VISIBLE
                }
                2 -> {
                    binding.clTitle.children.forEach {
                        it.isSelected = true
                    }

                    binding.tvRight.text = "提交审核"
                    // Submit is disabled while the loaded audit_status is 260; any other value
                    // enables it.
                    binding.tvRight.isEnabled =
                        reqSellerRegisterApply.baseInfo.audit_status != 260

                    binding.tvLeft.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Checks page 0 in display order and stops at the first gap with its message. Text comes from
     * step1's binding and choices from the shared request. It also sets step2's personal-account
     * label, so step2 must already exist; offscreenPageLimit 2 keeps all three pages built.
     */
    private fun checkFirstPageData(): Boolean {
        if (step1.viewBinding.etSellerName.text.isNullOrEmpty()) {
            showMessage("请填写店铺名称")
            return false
        }

        if (reqSellerRegisterApply.baseInfo.run_model == null) {
            showMessage("请选择店铺类型")
            return false
        } else {

            // A store attribute is required only when run_model is 2051.
            if (reqSellerRegisterApply.baseInfo.run_model!! == 2051) {
                if (reqSellerRegisterApply.baseInfo.seller_attr == null) {
                    showMessage("请选择店铺属性")
                    return false
                }
            }
        }

        if (reqSellerRegisterApply.baseInfo.seller_type == null) {
            showMessage("请选择商户类型")
            return false
        } else {
            // 2120 hides the personal-account label on page 1 and 2121 shows it; any other type
            // leaves it unchanged.
            if (reqSellerRegisterApply.baseInfo.seller_type == 2120) {
                step2.viewBinding.tvPersonalAccount.visibility = View.INVISIBLE
            } else if (reqSellerRegisterApply.baseInfo.seller_type == 2121) {
                step2.viewBinding.tvPersonalAccount.visibility = View.VISIBLE
            }
        }

        if (reqSellerRegisterApply.busiLicAddReq.img_id.isNullOrEmpty()) {
            showMessage("请上传营业执照")
            return false
        }

        if (step1.viewBinding.etOrganizationName.text.isNullOrEmpty()) {
            showMessage("请填写机构名称")
            return false
        }

        if (step1.viewBinding.etCreditCode.text.isNullOrEmpty()) {
            showMessage("请填写社会统一信用代码")
            return false
        }

        if (step1.viewBinding.etLegalPerson.text.isNullOrEmpty()) {
            showMessage("请填写法定代表人")
            return false
        }

        // Both the province, city and area ids and the shown address text must be set.
        if (reqSellerRegisterApply.busiLicAddReq.province_id.isNullOrEmpty() ||
            reqSellerRegisterApply.busiLicAddReq.city_id.isNullOrEmpty() ||
            reqSellerRegisterApply.busiLicAddReq.area_id.isNullOrEmpty()
        ) {
            showMessage("请选择营业地址")
            return false
        }

        if (step1.viewBinding.tvBusinessAddress.text.isNullOrEmpty()) {
            showMessage("请选择营业地址")
            return false
        }

        if (step1.viewBinding.etBusinessDetailAddress.text.isNullOrEmpty()) {
            showMessage("请填写详细地址")
            return false
        }

        // 0.0 counts as unset, so a point exactly on the equator or the prime meridian is refused.
        if (reqSellerRegisterApply.baseInfo.longitude == null
            || reqSellerRegisterApply.baseInfo.latitude == null
            || reqSellerRegisterApply.baseInfo.longitude == 0.0
            || reqSellerRegisterApply.baseInfo.latitude == 0.0
        ) {
            showMessage("请在地图中选择具体地点定位")
            return false
        }

        if (step1.viewBinding.tvBusinessCertStartDate.text.isNullOrEmpty()) {
            showMessage("请选择营业执照开始时间")
            return false
        }

        // An end date is required only when the long-term box is unchecked; the ID card check
        // below follows the same rule.
        if (!step1.viewBinding.checkBusinessCertLong.isChecked) {
            if (step1.viewBinding.tvBusinessCertEndDate.text.isNullOrEmpty()) {
                showMessage("请选择营业执照结束时间")
                return false
            }
        }

        if (reqSellerRegisterApply.idcardLicAddReq.front_img_id.isNullOrEmpty()) {
            showMessage("请上传身份证人面像")
            return false
        }

        if (reqSellerRegisterApply.idcardLicAddReq.back_img_id.isNullOrEmpty()) {
            showMessage("请上传身份证国徽面")
            return false
        }

        if (step1.viewBinding.etName.text.isNullOrEmpty()) {
            showMessage("请填写姓名")
            return false
        }

        if (step1.viewBinding.etIdCardNumber.text.isNullOrEmpty()) {
            showMessage("请填写身份证号")
            return false
        }

        if (step1.viewBinding.tvIdCardStartDate.text.isNullOrEmpty()) {
            showMessage("请选择身份证开始日期")
            return false
        }

        if (!step1.viewBinding.checkIdCardLong.isChecked) {
            if (step1.viewBinding.tvIdCardEndDate.text.isNullOrEmpty()) {
                showMessage("请选择身份证结束日期")
                return false
            }
        }
        return true
    }

    /**
     * Checks page 1 the same way, stopping at the first missing item.
     */
    private fun checkSecondPage(): Boolean {

        if (reqSellerRegisterApply.bankInfoAddReq.type == null) {
            showMessage("请选择账户属性")
            return false
        }

        if (step2.viewBinding.etBankAccountName.text.isNullOrEmpty()) {
            showMessage("请填写账户名称")
            return false
        }

        if (step2.viewBinding.etBankAccountNumber.text.isNullOrEmpty()) {
            showMessage("请填写银行账号")
            return false
        }

        // Both the chosen bank id and its shown name must be present.
        if (reqSellerRegisterApply.bankInfoAddReq.bank_id.isNullOrEmpty() ||
            step2.viewBinding.tvBankName.text.isNullOrEmpty()
        ) {
            showMessage("请选择开户行")
            return false
        }

        if (reqSellerRegisterApply.bankInfoAddReq.account_license_img_id.isNullOrEmpty()) {
            showMessage("请上传开户许可证照片")
            return false
        }
        return true

    }

    /**
     * Checks page 2; the mainer field is not checked, so it may go out empty.
     */
    private fun checkThirdPage(): Boolean {
        if (reqSellerRegisterApply.medLicAddReq.cert_type == null) {
            showMessage("请选择证件类型")
            return false
        }

        if (reqSellerRegisterApply.medLicAddReq.img_id.isNullOrEmpty()) {
            showMessage("请上传证件照片")
            return false
        }

        if (step3.viewBinding.etSellerName.text.isNullOrEmpty()) {
            showMessage("请填写机构名称")
            return false
        }

        if (step3.viewBinding.etSellerAddress.text.isNullOrEmpty()) {
            showMessage("请填写机构地址")
            return false
        }

        if (step3.viewBinding.etLegalPerson.text.isNullOrEmpty()) {
            showMessage("请填写法人姓名")
            return false
        }

        if (step3.viewBinding.etCertNumber.text.isNullOrEmpty()) {
            showMessage("请填写登记号")
            return false
        }

        if (step3.viewBinding.tvStartDate.text.isNullOrEmpty()) {
            showMessage("请选择开始日期")
            return false
        }

        // Only the licence (2110) shows and asks for an end date.
        if (step3.viewBinding.tvEndDate.visibility == View.VISIBLE && step3.viewBinding.tvEndDate.text.isNullOrEmpty()) {
            showMessage("请选择结束日期")
            return false
        }
        return true
    }


    /**
     * Copies every typed value from the three bindings into the request; choices and upload ids
     * are already there. It assumes the three checks have passed.
     */
    private fun assembleData() {
        reqSellerRegisterApply.baseInfo.seller_name = step1.viewBinding.etSellerName.text.toString()
        reqSellerRegisterApply.busiLicAddReq.name = step1.viewBinding.etOrganizationName.text.toString()
        reqSellerRegisterApply.busiLicAddReq.uscc = step1.viewBinding.etCreditCode.text.toString()
        reqSellerRegisterApply.busiLicAddReq.legal = step1.viewBinding.etLegalPerson.text.toString()
        reqSellerRegisterApply.busiLicAddReq.address =
            step1.viewBinding.etBusinessDetailAddress.text.toString()

        reqSellerRegisterApply.busiLicAddReq.start_date =
            step1.viewBinding.tvBusinessCertStartDate.text.toString()

        // Long-term sets never_expire to 1 and clears end_date; otherwise never_expire is 0 and
        // the picked end date is sent. The ID card block below works the same way.
        if (step1.viewBinding.checkBusinessCertLong.isChecked) {
            reqSellerRegisterApply.busiLicAddReq.never_expire = 1
            reqSellerRegisterApply.busiLicAddReq.end_date = null
        } else {
            reqSellerRegisterApply.busiLicAddReq.never_expire = 0
            reqSellerRegisterApply.busiLicAddReq.end_date =
                step1.viewBinding.tvBusinessCertEndDate.text.toString()
        }

        reqSellerRegisterApply.idcardLicAddReq.name = step1.viewBinding.etName.text.toString()
        reqSellerRegisterApply.idcardLicAddReq.idcard = step1.viewBinding.etIdCardNumber.text.toString()
        reqSellerRegisterApply.idcardLicAddReq.start_date =
            step1.viewBinding.tvIdCardStartDate.text.toString()

        if (step1.viewBinding.checkIdCardLong.isChecked) {
            reqSellerRegisterApply.idcardLicAddReq.never_expire = 1
            reqSellerRegisterApply.idcardLicAddReq.end_date = null
        } else {
            reqSellerRegisterApply.idcardLicAddReq.never_expire = 0
            reqSellerRegisterApply.idcardLicAddReq.end_date =
                step1.viewBinding.tvIdCardEndDate.text.toString()
        }

        reqSellerRegisterApply.bankInfoAddReq.name =
            step2.viewBinding.etBankAccountName.text.toString()
        reqSellerRegisterApply.bankInfoAddReq.account =
            step2.viewBinding.etBankAccountNumber.text.toString()

        reqSellerRegisterApply.medLicAddReq.name =
            step3.viewBinding.etSellerName.text.toString()
        reqSellerRegisterApply.medLicAddReq.addr =
            step3.viewBinding.etSellerAddress.text.toString()
        reqSellerRegisterApply.medLicAddReq.legal = step3.viewBinding.etLegalPerson.text.toString()
        reqSellerRegisterApply.medLicAddReq.mainer = step3.viewBinding.etMainer.text.toString()
        reqSellerRegisterApply.medLicAddReq.record_no =
            step3.viewBinding.etCertNumber.text.toString()
        reqSellerRegisterApply.medLicAddReq.start_date = step3.viewBinding.tvStartDate.text.toString()
        // Copied whatever the view holds, even while it is hidden, so a certificate type without
        // an end date sends an empty string.
        reqSellerRegisterApply.medLicAddReq.end_date = step3.viewBinding.tvEndDate.text.toString()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun submitApply() {
        showLoading()

        // A null or empty baseInfo.id posts to the create endpoint; a loaded id posts to update.
        val url = if (reqSellerRegisterApply.baseInfo.id == null
            || reqSellerRegisterApply.baseInfo.id!!.isEmpty()
        ) {
            "api/auth/seller/reg"
        } else {
            "api/auth/seller/reg/update"
        }

        RxHttp.postBody(url)
            .setBody(reqSellerRegisterApply)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("提交成功")
                    // Reloads the detail, which refreshes the status and request and may rebuild
                    // pages through their changed ids.
                    getSellerAuthInfo()
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
