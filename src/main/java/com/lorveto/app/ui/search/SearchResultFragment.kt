/*
 * Shows search results in four tabs (seller, product, diary and doctor), each backed by a routed
 * fragment held in a ViewPager2. The tab layout and the pager are linked through a delegate. Each
 * tab change restyles the four label views and moves the pager. When this fragment is shown again
 * after being hidden, it publishes searchKey as a sticky SearchEvent in place of any earlier one.
 */
package com.lorveto.app.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.LogUtils
import com.therouter.TheRouter
import com.lorveto.app.databinding.FragmentSearchResultBinding
import com.lorveto.app.event.SearchEvent
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseFragment
import org.greenrobot.eventbus.EventBus

class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>() {
    /**
     * Must be non-null whenever this fragment is shown through a hidden-state change, because
     * onHiddenChanged uses !!.
     */
    var searchKey: String? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchResultBinding {
        return FragmentSearchResultBinding.inflate(inflater)
    }

    /**
     * Created lazily on first use at position 0. The other three are built when this fragment is
     * constructed. In both cases !! throws if the router returns null, and the cast throws if the
     * type differs.
     */
    private val sellerResult by lazy {
        TheRouter.build("zyy/search/seller_result")
            .createFragment<Fragment>()!! as SellerResultFragment
    }
    private val productResult = TheRouter.build("zyy/search/product_result")
        .createFragment<Fragment>()!! as ProductResultFragment
    private val diaryResult = TheRouter.build("zyy/search/diary_result")
        .createFragment<Fragment>()!! as DiaryResultFragment
    private val doctorResult = TheRouter.build("zyy/search/doctor_result")
        .createFragment<Fragment>()!! as DoctorResultFragment

    override fun initView() {
        val viewPager2Delegate = ViewPager2Delegate(binding.vpSearchResult, binding.tabLayout)
        binding.tabLayout.setupViewPager(viewPager2Delegate)
        // Array order matches tab index and pager position 0 to 3, so views[toIndex] is the label
        // of the chosen tab.
        val views = arrayOf(binding.tvDental, binding.tvProduct, binding.tvDiary, binding.tvDoctor)
        // On each change, every label is reset first and then the target is selected, so only one
        // stays highlighted; for example, tapping the third tab gives toIndex 2, which highlights
        // tvDiary and moves the pager to the diary page.
        binding.tabLayout.observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
            ShapeTextViewSelectHelper.onUnSelected(*views)
            ShapeTextViewSelectHelper.onSelected(views[toIndex])
            viewPager2Delegate.onSetCurrentItem(
                fromIndex,
                toIndex,
                reselect,
                fromUser
            )
        }
        // With saving disabled, the pager does not save or restore its own view state. With user
        // input disabled, swiping is off and only tab changes switch pages.
        binding.vpSearchResult.isSaveEnabled = false
        binding.vpSearchResult.isUserInputEnabled = false
        // Each position returns the same held instance, so a position always maps to one fragment
        // object.
        binding.vpSearchResult.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> sellerResult
                    1 -> productResult
                    2 -> diaryResult
                    else -> doctorResult
                }
            }

            override fun getItemCount(): Int {
                // Must stay equal to the size of views and the number of branches; positions 3 and
                // above fall to the doctor tab.
                return 4
            }
        }
    }

    /**
     * This runs on show and hide changes, not when the fragment is first added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Any earlier sticky event is removed and logged before the new key is posted.
            var event: SearchEvent? = EventBus.getDefault().getStickyEvent(SearchEvent::class.java)
            if (event != null) {
                EventBus.getDefault().removeStickyEvent(event)
                LogUtils.e("remove:" + event.searchKey)
            }
            // Posting it as sticky lets subscribers that register later still receive the latest
            // key.
            EventBus.getDefault().postSticky(SearchEvent(searchKey!!))
        }
    }
}
