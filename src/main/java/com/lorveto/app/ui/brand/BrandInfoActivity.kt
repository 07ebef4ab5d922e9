/*
 * Shows a brand's detail page. initView sets up the "view all stores" click, five image and store
 * lists built with the BRV setup DSL, and a state layout whose refresh callback runs getBrandInfo;
 * the showLoading call at its end starts the first load. getBrandInfo fetches the detail for
 * brandId, and on success handleResult fills the header, tags and sections, then stores seller_id
 * and calls getBrandStore for a short list of nearby stores. sellerId is the state the two steps
 * share: the "view all stores" click reads it, so before the detail arrives it navigates with
 * null. Both requests run in lifecycleScope and end when the activity is destroyed.
 */
package com.lorveto.app.ui.brand

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.databinding.ActivityBrandInfoBinding
import com.lorveto.app.databinding.ItemBrandHonorImageBinding
import com.lorveto.app.databinding.ItemBrandInfoStoreBinding
import com.lorveto.app.databinding.ItemBrandInfoTagBinding
import com.lorveto.app.databinding.ItemBrandServiceEnvironmentImageBinding
import com.lorveto.app.databinding.ItemBrandStoryImageBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.BrandDetail
import com.lorveto.app.http.res.BrandImage
import com.lorveto.app.http.res.Store
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class BrandInfoActivity : BaseActivity<ActivityBrandInfoBinding>() {

    /**
     * Filled by TheRouter injection from the navigation extras and sent as the "id" parameter of
     * the detail request; if it is absent, the request goes out with a null id.
     */
    @Autowired
    @JvmField
    var brandId: String? = null

    /**
     * Set only in handleResult, so it stays null until a detail response succeeds.
     */
    private var sellerId: String? = null

    /**
     * City and coordinates are read once, when the activity is constructed, so later changes are
     * not seen by the store request.
     */
    private val appCity = AppCityManager.instance.getAppCity()

    /**
     * May be null; the safe calls in getBrandStore then send null longitude and latitude.
     */
    private val latLng = AppCityManager.instance.getLatLon()

    override fun getViewBinding(): ActivityBrandInfoBinding =
        ActivityBrandInfoBinding.inflate(layoutInflater)

    override fun initView() {
        // Both views open the same store list, and debouncing lets a quick double tap navigate
        // only once.
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.llViewAllStore, binding.tvYes)) {
            TheRouter.build("zyy/brand/brand_store")
                .apply {
                    withString("sellerId", sellerId)
                }
                .navigation(this)
        }
        binding.rvServiceEnvironment.linear(RecyclerView.HORIZONTAL).dividerSpace(10.dp).setup {
            addType<BrandImage>(R.layout.item_brand_service_environment_image)
            onClick(R.id.iv_image) {
                val binding = getBinding<ItemBrandServiceEnvironmentImageBinding>()
                // Collects every image URL in this list so the viewer can page through all of
                // them, starting at the tapped item; tapping the second of three images passes
                // position 1. A null models list skips the viewer.
                val dataList = models?.map {
                    (it as BrandImage).img_url
                }
                if (dataList.isNullOrEmpty().not()) {
                    viewImage(binding.ivImage, modelPosition, dataList)
                }
            }
            onBind {
                val item = getModel<BrandImage>()
                val binding = getBinding<ItemBrandServiceEnvironmentImageBinding>()
                binding.ivImage.setImageURI(item.img_url)
                binding.tvLabel.text = item.name
            }
        }
        // Own scrolling is turned off; each row opens that store's page using the row's seller_id,
        // not the brand's sellerId.
        binding.rvBrandStore.linear(scrollEnabled = false).dividerSpace(10.dp).setup {
            addType<Store>(R.layout.item_brand_info_store)
            onClick(R.id.cl_root) {
                val item = getModel<Store>()
                TheRouter.build("zyy/store/store_page")
                    .apply {
                        withString("sellerId", item.seller_id)
                    }
                    .navigation(context)
            }
            onBind {
                val item = getModel<Store>()
                val binding = getBinding<ItemBrandInfoStoreBinding>()
                binding.tvStoreName.text = item.seller_name
                binding.ivStoreLogo.setImageURI(item.logo_url)
                binding.ratingBar.rating = item.star_level
                // The star level is shown with the 分 suffix, so 4.5 becomes "4.5分".
                binding.tvRatingScore.text = "${item.star_level}分"
                binding.tvLocation.text = item.distance
            }
        }
        binding.rvBrandStory.linear(scrollEnabled = false).setup {
            addType<BrandImage>(R.layout.item_brand_story_image)
            onClick(R.id.iv_image) {
                val binding = getBinding<ItemBrandStoryImageBinding>()
                val dataList = models?.map {
                    (it as BrandImage).img_url
                }
                if (dataList.isNullOrEmpty().not()) {
                    viewImage(binding.ivImage, modelPosition, dataList)
                }
            }
            onBind {
                val binding = getBinding<ItemBrandStoryImageBinding>()
                val item = getModel<BrandImage>()
                binding.ivImage.setImageURI(item.img_url)
            }
        }
        // Honor and certificate images use two-column grids with 10dp gaps on both axes.
        binding.rvBrandHonor.grid(
            spanCount = 2,
            scrollEnabled = false
        ).dividerSpace(10.dp, DividerOrientation.GRID).setup {
            addType<BrandImage>(R.layout.item_brand_honor_image)
            onClick(R.id.iv_image) {
                val binding = getBinding<ItemBrandHonorImageBinding>()
                val dataList = models?.map {
                    (it as BrandImage).img_url
                }
                if (dataList.isNullOrEmpty().not()) {
                    viewImage(binding.ivImage, modelPosition, dataList)
                }
            }
            onBind {
                val binding = getBinding<ItemBrandHonorImageBinding>()
                val item = getModel<BrandImage>()
                binding.ivImage.setImageURI(item.img_url)
            }
        }
        // The certificate grid reuses the honor item layout and binding, so both grids look the
        // same.
        binding.rvBrandCert.grid(
            spanCount = 2,
            scrollEnabled = false
        ).dividerSpace(10.dp, DividerOrientation.GRID).setup {
            addType<BrandImage>(R.layout.item_brand_honor_image)
            onClick(R.id.iv_image) {
                val binding = getBinding<ItemBrandHonorImageBinding>()
                val dataList = models?.map {
                    (it as BrandImage).img_url
                }
                if (dataList.isNullOrEmpty().not()) {
                    viewImage(binding.ivImage, modelPosition, dataList)
                }
            }
            onBind {
                val binding = getBinding<ItemBrandHonorImageBinding>()
                val item = getModel<BrandImage>()
                binding.ivImage.setImageURI(item.img_url)
            }
        }
        binding.stateLayout.onRefresh { getBrandInfo() }.showLoading()
    }

    /**
     * A non-OK result and a thrown exception both switch the state layout to error and show a
     * message; the refresh callback then lets the user retry.
     */
    private fun getBrandInfo() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("api/common/seller/brand/detail")
                    .add("id", brandId)
                    .toAwait<HttpResult<BrandDetail>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    binding.stateLayout.showContent()
                    // Content is shown before the views are filled, and data is used without a
                    // null check.
                    handleResult(it.data)
                } else {
                    binding.stateLayout.showError()
                    showMessage(it.msg)
                }
            }.onFailure {
                binding.stateLayout.showError()
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun handleResult(data: BrandDetail) {
        // Stored before getBrandStore runs, so the "view all stores" click opens the same seller
        // whose stores are previewed here.
        sellerId = data.seller_id
        getBrandStore(sellerId)
        binding.ivBrandImage.setImageURI(data.brand_img_url)
        binding.tvBrandName.text = data.brand_name
        binding.ratingBar.rating = data.star_level
        binding.tvRatingScore.text = "${data.star_level}分"
        binding.tvServiceCount.text = "服务人次${data.service_times}"
        binding.tvRatingCount.text = "评价${data.evaluate_times}"
        // Clearing first keeps tags from piling up when a refresh calls handleResult again.
        binding.llBrandTags.removeAllViews()
        data.tags?.forEach {
            val binding = ItemBrandInfoTagBinding.inflate(layoutInflater)
            binding.root.text = it
            this@BrandInfoActivity.binding.llBrandTags.addView(binding.root)
        }
        // Each image or text section below is shown only when its data is non-empty and is hidden
        // otherwise, so stale content does not stay visible after a refresh returns less.
        if (data.service_environment_info.isNullOrEmpty().not()) {
            binding.llServiceEnvironment.visibility = View.VISIBLE
            binding.rvServiceEnvironment.setModels(data.service_environment_info)
        } else {
            binding.llServiceEnvironment.visibility = View.GONE
        }
        // founded_date is taken as epoch milliseconds, and the single-letter M and d leave months
        // and days unpadded.
        binding.tvEstablishmentTime.text =
            TimeUtils.millis2String(data.founded_date, "yyyy年M月d日")
        binding.tvStoreCount.text = data.store_num.toString()
        binding.tvEmployeeCount.text = data.employee_num.toString()
        binding.tvStoreScale.text = data.scale_of_stores.toString()
        // Only the story images are hidden when empty; the story text below is set either way.
        if (data.brand_story_info.isNullOrEmpty().not()) {
            binding.rvBrandStory.visibility = View.VISIBLE
            binding.rvBrandStory.setModels(data.brand_story_info)
        } else {
            binding.rvBrandStory.visibility = View.GONE
        }
        binding.tvBrandStory.text = data.brand_story
        if (data.brand_reputation_info.isNullOrEmpty().not()) {
            binding.llBrandHonor.visibility = View.VISIBLE
            binding.rvBrandHonor.setModels(data.brand_reputation_info)
        } else {
            binding.llBrandHonor.visibility = View.GONE
        }
        if (data.service_philosophy.isNullOrEmpty().not()) {
            binding.llServiceTenet.visibility = View.VISIBLE
            binding.tvServiceTenet.text = data.service_philosophy
        } else {
            binding.llServiceTenet.visibility = View.GONE
        }
        if (data.qualification_authorization_info.isNullOrEmpty().not()) {
            binding.llBrandCert.visibility = View.VISIBLE
            binding.rvBrandCert.setModels(data.qualification_authorization_info)
        } else {
            binding.llBrandCert.visibility = View.GONE
        }

    }

    /**
     * Fetches a preview of the seller's stores. Unlike getBrandInfo, it never touches the state
     * layout, so a failure here only shows a message and leaves the rest of the page as it is.
     */
    private fun getBrandStore(sellerId: String?) {
        lifecycleScope.launch {
            runCatching {
                // Page 1 with 3 rows limits the preview to three stores; the full list is opened
                // through the brand store route.
                RxHttp.postJson("api/common/seller/brand/store")
                    .add("page", 1)
                    .add("rows", 3)
                    .add("seller_id", sellerId)
                    .add("city_adcode", appCity.cityCode)
                    .add("local_store", true)
                    .add("longitude", latLng?.longitude)
                    .add("latitude", latLng?.latitude)
                    .toAwait<HttpResult<PageResult<Store>>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    val data = it.data.rows
                    // A null or empty row list hides the whole store block, while a failed request
                    // leaves its visibility unchanged.
                    if (data.isNullOrEmpty()) {
                        binding.llBrandStore.visibility = View.GONE
                    } else {
                        binding.llBrandStore.visibility = View.VISIBLE
                        binding.rvBrandStore.setModels(it.data.rows)
                    }
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }
}
