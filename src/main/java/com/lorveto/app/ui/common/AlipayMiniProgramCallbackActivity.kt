/*
 * Finishes itself in initView, so the screen closes as soon as BaseActivity runs that hook,
 * showing nothing of its own.
 */
package com.lorveto.app.ui.common

import com.lorveto.app.databinding.ActivityAlipayMiniProgramCallbackBinding
import com.lorveto.baselib.base.BaseActivity

class AlipayMiniProgramCallbackActivity :
    BaseActivity<ActivityAlipayMiniProgramCallbackBinding>() {

    override fun getViewBinding(): ActivityAlipayMiniProgramCallbackBinding {
        return ActivityAlipayMiniProgramCallbackBinding.inflate(layoutInflater)
    }

    override fun initView() {
        finish()
    }


}
