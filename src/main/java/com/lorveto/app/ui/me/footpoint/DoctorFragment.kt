/*
 * Shows a paged list of doctors the user has viewed, grouped under date headers, in a refresh
 * layout that supports pull-to-refresh and load-more. The list is shown only when the user config
 * allows saving browsing history; otherwise a notice view is shown instead. A user-config update
 * event switches between the two. Refresh and load-more both set the page counter and call
 * getData, which posts the page and hands the result to assembleData. assembleData formats each
 * row's date, groups the rows by that date and puts a header string before each group. The
 * EventBus registration made in initView is removed in onDestroy.
 */
package com.lorveto.app.ui.me.footpoint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentFootPointDoctorBinding
import com.lorveto.app.databinding.ItemCommonDoctorBinding
import com.lorveto.app.databinding.ItemFootPointDateBinding
import com.lorveto.app.event.UserConfigUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDoctor
import com.lorveto.baselib.base.BaseFragment
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class DoctorFragment : BaseFragment<FragmentFootPointDoctorBinding>() {

    /**
     * 1-based page number sent with the next request. It is rolled back when a load-more fails, so
     * a retry asks for the same page.
     */
    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFootPointDoctorBinding {
        return FragmentFootPointDoctorBinding.inflate(inflater)
    }

    override fun initView() {
        // The guard avoids registering twice if initView runs again, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ClickUtils.applySingleDebouncing(binding.tvSetting) {
            TheRouter.build("zyy/general_setting").navigation(context)
        }
        binding.rvDoctor.linear().dividerSpace(10.dp).setup {
            // The adapter mixes two model types: String models render as date headers and
            // SimpleDoctor models as doctor rows.
            this.addType<String>(R.layout.item_foot_point_date)
            this.addType<SimpleDoctor>(R.layout.item_common_doctor)
            this.onClick(R.id.cl_root) {
                // Header rows are ignored, so only doctor rows open the detail screen, passing the
                // doctor id.
                if (itemViewType == R.layout.item_common_doctor) {
                    val item = this.getModel<SimpleDoctor>()
                    TheRouter.build("zyy/doctor_info")
                        .withString("doctorId", item.id)
                        .navigation(context)
                }
            }
            onBind {
                if (itemViewType == R.layout.item_foot_point_date) {
                    val date = this.getModel<String>()
                    val itemBinding = getBinding<ItemFootPointDateBinding>()
                    itemBinding.tvDateTime.text = date
                } else if (itemViewType == R.layout.item_common_doctor) {
                    val item = this.getModel<SimpleDoctor>()
                    val itemBinding = getBinding<ItemCommonDoctorBinding>()
                    itemBinding.tvDoctorName.text = item.name
                    itemBinding.ivHeadImage.setImageURI(item.avatar_img)
                    itemBinding.tvJobTitle.text = item.clinical_title_text
                    itemBinding.tvGoodAt.text = item.disease_text
                }
            }
        }
        binding.refreshLayout
            .onRefresh {
                page = 1
                getData()
            }
            .onLoadMore {
                page++
                getData()
            }
        val userConfig = UserManager.getInstance().userConfig
        // The flag must be exactly 1. A null config or any other value shows the not-allowed
        // notice and hides the list.
        if (userConfig != null && userConfig.allow_saving_browsing_history == 1) {
            binding.llNotAllow.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.showLoading()
        } else {
            binding.llNotAllow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun getData() {
        // A reified Java Type keeps the nested generic arguments, so the parser builds
        // HttpResult<PageResult<SimpleDoctor>> rather than erased raw types.
        val type = typeOf<HttpResult<PageResult<SimpleDoctor>>>().javaType
        RxHttp.postJson("api/auth/cust/view/doctor/list")
            .add("page", page)
            .toObservable<HttpResult<PageResult<SimpleDoctor>>>(type)
            .to(RxLife.toMain(this@DoctorFragment))
            .subscribe({
                if (it.isOk) {
                    assembleData(it.data)
                } else {
                    // Undoes the load-more increment, and page never drops below 1. For example,
                    // if loading page 3 fails, page returns to 2 and the next load-more asks for 3
                    // again.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(getErrorMsg(it))
            })
    }

    private fun assembleData(pageResult: PageResult<SimpleDoctor>) {
        // Rows with a null view_time get no viewDate here, so they group under a null key and
        // receive no header.
        pageResult.rows?.forEach {
            if (it.view_time != null) {
                it.viewDate = TimeUtils.millis2String(it.view_time!!, "yyyy-MM-dd")
            }
        }
        if (page == 1) {
            if (pageResult.rows.isNullOrEmpty()) {
                binding.refreshLayout.showEmpty()
            } else {
                binding.refreshLayout.showContent()
                val list = arrayListOf<Any?>()
                // groupBy keeps keys in first-appearance order and keeps each group's original
                // order. For example, rows dated A, A, B become [A, doc, doc, B, doc].
                val map = pageResult.rows!!.groupBy {
                    it.viewDate
                }
                map.forEach {
                    if (it.key != null) {
                        list.add(it.key)
                    }
                    list.addAll(it.value)
                }
                binding.rvDoctor.models = list
            }
        } else {
            binding.refreshLayout.showContent()
            if (pageResult.rows.isNullOrEmpty().not()) {
                val list = arrayListOf<Any?>()
                val map = pageResult.rows!!.groupBy {
                    it.viewDate
                }
                map.forEach {
                    // skip date headers already shown for earlier pages
                    if (it.key != null && binding.rvDoctor.models?.contains(it.key) == false) {
                        list.add(it.key)
                    }
                    list.addAll(it.value)
                }
                // Appended after the existing models. A date that continues from the previous page
                // adds its rows below the earlier ones without a second header.
                binding.rvDoctor.addModels(list)
            }
        }
        // For example, pageNum 3 with totalPage 3 turns off further load-more.
        binding.refreshLayout.setNoMoreData(pageResult.pageNum >= pageResult.totalPage)
    }

    @Subscribe
    fun onUserConfigUpdateEvent(event: UserConfigUpdateEvent) {
        val userConfig = UserManager.getInstance().userConfig
        // Applies the same visibility rule as initView, but starts a refresh so the list reloads
        // under the new setting.
        if (userConfig != null && userConfig.allow_saving_browsing_history == 1) {
            binding.llNotAllow.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.refresh()
        } else {
            binding.llNotAllow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.INVISIBLE
        }
    }
}
