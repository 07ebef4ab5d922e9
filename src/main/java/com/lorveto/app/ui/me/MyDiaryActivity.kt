/*
 * Shows the user's diaries as a paged list. Pull-to-refresh and load-more on the refresh layout
 * post the current page number to the diary list endpoint. Each response is written into the
 * RecyclerView of the embedded MyDiaryFragment through its viewBinding. The page counter is the
 * only paging state: it resets on refresh, grows on load-more, and is rolled back when a request
 * fails.
 */
package com.lorveto.app.ui.me

import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.databinding.ActivityMyDiaryBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SimpleDiary
import com.lorveto.baselib.base.BaseActivity
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class MyDiaryActivity : BaseActivity<ActivityMyDiaryBinding>() {

    /**
     * Taken from the fragment container in initView; while it is null, results are silently
     * dropped.
     */
    private var myDiaryFragment: MyDiaryFragment? = null

    private var page = 1
    override fun getViewBinding(): ActivityMyDiaryBinding {
        return ActivityMyDiaryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debounced so that a quick double tap opens the editor only once.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            TheRouter.build("zyy/diary/write")
                .navigation(this)
        }
        // Resolved after the layout is inflated, because getDiary reaches the list only through
        // this reference.
        myDiaryFragment = binding.fragmentContainer.getFragment<MyDiaryFragment>()
        binding.refreshLayout.onRefresh {
            page = 1
            getDiary()
        }.onLoadMore {
            // Advanced before the request is sent; both failure paths undo it.
            page++
            getDiary()
        }.showLoading()
    }

    private fun getDiary() {
        RxHttp.postJson("api/auth/diary/list")
            .add("page", page)
            .toObservable<HttpResult<PageResult<SimpleDiary>>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    // Page 1 replaces the whole list, and later pages append to it.
                    if (page == 1) {
                        // An empty first page shows the empty state instead of content.
                        if (!result.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showContent()
                            myDiaryFragment?.viewBinding?.rvDiary?.models = result.data.rows
                        } else {
                            binding.refreshLayout.showEmpty()
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        myDiaryFragment?.viewBinding?.rvDiary?.addModels(result.data.rows)
                    }
                    // For example, pageNum 3 of totalPage 3 turns off further load-more.
                    binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                } else {
                    // Undoes the load-more increment so the same page is requested again; page 1
                    // never drops below 1.
                    if (page > 1) page--
                    binding.refreshLayout.showError()
                    showMessage(result.msg)
                }
            }, { it ->
                if (page > 1) page--
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }

}
