/*
 * Fills DoctorListActivity.sellerId from routing data through every parser registered with
 * TheRouter. Each parser gets two attempts at a String: first with an empty key, then with the key
 * "sellerId" marked required. Any non-null result is assigned, so a later success overwrites an
 * earlier one. Parser exceptions are swallowed and only printed in debug builds.
 */
package com.lorveto.app.ui.store

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object DoctorListActivity__TheRouter__Autowired {

    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is DoctorListActivity) {
            val target = obj
            // The loop does not stop at the first match, so the last parser that returns a
            // non-null value sets the final sellerId.
            for (parser in TheRouter.parserList) {
                try {
                    val item: String? = parser.parse(
                        "kotlin.String",
                        target,
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.lorveto.app.ui.store.DoctorListActivity",
                            "sellerId",
                            false,
                            ""
                        )
                    )
                    // A null result leaves any value already assigned unchanged.
                    if (item != null) {
                        target.sellerId = item
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // This attempt carries the "sellerId" key, the required flag and the
                    // description from the field's @Autowired annotation.
                    val item: String? = parser.parse(
                        "kotlin.String",
                        target,
                        AutowiredItem(
                            "kotlin.String",
                            "sellerId",
                            0,
                            "",
                            "com.lorveto.app.ui.store.DoctorListActivity",
                            "sellerId",
                            true,
                            "商家ID"
                        )
                    )
                    if (item != null) {
                        target.sellerId = item
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            if (target.sellerId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.store.DoctorListActivity.sellerId is null")
            }
        }
    }
}
