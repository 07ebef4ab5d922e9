/*
 * Shows a titled card whose inner vertical list renders each note string as one text row. The card
 * counts as an item only while noteList has entries. Each bind rewrites the title and passes
 * noteList to the inner list.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailItemTextBinding
import com.lorveto.app.databinding.ItemProductDetailNoteCardBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class NoteCardAdapter(private val title: String, val noteList: ArrayList<String> = ArrayList()) :
    BaseDelegateAdapter<ItemProductDetailNoteCardBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProductDetailNoteCardBinding {
        val binding = ItemProductDetailNoteCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Set up once per inflated card. Only String models have a layout, so onBind needs no type
        // check.
        binding.rvItem.linear().setup {
            addType<String> (R.layout.item_product_detail_item_text)
            onBind {
                val textBinding = getBinding<ItemProductDetailItemTextBinding>()
                textBinding.tvText.text = getModel()
            }
        }

        return binding
    }

    override fun onBind(binding: ItemProductDetailNoteCardBinding, position: Int) {
        binding.tvTitle.text = title
        // The inner list takes noteList as given, so edits to it appear on the next bind.
        binding.rvItem.setModels(noteList)
    }

    override fun getItemCount(): Int {
        // Returns 0 or 1, because all notes share one card and an empty list hides the card, title
        // included.
        return if (noteList.isNotEmpty()) 1 else 0
    }
}
