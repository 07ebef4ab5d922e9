package com.lorveto.app.ui.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.therouter.TheRouter
import com.lorveto.app.databinding.ItemBrandInfoTagBinding
import com.lorveto.app.databinding.ItemStorePageBrandInfoBinding
import com.lorveto.app.http.res.SellerBrand
import com.lorveto.baselib.base.BaseDelegateAdapter

/**
 * Renders a single brand card from a nullable SellerBrand, showing its name, image and up to three
 * tag chips. Tapping anywhere on the card routes to the brand-info screen with the brand's id.
 */
class BrandInfoAdapter(
    var sellerBrand: SellerBrand? = null
) : BaseDelegateAdapter<ItemStorePageBrandInfoBinding>() {

    /**
     * Shows one row only while sellerBrand is set.
     */
    override fun getItemCount(): Int {
        return if (sellerBrand == null) 0 else 1
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStorePageBrandInfoBinding {
        return ItemStorePageBrandInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also { binding ->
            ClickUtils.applySingleDebouncing(binding.root) {
                TheRouter.build("zyy/brand/brand_info")
                    .withString("brandId", sellerBrand?.id)
                    .navigation(parent.context)
            }
        }
    }

    override fun onBind(binding: ItemStorePageBrandInfoBinding, position: Int) {
        sellerBrand?.let { brand ->
            binding.tvBrandName.text = brand.brand_name
            binding.ivBrandImage.setImageURI(brand.brand_img_url)
            // The label container is cleared first because onBind can run again on the same view.
            // Without this, each rebind would append another set of chips.
            binding.llLabel.removeAllViews()
            // A null tag list adds no chips. A list of five tags shows only the first three.
            brand.tags?.take(3)?.forEach { tag ->
                binding.llLabel.addView(createTagView(binding.llLabel, tag));
            }
        }
    }

    /**
     * Inflates against the parent for layout params without attaching to it, leaving onBind to add
     * the view. The root's text is set directly to the tag string.
     */
    private fun createTagView(parent: ViewGroup, tag: String): View {
        val binding = ItemBrandInfoTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.text = tag
        return binding.root
    }
}
