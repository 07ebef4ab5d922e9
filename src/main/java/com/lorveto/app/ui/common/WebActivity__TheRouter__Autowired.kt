/*
 * Fills a WebActivity's url field from TheRouter's parsers. Each parser gets two lookups: one with
 * an empty key and required false, then one with "url" as key, required true and the description.
 * Any non-null result overwrites the field, so the last success wins. Failed lookups are skipped
 * and printed only in debug mode. If url is still null after all parsers, a NullPointerException
 * is thrown in debug, while release leaves it null.
 */
package com.lorveto.app.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

import kotlin.jvm.JvmStatic

object WebActivity__TheRouter__Autowired {
    /**
     * KSP 版本
     */
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.3.0."

    @JvmStatic
    fun autowiredInject(obj: Any) {
    if (obj is WebActivity) {
        val target = obj
        TheRouter.parserList.forEach { parser ->
            try {
                val object0 = parser.parse<Any?>("kotlin.String",target,AutowiredItem("kotlin.String","",0,"","com.lorveto.app.ui.common.WebActivity","url",false,""))
                if (object0 != null) {
                    // A value that is not a String throws on the cast, and the catch below leaves
                    // url unchanged.
                    target.url = object0 as String
                }
            } catch (e: Exception)  {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                val object0 = parser.parse<Any?>("kotlin.String",target,AutowiredItem("kotlin.String","url",0,"","com.lorveto.app.ui.common.WebActivity","url",true,"页面地址"))
                if (object0 != null) {
                    target.url = object0 as String
                }
            } catch (e: Exception)  {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
        // Checked once, after every parser has run.
        if (target.url == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.common.WebActivity.url is null")
        }

        }
    }


}
