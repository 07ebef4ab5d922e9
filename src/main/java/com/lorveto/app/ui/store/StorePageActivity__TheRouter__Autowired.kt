/*
 * Fills sellerId on a StorePageActivity from route parameters. Every parser in
 * TheRouter.parserList is tried with an empty key and then with the key sellerId. A non-null
 * result replaces the field and a null result keeps it, so the last parser that returns a value
 * decides the final sellerId.
 */
package com.lorveto.app.ui.store

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object StorePageActivity__TheRouter__Autowired {
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is StorePageActivity) {
            val t: com.lorveto.app.ui.store.StorePageActivity = obj
            for (parser in TheRouter.parserList) {
                // Failures are caught for each attempt, so one failing parser does not stop the
                // rest; they are printed only in debug mode.
                try {
                    t.sellerId = parser.parse("kotlin.String", t, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.store.StorePageActivity", "sellerId", false, "")) as kotlin.String? ?: t.sellerId
                } catch (e: Exception) { if (TheRouter.isDebug) { e.printStackTrace() } }
                try {
                    t.sellerId = parser.parse("kotlin.String", t, AutowiredItem("kotlin.String", "sellerId", 0, "", "com.lorveto.app.ui.store.StorePageActivity", "sellerId", true, "商家ID")) as kotlin.String? ?: t.sellerId
                } catch (e: Exception) { if (TheRouter.isDebug) { e.printStackTrace() } }
            }
            // A missing required sellerId throws only in debug mode and passes silently otherwise.
            if (t.sellerId == null && TheRouter.isDebug) { throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.store.StorePageActivity.sellerId is null") }
        }
    }

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."
}
