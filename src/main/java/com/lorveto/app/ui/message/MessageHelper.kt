/*
 * Turns chat data into what the screen shows: a conversation's last message becomes a preview
 * string and a text color, and each ChatMessage is bound into one of four item layouts (unknown,
 * text, image, product). Every bind method compares the message's from_id with the logged-in
 * user's id from UserManager. It then fills either the right-hand (own) or the left-hand (other)
 * set of views, showing that side and setting the other to INVISIBLE. Text, image and product
 * bodies are parsed from the message's JSON msg_text with GsonUtils before any view is touched.
 * refreshTime rewrites only the relative send-time label, so it relies on a full bind having run
 * first on the same binding.
 */
package com.lorveto.app.ui.message

import android.view.View
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ItemChatMsgImageBinding
import com.lorveto.app.databinding.ItemChatMsgProductBinding
import com.lorveto.app.databinding.ItemChatMsgTextBinding
import com.lorveto.app.databinding.ItemChatMsgUnknownBinding
import com.lorveto.app.http.res.ChatMessage
import com.lorveto.app.http.res.Conversation
import com.lorveto.app.model.websocket.res.ImageMessage
import com.lorveto.app.model.websocket.res.ProductMessage
import com.lorveto.app.model.websocket.res.TextMessage

/**
 * Function: 消息 Helper
 *
 */
object MessageHelper {
    /**
     * Builds a one-line preview from last_msg_format. For "text" and "welcome", last_msg_text is
     * parsed as a TextMessage and its content is returned. Image, file, emoji and goods_link
     * formats return fixed bracketed labels, null returns an empty string, and any other format
     * returns the unknown label. For example, format "image" returns "[图片]" without reading
     * last_msg_text.
     */
    fun getConversationLastMessage(conversation: Conversation): String {
        var str = ""
        // A when on a nullable String matches by equality, so null needs its own branch. Matching
        // is exact and case-sensitive, so a format of "Text" falls through to else.
        when (conversation.last_msg_format) {
            null -> str = ""
            "text" -> str = GsonUtils.fromJson(
                conversation.last_msg_text,
                TextMessage::class.java
            ).content
            "image" -> str = "[图片]"
            "file" -> str = "[文件]"
            "emoji" -> str = "[表情]"
            "goods_link" -> str = "[商品链接]"
            "welcome" -> str = GsonUtils.fromJson(
                conversation.last_msg_text,
                TextMessage::class.java
            ).content
            else -> str = "[未知]"
        }
        return str
    }

    /**
     * Uses the same split as getConversationLastMessage. Only the two formats whose preview is
     * real message text get c333333; every label, including the null and unknown cases, gets
     * cec7a8a.
     */
    fun getLastMessageTextColor(conversation: Conversation): Int {
        return if (conversation.last_msg_format == "text" || conversation.last_msg_format == "welcome") {
            ColorUtils.getColor(R.color.c333333)
        } else {
            ColorUtils.getColor(R.color.cec7a8a)
        }
    }

    /**
     * The unknown layout fills only the avatar, the content container and the time for the chosen
     * side. Nothing is read from msg_text, so the row renders whatever msg_text holds.
     */
    fun bindUnknown(binding: ItemChatMsgUnknownBinding, model: ChatMessage) {
        // Sender test: if userInfo is null, the safe call yields null, and a non-null from_id then
        // takes the left (incoming) branch.
        if (model.from_id == UserManager.getInstance().userInfo?.id) {
            // Both branches set the visibility of every side-specific view. This leaves a binding
            // last drawn for the other sender in a consistent state.
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.clContentLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.clContentRight.visibility = View.VISIBLE
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            // getFriendlyTimeSpanByNow formats send_time relative to the moment of the call, so
            // the text goes stale; refreshTime recomputes it later.
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.clContentLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.clContentRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
        }
    }

