/*
 * Shows the invoice title chosen for an order and submits an invoice application for it. The state
 * layout's reload action fetches the title identified by titleId and renders it. Picking another
 * title in the title screen stores the returned id and reloads. Submitting posts orderId and
 * titleId; on success it notifies listeners through EventBus and closes the page after a short
 * delay. The orderId, titleId, invoiceMoney and invoiceContent fields are read directly by
 * loading, rendering and submitting, so they need to hold values before the page loads.
 */
package com.lorveto.app.ui.me.invoice

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.therouter.TheRouter
import com.lorveto.app.databinding.ActivityInvoiceApplicationBinding
import com.lorveto.app.event.InvoiceRecordUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.InvoiceTitle
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 发票申请页面
 *
 */
class InvoiceApplicationActivity : BaseActivity<ActivityInvoiceApplicationBinding>() {

    /**
     * Nullable only because it is assigned in init; it is set before any click handler can use it.
     */
    private var selectInvoiceTitleLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set when a commit starts and cleared only when it fails. After a success it stays set, so
     * nothing is resent while the page waits to close.
     */
    private var isSubmitting = false

    @JvmField
    var orderId: String? = null
    @JvmField
    var titleId: String? = null
    @JvmField
    var invoiceMoney: Float? = null
    @JvmField
    var invoiceContent: String? = null

    override fun getViewBinding(): ActivityInvoiceApplicationBinding =
        ActivityInvoiceApplicationBinding.inflate(layoutInflater)

    /**
     * The launcher is registered once when the activity is constructed, before it is created.
     */
    init {
        selectInvoiceTitleLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The chosen id comes back under the "titleId" extra, and the refresh below
                // reloads the details for that id.
                titleId = result.data?.getStringExtra("titleId")
                //重新刷新数据
                binding.stateLayout.refresh()
            }
        }
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.llModifyInvoiceTitle) {
            val intent = TheRouter
                .build("zyy/invoice_title")
                .withBoolean("isSelect", true)
                .createIntent(this)
            // Launching through the registered launcher sends the result to the callback set up in
            // init.
            selectInvoiceTitleLauncher?.launch(intent)
        }
        // The debounce ignores rapid repeat taps, and no new commit is sent while one is pending.
        ClickUtils.applySingleDebouncing(binding.tvSubmit) {
            submitApply()
        }
        // Registers the detail request as the layout's reload action and starts in the loading
        // state. The title picker result reuses this same action through refresh().
        binding.stateLayout
            .onRefresh { getInvoiceTitleDetail() }
            .showLoading()

    }

    private fun getInvoiceTitleDetail() {
        lifecycleScope.launch {
            val request = RxHttp.get("api/auth/invoice/title/detail")
                .addQuery("id", titleId)
                .toAwait<HttpResult<InvoiceTitle>>()
                .awaitResult()

            // Both a non-OK server response and a thrown exception end in the error state with a
            // message. Only an OK response fills the views and shows content.
            request
                .onSuccess { httpResult ->
                    if (httpResult.isOk()) {
                        disposeResult(httpResult.data)
                        binding.stateLayout.showContent()
                    } else {
                        showMessage(httpResult.msg)
                        binding.stateLayout.showError()
                    }
                }
            request.exceptionOrNull()?.let {
                showMessage(it.getErrorMsg())
                binding.stateLayout.showError()
            }
        }
    }

    private fun disposeResult(data: InvoiceTitle) {
        // Any header_type other than 3170 takes the personal rows, and 3170 takes the company
        // rows. Each branch hides the other branch's rows, so reloading after switching titles
        // leaves no stale fields visible.
        if (data.header_type != 3170) {//个人
            binding.clPersonalName.visibility = View.VISIBLE
            binding.tvPersonalName.text = data.invoice_name
            // In the personal layout the tax code is optional, so an empty or null value hides its
            // row.
            if (data.tax_code.isNullOrEmpty()) {
                binding.clPersonalTaxCode.visibility = View.GONE
            } else {
                binding.clPersonalTaxCode.visibility = View.VISIBLE
                binding.tvPersonalTaxCode.text = data.tax_code
            }
            binding.clCompanyName.visibility = View.GONE
            binding.clCompanyTaxCode.visibility = View.GONE
            binding.clAddress.visibility = View.GONE
            binding.clPhone.visibility = View.GONE
            binding.clBank.visibility = View.GONE
            binding.clBankCode.visibility = View.GONE
        } else {
            binding.clPersonalName.visibility = View.GONE
            binding.clPersonalTaxCode.visibility = View.GONE
            binding.clCompanyName.visibility = View.VISIBLE
            binding.clCompanyTaxCode.visibility = View.VISIBLE
            binding.tvCompanyName.text = data.invoice_name
            binding.tvCompanyTaxCode.text = data.tax_code
            // Optional company fields: a null or empty value hides the row instead of showing a
            // blank line.
            if (data.addr.isNullOrEmpty()) {
                binding.clAddress.visibility = View.GONE
            } else {
                binding.clAddress.visibility = View.VISIBLE
                binding.tvCompanyAddress.text = data.addr
            }
            if (data.tel.isNullOrEmpty()) {
                binding.clPhone.visibility = View.GONE
            } else {
                binding.clPhone.visibility = View.VISIBLE
                binding.tvCompanyPhone.text = data.tel
            }
            if (data.bank.isNullOrEmpty()) {
                binding.clBank.visibility = View.GONE
            } else {
                binding.clBank.visibility = View.VISIBLE
                binding.tvCompanyBank.text = data.bank
            }
            if (data.bank_account.isNullOrEmpty()) {
                binding.clBankCode.visibility = View.GONE
            } else {
                binding.clBankCode.visibility = View.VISIBLE
                binding.tvCompanyBankNo.text = data.bank_account
            }
        }
        // Amount and content come from the fields rather than the response, and are shown for
        // either title type. For example, an invoiceMoney of 12.5 renders as ￥12.5.
        binding.tvInvoiceMoney.text = "￥${invoiceMoney}"
        binding.tvInvoiceContent.text = invoiceContent
    }

    private fun submitApply() {
        if (isSubmitting) return
        isSubmitting = true
        lifecycleScope.launch {
            val request = RxHttp.postJson("api/auth/invoice/commit")
                .add("order_id", orderId)
                .add("invoice_id", titleId)
                .toAwait<HttpResult<Any?>>()
                .awaitResult()

            request.onSuccess { httpResult ->
                if (httpResult.isOk()) {
                    showMessage("申请成功")
                    EventBus.getDefault().post(InvoiceRecordUpdateEvent())
                    // Closing 500 ms later gives the success message time to show before the page
                    // goes away.
                    ThreadUtils.runOnUiThreadDelayed({
                        finish()
                    }, 500L)
                } else {
                    showMessage(httpResult.msg)
                    // Cleared so the user can retry after the server rejects the commit.
                    isSubmitting = false
                }
            }
            request.exceptionOrNull()?.let {
                showMessage(it.getErrorMsg())
                isSubmitting = false
            }
        }
    }
}
