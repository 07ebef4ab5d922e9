/*
 * Copies the sellerId route argument into a StoreCommentListActivity by asking each parser
 * registered with TheRouter for a String. Objects of any other type are ignored. The activity's
 * sellerId is meant to be filled before it is read. A check that runs only in debug mode enforces
 * the required flag.
 */
package com.lorveto.app.ui.store

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object StoreCommentListActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is StoreCommentListActivity) {
            // Each parser is tried twice, first with an item whose key is empty and then with the
            // "sellerId" key marked required. Any non-null result overwrites the field, so the
            // last successful parse in list order wins.
            for (parser in TheRouter.parserList) {
                try {
                    val value = parser.parse<String>("kotlin.String", obj, AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.lorveto.app.ui.store.StoreCommentListActivity",
                            "sellerId",
                            false,
                            ""
                        ))
                    if (value != null) {
                        obj.sellerId = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    val value = parser.parse<String>("kotlin.String", obj, AutowiredItem(
                            "kotlin.String",
                            "sellerId",
                            0,
                            "",
                            "com.lorveto.app.ui.store.StoreCommentListActivity",
                            "sellerId",
                            true,
                            "商家id"
                        ))
                    if (value != null) {
                        obj.sellerId = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
            }
            // Outside debug mode, a sellerId that no parser supplied is left null without any
            // error.
            if (obj.sellerId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.store.StoreCommentListActivity.sellerId is null")
            }
        }
    }
}
