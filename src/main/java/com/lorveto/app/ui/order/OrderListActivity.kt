/*
 * Shows orders split by status across tabs. statusList gives one status per tab index; each index
 * selects a tab view, a fragment built through the router with that status, and a pager page. The
 * tab layout and ViewPager2 follow each other through a delegate, and every index change restyles
 * the tab views. A search is posted once over EventBus instead of being passed to each fragment.
 */
package com.lorveto.app.ui.order

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.softinput.hideSoftInput
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.app.databinding.ActivityOrderListBinding
import com.lorveto.app.event.OrderSearchEvent
import com.lorveto.app.ui.common.ShapeTextViewSelectHelper
import com.lorveto.baselib.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 我的订单: one OrderListFragment page per status tab, opened on the tab that type names
 * (0 all, 101 awaiting payment, 102 awaiting use, 103 used, 104 refund, 100 closed). A search
 * reaches every page through OrderSearchEvent.
 */
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {

    /**
     * Set by TheRouter.inject in BaseActivity.onCreate before initView reads it.
     */
    @Autowired(name = "type", required = true, description = "类型")
    @JvmField
    var type = 0

    /**
     * The order must match the tabs array: the index is the shared key between status, tab view
     * and page.
     */
    private val statusList = listOf(0, 101, 102, 103, 104, 100)

    override fun getViewBinding() = ActivityOrderListBinding.inflate(layoutInflater)

    override fun initView() {
        val tabs = arrayOf(binding.tvAll, binding.tvWaitPay, binding.tvUnused, binding.tvUsed, binding.tvReturnMoney, binding.tvCancel)
        // Fragments are created once and kept; the adapter returns these same instances.
        val fragments = statusList.map {
            TheRouter.build("zyy/order/list_fragment").withInt("type", it).createFragment<Fragment>()!!
        }
        val delegate = ViewPager2Delegate(binding.vpOrder, binding.tabLayout)
        binding.tabLayout.setupViewPager(delegate)
        // Restyles the tab views, then forwards the change so the pager follows the tab.
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            tabs.forEachIndexed { index, tab ->
                if (index == toIndex) ShapeTextViewSelectHelper.onSelected(tab) else ShapeTextViewSelectHelper.onUnSelected(tab)
            }
            delegate.onSetCurrentItem(fromIndex, toIndex, reselect, fromUser)
        }
        // Keeps all six pages alive instead of only the current page's neighbours.
        binding.vpOrder.offscreenPageLimit = statusList.size
        binding.vpOrder.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]
        }
        // An unknown type gives index -1, which becomes 0 (all); type 103 opens index 3.
        binding.tabLayout.setCurrentItem(statusList.indexOf(type).coerceAtLeast(0))

        binding.etSearchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput()
                // The key is trimmed and may be empty.
                EventBus.getDefault().post(OrderSearchEvent(binding.etSearchKey.text.toString().trim()))
            }
            // Returns true for every editor action, so all of them are consumed.
            true
        }
    }
}
