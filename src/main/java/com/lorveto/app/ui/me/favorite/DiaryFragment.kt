/*
 * Shows the user's favorited diaries in a two-column staggered grid, loaded page by page from the
 * server, and drops a card once its favorite is cancelled. initView registers with EventBus,
 * configures the list adapter and wires refresh and load-more to getDiary, which reads the shared
 * page counter. Tapping a card's heart calls unFavoriteDiary, which on success posts a
 * DiaryFavoriteEvent. onDiaryFavoriteEvent then removes that card locally, or triggers a refresh
 * when a diary was newly favorited. The registration made in initView is undone in onDestroy.
 */
package com.lorveto.app.ui.me.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.mutable
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentFavoriteDiaryBinding
import com.lorveto.app.databinding.ItemCommonDiaryItemBinding
import com.lorveto.app.event.DiaryFavoriteEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

class DiaryFragment : BaseFragment<FragmentFavoriteDiaryBinding>() {

    /**
     * One-based page number sent to the server. Refresh resets it to 1 and load-more increments
     * it, and a failed request rolls it back so a retry asks for the same page.
     */
    private var page = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavoriteDiaryBinding =
        FragmentFavoriteDiaryBinding.inflate(inflater)

    override fun initView() {
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initView call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Two staggered columns with 10dp gaps, so cards of different heights pack together.
        binding.rvDiary.staggered(2)
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<SimpleDiary>(R.layout.item_common_diary_item)
                onClick(R.id.cl_root) {
                    val model = getModel<SimpleDiary>()
                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", model.id)
                        .navigation(context)
                }
                // Both the heart and its count cancel the favorite without checking is_fav. The
                // card disappears only after the server confirms and the event comes back to
                // onDiaryFavoriteEvent.
                onClick(R.id.iv_favorite, R.id.tv_support_count) {
                    val model = getModel<SimpleDiary>()
                    unFavoriteDiary(model.id)
                }
                onBind {
                    val model = getModel<SimpleDiary>()

                    val binding = getBinding<ItemCommonDiaryItemBinding>()
                    binding.tvTitle.text = model.title
                    // Appends an image-processing query so the host returns a 32×32 filled
                    // thumbnail instead of the full avatar.
                    binding.ivHeadImage.setImageURI("${model.avatar_img}?x-oss-process=image/resize,m_fill,w_32,h_32")
                    binding.tvAuthor.text = model.nick_name
                    binding.tvSupportCount.text = model.format_fav_num
                    binding.ivFavorite.setImageResource(
                        if (model.is_fav) R.drawable.icon_favorite else R.drawable.icon_no_favorite
                    )
                    // A diary without a cover URL is shown as a text-only card.
                    if (model.diary_main_url.isNullOrEmpty()) {
                        binding.ivCover.visibility = View.GONE
                    } else {
                        val mainUrlWidth = model.main_url_width
                        val mainUrlHeight = model.main_url_height
                        // Cover height depends on orientation: landscape, portrait or square
                        if (mainUrlWidth != null && mainUrlHeight != null) {
                            // For example, 1080×720 gives 115dp, 720×1080 gives 180dp and 500×500
                            // gives 145dp. If either size is null, the height is not touched and
                            // keeps whatever value the view already had.
                            if (mainUrlWidth > mainUrlHeight) {
                                val layoutParams =
                                    binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.height = SizeUtils.dp2px(115f)
                                binding.ivCover.layoutParams = layoutParams
                            } else if (mainUrlHeight > mainUrlWidth) {
                                val layoutParams =
                                    binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.height = SizeUtils.dp2px(180f)
                                binding.ivCover.layoutParams = layoutParams
                            } else {
                                val layoutParams =
                                    binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.height = SizeUtils.dp2px(145f)
                                binding.ivCover.layoutParams = layoutParams
                            }
                        }
                        // Visibility is set back explicitly because a recycled holder may have
                        // been hidden by a cover-less item.
                        binding.ivCover.visibility = View.VISIBLE
                        binding.ivCover.setImageURI(model.diary_main_url)
                    }
                }
            }

        // Resetting to page 1 makes getDiary replace the list rather than append to it.
        binding.refreshLayout.onRefresh {
            page = 1
            getDiary()
        }.onLoadMore {
            page += 1
            getDiary()
        }.showLoading()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * The opt-in is needed for typeOf().javaType, which supplies the full generic type for
     * parsing.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getDiary() {
        // The page number travels in a JSON body. RxLife delivers results on the main thread and
        // stops them once the fragment's lifecycle ends.
        RxHttp.postJson("api/auth/cust/fav/diary/list")
            .add("page", page)
            .toObservable<HttpResult<PageResult<SimpleDiary>>>(typeOf<HttpResult<PageResult<SimpleDiary>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // The first page replaces the models or shows the empty state, while later
                    // pages are appended.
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
                    // Load-more stops once the returned page reaches the total, e.g. pageNum 3
                    // with totalPage 3. An empty result with totalPage 0 stops it as well.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // Undoes the increment from onLoadMore, so the next attempt requests the same
                    // page again.
                    if (page > 1) page -= 1
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                if (page > 1) page -= 1
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun unFavoriteDiary(id: String) {
        // The diary id is sent as a query parameter on a GET request.
        RxHttp.get("api/auth/diary/cancel/fav")
            .addQuery("id", id)
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    showMessage("已取消收藏")
                    // This fragment also subscribes to the event, so posting it is what removes
                    // the card here as well as updating other subscribers.
                    EventBus.getDefault().post(DiaryFavoriteEvent(id, false))
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * With the default thread mode the handler runs on the posting thread. The view changes below
     * rely on posters using the main thread, as unFavoriteDiary does.
     */
    @Subscribe
    fun onDiaryFavoriteEvent(event: DiaryFavoriteEvent) {
        if (event.isFavorite) {
            binding.refreshLayout.refresh()
        } else {
            // Finds the card by diary id. The result is -1 when the list has no models or the
            // diary is not shown.
            val index = binding.rvDiary.models
                ?.indexOfFirst { it is SimpleDiary && it.id == event.diaryId } ?: -1
            if (index != -1) {
                // The row is removed from the backing list and then announced with
                // notifyItemRemoved, so only that row animates out instead of the whole list being
                // rebound.
                binding.rvDiary.mutable.removeAt(index)
                binding.rvDiary.bindingAdapter.notifyItemRemoved(index)
            }
        }
    }

}
