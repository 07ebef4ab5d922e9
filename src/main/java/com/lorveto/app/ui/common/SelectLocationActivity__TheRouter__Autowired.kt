/*
 * Fills latitude, longitude and limitCityName on a SelectLocationActivity from values returned by
 * each parser in TheRouter.parserList. For every parser it tries each field twice: first with an
 * empty key and no description, then with the field's own name as key and its description. Only
 * non-null results are assigned. Assignments happen in order, so a later attempt or a later parser
 * overrides an earlier one; for example, if two parsers both return a latitude, the value from the
 * parser later in the list is kept. A failure in one attempt is caught, so the remaining attempts
 * still run.
 */
package com.lorveto.app.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

// Injects router parameters into the fields of SelectLocationActivity
object SelectLocationActivity__TheRouter__Autowired  {
    @JvmStatic
    val TAG = "Created by devuser, and KSP Version is 1.3.0."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    /**
     * Any object other than a SelectLocationActivity is ignored without error.
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is SelectLocationActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    // If the parser returns something that is not a Double, the cast throws and
                    // the catch below absorbs it, leaving the field unchanged.
                    val result = parser.parse("kotlin.Double", obj, AutowiredItem(
                        "kotlin.Double",
                        "",
                        0,
                        "",
                        "com.lorveto.app.ui.common.SelectLocationActivity",
                        "latitude",
                        false,
                        ""
                    )) as Double?
                    if (result != null) {
                        obj.latitude = result
                    }
                } catch (e: Exception) {
                    // Exceptions are printed only when TheRouter.isDebug is true; otherwise they
                    // are dropped silently.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val result = parser.parse("kotlin.Double", obj, AutowiredItem(
                        "kotlin.Double",
                        "",
                        0,
                        "",
                        "com.lorveto.app.ui.common.SelectLocationActivity",
                        "longitude",
                        false,
                        ""
                    )) as Double?
                    if (result != null) {
                        obj.longitude = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // The second latitude attempt uses latitude as its key and carries the
                    // description; when it returns a non-null value, that value replaces whatever
                    // the first attempt set.
                    val result = parser.parse("kotlin.Double", obj, AutowiredItem(
                        "kotlin.Double",
                        "latitude",
                        0,
                        "",
                        "com.lorveto.app.ui.common.SelectLocationActivity",
                        "latitude",
                        false,
                        "地图默认镜头中心点纬度"
                    )) as Double?
                    if (result != null) {
                        obj.latitude = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val result = parser.parse("kotlin.Double", obj, AutowiredItem(
                        "kotlin.Double",
                        "longitude",
                        0,
                        "",
                        "com.lorveto.app.ui.common.SelectLocationActivity",
                        "longitude",
                        false,
                        "地图默认镜头中心点经度"
                    )) as Double?
                    if (result != null) {
                        obj.longitude = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // limitCityName follows the same two-step pattern with String casts; a null result
                // keeps the field's existing value, including null.
                try {
                    val result = parser.parse("kotlin.String", obj, AutowiredItem(
                        "kotlin.String",
                        "",
                        0,
                        "",
                        "com.lorveto.app.ui.common.SelectLocationActivity",
                        "limitCityName",
                        false,
                        ""
                    )) as String?
                    if (result != null) {
                        obj.limitCityName = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val result = parser.parse("kotlin.String", obj, AutowiredItem(
                        "kotlin.String",
                        "limitCityName",
                        0,
                        "",
                        "com.lorveto.app.ui.common.SelectLocationActivity",
                        "limitCityName",
                        false,
                        "限制城市"
                    )) as String?
                    if (result != null) {
                        obj.limitCityName = result
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
