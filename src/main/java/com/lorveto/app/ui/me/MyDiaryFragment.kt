/*
 * Renders diaries in a two-column staggered grid and keeps it in step with favorite and delete
 * events from EventBus. The host activity fills the list data, while this fragment binds each item
 * and opens the detail page on tap. Tapping the heart or the count toggles the favorite on the
 * server when the user is logged in, and otherwise opens login. A successful toggle is not applied
 * directly to the item. Instead it is posted as a DiaryFavoriteEvent, and every subscriber,
 * including this fragment, updates the matching item's flag and count in place. Registration lasts
 * from initView until onDestroy.
 */
package com.lorveto.app.ui.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.FragmentMyFragmentBinding
import com.lorveto.app.databinding.ItemCommonDiaryItemBinding
import com.lorveto.app.event.DiaryDeleteEvent
import com.lorveto.app.event.DiaryFavoriteEvent
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseFragment
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class MyDiaryFragment : BaseFragment<FragmentMyFragmentBinding>() {
    /**
     * Exposes the binding so that MyDiaryActivity can set or append models on rvDiary.
     */
    val viewBinding: FragmentMyFragmentBinding
        get() = binding

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyFragmentBinding {
        return FragmentMyFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Two columns with 10dp spacing between items.
        binding.rvDiary.staggered(2).dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<SimpleDiary>(com.lorveto.app.R.layout.item_common_diary_item)

                onClick(com.lorveto.app.R.id.cl_root) {
                    val model = getModel<SimpleDiary>()
                    // Opens the detail screen for the tapped diary, keyed by its id.
                    TheRouter.build("zyy/diary/diary_detail")
                        .withString("diaryId", model.id)
                        .navigation(context)
                }

                // The heart icon and the count text both trigger the same toggle.
                onClick(
                    com.lorveto.app.R.id.iv_favorite,
                    com.lorveto.app.R.id.tv_support_count
                ) {
                    val model = getModel<SimpleDiary>()
                    if (UserManager.getInstance().isLogin) {
                        // Requests the opposite of the item's current flag; the item itself
                        // changes only when the event arrives.
                        favoriteOrUnFavoriteDiary(model.id, !model.is_fav)
                    } else {
                        routeToLogin()
                    }
                }

                onBind {
                    val bingding = getBinding<ItemCommonDiaryItemBinding>()
                    val model = getModel<SimpleDiary>()
                    bingding.tvTitle.text = model.title
                    bingding.ivHeadImage.setImageURI(model.avatar_img)
                    bingding.tvAuthor.text = model.nick_name
                    bingding.tvSupportCount.text = model.format_fav_num
                    bingding.ivFavorite.setImageResource(if (model.is_fav) com.lorveto.app.R.drawable.icon_favorite else com.lorveto.app.R.drawable.icon_no_favorite)
                    // Items without a cover URL hide the image view entirely instead of leaving a
                    // blank slot.
                    if (model.diary_main_url.isNullOrEmpty()) {
                        bingding.ivCover.visibility = View.GONE
                    } else {
                        bingding.ivCover.visibility = View.VISIBLE
                        bingding.ivCover.setImageURI(model.diary_main_url)
                    }
                }
            }
    }

    override fun onDestroy() {
        // Unregistered before super so that no event handler touches the binding of a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Handles the server reply to a favorite toggle. It keeps the requested state and the diary id
     * so that, on success, it can show a confirmation and broadcast DiaryFavoriteEvent, and on
     * failure it shows the server message.
     */
    private class FavoriteCallback<T> internal constructor(private val isFavorite:Boolean,private val fragment: MyDiaryFragment,private val id:String) : Consumer<HttpResult<T>> {
        override fun accept(result: HttpResult<T>) {
            if (result.isOk) {
                fragment.showMessage(if (isFavorite) "已收藏" else "已取消收藏")
                EventBus.getDefault().post(DiaryFavoriteEvent(id, isFavorite))
            } else {
                fragment.showMessage(result.msg)
            }
        }
    }

    private fun favoriteOrUnFavoriteDiary(id: String, isFavorite: Boolean) {
        // Favoriting and unfavoriting use separate endpoints that take the same id query.
        val url = if (isFavorite) "api/auth/diary/fav" else "api/auth/diary/cancel/fav"
        // A network error only shows a message; nothing was changed beforehand, so there is
        // nothing to roll back.
        RxHttp.get(url)
            .addQuery("id", id)
            .toObservable<HttpResult<Any?>>()
            .to(RxLife.toMain(this))
            .subscribe(FavoriteCallback(isFavorite,this,id), { showMessage(it.getErrorMsg()) })
    }

    private fun routeToLogin() {
        TheRouter.build("zyy/login")
            .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
            .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
            .navigation(this)
    }

    @Subscribe
    fun onDiaryFavoriteEvent(event: DiaryFavoriteEvent) {
        // Finds the item by id; the result is null when the list has no models yet and -1 when the
        // diary is not shown here.
        val pos = binding.rvDiary.models?.indexOfFirst { it is SimpleDiary && it.id == event.diaryId }
        if (pos != null && pos != -1) {
            val diary = binding.rvDiary.models?.get(pos)
            if (diary is SimpleDiary) {
                diary.is_fav = event.isFavorite
                // -1 marks a count that could not be parsed, such as formatted text; in that case
                // only the flag changes.
                var favoriteCount: Int = -1
                try {
                    // For example, "12" becomes "13" on favorite and "11" on unfavorite.
                    favoriteCount = diary.format_fav_num.toInt()
                } catch (_: NumberFormatException) {
                }
                if (favoriteCount != -1) {
                    if (event.isFavorite) {
                        diary.format_fav_num = (favoriteCount + 1).toString()
                    } else {
                        diary.format_fav_num = (favoriteCount - 1).toString()
                    }
                }
                // Rebinds only this position, with an "isFavorite" payload, so that the icon and
                // count are redrawn.
                binding.rvDiary.bindingAdapter.notifyItemChanged(
                    pos,
                    "isFavorite"
                )
            }
        }
    }

    @Subscribe
    fun onDiaryDeleteEvent(event: DiaryDeleteEvent) {
        // Same id lookup as for favorites; a diary not in this list is ignored.
        val pos = binding.rvDiary.models?.indexOfFirst { it is SimpleDiary && it.id == event.diaryId }
        if (pos != null && pos != -1) {
            // Removes the item from the backing list before notifying, so that the adapter's item
            // count already matches.
            binding.rvDiary.mutable.removeAt(pos)
            binding.rvDiary.bindingAdapter.notifyItemRemoved(pos)
        }
    }

}
