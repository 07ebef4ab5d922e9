/*
 * Shows a bottom popup listing the doctors the server returns for `checkCodeId` and passes the one
 * the user picks to `callback`. `onCreate` sets up the list and its click and bind handlers, hooks
 * `getDoctor` to the state layout's refresh action, and wires the cancel and confirm buttons. The
 * selection lives only in each `SimpleDoctor`'s `isSelect` flag. The click handler keeps at most
 * one flag set, and the confirm button reads it back.
 */
package com.lorveto.app.ui.diary

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemWriteDiarySelectDoctorBinding
import com.lorveto.app.databinding.PopupWriteDiarySelectDoctorBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDoctor
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

/**
 *  日记 -- 选择医生
 */
class SelectDoctorPopup(context: Context, private val checkCodeId: String, private val callback: (SimpleDoctor) -> Unit) : BottomPopupView(context) {
    /**
     * Bound lazily to `popupImplView`, which holds the inflated `getImplLayoutId` layout, so it is
     * first used from `onCreate`.
     */
    private val binding by lazy { PopupWriteDiarySelectDoctorBinding.bind(popupImplView) }

    override fun onCreate() {
        binding.apply {
            rvDoctor.linear().setup {
                addType<SimpleDoctor>(R.layout.item_write_diary_select_doctor)
                // Gives single selection: every flag is cleared and then the tapped row is set. A
                // full `notifyDataSetChanged` is used because the previously checked row, wherever
                // it is, must redraw too.
                onClick(R.id.cl_root) {
                    models?.forEach {
                        (it as? SimpleDoctor)?.isSelect = false
                    }
                    getModel<SimpleDoctor>().isSelect = true
                    notifyDataSetChanged()
                }

                // The check icon comes from `isSelect` on every bind, so after a notify each row
                // shows its current flag.
                onBind {
                    val rvBinding = getBinding<ItemWriteDiarySelectDoctorBinding>()
                    val model = getModel<SimpleDoctor>()
                    rvBinding.apply {
                        tvDoctorName.text = model.name
                        ivCheck.setImageResource(if (model.isSelect) R.drawable.icon_checked else R.drawable.icon_unchecked)
                    }
                }
            }
            // `getDoctor` runs from the refresh hook, so a retry from the error state loads the
            // list again.
            stateLayout.onRefresh {
                getDoctor()
            }.showLoading()

            ClickUtils.applySingleDebouncing(tvLeft) {
                dismiss()
            }
            ClickUtils.applySingleDebouncing(tvRight) {
                // Finds the first flagged doctor, or null if nothing is selected. A null result
                // only shows a toast and keeps the popup open.
                rvDoctor.models?.firstOrNull {
                    (it as? SimpleDoctor)?.isSelect ?: false
                }.let { doctor ->
                    if (doctor == null) {
                        Toaster.showShort("请选择医生")
                    } else {
                        // The callback runs only after the popup has finished dismissing.
                        dismissWith {
                            callback(doctor as SimpleDoctor)
                        }
                    }
                }
            }
        }
    }

    private fun getDoctor() {
        // `RxLife.toMain` delivers the result on the main thread and ties the subscription to this
        // popup's lifecycle.
        RxHttp.get("api/auth/diary/doctor/list")
            .addQuery("order_item_qrcode_id", checkCodeId)
            .toObservable<HttpResult<List<SimpleDoctor>>>(typeOf<HttpResult<List<SimpleDoctor>>>().javaType)
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({ result ->
                if (result.isOk()) {
                    // An empty list shows the empty state and leaves the models unset.
                    if (result.data.isEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rvDoctor.models = result.data
                    }
                } else {
                    // A non-OK result shows the server message and switches to the error state.
                    Toaster.showShort(result.msg)
                    binding.stateLayout.showError()
                }
            }, {
                // Request or parsing failures end in the same error state.
                Toaster.showShort(it.getErrorMsg())
                binding.stateLayout.showError()
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_write_diary_select_doctor
    }
}
