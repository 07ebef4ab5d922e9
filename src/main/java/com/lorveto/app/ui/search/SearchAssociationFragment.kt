/*
 * Fetches search suggestions for the current searchKey and shows them in a list, with the typed
 * text highlighted in each suggestion. Tapping a suggestion hides the keyboard and passes the word
 * to searchKeyClick. initView sets up the list before it sends the first request. A state layout
 * switches between content, empty and error views based on the response.
 */
package com.lorveto.app.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.FragmentSearchAssociationBinding
import com.lorveto.app.databinding.ItemMatchSearchKeyBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.baselib.base.BaseFragment
import rxhttp.wrapper.param.RxHttp

class SearchAssociationFragment : BaseFragment<FragmentSearchAssociationBinding>() {
    /**
     * Sent as the keyword query and used for highlighting. It must be non-null before any row
     * binds, because onBind dereferences it with !!.
     */
    var searchKey: String? = null
    /**
     * Gets the tapped suggestion string. If it is null, a tap only hides the keyboard.
     */
    var searchKeyClick: ((searchKey: String) -> Unit)? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchAssociationBinding {
        return FragmentSearchAssociationBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvKeywordAssociation.linear().setup {
            addType<String>(R.layout.item_match_search_key)
            onClick(R.id.cl_root) {
                hideSoftInput()
                searchKeyClick?.invoke(getModel<String>())
            }
            onBind {
                val model: String = getModel<String>()
                val binding = getBinding<ItemMatchSearchKeyBinding>()
                binding.tvSearchKey.text =
                    model.replaceSpan(searchKey!!) {
                        ColorSpan(context, R.color.ced6ea0)
                    }
            }
        }
        // The list adapter exists before this call, so setModels in the callback has an adapter to
        // fill. This method is public, so a caller can change searchKey and call it again to
        // refresh.
        getSearchAssociation()
    }

    fun getSearchAssociation() {
        RxHttp.get("api/common/search/suggest/word")
            .addQuery("keyword", searchKey)
            .toObservable<HttpResult<List<String>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // There are three outcomes: success with words shows the list, success with an
                // empty list shows the empty view, and a failed result or a thrown error shows the
                // error view plus a message.
                if (it.isOk) {
                    if (it.data.isEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rvKeywordAssociation.setModels(it.data)
                    }
                } else {
                    binding.stateLayout.showError()
                    showMessage(it.msg)
                }
            }, {
                binding.stateLayout.showError()
                showMessage(it.getErrorMsg())
            })

    }

}
