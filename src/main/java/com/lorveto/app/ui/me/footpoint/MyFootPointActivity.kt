/*
 * Shows four route-created fragments as pages of a ViewPager2 driven by a tab layout. The
 * fragments are built once when the activity is constructed, and the adapter hands them out by
 * position. When the tab index changes, the four text labels are restyled and the pager is moved
 * through the delegate.
 */
package com.lorveto.app.ui.me.footpoint

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.therouter.TheRouter
import com.lorveto.app.databinding.ActivityMyFootPointBinding
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseActivity

class MyFootPointActivity : BaseActivity<ActivityMyFootPointBinding>() {
    override fun getViewBinding(): ActivityMyFootPointBinding {
        return ActivityMyFootPointBinding.inflate(layoutInflater)
    }

    /**
     * The !! throws during construction if the route yields no fragment. The adapter returns these
     * same instances, so each page always gets the one fragment built here.
     */
    private val productFragment =
        TheRouter.build("zyy/me/foot_point/product").createFragment<ProductFragment>()!!

    private val sellerFragment =
        TheRouter.build("zyy/me/foot_point/seller").createFragment<SellerFragment>()!!

    private val diaryFragment =
        TheRouter.build("zyy/me/foot_point/diary").createFragment<DiaryFragment>()!!

    private val doctorFragment =
        TheRouter.build("zyy/me/foot_point/doctor").createFragment<DoctorFragment>()!!

    override fun initView() {
        val tvArray = arrayOf(
            binding.tvProduct, binding.tvDental, binding.tvDiary, binding.tvDoctor
        )
        // The delegate links the pager and the tab layout; the observer below forwards every index
        // change to it.
        val delegate2 = ViewPager2Delegate(binding.vpFootPoint, binding.tabLayout)
        binding.tabLayout.setupViewPager(delegate2)
        // Highlight the selected tab text and keep the pager in sync with the tab layout
        binding.tabLayout.observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
            ShapeTextViewSelectHelper.onUnSelected(*tvArray)
            // toIndex is used directly as an index into tvArray, so the tab order must match the
            // array order; for example, index 1 highlights tvDental.
            ShapeTextViewSelectHelper.onSelected(tvArray[toIndex])
            delegate2.onSetCurrentItem(fromIndex, toIndex, reselect, fromUser)
        }
        // Keeps every page attached once created: a page taken back from the pager's cache is not
        // laid out again, so the staggered diary list would stay blank.
        binding.vpFootPoint.offscreenPageLimit = 3

        binding.vpFootPoint.adapter = object : FragmentStateAdapter(this@MyFootPointActivity) {
            override fun getItemCount(): Int {
                // The count of 4 must match the four entries in tvArray; a larger count would make
                // the observer index past the end of the array.
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                // Positions 0 to 2 map in order, and any other position falls through to the
                // doctor fragment.
                return when (position) {
                    0 -> productFragment
                    1 -> sellerFragment
                    2 -> diaryFragment
                    else -> doctorFragment
                }
            }

        }
    }
}
