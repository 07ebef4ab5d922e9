/*
 * Copies the recordId value supplied to the router into InvoiceRecordDetailActivity. Each parser
 * in TheRouter.parserList is asked twice: once with an empty key, and once with the key recordId
 * marked required. Every non-null answer overwrites the field, so the last parser that yields a
 * value wins. Parser errors are swallowed and printed only in debug builds.
 */
package com.lorveto.app.ui.me.invoice

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object InvoiceRecordDetailActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object is left untouched.
        if (obj is InvoiceRecordDetailActivity) {
            val currentObject = obj
            for (parser in TheRouter.parserList) {
                try {
                    val autowiredItem0 = AutowiredItem(
                        "kotlin.String",
                        "",
                        0,
                        "",
                        "com.lorveto.app.ui.me.invoice.InvoiceRecordDetailActivity",
                        "recordId",
                        false,
                        "",
                    )
                    val value0 = parser.parse("kotlin.String", currentObject, autowiredItem0) as kotlin.String?
                    if (value0 != null) {
                        // Only non-null results are written, so a parser without the value keeps
                        // what an earlier one set.
                        currentObject.recordId = value0
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val autowiredItem0 = AutowiredItem(
                        "kotlin.String",
                        "recordId",
                        0,
                        "",
                        "com.lorveto.app.ui.me.invoice.InvoiceRecordDetailActivity",
                        "recordId",
                        true,
                        "记录ID",
                    )
                    val value0 = parser.parse("kotlin.String", currentObject, autowiredItem0) as kotlin.String?
                    if (value0 != null) {
                        currentObject.recordId = value0
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // The required check is enforced only in debug builds; in release a missing id leaves
            // recordId null and injection just returns.
            if (currentObject.recordId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.me.invoice.InvoiceRecordDetailActivity.recordId is null")
            }
        }
    }
}
