/*
 * Fills StoreCertActivity.sellerId from routing data by asking every parser registered with
 * TheRouter. Each parser gets two lookups, first with an empty key and then with the key
 * "sellerId". Each lookup assigns any non-null value, so a later success overwrites an earlier
 * one. Exceptions from a lookup are swallowed and printed only in debug mode. After all parsers
 * have run, the required check is applied.
 */
package com.lorveto.app.ui.store

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

public object StoreCertActivity__TheRouter__Autowired {
    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    public fun autowiredInject(target: Any) {
        // For any other target the call does nothing.
        if (target !is com.lorveto.app.ui.store.StoreCertActivity) {
            return
        }
        val parserList = com.therouter.TheRouter.parserList
        parserList.forEach { parser ->
            try {
                // This lookup is marked not required and carries no key or description.
                parser.parse<Any?>("kotlin.String", target, com.therouter.router.AutowiredItem(
                    "kotlin.String",
                    "",
                    0,
                    "",
                    "com.lorveto.app.ui.store.StoreCertActivity",
                    "sellerId",
                    false,
                    ""
                ))?.let { value ->
                    target.sellerId = value as kotlin.String
                }
            } catch (e: Exception) {
                if (com.therouter.TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                // This lookup uses the annotation's name, required flag and description. It runs
                // after the empty-key lookup, so its value wins when both succeed.
                parser.parse<Any?>("kotlin.String", target, com.therouter.router.AutowiredItem(
                    "kotlin.String",
                    "sellerId",
                    0,
                    "",
                    "com.lorveto.app.ui.store.StoreCertActivity",
                    "sellerId",
                    true,
                    "商家ID"
                ))?.let { value ->
                    target.sellerId = value as kotlin.String
                }
            } catch (e: Exception) {
                if (com.therouter.TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
        // The required rule only throws when TheRouter.isDebug is set. Otherwise sellerId can stay
        // null and the activity still starts.
        if (target.sellerId == null && com.therouter.TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.store.StoreCertActivity.sellerId is null")
        }
    }
}
