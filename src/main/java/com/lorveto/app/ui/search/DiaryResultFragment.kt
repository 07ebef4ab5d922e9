/*
 * Shows diary search results in a two-column staggered grid and keeps them in sync with favorite
 * and delete events. A sticky SearchEvent sets the keyword and restarts at page 1. Pull-to-refresh
 * and load-more change page before calling searchDiary, which replaces or appends rows depending
 * on the page. A favorite tap calls the API, and only the DiaryFavoriteEvent posted after success
 * updates the row, through a partial rebind. EventBus registration starts in initView and ends in
 * onDestroyView, so events only reach this fragment while its binding exists.
 */
package com.lorveto.app.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentSearchDiaryResultBinding
import com.lorveto.app.databinding.ItemCommonDiaryItemBinding
import com.lorveto.app.event.DiaryDeleteEvent
import com.lorveto.app.event.DiaryFavoriteEvent
import com.lorveto.app.event.SearchEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.errorMsg
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseFragment
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class DiaryResultFragment : BaseFragment<FragmentSearchDiaryResultBinding>() {

    /**
     * Stays null until the first SearchEvent arrives. While it is non-null, onBind highlights it
     * in each title, and it is also sent as the request keyword.
     */
    private var searchKey: String? = null
    /**
     * The page number starts at 1. Load-more raises it before the request, and a failure lowers it
     * again so the next attempt asks for the same page.
     */
    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchDiaryResultBinding {
        return FragmentSearchDiaryResultBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvDiary
            .staggered(2)
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<SimpleDiary> { R.layout.item_common_diary_item }
                R.id.cl_root.onClick {
                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", getModel<SimpleDiary>().id)
                        .navigation(context)
                }
                // Sends the opposite of the current is_fav. The item is not changed here; the row
                // only updates when the DiaryFavoriteEvent posted after a successful request comes
                // back to onDiaryFavoriteEvent.
                R.id.iv_favorite.onClick {
                    val item = getModel<SimpleDiary>()
                    if (UserManager.instance.isLogin()) {
                        favoriteOrUnFavoriteDiary(item.id, !item.is_fav)
                    } else {
                        routeToLogin()
                    }
                }
                // Tapping the count toggles the favorite exactly as the heart icon does.
                R.id.tv_support_count.onClick {
                    val item = getModel<SimpleDiary>()
                    if (UserManager.instance.isLogin()) {
                        favoriteOrUnFavoriteDiary(item.id, !item.is_fav)
                    } else {
                        routeToLogin()
                    }
                }
                onBind {
                    val itemCommonDiaryItemBinding = getBinding<ItemCommonDiaryItemBinding>()
                    val bindingDiary = getModel<SimpleDiary>()
                    // With a key, the title is colored where it matches the key; without one, the
                    // plain title is set.
                    searchKey?.run {
                        //高亮搜索关键字
                        itemCommonDiaryItemBinding.tvTitle.text =
                            bindingDiary.title.replaceSpan(this) {
                                ColorSpan(context, R.color.ced6ea0)
                            }
                    } ?: run {
                        itemCommonDiaryItemBinding.tvTitle.text = bindingDiary.title
                    }
                    // Appends an image-processing query asking for a 32x32 fill-cropped avatar
                    // thumbnail.
                    itemCommonDiaryItemBinding.ivHeadImage.setImageURI("${bindingDiary.avatar_img}?x-oss-process=image/resize,m_fill,w_32,h_32")
                    itemCommonDiaryItemBinding.tvAuthor.text = bindingDiary.nick_name
                    itemCommonDiaryItemBinding.tvSupportCount.text = bindingDiary.format_fav_num
                    itemCommonDiaryItemBinding.ivFavorite.setImageResource(if (bindingDiary.is_fav) R.drawable.icon_favorite else R.drawable.icon_no_favorite)
                    // Diaries without a cover URL hide the cover view entirely.
                    if (bindingDiary.diary_main_url.isNullOrEmpty()) {
                        itemCommonDiaryItemBinding.ivCover.visibility = View.GONE
                    } else {
                        // The cover height follows the aspect ratio. For example, 1080x720 gets
                        // 115dp, 720x1080 gets 180dp, and a square image gets 145dp. If either
                        // size is null, the view keeps whatever height it already had, which may
                        // come from a recycled row.
                        if (null != bindingDiary.main_url_width && null != bindingDiary.main_url_height) {
                            if (bindingDiary.main_url_width!! > bindingDiary.main_url_height!!) {
                                //高度变短
                                itemCommonDiaryItemBinding.ivCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    height = SizeUtils.dp2px(115f)
                                }
                            } else if (bindingDiary.main_url_height!! > bindingDiary.main_url_width!!) {
                                //高度变高
                                itemCommonDiaryItemBinding.ivCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    height = SizeUtils.dp2px(180f)
                                }
                            } else {
                                //宽高相等
                                itemCommonDiaryItemBinding.ivCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    height = SizeUtils.dp2px(145f)
                                }
                            }

                        }
                        // Visibility must be set back explicitly, because a recycled view may have
                        // been hidden for an earlier diary without a cover.
                        itemCommonDiaryItemBinding.ivCover.visibility = View.VISIBLE
                        itemCommonDiaryItemBinding.ivCover.setImageURI(bindingDiary.diary_main_url)


                    }
                }
                // The "isFavorite" payload from onDiaryFavoriteEvent rebinds only the count and
                // the heart, so the title and images are not bound again.
                onPayload {
                    if (it.firstOrNull() is String && it.firstOrNull() == "isFavorite") {
                        val item = getModel<SimpleDiary>()
                        val itemCommonDiaryItemBinding = getBinding<ItemCommonDiaryItemBinding>()
                        itemCommonDiaryItemBinding.tvSupportCount.text = item.format_fav_num
                        itemCommonDiaryItemBinding.ivFavorite.setImageResource(if (item.is_fav) R.drawable.icon_favorite else R.drawable.icon_no_favorite)
                    }

                }
            }
        binding.refreshLayout
            .onRefresh {
                page = 1
                searchDiary()
            }
            .onLoadMore {
                page += 1
                searchDiary()
            }
        // The guard prevents double registration. Because onSearchEvent is sticky, registering
        // delivers the last posted SearchEvent right away, so a search made before this view
        // existed still loads.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering before the view is torn down keeps event handlers from touching the binding
     * afterwards.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    @Subscribe(sticky = true)
    fun onSearchEvent(event: SearchEvent) {
        searchKey = event.searchKey
        page = 1
        searchDiary()
    }

    /**
     * On page 1 an empty result shows the empty state and any other result replaces the list.
     * Later pages append rows.
     */
    private fun searchDiary() {
        RxHttp.postJson("api/common/search/diary")
            .add("page", page)
            .add("keyword", searchKey)
            .toObservable<HttpResult<PageResult<SimpleDiary>>>(typeOf<HttpResult<PageResult<SimpleDiary>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    if (page == 1) {
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvDiary.setModels(it.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvDiary.addModels(it.data.rows)
                    }
                    // Load-more is turned off once the server's page reaches the total. For
                    // example, pageNum 3 with totalPage 3 means there is no more data.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    showMessage(it.msg)
                    // Undoes the load-more increment so the failed page is requested again. Page 1
                    // never goes below 1.
                    if (page > 1) page -= 1
                    binding.refreshLayout.showError()
                }
            }, {
                // Network or parse failures get the same page rollback and error state as a
                // server-side failure.
                showMessage(it.errorMsg)
                if (page > 1) page -= 1
                binding.refreshLayout.showError()
            })
    }

    /**
     * 跳转登录页
     */
    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }


    /**
     * 收藏或取消收藏
     */
    private fun favoriteOrUnFavoriteDiary(id: String, isFavorite: Boolean) {
        (if (isFavorite) RxHttp.get("api/auth/diary/fav") else RxHttp.get(
            "api/auth/diary/cancel/fav"
        ))
            .addQuery("id", id)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                // The UI is not changed directly. Posting the event lets every subscriber, this
                // fragment included, update its own copy of the diary.
                if (it.isOk) {
                    showMessage(if (isFavorite) "已收藏" else "已取消收藏")
                    EventBus.getDefault().post(DiaryFavoriteEvent(id, isFavorite))
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.errorMsg)
            })
    }

    @Subscribe
    fun onDiaryFavoriteEvent(event: DiaryFavoriteEvent) {
        // The row is found by diary id. If the list has not been set up or the diary is not shown,
        // the handler returns early.
        val index = binding.rvDiary.models?.indexOfFirst {
            if (it is SimpleDiary) {
                it.id == event.diaryId
            } else {
                false
            }
        }
        if (index == null || index == -1) return
        val item = binding.rvDiary.models?.get(index)
        if (item !is SimpleDiary) return
        item.is_fav = event.isFavorite
        // -1 marks a count that does not parse as a plain integer. That text is left untouched,
        // while is_fav is still updated. For example, "12" becomes "13" on favorite and "11" on
        // unfavorite.
        var count = item.format_fav_num?.toIntOrNull() ?: -1
        if (count != -1) {
            if (event.isFavorite) {
                count += 1
                item.format_fav_num = count.toString()
            } else {
                count -= 1
                item.format_fav_num = count.toString()
            }
        }
        // This payload string must match the check in onPayload, otherwise the change falls back
        // to a full onBind.
        binding.rvDiary.bindingAdapter.notifyItemChanged(index,"isFavorite")
    }

    @Subscribe
    fun onDiaryDeleteEvent(event: DiaryDeleteEvent) {
        val index = binding.rvDiary.models?.indexOfFirst {
            if (it is SimpleDiary) {
                it.id == event.diaryId
            } else {
                false
            }
        }
        if (index == null || index == -1) return
        // The model is removed from the adapter's list first, then the removal is announced, so
        // the adapter count and the list stay consistent.
        binding.rvDiary.mutable.removeAt(index)
        binding.rvDiary.bindingAdapter.notifyItemRemoved(index)
    }

}
