/*
 * Shows a two-column staggered feed of recommended diaries that pages from the server and stays in
 * sync with app-wide events. The refresh layout's refresh and load-more callbacks set the page
 * counter and call getDiary. getDiary either replaces the list (page 1) or appends to it.
 * Favoriting a diary calls the server and then posts a DiaryFavoriteEvent on EventBus. This
 * fragment also subscribes to that event, so it updates its own item through a partial
 * "isFavorite" payload rather than a full rebind. Login, logout and diary creation reload from
 * page 1, and deleting a diary removes its row in place.
 */
package com.lorveto.app.ui.diary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.itxca.spannablex.utils.dp
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentRecommendDiaryBinding
import com.lorveto.app.databinding.ItemCommonDiaryItemBinding
import com.lorveto.app.event.DiaryCreateEvent
import com.lorveto.app.event.DiaryDeleteEvent
import com.lorveto.app.event.DiaryFavoriteEvent
import com.lorveto.app.event.LoginEvent
import com.lorveto.app.event.LogoutEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class RecommendDiaryFragment : BaseFragment<FragmentRecommendDiaryBinding>() {
    /**
     * One-based page number of the last page requested. The refresh and load-more callbacks change
     * it before each request, and failed requests roll it back.
     */
    private var page = 1
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRecommendDiaryBinding.inflate(inflater)

    override fun initView() {
        // The registration check keeps a second initView on the same instance from registering
        // twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.rvDiary.staggered(2).dividerSpace(10.dp)
            .setup {
                addType<SimpleDiary>(R.layout.item_common_diary_item)
                onClick(R.id.cl_root) {
                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", getModel<SimpleDiary>().id)
                        .navigation(context)
                }
                onClick(R.id.iv_favorite, R.id.tv_support_count) {
                    val model = getModel<SimpleDiary>()
                    if (UserManager.getInstance().isLogin) {
                        // The negated flag picks the action: a diary already favorited gets
                        // unfavorited. The list itself only changes later, when the resulting
                        // event comes back to onDiaryFavoriteEvent.
                        favoriteOrUnFavoriteDiary(model.id, !model.is_fav)
                    } else {
                        routeToLogin()
                    }
                }
                onBind {
                    val itemBinding = getBinding<ItemCommonDiaryItemBinding>()
                    itemBinding.tvTitle.text = getModel<SimpleDiary>().title
                    // Appends a resize query to the avatar URL so that the image is requested as a
                    // 32x32 filled thumbnail.
                    itemBinding.ivHeadImage.setImageURI("${getModel<SimpleDiary>().avatar_img}?x-oss-process=image/resize,m_fill,w_32,h_32")
                    itemBinding.tvAuthor.text = getModel<SimpleDiary>().nick_name
                    itemBinding.tvSupportCount.text = getModel<SimpleDiary>().format_fav_num

                    itemBinding.ivFavorite.setImageResource(
                        if (getModel<SimpleDiary>().is_fav)
                            R.drawable.icon_favorite
                        else
                            R.drawable.icon_no_favorite
                    )

                    // A missing or empty cover URL hides the image entirely, so text-only diaries
                    // take no cover space in the staggered column.
                    if (getModel<SimpleDiary>().diary_main_url.isNullOrEmpty()) {
                        itemBinding.ivCover.visibility = View.GONE
                    } else {
                        itemBinding.ivCover.visibility = View.VISIBLE
                        //设置图片的高度
                        if (getModel<SimpleDiary>().main_url_width != null && getModel<SimpleDiary>().main_url_height != null) {
                            //宽图
                            if (getModel<SimpleDiary>().main_url_width!! > getModel<SimpleDiary>().main_url_height!!) {
                                val layoutParams =
                                    itemBinding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.height = SizeUtils.dp2px(115f)
                                itemBinding.ivCover.layoutParams = layoutParams
                            }
                            //瘦长图
                            else if (getModel<SimpleDiary>().main_url_height!! > getModel<SimpleDiary>().main_url_width!!) {
                                val layoutParams =
                                    itemBinding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.height = SizeUtils.dp2px(180f)
                                itemBinding.ivCover.layoutParams = layoutParams
                            }
                            //方图
                            else {
                                val layoutParams =
                                    itemBinding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.height = SizeUtils.dp2px(145f)
                                itemBinding.ivCover.layoutParams = layoutParams
                            }
                        }
                        itemBinding.ivCover.setImageURI(getModel<SimpleDiary>().diary_main_url)
                    }

                }
                onPayload {
                    // Matches only the "isFavorite" payload sent by onDiaryFavoriteEvent. It
                    // refreshes just the count and the icon, without reloading the title, avatar
                    // or cover.
                    if ((it.firstOrNull() is String) && it.firstOrNull() == "isFavorite") {
                        val model = getModel<SimpleDiary>()
                        val itemBinding = getBinding<ItemCommonDiaryItemBinding>()
                        itemBinding.tvSupportCount.text = model.format_fav_num
                        itemBinding.ivFavorite.setImageResource(
                            if (model.is_fav)
                                R.drawable.icon_favorite
                            else
                                R.drawable.icon_no_favorite
                        )
                    }
                }
            }
        // A refresh resets to the first page, and load-more advances one page before fetching.
        binding.refreshLayout.onRefresh {
            page = 1
            getDiary()
        }.onLoadMore {
            page++
            getDiary()
        }.showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters with the view, because every subscriber below touches binding, which belongs
        // to the view's lifetime.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }

    /**
     * Requests 30 rows of the current page, and the result is delivered on the main thread. The
     * subscription is tied to this fragment's lifecycle through RxLife.
     */
    private fun getDiary() {
        RxHttp.postJson("api/common/diary/recommend/list")
            .add("page", page)
            .add("rows", 30)
            .toObservable<HttpResult<PageResult<SimpleDiary>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // Page 1 replaces all models, or switches to the empty state when no rows come
                    // back. Later pages append the rows to the end of the list.
                    if (page == 1) {
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent(false)
                            binding.rvDiary.models = it.data.rows
                        }
                    } else {
                        binding.refreshLayout.showContent(false)
                        binding.rvDiary.addModels(it.data.rows)
                    }
                    // Stops further load-more once the server's page number reaches its total, for
                    // example pageNum 3 of totalPage 3.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // Steps the counter back so the next load-more asks for the same page again.
                    // Page 1 is never decremented.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }) {
                // Network or parse failures get the same rollback and error state as a server-side
                // failure.
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            }
    }

    private fun favoriteOrUnFavoriteDiary(id: String, isFavorite: Boolean) {
        // The flag picks between the favorite and cancel endpoints. Both take the diary id as a
        // query parameter.
        val url = if (isFavorite) {
            "api/auth/diary/fav"
        } else {
            "api/auth/diary/cancel/fav"
        }
        RxHttp.get(url)
            .addQuery("id", id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    showMessage(if (isFavorite) "已收藏" else "已取消收藏")
                    // On success, broadcasts the change instead of editing the list directly. This
                    // fragment and any other subscriber then apply it the same way.
                    EventBus.getDefault().post(DiaryFavoriteEvent(id, isFavorite))
                } else {
                    showMessage(it.msg)
                }
            }) {
                showMessage(it.getErrorMsg())
            }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Reloads from page 1, since per-user fields such as is_fav can differ after the account
        // changes.
        binding.refreshLayout.refresh()
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        binding.refreshLayout.refresh()
    }

    @Subscribe
    fun onDiaryFavoriteEvent(event: DiaryFavoriteEvent) {
        // Evaluates to null when the adapter has no models, and to -1 when the diary is not in the
        // loaded pages. Either way, the event is ignored.
        val index = binding.rvDiary.models?.indexOfFirst { it is SimpleDiary && it.id == event.diaryId }
        if (index != null && index != -1) {
            val model = binding.rvDiary.models?.get(index) as? SimpleDiary
            if (model != null) {
                model.is_fav = event.isFavorite
                var favoriteCount = -1
                try {
                    // Counts that are not plain integers fail to parse and leave favoriteCount at
                    // -1. In that case the displayed count is left as is, and only the flag
                    // changes.
                    favoriteCount = model.format_fav_num.toInt()
                } catch (_: NumberFormatException) {
                }
                if (favoriteCount != -1) {
                    // Adjusts the local count by one in the event's direction, for example "12"
                    // becomes "13" on favorite or "11" on cancel.
                    if (event.isFavorite) {
                        favoriteCount++
                        model.format_fav_num = favoriteCount.toString()
                    } else {
                        favoriteCount--
                        model.format_fav_num = favoriteCount.toString()
                    }
                }
                // Sends the payload that onPayload matches, so only the count and icon are
                // redrawn.
                binding.rvDiary.bindingAdapter.notifyItemChanged(index, "isFavorite")
            }
        }
    }

    @Subscribe
    fun onDiaryDeleteEvent(event: DiaryDeleteEvent){
        val index = binding.rvDiary.models?.indexOfFirst { it is SimpleDiary && it.id == event.diaryId }
        if (index != null && index != -1) {
            // Removes the model from the adapter's backing list and then notifies the removal at
            // the same index, so the list and the views stay aligned.
            binding.rvDiary.mutable.removeAt(index)
            binding.rvDiary.bindingAdapter.notifyItemRemoved(index)
        }
    }

    @Subscribe
    fun onDiaryDiaryCreateEvent(event: DiaryCreateEvent){
        // A new diary can change the recommendations, so the whole feed is reloaded from page 1.
        binding.refreshLayout.refresh()
    }
}
