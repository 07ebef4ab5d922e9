/*
 * Shows the diary's pictures as one banner row with a page counter, and the row exists only while
 * images holds at least one URL. The banner's adapter wraps this same images list, so callers fill
 * the list and rebind, and onBind passes it to setDatas. Each page change rewrites the counter. A
 * tap on a picture calls clickAction with that image view and its page index.
 */
package com.lorveto.app.ui.diary.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.lorveto.app.databinding.ItemDiaryDetailImageBannerBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class ImageBannerAdapter(private val lifecycleOwner: LifecycleOwner) : BaseDelegateAdapter<ItemDiaryDetailImageBannerBinding>() {

    val images = arrayListOf<String>()
    /**
     * clickAction is looked up on each tap, so it can be set after the banner is built.
     */
    var clickAction: ((view: ImageView, position: Int) -> Unit)? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDiaryDetailImageBannerBinding {
        val binding = ItemDiaryDetailImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.banner.addBannerLifecycleObserver(lifecycleOwner)
        binding.banner.adapter = object : BannerImageAdapter<String>(images) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                // Appends a query asking for a 750 by 500 filled resize, so each entry is expected
                // to be a URL without its own query string.
                Glide.with(parent.context)
                    .load("$data?x-oss-process=image/resize,m_fill,w_750,h_500")
                    .into(holder.imageView)
                ClickUtils.applySingleDebouncing(holder.imageView) {
                    clickAction?.invoke(holder.imageView, position)
                }
            }
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Position is zero-based, so with three images the second page shows 2/3.
                binding.tvCount.text = "${position + 1}/${images.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        return binding
    }

    override fun getItemCount(): Int {
        return if (images.isNotEmpty()) 1 else 0
    }

    override fun onBind(binding: ItemDiaryDetailImageBannerBinding, position: Int) {
        binding.banner.setDatas(images)
        // Resets the counter to the first page, showing 1/n, or 0/0 when the list is empty.
        binding.tvCount.text = "${if (images.isEmpty()) 0 else 1}/${images.size}"
    }


}
