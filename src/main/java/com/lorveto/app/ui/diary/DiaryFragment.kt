/*
 * Hosts two swipeable diary pages in a ViewPager2 linked to a tab layout, plus a debounced button
 * that routes to the diary-writing screen. Both page fragments are built once through TheRouter
 * when this fragment is constructed, and the adapter hands them out by position. Each tab index
 * change restyles the two tab labels and is forwarded to the ViewPager2 delegate. On every resume
 * the status and navigation bars are set to white with dark status-bar text, and the tab layout is
 * pushed below the status bar.
 */
package com.lorveto.app.ui.diary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentDiaryBinding
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseFragment

class DiaryFragment : BaseFragment<FragmentDiaryBinding>() {

    /**
     * The `!!` throws NullPointerException if the route yields no fragment, and the cast throws
     * ClassCastException if it yields another type; either failure happens while DiaryFragment
     * itself is being constructed.
     */
    private val recommendDiaryFragment =
        TheRouter.build("zyy/diary/recommend").createFragment<Fragment>()!! as RecommendDiaryFragment

    private val followUpdateFragment =
        TheRouter.build("zyy/diary/follow_update").createFragment<Fragment>()!! as FollowUpdateFragment

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDiaryBinding.inflate(inflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.llWriteDiary) {
            TheRouter.build("zyy/diary/write")
                .navigation(context)
        }

        val viewPager2Delegate = ViewPager2Delegate(binding.vpDiary, binding.tabLayout)
        binding.tabLayout.setupViewPager(viewPager2Delegate)
        // Index 0 is the recommend page, and any other index (only 1 exists) is the follow-update
        // page; exactly one label is styled as selected at a time.
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, fromUser, isInterruptByTouch ->
            if (toIndex == 0) {
                ShapeTextViewSelectHelper.onSelected(binding.tvRecommendDiary)
                ShapeTextViewSelectHelper.onUnSelected(binding.tvFollowUpdate)
            } else {
                ShapeTextViewSelectHelper.onSelected(binding.tvFollowUpdate)
                ShapeTextViewSelectHelper.onUnSelected(binding.tvRecommendDiary)
            }
            // Without this forward the tab layout would restyle its labels but the pager would not
            // be told about the new index.
            viewPager2Delegate.onSetCurrentItem(fromIndex, toIndex, fromUser, isInterruptByTouch)
        }
        // A limit of 1 with two pages keeps both pages alive while either one is shown.
        binding.vpDiary.setOffscreenPageLimit(1)
        binding.vpDiary.adapter = object : FragmentStateAdapter(this@DiaryFragment) {

            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                // The same two instances are returned whenever the adapter asks again, instead of
                // new fragments.
                return if (position == 0) recommendDiaryFragment else followUpdateFragment
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not once in initView, so the bar styling is applied again
        // every time the fragment returns to the foreground.
        adapterStatusBar()
    }

    private fun adapterStatusBar() {
        with(ImmersionBar.with(this, false)) {
            titleBarMarginTop(binding.tabLayout)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            // init() applies the settings chained above, so it has to come last.
            init()
        }
    }
}
