/*
 * Turns a CommonProduct into flat display lists for the product detail screen. Section header
 * objects are interleaved with row objects, so one adapter can render both from a single
 * List<Any>. handleItemDetail builds the priced item sections. assembleRuleDataList builds the
 * whole rules list in one pass, while handleUsageTime, handleReserveRule, handleSuitableMember and
 * handleOtherRule each return one of those rule groups on its own, using the same skip-if-empty
 * checks. assembleServiceDataList takes no input and returns fixed refund texts, and every method
 * builds a new list per call and keeps no state.
 */
package com.lorveto.app.ui.product

import com.blankj.utilcode.util.Utils
import com.lorveto.app.R
import com.lorveto.app.http.res.CommonProduct
import com.lorveto.app.http.res.ProductBaseInfo
import com.lorveto.app.http.res.ProductItemCell
import com.lorveto.app.http.res.ProductItemTitle
import com.lorveto.app.http.res.ProductServiceItem
import com.lorveto.app.model.ProductRuleCell
import com.lorveto.app.model.ProductRuleTitle

object ProductDataHelper {
    /**
     * Sections are emitted in a fixed order: service items, bundled items, premium items, quality
     * assurance, then other notes. A section whose source is empty, or null or empty for the text
     * fields, drops both its header and its rows, so the whole result can be an empty list.
     */
    fun handleItemDetail(detail: CommonProduct): List<Any> {
        val result = mutableListOf<Any>()
        if (detail.service_items.isNotEmpty()) {
            // The header total is the plain sum of item prices and ignores num; for example, two
            // items priced 100 and 50 with num 3 and 1 give a header total of 150, not 350.
            val totalPrice = detail.service_items.map { it.price }.sum()
            result.add(ProductItemTitle("服务项目", totalPrice))
            detail.service_items.forEach { item ->
                val desc = StringBuilder()
                // Only these four service_type codes add fields; for any other code the builder
                // stays empty, so the row text is either empty or just the optional description
                // line, which then starts with a newline.
                when (item.service_type) {
                    2181 -> {
                        desc.append("方案内容:${item.project_content}")
                        desc.append("\n")
                        desc.append("方案精准度:${item.accuracy}")
                        desc.append("\n")
                        desc.append("提案数量:${item.proposals_num}")
                    }
                    2182 -> {
                        desc.append("检查方式:${item.inspection_method}")
                    }
                    2183 -> {
                        desc.append("治疗方式:${item.treatment_methods}")
                    }
                    2184 -> {
                        desc.append("材料品牌:${item.project_content}")
                        desc.append("\n")
                        desc.append("颗数:${item.teeth_num}")
                        desc.append("\n")
                        desc.append("材料系列${item.material_series}")
                    }
                }
                // The description line is appended after the type-specific fields for every type,
                // separated by a newline.
                if (!item.description.isNullOrEmpty()) {
                    desc.append("\n")
                    desc.append("项目说明${item.description}")
                }
                // Each row keeps the item's own quantity and price, separate from the section
                // total shown in the header.
                val cell = ProductItemCell(item.project_name, desc.toString(), item.num, item.price)
                result.add(cell)
            }
        }
        if (detail.bundled_items.isNotEmpty()) {
            val totalPrice = detail.bundled_items.map { it.price }.sum()
            result.add(ProductItemTitle("附赠项目", totalPrice))
            // Bundled and premium rows take the item's description as-is, instead of building text
            // from type-specific fields.
            val attachList = detail.bundled_items.map { item ->
                ProductItemCell(item.project_name, item.description, item.num, item.price)
            }
            result.addAll(attachList)
        }
        if (detail.premium_items.isNotEmpty()) {
            val totalPrice = detail.premium_items.map { it.price }.sum()
            result.add(ProductItemTitle("额外费用", totalPrice))
            val premiumList = detail.premium_items.map { item ->
                ProductItemCell(item.project_name, item.description, item.num, item.price)
            }
            result.addAll(premiumList)
        }
        if (!detail.quality_assurance_service.isNullOrEmpty()) {
            // Text-only sections pass 0f as the header total, and their row is the raw String
            // rather than a ProductItemCell, so whatever renders this list must also handle String
            // items.
            result.add(ProductItemTitle("质保服务", 0f))
            result.add(detail.quality_assurance_service)
        }
        if (!detail.supplementary_information.isNullOrEmpty()) {
            result.add(ProductItemTitle("其他说明", 0f))
            result.add(detail.supplementary_information)
        }
        return result
    }