    fun bindText(binding: ItemChatMsgTextBinding, model: ChatMessage) {
        // Parsed once before the branch, because both sides show msg.content.
        val msg = GsonUtils.fromJson(model.msg_text, TextMessage::class.java)
        if (model.from_id == UserManager.getInstance().userInfo?.id) {
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.tvContentLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.tvContentRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            binding.tvContentRight.text = msg.content
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            //处理发送消息是的展示状况
            binding.flStatusContainer.visibility = View.VISIBLE
            // Own messages show exactly one of three status views. sendStatus 1 shows
            // tvReadStatus, 0 shows lottieSending, and any other value shows tvResend.
            if(model.sendStatus == 1){
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.VISIBLE
                // Only is_read == 0 counts as unread and gets the cec7a8a color. Any other value,
                // such as 1 or 2, is shown as read in ccccccc.
                if(model.is_read == 0){
                    binding.tvReadStatus.text = "未读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                }else{
                    binding.tvReadStatus.text = "已读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                }
            }else if(model.sendStatus == 0){
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.VISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }else {
                binding.tvResend.visibility = View.VISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }

        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.tvContentLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.tvContentRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            // Only flStatusContainer is hidden for incoming messages. tvResend, lottieSending and
            // tvReadStatus keep whatever visibility they were given the last time this binding was
            // drawn.
            binding.flStatusContainer.visibility = View.INVISIBLE
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            binding.tvContentLeft.text = msg.content
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
        }
    }

    fun bindImage(binding: ItemChatMsgImageBinding, model: ChatMessage) {
        // Image messages take their picture from ImageMessage.file_url. The same URL-loading call
        // fills the avatar from fromAvatarImg.
        val msg = GsonUtils.fromJson(model.msg_text, ImageMessage::class.java)
        if (model.from_id == UserManager.getInstance().userInfo?.id) {
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.ivImageLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.ivImageRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            binding.ivImageRight.setImageURI(msg.file_url)
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            //处理发送消息是的展示状况
            binding.flStatusContainer.visibility = View.VISIBLE
            // Same three-way status choice as in bindText: 1 shows the read label, 0 shows
            // sending, and anything else shows resend.
            if(model.sendStatus == 1){
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.VISIBLE
                if(model.is_read == 0){
                    binding.tvReadStatus.text = "未读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
                }else{
                    binding.tvReadStatus.text = "已读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                }
            }else if(model.sendStatus == 0){
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.VISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }else {
                binding.tvResend.visibility = View.VISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }
        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.ivImageLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.ivImageRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            binding.ivImageLeft.setImageURI(msg.file_url)
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            // Hiding the status container last in this branch has the same effect as hiding it
            // first, because all changes are applied in one synchronous pass.
            binding.flStatusContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Product cards have no send-status branch, and sendStatus is ignored here. Only tvReadStatus
     * is driven: it is shown with the read or unread label for own messages and hidden for
     * incoming ones.
     */
    fun bindProduct(binding: ItemChatMsgProductBinding, model: ChatMessage) {
        val msg = GsonUtils.fromJson(model.msg_text, ProductMessage::class.java)
        if (model.from_id == UserManager.getInstance().userInfo?.id) {
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.clContentLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.clContentRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            binding.ivProductCoverRight.setImageURI(msg.product_img_url)
            binding.tvProductNameRight.text = msg.product_name
            // The price is built by string concatenation and printed as stored. For example, a
            // group_buying_price of 19.9 appears as "¥19.9", with no rounding or formatting.
            binding.tvProductPriceRight.text = "¥" + msg.group_buying_price
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            //处理消息状态，目前没有发送中和失败的状态
            binding.tvReadStatus.visibility = View.VISIBLE
            // Same rule as the other bind methods: zero is unread, any other is_read value is
            // read.
            if(model.is_read == 0){
                binding.tvReadStatus.text = "未读"
                binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.cec7a8a))
            }else{
                binding.tvReadStatus.text = "已读"
                binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
            }
        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.clContentLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.clContentRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            //处理消息状态，目前没有发送中和失败的状态
            binding.tvReadStatus.visibility = View.INVISIBLE
            // The incoming card is filled from the same ProductMessage fields as the outgoing
            // card, but into the Left views.
            binding.ivProductCoverLeft.setImageURI(msg.product_img_url)
            binding.tvProductNameLeft.text = msg.product_name
            binding.tvProductPriceLeft.text = "¥" + msg.group_buying_price
        }
    }

    /**
     * Updates only the time label, choosing the binding type by comparing itemViewType with layout
     * resource ids. The caller must pass the layout id that matches the binding, or the cast
     * throws ClassCastException. A type outside these four ids does nothing. Visibility and
     * content are left as the earlier bind call set them.
     */
    fun refreshTime(itemViewType: Int, viewBinding: ViewBinding, model: ChatMessage){
        if(itemViewType == R.layout.item_chat_msg_unknown){
            // Repeats the bind-time sender test, so the label that changes is the one bind made
            // visible. For example, an own text message updates tvMessageTimeRight.
            if (model.from_id == UserManager.getInstance().userInfo?.id) {
                (viewBinding as ItemChatMsgUnknownBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            } else {
                (viewBinding as ItemChatMsgUnknownBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            }
        }else if(itemViewType == R.layout.item_chat_msg_text){
            // Text rows use the same rule: own messages update the right time label, all others
            // the left.
            if (model.from_id == UserManager.getInstance().userInfo?.id) {
                (viewBinding as ItemChatMsgTextBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            } else {
                (viewBinding as ItemChatMsgTextBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            }
        }else if(itemViewType == R.layout.item_chat_msg_image){
            // Image rows follow the same pattern, with the cast to ItemChatMsgImageBinding.
            if (model.from_id == UserManager.getInstance().userInfo?.id) {
                (viewBinding as ItemChatMsgImageBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            } else {
                (viewBinding as ItemChatMsgImageBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            }
        }else if(itemViewType == R.layout.item_chat_msg_product){
            // Product rows come last in the chain. If none of the four ids match, no label changes
            // and no cast is attempted.
            if (model.from_id == UserManager.getInstance().userInfo?.id) {
                (viewBinding as ItemChatMsgProductBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            } else {
                (viewBinding as ItemChatMsgProductBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            }
        }
    }
}
