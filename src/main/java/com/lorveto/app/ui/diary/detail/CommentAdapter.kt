/*
 * Lists a diary's comments and their replies as one flat list of rows. models holds DiaryComment
 * and DiaryCommentReply objects in display order, and each element's class picks its row layout.
 * getItemViewType maps each element to a type, getViewBinding inflates the matching layout,
 * onCreateViewHolder wires debounced click listeners once per holder, and onBind fills the row.
 * Taps report the view and the current adapter position through clickCallback, and a "like"
 * payload lets the caller redraw only the like icon and count.
 */
package com.lorveto.app.ui.diary.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.itxca.spannablex.spannable
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemDiaryDetailCommentBinding
import com.lorveto.app.databinding.ItemDiaryDetailCommentReplyBinding
import com.lorveto.app.http.res.DiaryComment
import com.lorveto.app.http.res.DiaryCommentReply
import com.lorveto.baselib.base.BaseDelegateAdapter
import com.lorveto.baselib.base.BaseDelegateViewHolder

/**
 * Each index in models is both the row position and the position passed to clickCallback, so any
 * edit to this list must be matched by a notify call on the adapter.
 */
class CommentAdapter(val models: ArrayList<Any> = ArrayList(), var clickCallback: ((View, Int) -> Unit)? = null) :
    BaseDelegateAdapter<ViewBinding>() {

    companion object {
        const val TYPE_COMMENT = 1
        const val TYPE_REPLY = 2
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, which is also what models.size returns. For example, one comment
        // followed by two replies gives 3 rows.
        return if (models.isEmpty()) 0 else models.size
    }

    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        // Anything that is not a DiaryComment becomes TYPE_REPLY, and onBind then casts it to
        // DiaryCommentReply. Any other element type therefore throws ClassCastException at bind
        // time.
        return if (model is DiaryComment) TYPE_COMMENT else TYPE_REPLY
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = when (viewType) {
            TYPE_COMMENT -> {
                ItemDiaryDetailCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            TYPE_REPLY -> {
                ItemDiaryDetailCommentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            else -> {
                // getItemViewType only ever returns the two constants, so this branch just reuses
                // the reply layout for any other type value.
                ItemDiaryDetailCommentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        return binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDelegateViewHolder<ViewBinding> {
        // super builds the holder, and its binding is matched below to decide which views get
        // click listeners.
        val holder = super.onCreateViewHolder(parent, viewType)

        when (holder.binding) {
            is ItemDiaryDetailCommentBinding -> {
                val binding = holder.binding as ItemDiaryDetailCommentBinding
                ClickUtils.applySingleDebouncing(
                    arrayOf<View>(binding.ivHeadImage, binding.tvReport, binding.llLike, binding.tvReply)
                ) {
                    // The position is read at tap time rather than captured when the holder is
                    // created, so it stays correct after rows are inserted or removed.
                    // NO_POSITION, as during a pending removal, drops the tap.
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        clickCallback?.invoke(it, bindingAdapterPosition)
                    }
                }
            }

            is ItemDiaryDetailCommentReplyBinding -> {
                // Reply rows wire the same four views with the same position check, so the
                // callback has to look up models at the given position to tell a comment from a
                // reply.
                val binding = holder.binding as ItemDiaryDetailCommentReplyBinding
                ClickUtils.applySingleDebouncing(
                    arrayOf<View>(binding.ivHeadImage, binding.tvReport, binding.llLike, binding.tvReply)
                ) {
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        clickCallback?.invoke(it, bindingAdapterPosition)
                    }
                }
            }
        }

        return holder
    }

    override fun onBind(binding: ViewBinding, position: Int) {
        when (binding) {
            is ItemDiaryDetailCommentBinding -> {
                val model = models[position] as DiaryComment
                binding.ivHeadImage.setImageURI(model.avatar_img)
                binding.tvNick.text = model.nick_name
                binding.tvContent.text = model.content
                // create_time is read as milliseconds. For example, a time on 5 March renders as
                // "3-05", followed by two spaces and location_area.
                val m = TimeUtils.millis2String(model.create_time, "M-dd")
                binding.tvDateTime.text = "$m  ${model.location_area}"
                binding.tvLikeCount.text = model.format_like_num
                binding.ivLike.setImageResource(
                    if (model.is_like()) R.drawable.icon_like_fill_36
                    else R.drawable.icon_like_normal_36
                )
                // The user's own comments show the delete text in the report slot and everyone
                // else's show the report text. Either way the callback receives the same tvReport
                // view.
                binding.tvReport.text = if (model.is_self()) "删除" else "举报"
            }

            is ItemDiaryDetailCommentReplyBinding -> {
                val model = models[position] as DiaryCommentReply
                binding.ivHeadImage.setImageURI(model.avatar_img)
                binding.tvNick.text = model.nick_name
                // A non-empty reply_target_id prefixes the content with the reply label,
                // reply_nick_name in the lighter c666666 colour, and a colon. A null or empty id
                // shows the content alone.
                if (!model.reply_target_id.isNullOrEmpty()) {
                    binding.tvContent.text = spannable {
                        span("回复 ") {
                            color(ColorUtils.getColor(R.color.c333333))
                        }
                        span(model.reply_nick_name) {
                            color(ColorUtils.getColor(R.color.c666666))
                        }
                        span(" : ") {
                            color(ColorUtils.getColor(R.color.c333333))
                        }
                        text(model.content)
                    }
                } else {
                    binding.tvContent.text = model.content
                }

                // Reply rows use the same "M-dd" date plus location format as comment rows.
                val m = TimeUtils.millis2String(model.create_time, "M-dd")
                binding.tvDateTime.text = "$m  ${model.location_area}"
                binding.tvLikeCount.text = model.format_like_num
                binding.ivLike.setImageResource(
                    if (model.is_like()) R.drawable.icon_like_fill_36
                    else R.drawable.icon_like_normal_36
                )
                binding.tvReport.text = if (model.is_self()) "删除" else "举报"
            }
        }
    }

    override fun onBindViewHolder(holder: BaseDelegateViewHolder<ViewBinding>, position: Int, payloads: List<Any>) {
        // Without payloads, super runs the full onBind. With payloads, only the first one is
        // checked, and anything other than the string "like" leaves the row untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when ((payloads.firstOrNull() as? String)) {
                "like" -> {
                    when (holder.binding) {
                        is ItemDiaryDetailCommentBinding -> {
                            val model = models[position] as DiaryComment
                            (holder.binding as ItemDiaryDetailCommentBinding).run {
                                ivLike.setImageResource(
                                    if (model.is_like()) R.drawable.icon_like_fill_36
                                    else R.drawable.icon_like_normal_36
                                )
                                tvLikeCount.text = model.format_like_num
                            }
                        }

                        is ItemDiaryDetailCommentReplyBinding -> {
                            val model = models[position] as DiaryCommentReply
                            (holder.binding as ItemDiaryDetailCommentReplyBinding).run {
                                ivLike.setImageResource(
                                    if (model.is_like()) R.drawable.icon_like_fill_36
                                    else R.drawable.icon_like_normal_36
                                )
                                tvLikeCount.text = model.format_like_num
                            }
                        }
                    }
                }
            }
        }
    }

}
