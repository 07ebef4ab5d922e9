/*
 * Copies the seller id that TheRouter's parsers resolve into BrandStoreActivity.sellerId. Each
 * parser in TheRouter.parserList is asked twice per call, once with no key and once with the key
 * "sellerId". Any non-null String replaces the current value, so later parsers and the keyed
 * lookup take precedence over earlier answers.
 */
package com.lorveto.app.ui.brand

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

public object BrandStoreActivity__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        if (obj is BrandStoreActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    // Exceptions are caught below and printed only when TheRouter.isDebug is true.
                    // This includes a ClassCastException raised when a parser returns something
                    // other than a String.
                    val tmp_0: String? = parser.parse("kotlin.String", obj, AutowiredItem(
                  "kotlin.String",
                  "",
                  0,
                  "",
                  "com.lorveto.app.ui.brand.BrandStoreActivity",
                  "sellerId",
                  false,
                  "",
                ))	as String?
                    if (tmp_0 != null) {
                        obj.sellerId = tmp_0
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val tmp_0: String? = parser.parse("kotlin.String", obj, AutowiredItem(
                  "kotlin.String",
                  "sellerId",
                  0,
                  "",
                  "com.lorveto.app.ui.brand.BrandStoreActivity",
                  "sellerId",
                  true,
                  "商家ID",
                ))	as String?
                    if (tmp_0 != null) {
                        obj.sellerId = tmp_0
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // Checked once after every parser ran: in debug mode a missing sellerId becomes a
            // NullPointerException, and otherwise the field stays null.
            if (obj.sellerId == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.brand.BrandStoreActivity.sellerId is null")
                }
            }
        }
    }

}
