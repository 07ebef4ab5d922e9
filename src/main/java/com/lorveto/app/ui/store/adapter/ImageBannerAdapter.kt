/*
 * Shows an image carousel as one delegate item, with a page counter and an album control. Callers
 * fill images. onBind hands the list to the banner and resets the counter, and each page change
 * sets the counter to current/total. Every image is loaded with Glide after a resize query is
 * appended to its URL. Image taps and album taps go through debounced callbacks, and an image tap
 * reports the image view and its page position.
 */
package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.lorveto.app.databinding.ItemStorePageImageBannerBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class ImageBannerAdapter(private val lifecycleOwner: LifecycleOwner) :
    BaseDelegateAdapter<ItemStorePageImageBannerBinding>() {

    var imageClick: ((ImageView, Int) -> Unit)? = null

    var viewClick: ((View) -> Unit)? = null

    /**
     * The same list object is given to the banner's adapter at inflation and passed again through
     * setDatas on every bind.
     */
    val images = arrayListOf<String>()

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageImageBannerBinding {
        return ItemStorePageImageBannerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                ClickUtils.applySingleDebouncing(llAlbum) {
                    viewClick?.invoke(it)
                }
            }
            .apply {
                // This placeholder stays until the first bind or page change writes real values.
                tvCount.text = "0/0"
                // Ties the banner to the given lifecycle owner, so the banner can follow that
                // owner's lifecycle.
                banner.addBannerLifecycleObserver(lifecycleOwner)
                    .setAdapter(object : BannerImageAdapter<String>(images) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: String,
                            position: Int,
                            size: Int
                        ) {
                            Glide
                                .with(parent.context)
                                .load(data + "?x-oss-process=image/resize,m_fill,w_750,h_500")
                                .into(holder.imageView)
                            // The listener is registered on each page bind, so the position it
                            // reports is the one just bound to that image view.
                            ClickUtils.applySingleDebouncing(holder.imageView) {
                                imageClick?.invoke(holder.imageView, position)
                            }
                        }
                    })
                    .addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(position: Int) {
                            // position is zero-based, so the first page shows 1/N. For example,
                            // the third of five images shows 3/5.
                            tvCount.text = "${position + 1}/${images.size}"
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    })
            }
    }

    override fun onBind(binding: ItemStorePageImageBannerBinding, position: Int) {
        binding.apply {
            binding.banner.setDatas(images)
            // The counter restarts at the first page whenever the section binds. For example, four
            // images give 1/4, and an empty list gives 0/0.
            tvCount.text = "${if (images.isEmpty()) 0 else 1}/${images.size}"
        }
    }
}
