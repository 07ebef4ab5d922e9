/*
 * Shows the user's browsed-diary history as a two-column staggered grid, loaded page by page from
 * a POST endpoint, and only when the user config has allow_saving_browsing_history set to 1.
 * initView registers the fragment with EventBus, sets up item binding, click handling and the
 * refresh/load-more callbacks, and shows either the loading state or the not-allowed panel.
 * onDestroy unregisters it. Tapping the heart calls a favorite endpoint, and on success posts
 * DiaryFavoriteEvent, which this fragment also receives to update the model and redraw only that
 * item's heart and count. The page field is shared by the refresh callbacks and getData, which
 * steps it back when a request fails.
 */
package com.lorveto.app.ui.me.footpoint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentFootPointDiaryBinding
import com.lorveto.app.databinding.ItemCommonDiaryItemBinding
import com.lorveto.app.event.DiaryFavoriteEvent
import com.lorveto.app.event.UserConfigUpdateEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class DiaryFragment : BaseFragment<FragmentFootPointDiaryBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFootPointDiaryBinding {
        return FragmentFootPointDiaryBinding.inflate(inflater)
    }

    override fun initView() {
        // The check comes first because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ClickUtils.applySingleDebouncing(binding.tvSetting) {
            TheRouter.build("zyy/general_setting").navigation(context)
        }
        // Two columns with 10dp gaps, and each cover's height is set per item, so the columns can
        // end up with different heights.
        binding.rvDiary.staggered(2).dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<SimpleDiary>(R.layout.item_common_diary_item)
                onClick(R.id.cl_root) {
                    val model = getModel<SimpleDiary>()
                    TheRouter.build("zyy/diary/diary_detail").withString("diaryId", model.id)
                        .navigation(context)
                }
                // Both the heart and the count send the opposite of the current is_fav. The model
                // is not changed here; it changes only when the success event comes back.
                onClick(R.id.iv_favorite, R.id.tv_support_count) {
                    val model = getModel<SimpleDiary>()
                    favoriteOrUnFavoriteDiary(model.id, !model.is_fav)
                }
                onBind {
                    val binding = getBinding<ItemCommonDiaryItemBinding>()
                    val model = getModel<SimpleDiary>()
                    binding.tvTitle.text = model.title
                    binding.ivHeadImage.setImageURI(model.avatar_img + "?x-oss-process=image/resize,m_fill,w_32,h_32")
                    binding.tvAuthor.text = model.nick_name
                    binding.tvSupportCount.text = model.format_fav_num
                    binding.ivFavorite.setImageResource(
                        if (model.is_fav) R.drawable.icon_favorite else R.drawable.icon_no_favorite
                    )
                    // If there is no cover URL, the image is hidden completely instead of keeping
                    // a blank space.
                    if (model.diary_main_url.isNullOrEmpty()) {
                        binding.ivCover.visibility = View.GONE
                    } else {
                        // The cover height depends on the image shape. For example, 800x600 is
                        // wider, so 115dp; 600x800 is taller, so 180dp; 500x500 is equal, so
                        // 145dp. If either size is null, the view's current height is left as it
                        // is.
                        if (model.main_url_width != null && model.main_url_height != null) {
                            if (model.main_url_width!!.toInt() > model.main_url_height!!.toInt()) {
                                //宽图
                                binding.ivCover.layoutParams =
                                    (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        this.height = SizeUtils.dp2px(115f)
                                    }
                            } else if (model.main_url_height!!.toInt() > model.main_url_width!!.toInt()) {
                                //长图
                                binding.ivCover.layoutParams =
                                    (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        this.height = SizeUtils.dp2px(180f)
                                    }
                            } else {
                                //方图
                                binding.ivCover.layoutParams =
                                    (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        this.height = SizeUtils.dp2px(145f)
                                    }
                            }
                        }
                        binding.ivCover.visibility = View.VISIBLE
                        binding.ivCover.setImageURI(model.diary_main_url)
                    }
                }
                // This runs instead of the full onBind when notifyItemChanged passes the
                // "isFavorite" payload. Only the count and heart are redrawn, so the cover and
                // avatar are not reloaded.
                onPayload { payloads ->
                    payloads.firstOrNull()?.let {
                        if (it is String && it == "isFavorite") {
                            val model = getModel<SimpleDiary>()
                            val binding = getBinding<ItemCommonDiaryItemBinding>()
                            binding.tvSupportCount.text = model.format_fav_num
                            binding.ivFavorite.setImageResource(
                                if (model.is_fav) R.drawable.icon_favorite else R.drawable.icon_no_favorite
                            )
                        }
                    }
                }
            }
        // A refresh resets to page 1, so getData replaces the list. Load-more moves to the next
        // page before the request, and getData steps back if it fails.
        binding.refreshLayout
            .onRefresh {
                page = 1
                getData()
            }
            .onLoadMore {
                page++
                getData()
            }
        // Only the value 1 turns history on. A null config or any other value shows the
        // not-allowed panel. INVISIBLE keeps the hidden view's space in the layout.
        if (UserManager.getInstance().userConfig?.allow_saving_browsing_history == 1) {
            binding.llNotAllow.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.showLoading()
        } else {
            binding.llNotAllow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * This is the 1-based page of the most recent request, read by getData to choose between
     * replacing and appending.
     */
    private var page = 1
    private fun getData() {
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxHttp.postJson("api/auth/cust/view/diary/list")
            .add("page", page)
            .toObservable<HttpResult<PageResult<SimpleDiary>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // On page 1, non-empty rows replace all models, and an empty or null list
                    // shows the empty state. Later pages are appended.
                    if (page == 1) {
                        if (!it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showContent()
                            binding.rvDiary.setModels(it.data.rows)
                        } else {
                            binding.refreshLayout.showEmpty()
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvDiary.addModels(it.data.rows)
                    }
                    // Load-more is turned off once pageNum reaches totalPage; for example, pageNum
                    // 3 of 3 stops it.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // The page is rolled back so the next load-more asks for the same page again,
                    // and it never drops below 1.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * isFavorite is the state the user wants, and it decides which endpoint is called and which
     * message is shown.
     */
    private fun favoriteOrUnFavoriteDiary(diaryId: String, isFavorite: Boolean) {
        val url = if (isFavorite) {
            "api/auth/diary/fav"
        } else {
            "api/auth/diary/cancel/fav"
        }
        RxHttp.get(url)
            .addQuery("id", diaryId)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    val message = if (isFavorite) {
                        "已收藏"
                    } else {
                        "已取消收藏"
                    }
                    showMessage(message)
                    // The event is posted only after the server reports success. This fragment's
                    // onDiaryFavoriteEvent receives it and updates the list.
                    EventBus.getDefault().post(DiaryFavoriteEvent(diaryId, isFavorite))
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    @Subscribe
    fun onDiaryFavoriteEvent(event: DiaryFavoriteEvent) {
        // This finds the first SimpleDiary with the event's id. Other model types never match, and
        // null models or no match leave the list unchanged.
        val index = binding.rvDiary.models?.indexOfFirst {
            if (it is SimpleDiary) {
                it.id == event.diaryId
            } else {
                false
            }
        }
        if (index != null && index != -1) {
            (binding.rvDiary.models?.get(index) as? SimpleDiary)?.let {
                it.is_fav = event.isFavorite
                // -1 marks a count that could not be read. Any format_fav_num that is not a plain
                // integer is left unchanged, while "12" becomes "13" on favorite or "11" on
                // unfavorite. is_fav is still updated either way.
                var count = -1
                try {
                    count = it.format_fav_num.toInt()
                } catch (e: NumberFormatException) {
                }
                if (count != -1) {
                    if (event.isFavorite) {
                        it.format_fav_num = (count + 1).toString()
                    } else {
                        it.format_fav_num = (count - 1).toString()
                    }
                }
                // Passing "isFavorite" as the payload sends the redraw through the onPayload
                // branch instead of a full rebind.
                binding.rvDiary.bindingAdapter.notifyItemChanged(index, "isFavorite")
            }
        }
    }

    @Subscribe
    fun onUserConfigUpdateEvent(event: UserConfigUpdateEvent) {
        // The setting is checked again after a config update. Turning it on shows the list and
        // starts a refresh, and turning it off hides the list behind the not-allowed panel.
        if (UserManager.getInstance().userConfig?.allow_saving_browsing_history == 1) {
            binding.llNotAllow.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.refresh()
        } else {
            binding.llNotAllow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.INVISIBLE
        }
    }

}
