/*
 * Confirms a successful publish, picking its title, message and button text from diaryType and
 * opening the detail route for diaryId. Both fields are filled by router parameter injection. The
 * screen closes itself only after navigation to the detail page has arrived.
 */
package com.lorveto.app.ui.diary

import com.blankj.utilcode.util.ClickUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.lorveto.app.databinding.ActivityPublishDiarySuccessBinding
import com.lorveto.baselib.base.BaseActivity

class PublishDiarySuccessActivity : BaseActivity<ActivityPublishDiarySuccessBinding>() {

    @JvmField
    var diaryId: String? = null

    @JvmField
    var diaryType: Int? = null

    override fun getViewBinding() = ActivityPublishDiarySuccessBinding.inflate(layoutInflater)

    override fun initView() {
        // 2950: review, 2951: diary
        if (diaryType == 2950) {
            binding.titleBar.setTitle("点评发布")
            binding.tvSuccessText.text = "感谢评价！";
            binding.tvYes.text = "查看评价详情";
        } else if (diaryType == 2951) {
            binding.titleBar.setTitle("日记发布")
            binding.tvSuccessText.text = "发布成功！"
            binding.tvYes.text = "查看日记详情"
        }
        // Debouncing drops rapid repeat taps. A null diaryId is still passed as the "diaryId"
        // extra.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            TheRouter.build("zyy/diary/diary_detail")
                .withString("diaryId", diaryId)
                .navigation(this, object : NavigationCallback() {
                    override fun onArrival(navigator: Navigator) {
                        // Finishing only in onArrival means the success screen stays open if
                        // navigation never arrives.
                        finish()
                    }
                })
        }
    }

}
