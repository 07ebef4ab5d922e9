/*
 * Shows one seller's photo album as a tab per album type above a two-column media grid. initView
 * wires the tab selection and the grid, then getType fetches the types. drawTabLayout builds one
 * tab per type and loads the first type through getMediaList. Switching tabs sets albumType and
 * reloads. Tab positions match albumTypeList indexes because tabs are added in list order, and
 * mediaRequestSeq lets only the newest media request update the grid.
 */
package com.lorveto.app.ui.store

import android.view.View
import androidx.core.view.children
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.shape.view.ShapeTextView
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityStoreAlbumBinding
import com.lorveto.app.databinding.ItemStoreMediaBinding
import com.lorveto.app.databinding.LayoutIndicatorShapeTextViewBinding
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.StoreAlbumType
import com.lorveto.app.http.res.StoreMedia
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseActivity
import rxhttp.wrapper.param.RxHttp

class StoreAlbumActivity : BaseActivity<ActivityStoreAlbumBinding>() {

    /**
     * Filled in by the router before use and sent as seller_id in both requests.
     */
    @JvmField
    @Autowired(name = "sellerId", required = true, description = "商家ID")
    var sellerId: String? = null

    private var albumType: Int? = null
    /**
     * Raised once per media request; a reply is applied only if its captured number still equals
     * this, so a slower reply for an earlier tab is dropped.
     */
    private var mediaRequestSeq = 0

    /**
     * Kept in tab order: index i holds the type shown by the tab at position i.
     */
    private val albumTypeList = arrayListOf<StoreAlbumType>()

    override fun getViewBinding() = ActivityStoreAlbumBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tabLayout.observeIndexChange { _, curIndex, _, _ ->
            binding.tabLayout.children.toList().map { it as ShapeTextView }.toTypedArray().run {
                ShapeTextViewSelectHelper.onUnSelected(*this)
                ShapeTextViewSelectHelper.onSelected(get(curIndex))
            }
            // Depends on albumTypeList lining up with the tab children.
            albumType = albumTypeList[curIndex].type
            getMediaList()
        }

        // Two columns with 10dp spacing between cells.
        binding.rvMedia.grid(2)
            .dividerSpace(SizeUtils.dp2px(10f), DividerOrientation.GRID)
            .setup {
                addType<StoreMedia>(R.layout.item_store_media)
                onClick(R.id.fl_root) {
                    val model = getModel<StoreMedia>()
                    // Any file_type other than 251 is opened as a video.
                    if (model.file_type == 251) {//图片
                        val binding = getBinding<ItemStoreMediaBinding>()
                        viewImage(binding.ivImage, model.file_url)
                    } else {//视频
                        // Hands the video URL and its snapshot, as the cover, to the video player
                        // route.
                        TheRouter.build("zyy/video_play")
                            .withString("videoFileUrl", model.file_url)
                            .withString("coverImageUrl", model.video_snapshot_img)
                            .navigation(this@StoreAlbumActivity)
                    }
                }
                onBind {
                    val binding = getBinding<ItemStoreMediaBinding>()
                    val model = getModel<StoreMedia>()
                    // Images show the file itself with the play icon hidden, while 252 items show
                    // their snapshot with the icon visible.
                    if (model.file_type == 251) {
                        binding.ivImage.setImageURI(model.file_url)
                        binding.ivVideo.visibility = View.INVISIBLE
                    } else if (model.file_type == 252) {
                        binding.ivImage.setImageURI(model.video_snapshot_img)
                        binding.ivVideo.visibility = View.VISIBLE
                    }
                }
            }
        getType()
    }

    //获取相册类型
    private fun getType() {
        // Replies arrive on the main thread and are bound to this activity's lifecycle through
        // RxLife.
        RxHttp.get("api/common/seller/pic/sort")
            .addQuery("seller_id", sellerId)
            .toObservable<HttpResult<List<StoreAlbumType>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // With no types, the empty state is shown, no tabs are drawn and no media
                    // request is made.
                    if (it.data.isEmpty()) {
                        showMessage("该商户无相册内容")
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        // Cleared before refilling so that a repeated load does not duplicate
                        // entries.
                        albumTypeList.clear()
                        albumTypeList.addAll(it.data)
                        drawTabLayout()
                    }
                } else {
                    binding.stateLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                binding.stateLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

    //根据数据绘制选项卡
    private fun drawTabLayout() {
        // Old tabs are removed first, so the tab count equals albumTypeList.size.
        binding.tabLayout.removeAllViews()
        albumTypeList.forEach {
            val child = LayoutIndicatorShapeTextViewBinding.inflate(layoutInflater).root.apply {
                text = it.name
            }
            binding.tabLayout.addView(child)
        }
        // Loads the first type directly, so for types [A, B] the grid shows A without any tab
        // change.
        albumType = albumTypeList.firstOrNull()?.type
        getMediaList()
    }

    //获取相册内容
    private fun getMediaList() {
        // Example: tab A sends seq 1, then switching to B sends seq 2; if A's reply arrives last,
        // 1 != 2 and it is ignored.
        val seq = ++mediaRequestSeq
        RxHttp.get("api/common/seller/pic")
            .addQuery("seller_id", sellerId)
            .addQuery("type", albumType)
            .toObservable<HttpResult<List<StoreMedia>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (seq != mediaRequestSeq) return@subscribe
                if (it.isOk) {
                    // Replaces the whole grid content with the returned list.
                    binding.rvMedia.models = it.data
                } else {
                    showMessage(it.msg)
                }
            }, {
                if (seq != mediaRequestSeq) return@subscribe
                showMessage(it.getErrorMsg())
            })
    }
}
