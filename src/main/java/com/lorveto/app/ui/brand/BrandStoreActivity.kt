/*
 * Shows a seller's branch stores and products in two collapsible lists, loaded together from two
 * endpoints. A pull-to-refresh calls getData, which waits for both requests and shows content only
 * when both succeed. handleStoreResult and handleProductResult then copy the rows into the backing
 * lists and call the bind methods. The bind methods read the expand flags and show either the full
 * list or its first five entries, so toggling rebinds without refetching, while a refresh resets
 * both flags to collapsed. The selected tab decides whether the store request asks for local
 * stores.
 */
package com.lorveto.app.ui.brand

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.databinding.ActivityBrandStoreBinding
import com.lorveto.app.databinding.ItemBrandInfoStoreBinding
import com.lorveto.app.databinding.ItemStorePageProductBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleProduct
import com.lorveto.app.http.res.Store
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseActivity
import io.reactivex.rxjava3.core.Observable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class BrandStoreActivity : BaseActivity<ActivityBrandStoreBinding>() {

  /**
   * Both flags start collapsed, are flipped by the expand rows and are reset to false on every
   * refresh.
   */
  private var productExpand = false
  private var storeExpand = false
  /**
   * City and coordinates are captured once when the activity is created; each refresh reuses these
   * values instead of asking the manager again.
   */
  private val appCity = AppCityManager.getInstance().appCity
  private val latLng = AppCityManager.getInstance().latLon
  /**
   * Holds the full rows of the last store response that had any; the bind methods show all of it
   * or a slice of it.
   */
  private val storeList = arrayListOf<Store>()
  private val productList = arrayListOf<SimpleProduct>()
  /**
   * True for tab 0 and false for any other tab; sent as local_store in the store request.
   */
  private var isLocalStore = true
  /**
   * Filled by the router from the launch extras; it can stay null and is then sent as-is in both
   * requests.
   */
  @Autowired
  @JvmField
  var sellerId: String? = null

  override fun getViewBinding(): ActivityBrandStoreBinding {
    return ActivityBrandStoreBinding.inflate(layoutInflater)
  }

  override fun initView() {
    // Debouncing drops rapid repeat taps, so one burst of clicks flips the flag only once.
    ClickUtils.applySingleDebouncing(binding.llStoreExpand) {
      storeExpand = !storeExpand
      bindStoreData()
    }
    ClickUtils.applySingleDebouncing(binding.llProductExpand) {
      productExpand = !productExpand
      bindProductData()
    }
    // Restyles the two labels on every selection, but reloads only when a different tab is chosen,
    // not on a reselect.
    binding.tabLayout.observeIndexChange { _, index, reselect, _ ->
      if (index == 0) {
        ShapeTextViewSelectHelper.onSelected(binding.tvLocal)
        ShapeTextViewSelectHelper.onUnSelected(binding.tvOther)
      } else {
        ShapeTextViewSelectHelper.onSelected(binding.tvOther)
        ShapeTextViewSelectHelper.onUnSelected(binding.tvLocal)
      }
      isLocalStore = index == 0
      if (!reselect) {
        binding.refreshLayout.refresh()
      }
    }
    // Tapping a store row opens the store page with that row's seller_id.
    binding.rvStore.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
      addType<Store>(R.layout.item_brand_info_store)
      R.id.cl_root.onClick {
        getModel<Store>().apply {
          TheRouter.build("zyy/store/store_page").withString("sellerId", seller_id)
            .navigation(this@BrandStoreActivity)
        }
      }
      onBind {
        val item = getModel<Store>()
        getBinding<ItemBrandInfoStoreBinding>().apply {
          tvStoreName.text = item.seller_name
          ivStoreLogo.setImageURI(item.logo_url)
          // The same star_level drives both the rating bar and the score text.
          ratingBar.rating = item.star_level.toFloat()
          tvRatingScore.text = item.star_level.toString() + "分"
          tvLocation.text = item.distance
        }
      }
    }
    binding.rvProduct.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
      addType<SimpleProduct>(R.layout.item_store_page_product)
      R.id.cl_root.onClick {
        getModel<SimpleProduct>().apply {
          TheRouter.build("zyy/product/product_detail").withString("productId", product_id)
            .withString("sellerId", seller_id).navigation(this@BrandStoreActivity)
        }
      }
      onBind {
        val item = getModel<SimpleProduct>()
        getBinding<ItemStorePageProductBinding>().apply {
          ivProductCover.setImageURI(item.product_img_url)
          tvProductName.text = item.product_name
          // Builds the small currency sign, the bold group-buying price, a gap, then the grey
          // struck-through market price; for 59.9 and 99 the row reads a bold 59.9 followed by a
          // struck ￥99.
          tvPrice.text = spannable {
            span("￥") {
              this.absoluteSize(10, true)
              color(ColorUtils.getColor(R.color.cff7f67))
            }
            span(item.group_buying_price.toString()) {
              this.absoluteSize(12, true)
              color(ColorUtils.getColor(R.color.cff7f67))
              this.style(Typeface.BOLD)
            }
            margin(SizeUtils.dp2px(10f))
            span("￥" + item.market_price) {
              this.color(ColorUtils.getColor(R.color.c999999))
              this.absoluteSize(10, true)
              strikethrough()
            }
          }
        }

      }
    }
    // Resetting the flags before loading makes fresh results start collapsed; showLoading starts
    // the first load through this callback.
    binding.refreshLayout.onRefresh {
      storeExpand = false
      productExpand = false
      getData()
    }.showLoading()
  }

  @OptIn(ExperimentalStdlibApi::class)
  private fun getData() {
    // rows of Int.MAX_VALUE asks for everything in page 1, so this screen does no paging;
    // longitude and latitude go out null when no location is known.
    val call1 = RxHttp.postJson("api/common/seller/brand/store").add("page", 1).add("rows", Int.MAX_VALUE)
      .add("seller_id", sellerId).add("city_adcode", appCity.cityCode).add("local_store", isLocalStore)
      .add("longitude", latLng?.longitude).add("latitude", latLng?.latitude)
      .toObservable<HttpResult<PageResult<Store>>>(typeOf<HttpResult<PageResult<Store>>>().javaType)
    val call2 = RxHttp.postJson("api/common/seller/brand/product").add("seller_id", sellerId).add("page", 1)
      .add("rows", Int.MAX_VALUE)
      .toObservable<HttpResult<PageResult<SimpleProduct>>>(typeOf<HttpResult<PageResult<SimpleProduct>>>().javaType)
    // zip emits one pair only after both responses arrive; an error in either request goes
    // straight to the error callback.
    Observable.zip(
      call1, call2
    ) { storeResult, productResult -> Pair(storeResult, productResult) }
      .to(RxLife.toMain(this))
      .subscribe({
        // Both results must be OK; when both fail, the store message is the one shown.
        if (it.first.isOk && it.second.isOk) {
          binding.refreshLayout.showContent()
          handleStoreResult(it.first.data)
          handleProductResult(it.second.data)
        } else {
          binding.refreshLayout.showError()
          showMessage(if (!it.first.isOk) it.first.msg else it.second.msg)
        }

      }, {
        binding.refreshLayout.showError()
        showMessage(it.getErrorMsg())
      })
  }

  private fun handleStoreResult(data: PageResult<Store>) {
    // A null or empty result hides the section and returns before clearing, so storeList keeps its
    // previous rows.
    if (data.rows.isNullOrEmpty()) {
      binding.llStore.isVisible = false
      return
    }
    binding.llStore.isVisible = true
    storeList.clear()
    storeList.addAll(data.rows)
    // The title shows the server's total, while the expand label shows storeList.size; these agree
    // when the server returns every row.
    binding.tvStoreTitle.text = "品牌分店(" + data.total + ")"
    // The expand row appears only when total exceeds five, matching take(5): a total of 7 shows
    // five rows plus the button, and a total of 5 shows all five with no button.
    if (data.total > 5) {
      binding.llStoreExpand.isVisible = true
    } else {
      binding.llStoreExpand.isVisible = false
    }
    bindStoreData()
  }

  private fun bindStoreData() {
    // The arrow turns to 270 degrees when expanded and to 90 when collapsed.
    if (storeExpand) {
      binding.tvStoreExpand.text = "收起"
      binding.ivStoreArrow.rotation = 270f
      binding.rvStore.models = storeList
    } else {
      binding.tvStoreExpand.text = "查看全部" + storeList.size + "个分店"
      binding.ivStoreArrow.rotation = 90f
      binding.rvStore.models = storeList.take(5)
    }
  }

  private fun handleProductResult(data: PageResult<SimpleProduct>) {
    if (data.rows.isNullOrEmpty()) {
      binding.llProduct.isVisible = false
      return
    }
    binding.llProduct.isVisible = true
    productList.clear()
    productList.addAll(data.rows)
    // Same five-row threshold as stores, judged on the server total rather than the list size.
    if (data.total > 5) {
      binding.llProductExpand.isVisible = true
    } else {
      binding.llProductExpand.isVisible = false
    }
    bindProductData()
  }

  private fun bindProductData() {
    if (productExpand) {
      binding.tvProductExpand.text = "收起"
      binding.ivProductArrow.rotation = 270f
      binding.rvProduct.models = productList
    } else {
      binding.tvProductExpand.text = "查看全部" + productList.size + "个项目"
      binding.ivProductArrow.rotation = 90f
      binding.rvProduct.models = productList.take(5)
    }
  }
}
