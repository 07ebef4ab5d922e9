/*
 * Shows one author header row for a diary detail list: the row exists only while diaryDetail is
 * set, taps on the avatar, name, follow and edit views go out through clickCallback, and onBind
 * fills the avatar, nickname and diary count and then picks follow or edit by ownership.
 */
package com.lorveto.app.ui.diary.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.lorveto.app.databinding.ItemDiaryDetailAuthorBinding
import com.lorveto.app.http.res.DiaryDetail
import com.lorveto.baselib.base.BaseDelegateAdapter

class AuthorAdapter(var diaryDetail: DiaryDetail? = null, var clickCallback: ((View) -> Unit)? = null) :
    BaseDelegateAdapter<ItemDiaryDetailAuthorBinding>() {

    override fun getItemCount(): Int {
        // The field is read on every call, so assigning diaryDetail moves the count between 0 and
        // 1 only once the RecyclerView is notified of the change.
        return if (diaryDetail == null) 0 else 1
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDiaryDetailAuthorBinding {
        val binding = ItemDiaryDetailAuthorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Listeners are attached once per inflated view and are debounced, so rapid repeat taps
        // produce a single callback. clickCallback is looked up at tap time, so reassigning it
        // later still takes effect.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(binding.ivHeadImage, binding.tvAuthor, binding.tvFollow, binding.tvEdit)
        ) {
            clickCallback?.invoke(it)
        }
        return binding
    }

    override fun onBind(binding: ItemDiaryDetailAuthorBinding, position: Int) {
        diaryDetail?.apply {
            binding.ivHeadImage.setImageURI(avatar_img)
            binding.tvAuthor.text = nick_name
            binding.tvDiaryCount.text = "${diary_num}篇日记"
            when {
                // For the user's own diary, follow is hidden with INVISIBLE rather than GONE, so
                // it keeps its layout space and the row does not reflow when the two labels swap.
                is_self() -> {
                    binding.tvFollow.visibility = View.INVISIBLE
                    binding.tvEdit.visibility = View.VISIBLE
                }

                else -> {
                    binding.tvFollow.visibility = View.VISIBLE
                    binding.tvEdit.visibility = View.INVISIBLE
                    // The follow label shows the followed text or the follow text, depending on
                    // is_attention.
                    if (is_attention()) {
                        binding.tvFollow.text = "已关注"
                    } else {
                        binding.tvFollow.text = "关注"
                    }
                }
            }
        }
    }


}
