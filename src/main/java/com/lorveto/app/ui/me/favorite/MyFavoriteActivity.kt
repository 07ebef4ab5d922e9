/*
 * Shows three favorite lists (product, seller, diary) as pages of a ViewPager2 linked to a tab
 * layout. The three fragments are created by route path through TheRouter when the activity is
 * constructed, and the adapter hands them out by page position. When the tab index changes, the
 * listener marks the matching header text view selected and the other two unselected, then
 * forwards the change to the ViewPager2 delegate.
 */
package com.lorveto.app.ui.me.favorite

import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.therouter.TheRouter
import com.lorveto.app.databinding.ActivityMyFavoriteBinding
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFavoriteActivity : BaseActivity<ActivityMyFavoriteBinding>() {
    /**
     * The `as` cast throws ClassCastException if the route yields a fragment of another class.
     */
    private val productFragment = TheRouter.build("zyy/me/favorite/product")
        .createFragment<Fragment>() as ProductFragment
    private val sellerFragment = TheRouter.build("zyy/me/favorite/dental")
        .createFragment<Fragment>() as SellerFragment
    private val diaryFragment = TheRouter.build("zyy/me/favorite/diary")
        .createFragment<Fragment>() as DiaryFragment

    override fun getViewBinding(): ActivityMyFavoriteBinding {
        return ActivityMyFavoriteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val delegate = ViewPager2Delegate(binding.vpFavorite, binding.tabLayout)
        binding.tabLayout.setupViewPager(delegate)
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
                0 -> {
                    ShapeTextViewSelectHelper.onSelected(binding.tvProduct)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvSeller)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvDiary)
                }
                1 -> {
                    ShapeTextViewSelectHelper.onSelected(binding.tvSeller)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvProduct)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvDiary)
                }
                else -> {
                    ShapeTextViewSelectHelper.onSelected(binding.tvDiary)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvProduct)
                    ShapeTextViewSelectHelper.onUnSelected(binding.tvSeller)
                }
            }
            // The change is forwarded only after the header styling, so every tab change restyles
            // the headers.
            delegate.onSetCurrentItem(fromIndex, toIndex, reselect, fromUser)
        }
        // ViewPager2 keeps up to this many pages on each side of the visible one; with three
        // pages, all stay attached.
        binding.vpFavorite.offscreenPageLimit = 3

        binding.vpFavorite.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            // Each position returns the single instance held in a field rather than building a new
            // fragment.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> productFragment
                    1 -> sellerFragment
                    else -> diaryFragment
                }
            }

        }

    }
}
