/*
 * Renders the single header row of a doctor profile: photo, name, clinical title, fan and
 * following counts, and a follow toggle on Huawei devices only. The row exists only while
 * doctorInfo is non-null, because getItemCount returns 0 otherwise. All three clickable areas
 * report to the one onClickAction callback and pass the clicked view, so the caller tells them
 * apart by view id.
 */
package com.lorveto.app.ui.doctor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RomUtils
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemDoctorInfoBaseInfoBinding
import com.lorveto.app.http.res.DoctorInfo
import com.lorveto.baselib.base.BaseDelegateAdapter

class BaseInfoAdapter : BaseDelegateAdapter<ItemDoctorInfoBaseInfoBinding>() {

    var doctorInfo: DoctorInfo? = null
    /**
     * Only changes the Huawei follow icon and label, and the change shows only when onBind next
     * runs.
     */
    var isFollow = false

    /**
     * Read when a click happens, not when the view is inflated, so it can be set or replaced after
     * views already exist.
     */
    var onClickAction: ((view: View) -> Unit)? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDoctorInfoBaseInfoBinding {
        return ItemDoctorInfoBaseInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also {
                // Debounced so that rapid repeat taps on a count reach onClickAction only once.
                ClickUtils.applySingleDebouncing(it.tvFens) { view ->
                    onClickAction?.invoke(view)
                }
                ClickUtils.applySingleDebouncing(it.tvFollowers) { view ->
                    onClickAction?.invoke(view)
                }
                ClickUtils.applySingleDebouncing(it.llHuaweiFollow) { view ->
                    onClickAction?.invoke(view)
                }
            }
    }

    override fun onBind(binding: ItemDoctorInfoBaseInfoBinding, position: Int) {
        doctorInfo?.let {
            binding.ivDoctorPhoto.setImageURI(it.avatar_img)
            binding.tvDoctorName.text = it.name
            binding.tvJobTitle.text = it.clinical_title_text

            binding.tvFens.text = "粉丝${it.format_fans}"
            binding.tvFollowers.text = "关注${it.format_attentions}"

            if (RomUtils.isHuawei()) {
                binding.llHuaweiFollow.visibility = View.VISIBLE
                if (isFollow) {
                    binding.ivHuaweiFollowStatus.setImageResource(R.drawable.icon_huawei_follow_cancel)
                    binding.tvHuaweiFollow.text = "已关注"
                } else {
                    binding.ivHuaweiFollowStatus.setImageResource(R.drawable.icon_huawei_follow)
                    binding.tvHuaweiFollow.text = "关注"
                }
            } else {
                // INVISIBLE rather than GONE keeps the follow area's space reserved on non-Huawei
                // devices.
                binding.llHuaweiFollow.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return if (doctorInfo == null) {
            0
        } else {
            return 1
        }
    }

}
