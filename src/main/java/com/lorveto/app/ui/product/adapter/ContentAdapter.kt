/*
 * Shows every product detail image as one stacked list inside a single outer cell. Callers fill
 * imageList, and the outer adapter reports an item only when that list has entries. Binding that
 * item pushes the list into the inner list, whose cells load each URL through Fresco and then set
 * their height from the picture's aspect ratio. Taps on an image go to clickAction along with that
 * image's index in imageList.
 */
package com.lorveto.app.ui.product.adapter

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemProductDetailContentBinding
import com.lorveto.app.databinding.ItemProductDetailContentItemBinding
import com.lorveto.baselib.base.BaseDelegateAdapter

class ContentAdapter : BaseDelegateAdapter<ItemProductDetailContentBinding>() {
    /**
     * Image URLs read by getItemCount and by each outer bind, so changes take effect when the
     * outer item is bound again.
     */
    val imageList = arrayListOf<String>()
    var sharePool: RecyclerView.RecycledViewPool? = null

    /**
     * Receives the tapped ImageView and its index in imageList, such as 0 for the first picture;
     * while it is null, taps do nothing.
     */
    var clickAction: ((view: ImageView, index: Int) -> Unit)? = null

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemProductDetailContentBinding {
        val binding = ItemProductDetailContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // The inner list's item type and handlers are set once for each created view rather than
        // on each bind, so a rebind only swaps the inner models.
        binding.rvItem.linear().setup {
            addType<String>(R.layout.item_product_detail_content_item)
            onClick(R.id.iv_image) {
                val cell = getBinding<ItemProductDetailContentItemBinding>()
                clickAction?.invoke(cell.ivImage, modelPosition)
            }
            onBind {
                val cell = getBinding<ItemProductDetailContentItemBinding>()
                val model = getModel<String>()

                val controller = Fresco.newDraweeControllerBuilder().run {
                    // Passing the previous controller lets Fresco reuse it when a recycled cell
                    // loads a new URL.
                    oldController = cell.ivImage.getController()
                    // Resize the cell to the image's aspect ratio once it has loaded
                    controllerListener = object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            imageInfo?.let {
                                adjustImageView(cell.ivImage, it.width, it.height)
                            }
                        }
                    }
                    // The query string asks the image host for a resize that fills 750 pixels of
                    // width.
                    setUri("$model?x-oss-process=image/resize,m_fill,w_750")
                    build()
                }

                cell.ivImage.setController(controller)
            }
        }

        return binding
    }

    override fun onBind(binding: ItemProductDetailContentBinding, position: Int) {
        // The whole imageList goes to the inner list; the outer position is always 0 because
        // getItemCount never exceeds 1.
        binding.rvItem.setModels(imageList)
    }

    override fun getItemCount(): Int {
        return if (imageList.isNotEmpty()) 1 else 0
    }

    /**
     * Keeps the view's current width and sets its height to width times imageHeight divided by
     * imageWidth. For example, a 1080-wide view showing a 750×1000 image scales by 1.44 and
     * becomes 1440 tall; the float result is truncated to an int.
     */
    private fun adjustImageView(imageView: SimpleDraweeView, imageWidth: Int, imageHeight: Int) {
        val params = imageView.layoutParams
        val vw = imageView.width.toFloat()
        val scale = vw.div(imageWidth)
        val vh = scale.times(imageHeight)
        params.height = vh.toInt()
        imageView.layoutParams = params
    }
}
