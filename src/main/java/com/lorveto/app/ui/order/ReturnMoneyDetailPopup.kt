/*
 * Bottom popup that loads one refund's details by id and shows them, with a list of its status
 * records. onCreate sets up the record list's binding and registers getData as the state layout's
 * refresh action, then shows the loading state. getData requests the refund and receives the
 * result on the main thread, bound to the popup's lifecycle. On success it shows content, and
 * handleResult fills the text views and hands the records to the list. On a server-side failure or
 * a request error it shows the error state and toasts a message.
 */
package com.lorveto.app.ui.order

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.itxca.spannablex.spannable
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemReturnMoneyDetailRecordBinding
import com.lorveto.app.databinding.PopupReturnMoneyDetailBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.ReturnMoneyInfo
import com.lorveto.app.http.res.ReturnMoneyRecord
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * 退款详情
 */
class ReturnMoneyDetailPopup(context: Context, private val returnMoneyId: String) :
    BottomPopupView(context) {

    /**
     * Lazy because popupImplView exists only after the popup inflates getImplLayoutId, so binding
     * must not be touched before onCreate.
     */
    private val binding by lazy {
        PopupReturnMoneyDetailBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_return_money_detail

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        binding.rvRecord.linear().setup {
            addType<ReturnMoneyRecord>(R.layout.item_return_money_detail_record)
            onBind {
                val recordBinding = getBinding<ItemReturnMoneyDetailRecordBinding>()
                val historyInfo = getModel<ReturnMoneyRecord>()
                // Only the first record in the server's order gets the checked icon and dark text,
                // and every later one is unchecked and grey.
                recordBinding.ivStatus.setImageResource(if (modelPosition == 0) R.drawable.icon_return_money_checked else R.drawable.icon_return_money_unchecked)
                if (modelPosition == 0) {
                    recordBinding.tvRecordTitle.setTextColor(context.getColor(R.color.c333333))
                    recordBinding.tvDateTime.setTextColor(context.getColor(R.color.c333333))
                    recordBinding.tvContent.setTextColor(context.getColor(R.color.c333333))
                } else {
                    recordBinding.tvRecordTitle.setTextColor(context.getColor(R.color.c999999))
                    recordBinding.tvDateTime.setTextColor(context.getColor(R.color.c999999))
                    recordBinding.tvContent.setTextColor(context.getColor(R.color.c999999))
                }
                recordBinding.tvRecordTitle.text = historyInfo.status_text
                recordBinding.tvDateTime.text =
                    TimeUtils.millis2String(historyInfo.create_time)
                recordBinding.tvContent.text = historyInfo.text
            }
        }
        // The same callback serves the retry from the error state, so a failed load can be
        // repeated.
        binding.stateLayout.onRefresh {
            getData()
        }.showLoading()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getData() {
        RxHttp.get("api/auth/order/code/refund/detail")
            .addQuery("refund_id", returnMoneyId)
            .toObservable<HttpResult<ReturnMoneyInfo>>(typeOf<HttpResult<ReturnMoneyInfo>>().javaType)
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // isOk separates a reply the server marks as failed, whose msg is toasted, from
                // transport or parse errors handled in the second lambda.
                if (it.isOk()) {
                    binding.stateLayout.showContent()
                    handleResult(it.data)
                } else {
                    binding.stateLayout.showError()
                    Toaster.show(it.msg)
                }
            }, {
                binding.stateLayout.showError()
                Toaster.show(it.getErrorMsg())
            })
    }

    @SuppressLint("SetTextI18n")
    private fun handleResult(data: ReturnMoneyInfo) {
        binding.tvProductName.text = data.refund_name
        binding.tvReturnMoney.text = spannable {
            span("￥") {
                absoluteSize(14, true)
            }
            // refund_amount is interpolated as is, both here and in the small label, so its
            // formatting comes from the server value.
            span("${data.refund_amount}") {
                absoluteSize(24, true)
                style(Typeface.BOLD)
            }
        }
        binding.tvReturnStatus.text = data.status_text
        binding.tvReturnMoneySmall.text = "￥${data.refund_amount}"
        // WECHAT maps to WeChat Pay and ALIPAY to Alipay, and any other channel falls back to the
        // generic "other method" label.
        binding.tvReturnMoneyPayWay.text = when (data.channel) {
            "WECHAT" -> "微信支付"
            "ALIPAY" -> "支付宝支付"
            else -> "其他方式支付"
        }
        binding.tvDateTime.text = TimeUtils.millis2String(data.settle_time)
        binding.tvReturnMoneyCode.text = data.refund_code
        binding.tvOrderCode.text = data.order_code
        // Replaces the list contents, and each record is bound by the onBind set up in onCreate.
        binding.rvRecord.setModels(data.records)
    }
}
