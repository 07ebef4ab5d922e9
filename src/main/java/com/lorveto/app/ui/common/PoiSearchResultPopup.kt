/*
 * Drop-down popup listing map POI search results. Each title has the first occurrence of searchKey
 * coloured. The address line is cityName, adName and snippet joined by spaces. Tapping a row
 * dismisses the popup and then hands that PoiItemV2 to callback. An empty result list shows the
 * state layout's empty view instead of the list.
 */
package com.lorveto.app.ui.common

import android.annotation.SuppressLint
import android.content.Context
import com.amap.api.services.core.PoiItemV2
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpanFirst
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.ItemPoiSearchResultBinding
import com.lorveto.app.databinding.PopupPoiSearchResultBinding

@SuppressLint("ViewConstructor")
class PoiSearchResultPopup(
    context: Context,
    private val searchKey: String,
    private val poiItems: List<PoiItemV2>,
    private val callback: (PoiItemV2) -> Unit
) : PartShadowPopupView(context) {

    private val binding by lazy { PopupPoiSearchResultBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_poi_search_result
    }

    override fun onCreate() {
        binding.rvLocation.linear().setup {
            addType<PoiItemV2>(R.layout.item_poi_search_result)
            // getModel returns the PoiItemV2 bound to the tapped row.
            onClick(R.id.cl_root) {
                dismissWith {
                    callback.invoke(getModel())
                }
            }
            onBind {
                getBinding<ItemPoiSearchResultBinding>().apply {
                    getModel<PoiItemV2>().let {
                        // Only the first match is coloured; a title without searchKey shows
                        // unstyled.
                        tvLocationName.text = it.title.replaceSpanFirst(searchKey) {
                            ColorSpan(ColorUtils.getColor(R.color.ced6ea0))
                        }
                        tvLocationAddress.text =
                            "${it.cityName} ${it.adName} ${it.snippet}"
                    }
                }
            }
        }
        // The adapter is configured first, so models are set only onto a ready list; an empty list
        // never reaches it.
        if (poiItems.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            binding.rvLocation.setModels(poiItems)
        }
    }
}
