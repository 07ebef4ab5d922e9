/*
 * Shows one invoice record fetched by its id and lets the user open the issued invoice file in
 * another app. initView wires the debounced view button and the state layout's refresh callback,
 * and that callback is where getRecordDetail starts the request. A successful, ok response reaches
 * disposeResult. It fills the text views and switches between the invoiced and not-invoiced
 * layouts. Only when the record is invoiced does it store the file URL that viewInvoice later
 * reads.
 */
package com.lorveto.app.ui.me.invoice

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.TimeUtils
import com.therouter.router.Autowired
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityInvoiceRecordDetailBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.InvoiceRecord
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class InvoiceRecordDetailActivity : BaseActivity<ActivityInvoiceRecordDetailBinding>() {

    /**
     * Stays null until an invoiced record is shown, so tapping the button before then only shows
     * the URL error message.
     */
    private var invoiceFileUrl: String? = null

    /**
     * Set by the router injector; the detail request sends it as the id query parameter.
     */
    @JvmField
    @Autowired(name = "recordId", required = true, description = "记录ID")
    var recordId: String? = null


    override fun getViewBinding(): ActivityInvoiceRecordDetailBinding =
        ActivityInvoiceRecordDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // Debouncing keeps rapid taps from starting several viewer activities.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            viewInvoice()
        }
        binding.stateLayout.onRefresh {
            getRecordDetail()
        }.showLoading()
    }

    private fun viewInvoice() {
        if (invoiceFileUrl.isNullOrEmpty()) {
            showMessage("文件URL错误")
        } else {
            val intent = Intent().setAction(Intent.ACTION_VIEW)
                .setData(invoiceFileUrl?.let { Uri.parse(it) })
            // Checking first avoids a crash when no app can handle the URL; the user gets a
            // message instead.
            if (IntentUtils.isIntentAvailable(intent)) {
                startActivity(intent)
            } else {
                showMessage("无可用的浏览器")
            }
        }
    }

    private fun getRecordDetail() {
        // lifecycleScope cancels the request when the activity is destroyed, so its callbacks do
        // not run on a destroyed screen.
        lifecycleScope.launch {
            RxHttp.get("api/auth/invoice/record/detail")
                .addQuery("id", recordId)
                .toAwait<HttpResult<InvoiceRecord>>()
                .awaitResult()
                .onSuccess {
                    // A reply that arrives but is not ok and a transport failure below both end in
                    // the error state with a message.
                    if (it.isOk()) {
                        binding.stateLayout.showContent()
                        disposeResult(it.data)
                    } else {
                        showMessage(it.msg)
                        binding.stateLayout.showError()
                    }
                }.onFailure { e ->
                    showMessage(e.getErrorMsg())
                    binding.stateLayout.showError()
                }
        }
    }

    private fun disposeResult(data: InvoiceRecord) {
        binding.tvInvoiceTitle.text = data.invoice_header
        binding.tvInvoiceMoney.text = "￥" + data.invoice_amount
        binding.tvInvoiceMain.text = data.seller_name
        binding.tvInvoiceContent.text = data.invoice_content

        // Any value other than 1, including 0, is treated as not invoiced.
        if (data.is_invoice == 1) {
            //已开票
            binding.clBottom.visibility = View.VISIBLE
            binding.tvInvoiceStatusYes.visibility = View.VISIBLE
            // INVISIBLE keeps the status badges' space so the layout does not shift, while rows
            // set to GONE collapse.
            binding.tvInvoiceStatusNo.visibility = View.INVISIBLE
            binding.clInvoiceCode.visibility = View.VISIBLE
            data.invoice_date?.let {
                binding.clInvoiceDateTime.visibility = View.VISIBLE
                // invoice_date is taken as epoch milliseconds; a null date hides the whole date
                // row.
                binding.tvInvoiceDateTime.text = TimeUtils.millis2String(it)
            } ?: run {
                binding.clInvoiceDateTime.visibility = View.GONE
            }

            binding.tvInvoiceCode.text = data.invoice_number

            invoiceFileUrl = data.file_url
        } else {
            //未开票
            binding.clBottom.visibility = View.INVISIBLE
            binding.tvInvoiceStatusYes.visibility = View.INVISIBLE
            binding.tvInvoiceStatusNo.visibility = View.VISIBLE
            binding.clInvoiceDateTime.visibility = View.GONE
            binding.clInvoiceCode.visibility = View.GONE
        }

        binding.tvPhone.text = UserManager.instance.userInfo?.phone
    }
}
