package com.lorveto.app.ui.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentMeBinding
import com.lorveto.app.databinding.ItemMeFunctionBinding
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.event.UserInfoUpdateEvent
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.CheckDoctorResult
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.model.MeFunction
import com.lorveto.baselib.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Profile tab screen: a user header, order-status shortcuts and a four-column grid of function
 * entries. It keeps the header in step with the login state by calling refresh on resume and on
 * each login, logout or profile-update event.
 */
class MeFragment : BaseFragment<FragmentMeBinding>(), View.OnClickListener {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMeBinding.inflate(inflater)

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running more than once. The matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // All of these views share this fragment's onClick, and repeated rapid taps are dropped.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clWaitPay,
                binding.clUnused,
                binding.llUsed,
                binding.llAfterSale,
                binding.llAllOrder,
                binding.clUserInfo,
                binding.clCheckCode,
                binding.ivQrCode
            ), this
        )

        // Grid of four columns with 10dp spacing on every side. Its models come from
        // getFunctionList, set once at the end of this builder chain.
        binding.rvFun.grid(4).dividerSpace(SizeUtils.dp2px(10f), DividerOrientation.GRID).setup {
            addType<MeFunction>(R.layout.item_me_function)
            onClick(R.id.cl_root) {
                getModel<MeFunction>().run {
                    // An entry navigates only when its path is non-empty and TheRouter recognises
                    // it. An entry with an unknown path does nothing unless it is the
                    // customer-service entry.
                    if (!routerPath.isNullOrEmpty() && TheRouter.isRouterPath(routerPath)) {
                        TheRouter.build(routerPath).navigation(context)
                    } else if (iconResId == R.drawable.icon_fun_customer_service) {
                        if (UserManager.instance.isLogin()) {
                            // Opening a chat needs an account, so guests are sent to login first.
                            createConversation()
                        } else {
                            routeToLogin()
                        }

                    }
                }
            }
            onBind {
                // This local binding is the item's binding and shadows the fragment's binding
                // inside onBind.
                val binding = getBinding<ItemMeFunctionBinding>()
                getModel<MeFunction>().run {
                    binding.ivFunIcon.setImageResource(iconResId)
                    binding.tvFunName.text = displayName
                }
            }
        }.models = getFunctionList()
        refresh()
    }

    /**
     * Each order shortcut opens the same order list and passes a type code: 101, 102, 103, 104, or
     * 0 for all orders.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_user_info -> routeToUserInfo()
            R.id.cl_wait_pay -> {
                TheRouter.build("zyy/order/list").withInt("type", 101).navigation(context)
            }
            // The unused-order entry, the check-code entry and the QR icon all open the list with
            // type 102.
            R.id.cl_unused, R.id.cl_check_code, R.id.iv_qr_code -> {
                TheRouter.build("zyy/order/list").withInt("type", 102).navigation(context)
            }
            R.id.ll_used -> {
                TheRouter.build("zyy/order/list").withInt("type", 103).navigation(context)
            }
            R.id.ll_after_sale -> {
                TheRouter.build("zyy/order/list").withInt("type", 104).navigation(context)
            }
            R.id.ll_all_order -> {
                TheRouter.build("zyy/order/list").withInt("type", 0).navigation(context)
            }
        }
    }

    /**
     * A logged-in user goes through checkIsDoctor, which chooses between the doctor page and the
     * personal-info page.
     */
    private fun routeToUserInfo() {
        if (UserManager.instance.isLogin()) {
            checkIsDoctor()
        } else {
            routeToLogin()
        }
    }

    /**
     * The status bar is set up again, and the header is read again from UserManager, each time the
     * fragment becomes visible.
     */
    override fun onResume() {
        super.onResume()
        adapterStatusBar()
        refresh()
    }


    /**
     * Unregistering before super means the event handlers, which write to view bindings, stop
     * receiving events once the view is gone.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    private fun adapterStatusBar() {
        ImmersionBar.with(this, false).run {
            // Adds a top margin to the user-info header so it sits below the status bar.
            titleBarMarginTop(binding.clUserInfo)
            statusBarColor(R.color.cf4f4f4)//颜色
            statusBarDarkFont(true)//深色字体
            navigationBarColor(R.color.white)
            init()
        }
    }

    /**
     * The three event handlers all just call refresh, which reads the current state from
     * UserManager, so the order in which events arrive does not matter.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        refresh()
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        refresh()
    }

    @Subscribe
    fun onUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        refresh()
    }

    /**
     * When the user is logged in but no cached user info exists, the header keeps whatever it
     * showed before. When logged out, the avatar, nickname and phone are reset to their guest
     * defaults.
     */
    private fun refresh() {
        if (UserManager.instance.isLogin()) {
            UserManager.instance.getUserInfo()?.run {
                binding.tvNick.text = nick_name
                binding.ivHeadImage.setImageURI(avatar_img)
                binding.tvPhone.text = phone
            }
        } else {
            binding.ivHeadImage.setActualImageResource(R.drawable.icon_default_head)
            binding.tvNick.text = "未登录"
            binding.tvPhone.text = null
        }
    }

    /**
     * A loading indicator is shown before the request and hidden on both the success and the
     * failure path, so it is always cleared.
     */
    private fun createConversation() {
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("api/auth/im/create/conversation")
                .add("conversation_type", 52)
                .toAwait<HttpResult<Conversation>>()
                .awaitResult()
                .onSuccess { result ->
                    hideLoading()
                    // A request can succeed over HTTP yet still fail at the business level. In
                    // that case the server's message is shown instead of opening the chat.
                    if (result.isOk())
                        routeToChat(result.data)
                    else
                        showMessage(result.msg)
                }
                .onFailure {
                    // Network or parsing failures land here, separate from business errors.
                    hideLoading()
                    showMessage(it.errorMsg)
                }
        }
    }

    /**
     * The login screen slides in from the bottom.
     */
    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }


    /**
     * The chat screen receives only the id of the created conversation.
     */
    private fun routeToChat(conversation: Conversation) {
        TheRouter.build("zyy/chat")
            .withString("conversationId", conversation.id)
            .navigation(this)
    }

    /**
     * Unlike createConversation, this request shows no loading indicator.
     */
    private fun checkIsDoctor() {
        lifecycleScope.launch {
            RxHttp.get("api/auth/cust/doctor/info")
                .toAwait<HttpResult<CheckDoctorResult>>()
                .tryAwait {
                    // tryAwait shows the error and returns null, so the ?.run block below is
                    // skipped.
                    showMessage(it.errorMsg)
                }?.run {
                    if (isOk()) {
                        // A doctor goes to their own doctor page, identified by doctor_id.
                        // Everyone else goes to the personal-info page.
                        if (data.is_doctor) {
                            TheRouter.build("zyy/doctor_info")
                                .withString("doctorId", data.doctor_id)
                                .navigation(context)
                        } else {
                            TheRouter.build("zyy/me/personal_info")
                                .navigation(context)
                        }
                    } else {
                        showMessage(msg)
                    }
                }
        }
    }

    /**
     * Grid cells appear in the order the entries are added here. Each entry has an icon, a
     * localized label and a route path.
     */
    private fun getFunctionList(): MutableList<MeFunction> {
        return mutableListOf<MeFunction>().apply {
            add(MeFunction(R.drawable.icon_fun_my_diary, getString(R.string.my_diary), "zyy/me/my_diary"))
            add(MeFunction(R.drawable.icon_fun_my_coupon, getString(R.string.my_coupon), "zyy/me/my_coupon"))
            add(MeFunction(R.drawable.icon_fun_my_favorite, getString(R.string.my_favorite), "zyy/me/my_favorite"))
            add(MeFunction(R.drawable.icon_fun_my_foot_point, getString(R.string.my_foot_point), "zyy/me/my_foot_point"))
            add(MeFunction(R.drawable.icon_fun_organization_auth, getString(R.string.organization_auth), "zyy/organization_auth"))
            add(MeFunction(R.drawable.icon_fun_doctor_auth, getString(R.string.doctor_auth), "zyy/doctor_auth"))
            add(MeFunction(R.drawable.icon_fun_invoice_center, getString(R.string.invoice_center), "zyy/invoice_center"))
            // The only entry without a path; the click handler recognises it by its icon.
            add(MeFunction(R.drawable.icon_fun_customer_service, getString(R.string.platform_customer_service), null))
            add(MeFunction(R.drawable.icon_fun_about_us, getString(R.string.about_us), "zyy/about_us"))
            add(MeFunction(R.drawable.icon_fun_account_manage, getString(R.string.account_manage), "zyy/me/account_manage"))
            add(MeFunction(R.drawable.icon_fun_general_setting, getString(R.string.general_setting), "zyy/general_setting"))
        }
    }


}
