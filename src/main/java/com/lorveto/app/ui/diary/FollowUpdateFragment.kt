/*
 * Shows a two-column staggered list of diaries from followed authors when the user is logged in,
 * and a login prompt otherwise. initView registers with EventBus, configures the list adapter and
 * refresh callbacks, and picks which pane is visible. getDiary loads one page at a time using the
 * shared page counter. A favorite tap sends a request, and on success posts a DiaryFavoriteEvent
 * that this same fragment receives to patch the matching row in place. Login and logout events
 * switch panes while the fragment stays registered between initView and onDestroyView.
 */
package com.lorveto.app.ui.diary

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.itxca.spannablex.utils.dp
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentFollowUpdateBinding
import com.lorveto.app.databinding.ItemCommonDiaryItemBinding
import com.lorveto.app.event.DiaryFavoriteEvent
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.R as BaseR
import com.lorveto.baselib.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 *  关注更新
 */
class FollowUpdateFragment : BaseFragment<FragmentFollowUpdateBinding>() {

    /**
     * 1-based page for the next request; load-more increments it first, and a failed load rolls it
     * back so a retry asks for the same page.
     */
    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFollowUpdateBinding {
        return FragmentFollowUpdateBinding.inflate(inflater)
    }

    @SuppressLint("CheckResult")
    override fun initView() {

        // EventBus throws if the same subscriber registers twice, so initView running again for a
        // recreated view must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ClickUtils.applySingleDebouncing(binding.tvLogin) {
            routeToLogin()
        }

        binding.rvDiary.run {
            staggered(2).dividerSpace(10.dp)
                .setup {
                    addType<SimpleDiary>(R.layout.item_common_diary_item)
                    onClick(R.id.cl_root) {
                        val model = getModel<SimpleDiary>()
                        TheRouter.build("zyy/diary/diary_detail")
                            .withString("diaryId", model.id)
                            .navigation(context)
                    }
                    // Both the heart icon and the count toggle the state, requesting the opposite
                    // of the row's current is_fav. The row itself is not changed here; it is
                    // updated only when DiaryFavoriteEvent comes back.
                    onClick(R.id.iv_favorite, R.id.tv_support_count) {
                        val model = getModel<SimpleDiary>()
                        favoriteOrUnFavoriteDiary(model.id, !model.is_fav)
                    }
                    onBind {
                        val binding = getBinding<ItemCommonDiaryItemBinding>()
                        val model = getModel<SimpleDiary>()
                        binding.tvTitle.text = model.title
                        // The appended query asks the image server for a 32x32 fill-cropped avatar
                        // instead of the full image.
                        binding.ivHeadImage.setImageURI("${model.avatar_img}?x-oss-process=image/resize,m_fill,w_32,h_32")
                        binding.tvAuthor.text = model.nick_name
                        binding.tvSupportCount.text = model.format_fav_num
                        binding.ivFavorite.setImageResource(
                            if (model.is_fav) R.drawable.icon_favorite
                            else R.drawable.icon_no_favorite
                        )
                        if (model.diary_main_url.isNullOrEmpty()) {
                            binding.ivCover.isVisible = false
                        } else {
                            // The cover height follows the image's shape: 800x600 gives 115dp,
                            // 600x800 gives 180dp, and 500x500 gives 145dp. If either size is
                            // null, the layout height is left as it was.
                            if (model.main_url_width != null && model.main_url_height != null) {
                                val lp =
                                    binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                                if (model.main_url_width!! > model.main_url_height!!) {
                                    lp.height = SizeUtils.dp2px(115f)
                                } else if (model.main_url_height!! > model.main_url_width!!) {
                                    lp.height = SizeUtils.dp2px(180f)
                                } else {
                                    lp.height = SizeUtils.dp2px(145f)
                                }
                                binding.ivCover.layoutParams = lp
                            }
                            binding.ivCover.isVisible = true
                            binding.ivCover.setImageURI(model.diary_main_url)
                        }
                    }
                    // Handles the partial rebind triggered by onDiaryFavoriteEvent's "isFavorite"
                    // payload. It updates only the count and icon, without reloading the cover and
                    // avatar images.
                    onPayload {
                        if (it.firstOrNull() is String && it.firstOrNull() == "isFavorite") {
                            val model = getModel<SimpleDiary>()
                            val binding = getBinding<ItemCommonDiaryItemBinding>()
                            binding.tvSupportCount.text = model.format_fav_num
                            binding.ivFavorite.setImageResource(
                                if (model.is_fav) R.drawable.icon_favorite
                                else R.drawable.icon_no_favorite
                            )
                        }
                    }
                }
        }

