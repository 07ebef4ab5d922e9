/*
 * Shows a searchable, paged list of banks and returns the one the user taps to the calling
 * activity as "id" and "name" extras with RESULT_OK. The refresh layout drives loading: a refresh
 * resets page to 1, load-more increments it, and both call getBankList, which reads the shared
 * page and searchKey fields. Search text is captured only when page 1 loads, so later pages keep
 * the query of the last refresh.
 */
package com.lorveto.app.ui.me.organization

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivitySelectBankBinding
import com.lorveto.app.databinding.ItemBankBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.PageResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.Bank
import com.lorveto.baselib.base.BaseActivity
import rxhttp.wrapper.param.RxHttp

class SelectBankActivity : BaseActivity<ActivitySelectBankBinding>() {

    private var searchKey = ""
    /**
     * This is the 1-based page index sent to the server. A failed load-more rolls it back so the
     * next attempt requests the same page.
     */
    private var page = 1

    override fun getViewBinding(): ActivitySelectBankBinding {
        return ActivitySelectBankBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debounced so that rapid taps on the search button start only one refresh.
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            binding.refreshLayout.refresh()
        }
        binding.etSearchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.refreshLayout.refresh()
                return@setOnEditorActionListener true
            }
            // Editor actions other than search only drop focus and return false, which leaves the
            // action's default handling in place.
            v.clearFocus()
            return@setOnEditorActionListener false
        }
        binding.rvBank.linear().setup {
            addType<Bank>(R.layout.item_bank)
            onClick(R.id.cl_root) {
                val model = getModel<Bank>()
                val intent = Intent()
                intent.putExtra("id", model.id)
                intent.putExtra("name", model.name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            onBind {
                val mBinding = getBinding<ItemBankBinding>()
                val model = getModel<Bank>()
                mBinding.tvBankName.text = model.name
            }
        }
        // The showLoading(refresh = true) call at the end of this chain shows the loading state
        // and starts the first page load through onRefresh.
        binding.refreshLayout.onRefresh {
            page = 1
            getBankList()
        }.onLoadMore {
            page += 1
            getBankList()
        }.showLoading(refresh = true)
    }

    private fun getBankList() {
        hideSoftInput()
        // Pages after the first reuse the stored key. For example, text typed after page 1 has
        // loaded is ignored until the next refresh.
        if (page == 1) searchKey = binding.etSearchKey.text.toString()
        RxHttp.postJson("api/auth/bank/select/list")
            .add("page", page)
            .add("rows", 20)
            .add("name", searchKey)
            .toObservable<HttpResult<PageResult<Bank>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    if (page == 1) {
                        // Null or empty rows on page 1 switch the layout to the empty state.
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvBank.setModels(it.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvBank.addModels(it.data.rows)
                    }
                    // Stops further load-more once the returned page reaches the last one, for
                    // example pageNum 3 with totalPage 3.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    if (page > 1) page -= 1
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                // Network or parse errors follow the same rollback and error state as a
                // server-side failure, but the message comes from the throwable.
                if (page > 1) page -= 1
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            })
    }
}
