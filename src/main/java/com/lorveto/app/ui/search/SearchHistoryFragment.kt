/*
 * Search-history screen that exposes searchKeyClick for a chosen term. It holds two requests: one
 * fetches recommended search words into rvRecommendSearch, and one posts a JSON query for the
 * first page of recent search words.
 */
package com.lorveto.app.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.setModels
import com.rxjava.rxlife.RxLife
import com.lorveto.app.databinding.FragmentSearchHistoryBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.baselib.base.BaseFragment
import rxhttp.wrapper.param.RxHttp

class SearchHistoryFragment : BaseFragment<FragmentSearchHistoryBinding>() {

    /**
     * Gets the term the user picked from this screen.
     */
    var searchKeyClick: ((searchKey: String) -> Unit)? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchHistoryBinding {
        return FragmentSearchHistoryBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 获取推荐搜索词
     */
    private fun getRecommendSearch() {
        // On success the returned words replace the list's models. On failure or error only a
        // message is shown, and the list keeps its current items.
        RxHttp.get("api/common/search/recommend/word")
            .toObservable<HttpResult<List<String>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    binding.rvRecommendSearch.setModels(it.data)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    private fun getSearchRecord() {
        // Asks for page 1 with 10 rows on an authenticated path, sent as a JSON body.
        RxHttp.postJson("api/auth/search/recent/word")
            .add("page", 1)
            .add("rows", 10)
            .toObservable<HttpResult<PageResult<Any>>>()
            .to(RxLife.toMain(this))
            .subscribe({
            }, {
            })
    }
}
