/*
 * Lets the user add or edit an invoice header. Form state builds up in one request object,
 * reqCreateInvoiceTitle. With a non-empty titleId, the screen loads the stored header, copies it
 * into that object, switches the form to the matching type and fills the inputs. Otherwise it
 * starts on the organization type. Saving checks the fields for the current type, writes them into
 * the request object, and posts it. Success broadcasts an event and closes the screen after a
 * short delay.
 */
package com.lorveto.app.ui.me.invoice

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.softinput.hideSoftInput
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityInvoiceTitleEditBinding
import com.lorveto.app.event.InvoiceTitleUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.req.ReqCreateInvoiceTitle
import com.lorveto.app.http.res.InvoiceTitle
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class InvoiceTitleEditActivity : BaseActivity<ActivityInvoiceTitleEditBinding>(),
    View.OnClickListener {
    @JvmField
    var titleId: String? = null
    /**
     * Holds all submitted values, including the id that decides update versus add. Both
     * disposeResult and checkEmpty write into it before submit reads it.
     */
    private val reqCreateInvoiceTitle = ReqCreateInvoiceTitle()
    /**
     * Set when a request starts. Cleared only on a server or network failure, so a successful save
     * stays locked until the screen closes.
     */
    private var isSubmitting = false

    override fun getViewBinding() = ActivityInvoiceTitleEditBinding.inflate(layoutInflater)

    override fun initView() {
        // Only a null titleId picks the add title. An empty string still shows the edit title, yet
        // goes down the new-header path below.
        val title = if (titleId == null) {
            "添加抬头"
        } else {
            "编辑抬头"
        }
        binding.titleBar.setTitle(title)

        ClickUtils.applySingleDebouncing(
            arrayOf<View>(binding.tvPersonal, binding.tvOrganization, binding.tvSave),
            this
        )
        // Keeps the default flag in step with the switch. disposeResult sets the switch from
        // loaded data, which fires this listener again when the state changes.
        binding.switchDefaultInvoiceTitle.setOnCheckedChangeListener { _, isChecked ->
            reqCreateInvoiceTitle.set_default(if (isChecked) 1 else 0)
        }

        if (!titleId.isNullOrEmpty()) {
            getInvoiceTitleDetail()
        } else {
            // Runs the click handler so a new form starts with the organization type, its fields
            // visible and header_type set to 3170.
            binding.tvOrganization.callOnClick()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_personal -> {
                personalInvoice()
            }
            R.id.tv_organization -> {
                organizationInvoice()
            }
            R.id.tv_save -> {
                checkEmpty()
            }
        }
    }

    /**
     * 选择类别个人
     */
    private fun personalInvoice() {
        // checkEmpty compares against this value to pick the personal branch.
        reqCreateInvoiceTitle.header_type = 3171
        binding.tvPersonal.isSelected = true
        binding.tvOrganization.isSelected = false

        binding.clPersonalName.visibility = View.VISIBLE
        binding.clPersonalTaxCode.visibility = View.VISIBLE

        binding.clCompanyName.visibility = View.GONE
        // Switching types clears the hidden inputs, so a later switch back starts empty.
        // disposeResult must therefore fill inputs after choosing the type.
        binding.etCompanyName.text.clear()
        binding.clCompanyTaxCode.visibility = View.GONE
        binding.etCompanyTaxCode.text.clear()
        binding.clAddress.visibility = View.GONE
        binding.etCompanyAddress.text.clear()
        binding.clPhone.visibility = View.GONE
        binding.etCompanyPhone.text.clear()
        binding.clBank.visibility = View.GONE
        binding.etCompanyBank.text.clear()
        binding.clBankCode.visibility = View.GONE
        binding.etCompanyBankNo.text.clear()
    }

    /**
     * 选择类别单位
     */
    private fun organizationInvoice() {
        reqCreateInvoiceTitle.header_type = 3170
        binding.tvPersonal.isSelected = false
        binding.tvOrganization.isSelected = true

        binding.clPersonalName.visibility = View.GONE
        binding.etPersonalName.text.clear()
        binding.clPersonalTaxCode.visibility = View.GONE
        binding.etPersonalTaxCode.text.clear()

        binding.clCompanyName.visibility = View.VISIBLE
        binding.clCompanyTaxCode.visibility = View.VISIBLE
        binding.clAddress.visibility = View.VISIBLE
        binding.clPhone.visibility = View.VISIBLE
        binding.clBank.visibility = View.VISIBLE
        binding.clBankCode.visibility = View.VISIBLE
    }

    /**
     * Validates the fields for the current type and copies them into the request object. Any
     * missing required field shows a message and stops before submit.
     */
    private fun checkEmpty() {
        hideSoftInput()

        if (reqCreateInvoiceTitle.header_type == null) {
            showMessage("请选择抬头类型")
            return
        }
        if (reqCreateInvoiceTitle.header_type == 3171) {//个人
            if (binding.etPersonalName.text.isNullOrEmpty()) {
                showMessage("请填写抬头名称")
                return
            } else {
                reqCreateInvoiceTitle.invoice_name = binding.etPersonalName.text.toString()
            }
            // The personal tax code is optional, so an empty input is sent as an empty string.
            reqCreateInvoiceTitle.tax_code = binding.etPersonalTaxCode.text.toString()
            submit()
        } else {//单位
            if (binding.etCompanyName.text.isNullOrEmpty()) {
                showMessage("请填写公司名称")
                return
            } else {
                reqCreateInvoiceTitle.invoice_name = binding.etCompanyName.text.toString()
            }
            if (binding.etCompanyTaxCode.text.isNullOrEmpty()) {
                showMessage("请填写公司税号")
                return
            } else {
                reqCreateInvoiceTitle.tax_code = binding.etCompanyTaxCode.text.toString()

            }
            // Address, phone, bank and account are optional and may be sent as empty strings. Only
            // the company name and tax code are required.
            reqCreateInvoiceTitle.addr = binding.etCompanyAddress.text.toString()
            reqCreateInvoiceTitle.tel = binding.etCompanyPhone.text.toString()
            reqCreateInvoiceTitle.bank = binding.etCompanyBank.text.toString()
            reqCreateInvoiceTitle.bank_account = binding.etCompanyBankNo.text.toString()

            submit()
        }
    }

    private fun submit() {
        if (isSubmitting) return
        isSubmitting = true
        lifecycleScope.launch {
            // The id is set only by disposeResult. If the detail load fails, saving goes to the
            // add endpoint even when titleId was given.
            val url = if (!reqCreateInvoiceTitle.id.isNullOrEmpty()) {
                "api/auth/invoice/title/update"
            } else {
                "api/auth/invoice/title/add"
            }
            RxHttp.postBody(url)
                .setBody(reqCreateInvoiceTitle)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        showMessage("保存成功")
                        // Carries titleId, which is null for a newly added header.
                        EventBus.getDefault().post(InvoiceTitleUpdateEvent(titleId))
                        // The 500 ms delay lets the success message show before finish.
                        // isSubmitting stays true meanwhile, blocking a second submit.
                        ThreadUtils.runOnUiThreadDelayed({
                            finish()
                        }, 500L)
                    } else {
                        showMessage(it.msg)
                        isSubmitting = false
                    }
                }
                .onFailure {
                    showMessage(it.errorMsg)
                    isSubmitting = false
                }
        }
    }

    /**
     * 获取发票抬头
     */
    private fun getInvoiceTitleDetail() {
        lifecycleScope.launch {
            RxHttp.get("api/auth/invoice/title/detail")
                .addQuery("id", titleId)
                .toAwait<HttpResult<InvoiceTitle>>()
                .awaitResult()
                .onSuccess {
                    if (it.isOk()) {
                        disposeResult(it.data)
                    } else {
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    showMessage(it.errorMsg)
                }
        }
    }

    /**
     * Copies the loaded header into the request object, then drives the type toggle before filling
     * inputs. Filling first would be erased, because each toggle clears the other type's inputs.
     */
    private fun disposeResult(data: InvoiceTitle) {
        reqCreateInvoiceTitle.apply {
            this.id = titleId
            this.header_type = data.header_type
            this.invoice_name = data.invoice_name
            this.tax_code = data.tax_code
            this.addr = data.addr
            this.tel = data.tel
            this.bank = data.bank
            this.bank_account = data.bank_account
            this.set_default(data.is_default)
        }
        // Only 3170 selects the organization layout. Any other value, including null, falls to the
        // personal layout.
        if (data.header_type == 3170) {
            binding.tvOrganization.callOnClick()

            binding.etCompanyName.setText(data.invoice_name)
            binding.etCompanyTaxCode.setText(data.tax_code)
            binding.etCompanyAddress.setText(data.addr)
            binding.etCompanyPhone.setText(data.tel)
            binding.etCompanyBank.setText(data.bank)
            binding.etCompanyBankNo.setText(data.bank_account)

        } else {
            binding.tvPersonal.callOnClick()
            binding.etPersonalName.setText(data.invoice_name)
            binding.etPersonalTaxCode.setText(data.tax_code)
        }
        // Only an is_default of exactly 1 turns the switch on.
        binding.switchDefaultInvoiceTitle.isChecked = data.is_default == 1

    }
}
