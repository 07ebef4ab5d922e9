/*
 * Lets the user request a refund on one item of an order. It loads refund details from the server,
 * shows the store, the first item and the refundable amounts, and lets the user change the refund
 * quantity and pick a reason. Each quantity change writes the new count into the cached
 * returnMoneyInfo and calls getOrderInfo again, so the server recomputes the amounts and
 * handleResult redraws the screen. submit needs both a loaded returnMoneyInfo and a chosen reason;
 * after a successful post it broadcasts an OrderUpdateEvent and closes.
 */
package com.lorveto.app.ui.order

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityApplyReturnMoneyBinding
import com.lorveto.app.event.OrderUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.req.ReqReturnMoneyItem
import com.lorveto.app.http.res.OrderReturnMoneyInfo
import com.lorveto.app.http.res.ReturnMoneyReason
import com.lorveto.app.ui.common.ModifyProductCountPopup
import com.lorveto.baselib.base.BaseActivity
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

/**
 * 申请退款、售后
 */
class ApplyReturnMoneyActivity : BaseActivity<ActivityApplyReturnMoneyBinding>(), View.OnClickListener {
    /**
     * 订单id
     */
    var orderId: String? = null
    /**
     * Items sent only on the first detail request, while returnMoneyInfo is still null; later
     * requests send just the cached first item.
     */
    var orderItems: List<ReqReturnMoneyItem>? = null

    /**
     * 售后信息
     */
    private var returnMoneyInfo: OrderReturnMoneyInfo? = null

    /**
     * 退款原因
     */
    private var returnMoneyReason: ReturnMoneyReason? = null
    override fun getViewBinding(): ActivityApplyReturnMoneyBinding {
        return ActivityApplyReturnMoneyBinding.inflate(layoutInflater)
    }

