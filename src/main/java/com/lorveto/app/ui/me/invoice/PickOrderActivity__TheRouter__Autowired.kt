/*
 * Injects titleId into a PickOrderActivity and ignores any other object passed in. Every parser in
 * TheRouter.parserList is asked twice, first with an empty key and then with the key "titleId".
 * Every non-null answer overwrites the field, so if two parsers both answer, the second parser's
 * value remains. Parse exceptions never escape and are printed only in debug builds.
 */
package com.lorveto.app.ui.me.invoice

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object PickOrderActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    fun `autowiredInject`(obj: Any) {
        if (obj is com.lorveto.app.ui.me.invoice.PickOrderActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    val result = parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.me.invoice.PickOrderActivity", "titleId", false, ""))
                    if (result != null) {
                        obj.`titleId` = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val result = parser.parse<kotlin.String>("kotlin.String", obj, AutowiredItem("kotlin.String", "titleId", 0, "", "com.lorveto.app.ui.me.invoice.PickOrderActivity", "titleId", true, "发票抬头ID"))
                    if (result != null) {
                        obj.`titleId` = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // A missing value is fatal only in debug builds, matching the required = true flag of
            // the second lookup. Release builds continue with titleId null.
            if (obj.`titleId` == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.me.invoice.PickOrderActivity.titleId is null")
            }
        }
    }
}
