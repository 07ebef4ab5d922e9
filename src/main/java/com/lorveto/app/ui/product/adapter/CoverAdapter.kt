/*
 * Shows the product cover images as a swipeable banner with a page counter, all in one cell. The
 * banner adapter receives the images list itself, and each bind passes that list to setDatas again
 * and resets the counter. After that, page changes rewrite the counter as current/total. Each page
 * loads its URL with Glide and forwards debounced taps to clickAction with the page index.
 */
package com.lorveto.app.ui.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.lorveto.app.databinding.ItemProductDetailCoverBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class CoverAdapter(private val lifecycleOwner: LifecycleOwner) : BaseDelegateAdapter<ItemProductDetailCoverBinding>() {
    val images = arrayListOf<String>()

    var clickAction: ((view: ImageView, index: Int) -> Unit)? = null

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemProductDetailCoverBinding {
        val binding = ItemProductDetailCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Registers the banner with the given owner's lifecycle so the banner library can respond
        // to that owner's lifecycle events.
        binding.banner.addBannerLifecycleObserver(lifecycleOwner)
        binding.banner.setAdapter(
            object : BannerImageAdapter<String>(images) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int,
                ) {
                    // Requests a 750×500 fill-resized version from the image host and loads it
                    // into the page's ImageView.
                    Glide.with(parent.context).load("${data}?x-oss-process=image/resize,m_fill,w_750,h_500").into(holder.imageView)
                    // Debouncing drops repeated taps in quick succession, so clickAction fires
                    // once per burst with the page's index in images.
                    ClickUtils.applySingleDebouncing(holder.imageView) {
                        clickAction?.invoke(holder.imageView, position)
                    }
                }
            },
        )
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so on a five-image banner the first page reads 1/5 and
                // the last reads 5/5.
                binding.tvCount.text = "${position + 1}/${images.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        return binding
    }

    override fun onBind(binding: ItemProductDetailCoverBinding, position: Int) {
        binding.banner.setDatas(images)
        // Until the first page-change callback, the counter reads 1/n for a non-empty list and 0/0
        // when there are no images.
        val count = if (images.isEmpty()) {
            "0"
        } else {
            "1"
        }
        binding.tvCount.text = "$count/${images.size}"
    }
}
