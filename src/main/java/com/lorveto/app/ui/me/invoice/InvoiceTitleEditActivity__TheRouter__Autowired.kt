/*
 * Fills the titleId field of an InvoiceTitleEditActivity by offering it to every parser registered
 * with TheRouter, twice per parser. Each non-null parse result overwrites the field, so the last
 * successful parse wins. Parse failures are swallowed and printed only in debug builds. When no
 * parser yields a value, debug builds throw, while release builds leave titleId null.
 */
package com.lorveto.app.ui.me.invoice

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object InvoiceTitleEditActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    fun `autowiredInject`(obj: Any) {
        if (obj is com.lorveto.app.ui.me.invoice.InvoiceTitleEditActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    // The first attempt describes the field with an empty key and the false flag.
                    val result = parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceTitleEditActivity", "titleId", false, ""))
                    if (result != null) {
                        obj.`titleId` = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // The second attempt uses the key "titleId" and the true flag. Because it runs
                    // after the first attempt, a non-null result here replaces any value the first
                    // one set.
                    val result = parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "titleId", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceTitleEditActivity", "titleId", true, "发票抬头ID"))
                    if (result != null) {
                        obj.`titleId` = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            if (obj.`titleId` == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.me.invoice.InvoiceTitleEditActivity.titleId is null")
            }
        }
    }
}
