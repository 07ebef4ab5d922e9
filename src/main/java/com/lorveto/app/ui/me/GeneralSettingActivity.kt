/*
 * A settings screen with three switches, each stored in the user config as a 1/0 flag. initView
 * sets the switches from the cached config without firing the change listener. After that,
 * toggling any switch rebuilds all three flags, saves them locally, posts UserConfigUpdateEvent,
 * and then sends the whole config to the server. The local save and the event happen before the
 * request, so a failed request shows an error but does not roll back the local state.
 */
package com.lorveto.app.ui.me

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivityGeneralSettingBinding
import com.lorveto.app.event.UserConfigUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.baselib.base.BaseActivity
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

/**
 *
 * @Desc: 通用设置
 */
class GeneralSettingActivity : BaseActivity<ActivityGeneralSettingBinding>(), CompoundButton.OnCheckedChangeListener {

    override fun getViewBinding(): ActivityGeneralSettingBinding {
        return ActivityGeneralSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.switchBrowsingHistory.setOnCheckedChangeListener(this)
        binding.switchRecommendProduct.setOnCheckedChangeListener(this)
        binding.switchPersonalizedCustomization.setOnCheckedChangeListener(this)
        UserManager.instance.getUserConfig()?.let {
            // Only a stored value of 1 turns a switch on; any other value, e.g. 0 or 2, leaves it
            // off.
            binding.switchBrowsingHistory.setCheckedNoEvent(it.allow_saving_browsing_history == 1)
            binding.switchRecommendProduct.setCheckedNoEvent(it.allow_product_push == 1)
            binding.switchPersonalizedCustomization.setCheckedNoEvent(it.personalized_recommendations == 1)
        }
    }

    /**
     * Any of the three switches triggers a full update, not just the one that changed.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        updateUserConfig()
    }

    /**
     * 更新用户配置
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun updateUserConfig() {
        val allowBrowsingHistory = if (binding.switchBrowsingHistory.isChecked) 1 else 0
        val allowRecommendProduct = if (binding.switchRecommendProduct.isChecked) 1 else 0
        val personalizedCustomization = if (binding.switchPersonalizedCustomization.isChecked) 1 else 0
        // Without a cached config, a toggle changes only the switch; nothing is saved, broadcast
        // or sent.
        UserManager.instance.getUserConfig()?.let {
            it.allow_saving_browsing_history = allowBrowsingHistory
            it.allow_product_push = allowRecommendProduct
            it.personalized_recommendations = personalizedCustomization
            UserManager.instance.updateUserConfig(it)
            EventBus.getDefault().post(UserConfigUpdateEvent())
            // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                RxHttp.postBody("api/auth/cust/general/config")
                    .setBody(it)
                    .toAwait(SmartParser.wrap<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType))
                    .tryAwait {
                        // Here it is the thrown error caught by tryAwait, shadowing the config
                        // object of the outer let.
                        showMessage(it.getErrorMsg())
                    }
            }
        }
    }
}