    /**
     * Returns label/value pairs for the effective, usable and exclusion time descriptions in that
     * order, skipping any that is null or empty, so the list holds zero to three entries.
     */
    fun handleUsageTime(detail: CommonProduct): List<ProductBaseInfo> {
        val dataList = mutableListOf<ProductBaseInfo>()
        if (!detail.purchase_notice_effective_time_desc.isNullOrEmpty()) {
            dataList.add(ProductBaseInfo("有效时间", detail.purchase_notice_effective_time_desc))
        }
        if (!detail.purchase_notice_usable_time_desc.isNullOrEmpty()) {
            dataList.add(ProductBaseInfo("可用时间", detail.purchase_notice_usable_time_desc))
        }
        if (!detail.purchase_notice_exclusion_time_desc.isNullOrEmpty()) {
            dataList.add(ProductBaseInfo("除外时间", detail.purchase_notice_exclusion_time_desc))
        }
        return dataList
    }

    /**
     * Builds the combined rules list. The time, reservation, audience and tips headers are always
     * added, even when no rows follow them. The final other-rules header appears only if at least
     * one of its four source fields has text.
     */
    fun assembleRuleDataList(detail: CommonProduct): List<Any> {
        val dataList = mutableListOf<Any>()
        dataList.add(ProductRuleTitle("适用时间"))
        if (!detail.purchase_notice_effective_time_desc.isNullOrEmpty()) {
            val text = "有效时间:${detail.purchase_notice_effective_time_desc}"
            dataList.add(ProductRuleCell(text))
        }
        if (!detail.purchase_notice_usable_time_desc.isNullOrEmpty()) {
            val text = "可用时间:${detail.purchase_notice_usable_time_desc}"
            dataList.add(ProductRuleCell(text))
        }
        if (!detail.purchase_notice_exclusion_time_desc.isNullOrEmpty()) {
            val text = "除外时间:${detail.purchase_notice_exclusion_time_desc}"
            dataList.add(ProductRuleCell(text))
        }
        dataList.add(ProductRuleTitle("预约规则"))
        // The reservation text is used only when need_reservation is 1 and the text is non-empty;
        // otherwise the fixed no-reservation line is added, so this group always has at least one
        // row.
        if (detail.need_reservation == 1 && !detail.reservation_desc.isNullOrEmpty()) {
            dataList.add(ProductRuleCell(detail.reservation_desc))
        } else {
            dataList.add(ProductRuleCell("无需预约"))
        }
        if (!detail.phone_reservation_desc.isNullOrEmpty()) {
            dataList.add(ProductRuleCell(detail.phone_reservation_desc))
        }
        dataList.add(ProductRuleTitle("适用人群"))
        if (!detail.for_the_crowd_desc.isNullOrEmpty()) {
            val text = "适用人群:${detail.for_the_crowd_desc}"
            dataList.add(ProductRuleCell(text))
        }
        if (!detail.taboo_people_desc.isNullOrEmpty()) {
            val text = "禁忌人群:${detail.taboo_people_desc}"
            dataList.add(ProductRuleCell(text))
        }
        dataList.add(ProductRuleTitle("温馨提示"))
        // The tip texts come from string resources through the application held by Utils, so that
        // library must already be initialised with the app before this runs.
        val text1 = Utils.getApp().getString(R.string.product_detail_hint_text_1)
        dataList.add(ProductRuleCell(text1))
        val text2 = Utils.getApp().getString(R.string.product_detail_hint_text_2)
        dataList.add(ProductRuleCell(text2))
        val text3 = Utils.getApp().getString(R.string.product_detail_hint_text_3)
        dataList.add(ProductRuleCell(text3))
        val enjoyDiscountsTogeterDesc = detail.enjoy_discounts_together_desc
        val userLimitDesc = detail.user_limit_desc
        val purchaseLimitNumDesc = detail.purchase_limit_num_desc
        val preCautionsDesc = detail.precautions
        // The header is skipped only when all four fields are null or empty; for example, with
        // only precautions set, the header is added followed by one row.
        if (!(enjoyDiscountsTogeterDesc.isNullOrEmpty() && userLimitDesc.isNullOrEmpty()
                    && purchaseLimitNumDesc.isNullOrEmpty() && preCautionsDesc.isNullOrEmpty())
        ) {
            dataList.add(ProductRuleTitle("其他规则"))
        }
        if (!detail.enjoy_discounts_together_desc.isNullOrEmpty()) {
            dataList.add(ProductRuleCell(detail.enjoy_discounts_together_desc))
        }
        if (!detail.user_limit_desc.isNullOrEmpty()) {
            dataList.add(ProductRuleCell(detail.user_limit_desc))
        }
        if (!detail.purchase_limit_num_desc.isNullOrEmpty()) {
            dataList.add(ProductRuleCell(detail.purchase_limit_num_desc))
        }
        if (!detail.precautions.isNullOrEmpty()) {
            dataList.add(ProductRuleCell(detail.precautions))
        }
        return dataList
    }

