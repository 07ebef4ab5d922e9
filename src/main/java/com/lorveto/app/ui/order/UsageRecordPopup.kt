/*
 * Bottom sheet that, once created, requests the usage record for one check code and shows its
 * usage time and store name. The request runs in a lifecycleScope coroutine. A server reply that
 * is not OK shows its msg, and a request or parse failure shows the text from getErrorMsg.
 */
package com.lorveto.app.ui.order

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupOrderDetailUsageRecordBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.CheckCodeUsageRecord
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

@SuppressLint("ViewConstructor")
class UsageRecordPopup(context: Context, private val checkCodeId: String?) : BottomPopupView(context) {

    /**
     * Lazy because popupImplView is inflated before onCreate calls the request.
     */
    private val binding: PopupOrderDetailUsageRecordBinding by lazy { PopupOrderDetailUsageRecordBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.popup_order_detail_usage_record

    override fun onCreate() {
        getCheckCodeUsageDetail()
    }

    private fun getCheckCodeUsageDetail() {
        lifecycleScope.launch {
            // checkCodeId is sent as the qr_code query parameter.
            RxHttp.get("api/auth/order/code/use/detail")
                .addQuery("qr_code", checkCodeId)
                .toAwait<HttpResult<CheckCodeUsageRecord>>()
                .awaitResult()
                .onSuccess { usageRecord ->
                    if (usageRecord.isOk()) {
                        // use_time is treated as epoch milliseconds and formatted with TimeUtils'
                        // default pattern.
                        binding.tvUsageTime.text = TimeUtils.millis2String(usageRecord.data.use_time)
                        binding.tvUsageStore.text = usageRecord.data.seller_name
                    } else {
                        // The labels keep whatever the layout set.
                        Toaster.showShort(usageRecord.msg)
                    }
                }
                .onFailure { e ->
                    Toaster.show(getErrorMsg(e))
                }
        }
    }
}