    /**
     * Debouncing keeps a quick double tap from firing two requests or popups. getOrderInfo is
     * registered as the state layout's refresh action, and it runs again whenever the error state
     * is retried.
     */
    override fun initView() {
        // 减、数量、加、退款原因、提交
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(
                binding.ivMinus,
                binding.tvReturnCount,
                binding.ivAdd,
                binding.clReason,
                binding.tvSubmit
            ), this
        )
        //备注
        binding.etReturnMoneyDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change; for example, 12 typed characters show 已输入12/100.
                binding.tvContentLength.text = "已输入${s?.length}/100"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.stateLayout.onRefresh {
            getOrderInfo()
        }.showLoading(refresh = true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_minus -> {
                //减少个数
                minusCount()
            }
            R.id.iv_add -> {
                //加
                addCount()
            }
            R.id.tv_return_count -> {
                //修改个数弹窗
                showModifyCount()
            }
            R.id.cl_reason -> {
                //退货原因弹窗
                showReason()
            }
            R.id.tv_submit -> {
                //提交
                submit()
            }
        }
    }

    /**
     * 获取售后信息
     */
    private fun getOrderInfo() {
        // Built from the first cached item's id and current count. On the first call both fields
        // are null, but this object is then ignored because orderItems is sent instead.
        val orderInfo = ReqReturnMoneyItem(
            returnMoneyInfo?.items?.firstOrNull()?.id,
            returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num
        )
        showLoading()
        RxHttp.postJson("api/auth/order/refund/detail")
            .add("order_id", orderId)
            .add("items", if (returnMoneyInfo == null) orderItems else listOf(orderInfo))
            .toObservable<HttpResult<OrderReturnMoneyInfo?>>(typeOf<HttpResult<OrderReturnMoneyInfo?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                // Only an OK response with non-null data enables submit. Null data, a failed
                // result or a network error all disable it and show the error state, so a stale
                // returnMoneyInfo from an earlier load cannot be submitted.
                if (it.isOk) {
                    if (it.data == null) {
                        binding.tvSubmit.isEnabled = false
                        showMessage("订单信息错误")
                        binding.stateLayout.showError()
                        return@subscribe
                    } else {
                        // The response replaces the whole cached object, so the count and amounts
                        // shown afterwards are the ones the server returned, not necessarily the
                        // ones requested.
                        returnMoneyInfo = it.data
                    }
                    binding.stateLayout.showContent()
                    binding.tvSubmit.isEnabled = true
                    handleResult()
                } else {
                    showMessage(it.msg)
                    binding.tvSubmit.isEnabled = false
                    binding.stateLayout.showError()
                }
            }, {
                hideLoading()
                binding.tvSubmit.isEnabled = false
                showMessage(it.getErrorMsg())
                binding.stateLayout.showError()
            })
    }

    /**
     * Raises the count by one, up to max_refund_num. The bound is an equality check: with cur 2
     * and max 3 the count becomes 3 and is reloaded; at 3 only the message appears. Nothing
     * happens until both values are loaded.
     */
    private fun addCount() {
        val curRefundNum = returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num
        val maxRefundNum = returnMoneyInfo?.items?.firstOrNull()?.max_refund_num
        if (curRefundNum == null || maxRefundNum == null) return
        if (curRefundNum == maxRefundNum) {
            showMessage("数量最多为${maxRefundNum}件")
            return
        } else {
            // The cached count is changed before the request so that getOrderInfo sends the new
            // value.
            returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num = curRefundNum + 1
            getOrderInfo()
        }
    }

    /**
     * 减少退款数量
     */
    private fun minusCount() {
        // Lowers the count by one, never below 1: at 2 it becomes 1 and is reloaded; at 1 only the
        // message is shown.
        val cur_refund_num = returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num
        if (cur_refund_num == null) return
        if (cur_refund_num <= 1) {
            showMessage("数量最少为1件")
            return
        }
        returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num = cur_refund_num - 1
        getOrderInfo()

    }

    /**
     * 展示修改数量弹窗
     */
    private fun showModifyCount() {
        // max_refund_num may be null and is passed to the popup as is. The popup's callback stores
        // the chosen count and reloads, just as the plus and minus buttons do.
        val cur_refund_num = returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num
        val max_refund_num = returnMoneyInfo?.items?.firstOrNull()?.max_refund_num
        if (cur_refund_num == null) return
        XPopup.Builder(this)
            .asCustom(
                ModifyProductCountPopup(this, cur_refund_num, max_refund_num) {
                    returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num = it
                    getOrderInfo()
            }).show()
    }

    /**
     * 选择退款原因
     */
    private fun showReason() {
        // The chosen reason is kept for submit, which sends both its code and its name; its name
        // is shown here.
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(ReturnMoneyReasonPopup(this) {
                returnMoneyReason = it
                binding.tvReason.text = it.name
            }).show()
    }

    /**
     * 处理结果
     */
    private fun handleResult() {
        // The bottom total uses the order-level refund_amount, with a 12 dp currency sign and a
        // bold 16 dp number.
        returnMoneyInfo?.let {
            binding.tvReturnMoneyBottom.text = spannable {
                span("￥") {
                    absoluteSize(12, true)
                }
                span(it.refund_amount.toString()) {
                    absoluteSize(16, true)
                    style(Typeface.BOLD)
                }
            }
            binding.tvStoreName.text = it.seller_name
        }

        //商品信息
        returnMoneyInfo?.items?.firstOrNull()?.let {
            binding.ivProductCover.setImageURI(it.product_main_img)
            binding.tvProductName.text = it.product_name
            binding.tvCount.text = "X${it.product_num}"
            binding.tvPrice.text = "￥${it.settle_price}"
            binding.tvPayMoney.text = spannable {
                span("实付 ") {
                    absoluteSize(10, true)
                    color(ColorUtils.getColor(R.color.c333333))
                }
                span("￥") {
                    absoluteSize(10, true)
                    color(ColorUtils.getColor(R.color.cff7f67))
                }
                span(it.settle_subtotal.toString()) {
                    absoluteSize(12, true)
                    color(ColorUtils.getColor(R.color.cff7f67))
                    style(Typeface.BOLD)
                }
            }
            // cur_refund_amount and cur_refund_num come from the last server response, so they
            // update after each quantity change.
            binding.tvReturnMoney.text = "￥${it.cur_refund_amount}"
            binding.tvReturnCount.text = "${it.cur_refund_num}"
        }

    }

    /**
     * 提交申请
     */
    private fun submit() {
        // The order info is checked before the reason, so a failed load reports the order error
        // even when no reason has been picked.
        if (returnMoneyInfo == null) {
            showMessage("订单信息错误")
            return
        }
        if (returnMoneyReason == null) {
            showMessage("请选择退款原因")
            return
        }
        // The count sent is whatever the last detail response left in the cache.
        val orderInfo = ReqReturnMoneyItem(
            returnMoneyInfo?.items?.firstOrNull()?.id,
            returnMoneyInfo?.items?.firstOrNull()?.cur_refund_num
        )
        val remark = binding.etReturnMoneyDesc.text?.toString()
        showLoading()
        RxHttp.postJson("api/auth/order/refund")
            .add("order_id", orderId)
            .add("reason_code", returnMoneyReason?.code)
            .add("reason", returnMoneyReason?.name)
            .add("remark", remark)
            .add("items",listOf(orderInfo))
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                hideLoading()
                if (it.isOk) {
                    showMessage("提交成功")
                    // The 500 ms delay leaves the success message visible before the screen
                    // closes. orderId must be non-null here, or the !! throws.
                    ThreadUtils.runOnUiThreadDelayed({
                        // Tells subscribers that this order changed, so they can reload it.
                        EventBus.getDefault().post(OrderUpdateEvent(orderId!!))
                        finish()
                    }, 500L)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }


}
