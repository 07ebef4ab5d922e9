/*
 * Copies a sellerId value into a StoreAlbumActivity from the router's parsers. For each parser in
 * TheRouter.parserList, it tries two lookups: first with an empty key, then with the key
 * "sellerId" marked required. Any non-null result overwrites the field, so the last successful
 * lookup wins. Parser exceptions are swallowed, and a sellerId that is still null raises an error
 * only in debug mode.
 */
package com.lorveto.app.ui.store

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object StoreAlbumActivity__TheRouter__Autowired {

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    val TAG: String = "Created by jdoe, and KSP Version is $THEROUTER_APT_VERSION."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object is left untouched.
        if (obj !is StoreAlbumActivity) {
            return
        }
        val autowiredContainer = obj
        TheRouter.parserList.forEach { autowiredParser ->
            try {
                val fieldValueString: String? = autowiredParser.parse(
                    "kotlin.String", obj,
                    AutowiredItem("kotlin.String", "", 0, "",
                        "com.lorveto.app.ui.store.StoreAlbumActivity",
                        "sellerId", false, ""))
                if (fieldValueString != null) {
                    autowiredContainer.sellerId = fieldValueString
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                val fieldValueString: String? = autowiredParser.parse(
                    "kotlin.String", obj,
                    AutowiredItem("kotlin.String", "sellerId", 0, "",
                        "com.lorveto.app.ui.store.StoreAlbumActivity",
                        "sellerId", true, "商家ID"))
                if (fieldValueString != null) {
                    autowiredContainer.sellerId = fieldValueString
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
        // Outside debug mode a missing sellerId stays null and the activity carries on.
        if (autowiredContainer.sellerId == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.store.StoreAlbumActivity.sellerId is null")
        }
    }
}
