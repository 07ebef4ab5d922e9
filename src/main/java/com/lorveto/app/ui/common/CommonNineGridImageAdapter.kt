/*
 * Feeds a list of image URL strings to a NineGridView. One cell is inflated per string, and each
 * cell is bound by loading its URL into its image view. Taps on a cell are forwarded, with that
 * URL and its position, to an optional callback.
 */
package com.lorveto.app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemCommentImageBinding
import me.simple.view.NineGridView

class CommonNineGridImageAdapter(private val list: List<String>) : NineGridView.Adapter() {

    /**
     * The click handler reads this at tap time, so it can be set after the cells are bound; while
     * it is null, taps do nothing.
     */
    var onItemViewClick: ((String, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        val binding = ItemCommentImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return binding.root
    }

    override fun onBindItemView(itemView: View, viewType: Int, position: Int) {
        val url = list[position]
        val ivImage = itemView.findViewById<SimpleDraweeView>(R.id.iv_image)
        ivImage.setImageURI(list[position])
        ivImage.setOnClickListener {
            onItemViewClick?.invoke(url, position)
        }
    }
}
