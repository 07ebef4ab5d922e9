/*
 * Runs a search screen: typing in the search box shows a suggestions fragment, and committing a
 * keyword shows a results fragment, both stacked in one container over lists of recommended and
 * recent keywords. The box's focus state decides which fragment appears: while it has focus, text
 * changes feed the suggestions fragment, and once focus is cleared, non-empty text is handed to
 * the results fragment. Suggestion taps, keyword chips, the search button and the keyboard's
 * search key all drive this by clearing focus and/or setting text. Recommended and recent keywords
 * are reloaded from the server in onResume.
 */
package com.lorveto.app.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivitySearchBinding
import com.lorveto.app.databinding.ItemRecentSearchKeyBinding
import com.lorveto.app.databinding.ItemRecommendSearchKeyBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.SearchRecord
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.baselib.base.BaseActivity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Both fragments are created once with the activity, and the non-null assertion makes
     * construction fail if the router returns no fragment.
     */
    private val searchAssociationFragment = TheRouter.build("zyy/search/search_association").createFragment<SearchAssociationFragment>()!!
    private val searchResultFragment = TheRouter.build("zyy/search/search_result").createFragment<SearchResultFragment>()!!

    /**
     * Back first dismisses any visible fragment and only leaves the screen when both fragments are
     * already hidden.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        hideSoftInput()
        if (searchAssociationFragment.isHidden && searchResultFragment.isHidden) {
            super.onLeftClick(titleBar)
        } else {
            // Focus is cleared before the text, so the resulting afterTextChanged takes the
            // unfocused, empty branch and only hides the clear icon.
            binding.etSearchKey.clearFocus()
            binding.etSearchKey.text.clear()
            FragmentUtils.hide(supportFragmentManager)
        }
    }

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Because focus is dropped before setText, afterTextChanged runs its unfocused branch:
        // tapping "abc" stores "abc" as the result key and swaps the results fragment in, so a tap
        // acts as a full search.
        val masterSearchKeyInputByAssociation = {keyWord:String ->
            binding.etSearchKey.clearFocus()
            binding.etSearchKey.setText(keyWord)
        }
        searchAssociationFragment.searchKeyClick = masterSearchKeyInputByAssociation
        // The last argument adds each fragment hidden, so the keyword lists stay visible until the
        // user types or searches.
        FragmentUtils.add(supportFragmentManager, searchAssociationFragment, R.id.fl_container, true)
        FragmentUtils.add(supportFragmentManager, searchResultFragment, R.id.fl_container, true)
        // Refocusing a box that still holds text (for example after a search) brings suggestions
        // back for that text in place of the results.
        binding.etSearchKey.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!binding.etSearchKey.text.isNullOrEmpty()) {
                    val searchKey = binding.etSearchKey.text.toString()
                    if (searchAssociationFragment.isVisible) {
                        searchAssociationFragment.searchKey = searchKey
                        searchAssociationFragment.getSearchAssociation()
                    } else {
                        FragmentUtils.showHide(searchAssociationFragment, searchResultFragment)
                        searchAssociationFragment.searchKey = searchKey
                        searchAssociationFragment.getSearchAssociation()
                    }
                }
            }
        }
        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence?, arg1: Int,
                                       arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Focus separates typing, which refreshes suggestions or hides them when the box
                // empties, from programmatic text set after focus was cleared, which starts a
                // search.
                if (binding.etSearchKey.hasFocus()) {
                    if (!text.isNullOrEmpty()) {
                        binding.ivClear.visibility = View.VISIBLE
                        val searchKey = binding.etSearchKey.text.toString()
                        if (searchAssociationFragment.isVisible) {
                            searchAssociationFragment.searchKey = searchKey
                            searchAssociationFragment.getSearchAssociation()
                        } else {
                            FragmentUtils.showHide(searchAssociationFragment, searchResultFragment)
                            searchAssociationFragment.searchKey = searchKey
                            searchAssociationFragment.getSearchAssociation()
                        }
                    } else {
                        binding.ivClear.visibility = View.INVISIBLE
                        FragmentUtils.hide(searchAssociationFragment)
                    }
                } else {
                    // Emptying the box without focus leaves whichever fragment is showing in
                    // place.
                    if (text.isNullOrEmpty()) {
                        binding.ivClear.visibility = View.INVISIBLE
                    } else {
                        binding.ivClear.visibility = View.VISIBLE
                        searchResultFragment.searchKey = text.toString()
                        FragmentUtils.showHide(searchResultFragment, searchAssociationFragment)
                    }
                }
            }
        })
        // Routing the keyboard's search action through the button reuses its validation and
        // debouncing; returning true consumes the action.
        binding.etSearchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tvSearch.callOnClick()
                true
            } else {
                false
            }
        }

        // Clearing focus does not change the text, so no text callback fires here and this handler
        // picks the fragment itself.
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            if (binding.etSearchKey.text.isNullOrEmpty()) {
                showMessage("请输入搜索关键字")
            } else {
                searchResultFragment.searchKey = binding.etSearchKey.text.toString()
                // When suggestions are showing, results are swapped in; when results are already
                // showing, calling onHiddenChanged(false) directly lets the fragment react to the
                // new key without a show/hide cycle; if neither is visible, only the key is
                // stored.
                if (searchAssociationFragment.isVisible) {
                    FragmentUtils.showHide(searchResultFragment, searchAssociationFragment)
                } else if (searchResultFragment.isVisible){
                    searchResultFragment.onHiddenChanged(false)
                }
            }
        }
        // Clearing happens after focus is dropped, so no suggestion request is made for the empty
        // text and visible fragments stay as they are.
        ClickUtils.applySingleDebouncing(binding.ivClear) {
            binding.etSearchKey.clearFocus()
            binding.etSearchKey.text.clear()
        }

        ClickUtils.applySingleDebouncing(binding.tvClearRecentSearch) {
            confirmDeleteSearchRecord()
        }


        //最近搜索
        binding.rvRecentSearch.layoutManager = FlexboxLayoutManager(this)
        // Recent-search chips use a wrapping flex layout, and a tap feeds the record's search_name
        // into the same path as a suggestion tap.
        binding.rvRecentSearch.setup {
            addType<SearchRecord>(R.layout.item_recent_search_key)
            onClick(R.id.tv_search_key) {
                hideSoftInput()
                masterSearchKeyInputByAssociation.invoke(getModel<SearchRecord>().search_name)
            }
            onBind {
                this.getBinding<ItemRecentSearchKeyBinding>().tvSearchKey.text = getModel<SearchRecord>().search_name
            }
        }
        //推荐搜索
        binding.rvRecommendSearch.layoutManager = FlexboxLayoutManager(this)
        // Recommended keywords are plain strings bound directly to the chip text.
        binding.rvRecommendSearch.setup {
            addType<String>(R.layout.item_recommend_search_key)
            onClick(R.id.tv_search_key) {
                hideSoftInput()
                masterSearchKeyInputByAssociation.invoke(getModel<String>())
            }
            onBind {
                this.getBinding<ItemRecommendSearchKeyBinding>().tvSearchKey.text = getModel<String>()
            }
        }
    }

    /**
     * Runs on every return to the screen, so both lists reflect server changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        getRecommendSearch()
        // Recent searches come from an authenticated endpoint, so for a logged-out user the
        // section is hidden and never requested.
        if (UserManager.getInstance().isLogin()) {
            getSearchRecord()
            binding.clSearchRecordTitle.visibility = View.VISIBLE
            binding.rvRecentSearch.visibility = View.VISIBLE
        } else {
            binding.clSearchRecordTitle.visibility = View.GONE
            binding.rvRecentSearch.visibility = View.GONE
        }
    }

    /**
     * 获取推荐搜索内容
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getRecommendSearch() {
        // Results are delivered on the main thread and tied to this activity's lifecycle through
        // RxLife; a non-OK result or a request error only shows a message.
        RxHttp.get("api/common/search/recommend/word")
            .toObservable<HttpResult<List<String>>>(typeOf<HttpResult<List<String>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    binding.rvRecommendSearch.setModels(it.data)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(getErrorMsg(it))
            })
    }

    /**
     * 获取历史搜索记录
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getSearchRecord() {
        // Only the first page of up to ten records is requested, with no further paging.
        RxHttp.postJson("api/auth/search/recent/word")
            .add("page", 1)
            .add("rows", 10)
            .toObservable<HttpResult<PageResult<SearchRecord>>>(typeOf<HttpResult<PageResult<SearchRecord>>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    // An empty or null row list hides the title and list together, even though
                    // onResume just showed them.
                    if (it.data.rows.isNullOrEmpty()) {
                        binding.clSearchRecordTitle.visibility = View.GONE
                        binding.rvRecentSearch.visibility = View.GONE
                    } else {
                        binding.clSearchRecordTitle.visibility = View.VISIBLE
                        binding.rvRecentSearch.visibility = View.VISIBLE
                        binding.rvRecentSearch.setModels(it.data.rows)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(getErrorMsg(it))
            })
    }

    /**
     * 删除最近搜索提示框
     */
    private fun confirmDeleteSearchRecord() {
        hideSoftInput()
        // Deletion only runs from the popup's confirm callback; other outcomes of the popup leave
        // the records untouched.
        XPopup.Builder(this@SearchActivity).asCustom(
            CommonConfirmPopup(this@SearchActivity, null,
            "确定清除搜索记录吗？", null, null, false,
            object : CommonConfirmCallback {
                override fun onYes() {
                    deleteSearchRecord()
                }
            })).show()
    }

    /**
     * 删除搜索记录
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun deleteSearchRecord() {
        // The response body is ignored, and only the success flag is used.
        RxHttp.get("api/auth/search/delete/recent/word")
            .toObservable<HttpResult<Any?>>(typeOf<HttpResult<Any?>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk()) {
                    showMessage("清除成功")
                    // The section is hidden rather than emptied, so the old chips stay in the
                    // adapter until the next successful load replaces them.
                    binding.clSearchRecordTitle.visibility = View.GONE
                    binding.rvRecentSearch.visibility = View.GONE
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(getErrorMsg(it))
            })
    }
}
