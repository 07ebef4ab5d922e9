/*
 * Shows the doctors of one store, selected by sellerId, which TheRouter injects from the
 * navigation extras. initView sets up a single-type linear list with 10dp spacing and hooks the
 * refresh layout to getDoctorList. getDoctorList fetches the whole list for that seller and
 * switches the layout between its empty, content and error states. Tapping a row opens the doctor
 * detail route and passes both the doctor id and sellerId.
 */
package com.lorveto.app.ui.store

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.getDp
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityDoctorListBinding
import com.lorveto.app.databinding.ItemCommonDoctorBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDoctor
import com.lorveto.baselib.base.BaseActivity
import rxhttp.toObservable
import rxhttp.wrapper.param.RxHttp

/**
 * <pre>
 * des   : 门店医生列表
 * </pre>
 */
class DoctorListActivity : BaseActivity<ActivityDoctorListBinding>() {

    /**
     * Must be injected before initView uses it, because both the request and the row clicks read
     * it; it is lateinit, so reading it before injection throws.
     */
    @Autowired(name = "sellerId", required = true, description = "商家ID")
    lateinit var sellerId: String

    override fun getViewBinding() = ActivityDoctorListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvDoctor.linear()
            .dividerSpace(10.getDp())
            .setup {
                addType<SimpleDoctor>(R.layout.item_common_doctor)
                // getModel returns the item bound to the tapped row, so each click routes with
                // that doctor's id.
                R.id.cl_root.onClick {
                    val item = getModel<SimpleDoctor>()
                    TheRouter.build("zyy/doctor_info")
                        .withString("doctorId", item.id)
                        .withString("sellerId", sellerId)
                        .navigation(context)
                }
                // Each bind overwrites all four fields, so recycled rows never show values from
                // the previous item.
                onBind {
                    val item = getModel<SimpleDoctor>()
                    getBinding<ItemCommonDoctorBinding>()
                        .run {
                            tvDoctorName.text = item.name
                            ivHeadImage.setImageURI(item.avatar_img)
                            tvJobTitle.text = item.clinical_title_text
                            tvGoodAt.text = item.disease_text
                        }
                }
            }

        // showLoading shows the loading state and starts the first refresh, so the initial load
        // also runs through onRefresh and getDoctorList.
        binding.refreshLayout.onRefresh {
            getDoctorList()
        }.showLoading()
    }

    /**
     * 请求医生列表
     */
    private fun getDoctorList() {
        // RxLife.toMain delivers results on the main thread and ends the subscription with the
        // activity, so the binding is only touched while the activity exists.
        RxHttp.get("api/common/seller/doctor/list")
            .add("seller_id", sellerId)
            .toObservable<HttpResult<List<SimpleDoctor>>>()
            .to(RxLife.toMain(this))
            .subscribe(
                { result ->
                    if (result.isOk) {
                        // An empty list shows the empty state and leaves the earlier models
                        // untouched.
                        if (result.data.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            // setModels replaces the whole list; there is no paging, so each
                            // refresh reloads every doctor.
                            binding.rvDoctor.setModels(result.data)
                        }
                    } else {
                        // This branch handles a response the server marks as failed and shows its
                        // msg. The lambda below handles request or parse errors instead.
                        binding.refreshLayout.showError()
                        showMessage(result.msg)
                    }
                },
                {
                    binding.refreshLayout.showError()
                    showMessage(it.getErrorMsg())
                }
            )
    }
}