    /**
     * Applies the same reservation rule as assembleRuleDataList but returns plain strings; the
     * list always has one or two entries.
     */
    fun handleReserveRule(detail: CommonProduct): List<String> {
        val dataList = mutableListOf<String>()
        if (detail.need_reservation == 1 && !detail.reservation_desc.isNullOrEmpty()) {
            dataList.add(detail.reservation_desc)
        } else {
            dataList.add("无需预约")
        }
        if (!detail.phone_reservation_desc.isNullOrEmpty()) {
            dataList.add(detail.phone_reservation_desc)
        }
        return dataList
    }

    /**
     * Returns the audience and contraindicated-group descriptions as label/value pairs; the list
     * holds zero to two entries.
     */
    fun handleSuitableMember(detail: CommonProduct): List<ProductBaseInfo> {
        val dataList = mutableListOf<ProductBaseInfo>()
        if (!detail.for_the_crowd_desc.isNullOrEmpty()) {
            dataList.add(ProductBaseInfo("适用人群", detail.for_the_crowd_desc))
        }
        if (!detail.taboo_people_desc.isNullOrEmpty()) {
            dataList.add(ProductBaseInfo("禁忌人群", detail.taboo_people_desc))
        }
        return dataList
    }

    /**
     * Returns the four other-rule texts without labels, in the same order as the matching rows in
     * assembleRuleDataList; the list is empty when none has text.
     */
    fun handleOtherRule(detail: CommonProduct): List<String> {
        val dataList = mutableListOf<String>()
        if (!detail.enjoy_discounts_together_desc.isNullOrEmpty()) {
            dataList.add(detail.enjoy_discounts_together_desc)
        }
        if (!detail.user_limit_desc.isNullOrEmpty()) {
            dataList.add(detail.user_limit_desc)
        }
        if (!detail.purchase_limit_num_desc.isNullOrEmpty()) {
            dataList.add(detail.purchase_limit_num_desc)
        }
        if (!detail.precautions.isNullOrEmpty()) {
            dataList.add(detail.precautions)
        }
        return dataList
    }

    /**
     * Ignores the product entirely: every call returns a new mutable list with two fixed refund
     * sections, the first with five rows and the second with four.
     */
    fun assembleServiceDataList(): MutableList<Any> {
        val dataList = mutableListOf<Any>()
        dataList.add(ProductRuleTitle("未消费随时退"))
        dataList.add(ProductRuleCell("未消费随时退款、过期未消费自动退款"))
        dataList.add(ProductRuleCell("全场未消费的订单都支持随时退"))
        dataList.add(ProductRuleCell("通过微信或支付宝等第三方支付的金额将按原路退回"))
        dataList.add(ProductRuleCell("退款无需支付手续费"))
        dataList.add(ProductRuleCell("用户在使用悦齿康服务过程中有欺诈、违法或者违反本网站《用户使用协议》的行为时，不享受该服务"))
        dataList.add(ProductRuleTitle("过期自动退"))
        dataList.add(ProductRuleCell("全场过期未消费的订单都自动退款"))
        dataList.add(ProductRuleCell("通过微信或支付宝等第三方支付的金额将按原路退回"))
        dataList.add(ProductRuleCell("退款无需支付手续费"))
        dataList.add(ProductRuleCell("用户在使用悦齿康服务过程中有欺诈、违法或者违反本网站《用户使用协议》的行为时，不享受该服务"))
        return dataList
    }
}