        // A refresh resets to page 1, which getDiary treats as replacing the whole list rather
        // than appending.
        binding.refreshLayout.onRefresh {
            page = 1
            getDiary()
        }.onLoadMore {
            page++
            getDiary()
        }

        // isInvisible hides a pane while keeping its layout space, so switching between the prompt
        // and the list does not shift the layout.
        if (UserManager.getInstance().isLogin()) {
            binding.llNoLogin.isInvisible = true
            binding.refreshLayout.isVisible = true
            binding.refreshLayout.showLoading()
        } else {
            binding.llNoLogin.isVisible = true
            binding.refreshLayout.isInvisible = true
        }
    }

    /**
     * Handlers touch binding, so they must stop receiving events once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(BaseR.anim.window_bottom_in)
            .withOutAnimation(BaseR.anim.fake_anim)
            .navigation(this)
    }

    /**
     * Posts the current page with 30 rows per page and handles the result on the lifecycle scope.
     * A non-ok response and a thrown failure are handled the same way: roll back the page, show
     * the error state and show a message.
     */
    private fun getDiary() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/diary/attention/list")
                .add("page", page)
                .add("rows", 30)
                .toAwait<HttpResult<PageResult<SimpleDiary>>>()
                .awaitResult()
                .onSuccess { httpResult ->
                    if (httpResult.isOk) {
                        // The first page replaces the models, and an empty first page shows the
                        // empty state. Later pages append to the list even when they return no
                        // rows.
                        if (page == 1) {
                            if (httpResult.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvDiary.models = httpResult.data.rows
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvDiary.addModels(httpResult.data.rows)
                        }
                        // Load-more stops once the returned page reaches the total; for example,
                        // pageNum 3 of totalPage 3 sets no-more-data.
                        binding.refreshLayout.setNoMoreData(httpResult.data.pageNum >= httpResult.data.totalPage)
                    } else {
                        // Undoes the load-more increment; page 1 is never decremented below 1.
                        if (page > 1) page--
                        binding.refreshLayout.showError()
                        showMessage(httpResult.msg)
                    }
                }
                .onFailure { e ->
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(e.getErrorMsg())
                }
        }
    }

    @SuppressLint("CheckResult")
    private fun favoriteOrUnFavoriteDiary(id: String, isFavorite: Boolean) {
        // true calls the favorite endpoint and false calls the cancel endpoint, both with the
        // diary id as a query parameter.
        RxHttp.get(
            when (isFavorite) {
                true -> "api/auth/diary/fav"
                false -> "api/auth/diary/cancel/fav"
            }
        )
            .addQuery("id", id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    showMessage(if (isFavorite) "已收藏" else "已取消收藏")

                    // The event reaches every registered subscriber, including this fragment's own
                    // onDiaryFavoriteEvent, which updates the visible row.
                    EventBus.getDefault().post(DiaryFavoriteEvent(id, isFavorite))

                } else {
                    showMessage(result.msg)
                }
            }, { error ->
                showMessage(error.getErrorMsg())
            })
    }

    //region event bus

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Shows the list and triggers a refresh, which reloads from page 1 through the onRefresh
        // callback.
        binding.llNoLogin.isInvisible = true
        binding.refreshLayout.isVisible = true
        binding.refreshLayout.refresh()
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        // Only the visibility changes; the loaded rows stay in the adapter until the next refresh.
        binding.llNoLogin.isVisible = true
        binding.refreshLayout.isInvisible = true
    }

    @Subscribe
    fun onDiaryFavoriteEvent(event: DiaryFavoriteEvent) {
        // Finds the row by diary id. A null models list leaves index null, and no match gives -1;
        // both skip the update.
        val index = binding.rvDiary.models?.indexOfFirst {
            it is SimpleDiary && it.id == event.diaryId
        }
        if (index != null && index != -1) {
            val diary = binding.rvDiary.models?.get(index) as? SimpleDiary
            if (diary != null) {
                diary.is_fav = event.isFavorite
                // -1 marks a count that could not be parsed as an integer, such as a preformatted
                // display string; only is_fav changes for such rows. For example, "12" becomes
                // "13" on favorite and "11" on unfavorite.
                var favNum = -1
                try {
                     favNum = diary.format_fav_num.toInt()
                } catch (e: NumberFormatException) {
                    // non-numeric counts are left unchanged
                }
                if (favNum != -1) {
                    if (event.isFavorite) {
                        diary.format_fav_num = (++favNum).toString()
                    } else {
                        diary.format_fav_num = (--favNum).toString()
                    }
                }
                // Passing the payload makes the adapter call onPayload instead of the full onBind
                // for this row.
                binding.rvDiary.bindingAdapter.notifyItemChanged(index, "isFavorite")
            }
        }
    }

    //endregion
}
