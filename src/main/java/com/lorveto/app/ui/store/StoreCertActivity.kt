/*
 * Shows a seller's certificate images in a list and switches between two image categories with a
 * tab bar. Setup and every tab change call getCert. getCert fetches the images for the current
 * sellerId and type and replaces the list's models. A sequence counter makes sure that replies
 * from superseded requests are ignored. Tapping an image opens it through viewImage.
 */
package com.lorveto.app.ui.store

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityStoreCertBinding
import com.lorveto.app.databinding.ItemStoreCertBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.StoreCertImage
import com.lorveto.baselib.base.BaseActivity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class StoreCertActivity : BaseActivity<ActivityStoreCertBinding>() {

    @Autowired(name = "sellerId", description = "商家ID", required = true)
    @JvmField
    var sellerId: String? = null

    /**
     * Starts out matching tab 0. observeIndexChange rewrites it (index 0 gives 2880, any other
     * index gives 2881) before each refetch.
     */
    private var type = 2880
    /**
     * Each request bumps this and keeps its own copy. A callback acts only if its copy still
     * equals this field. So if tabs are switched quickly, only the newest reply updates the list
     * or shows a message.
     */
    private var certRequestSeq = 0

    override fun getViewBinding() = ActivityStoreCertBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tabLayout.observeIndexChange { oldIndex, newIndex, fromClick, reselect ->
            type = if (newIndex == 0) 2880 else 2881
            getCert()
        }
        binding.rvCert.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<StoreCertImage>(R.layout.item_store_cert)
            onClick(R.id.iv_image) {
                val binding = getBinding<ItemStoreCertBinding>()
                val model = getModel<StoreCertImage>()
                viewImage(binding.ivImage, model.img_url)
            }
            onBind {
                val binding = getBinding<ItemStoreCertBinding>()
                val model = getModel<StoreCertImage>()
                // Loads a resized, fill-cropped variant through query parameters on the URL, while
                // the click handler passes the bare img_url.
                binding.ivImage.setImageURI("${model.img_url}?x-oss-process=image/resize,m_fill,w_1125,h_768")
            }
        }
        getCert()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getCert() {
        val seq = ++certRequestSeq
        // Both query values are read when the request is built, so a tab switch must set type
        // before calling this.
        RxHttp.get("api/common/seller/lic/pic")
            .addQuery("seller_id", sellerId)
            .addQuery("type", type)
            .toObservable<HttpResult<List<StoreCertImage>>>(typeOf<HttpResult<List<StoreCertImage>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (seq != certRequestSeq) return@subscribe
                if (result.isOk) {
                    binding.rvCert.models = result.data
                } else {
                    // On a failed result the list keeps its previous models and only the server
                    // message is shown.
                    showMessage(result.msg)
                }
            }, {
                if (seq != certRequestSeq) return@subscribe
                showMessage(it.getErrorMsg())
            })
    }
}
