/*
 * Reads the status value for a MyCouponActivity from each parser in TheRouter.parserList and
 * assigns it to the activity's field. autowiredInject ignores any other object and tries two
 * lookups per parser. A later non-null result overwrites an earlier one, so the last lookup of the
 * last parser that yields a value decides status; if none does, the field keeps its default.
 */
package com.lorveto.app.ui.me

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object MyCouponActivity__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by exampledev, and KSP Version is 1.3.0."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun autowiredInject(mInstance: Any) {
        if (mInstance is MyCouponActivity) {
            val _instance = mInstance
            val _autowiredParserList = TheRouter.parserList
            for (_autowiredParser in _autowiredParserList) {
                try {
                    // Lookup with an empty key, marked not required; an exception here is caught
                    // and printed only when TheRouter.isDebug is set, so the next lookup and
                    // parser still run.
                    _autowiredParser.parse<Int>("kotlin.Int", _instance, AutowiredItem(
                        "kotlin.Int",
                        "",
                        0,
                        "",
                        "com.lorveto.app.ui.me.MyCouponActivity",
                        "status",
                        false,
                        ""))?.let {
                        _instance.status = it
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // Lookup under the status key, marked required and carrying the field's
                    // description; a value here replaces whatever the first lookup set.
                    _autowiredParser.parse<Int>("kotlin.Int", _instance, AutowiredItem(
                        "kotlin.Int",
                        "status",
                        0,
                        "",
                        "com.lorveto.app.ui.me.MyCouponActivity",
                        "status",
                        true,
                        "类型"))?.let {
                        _instance.status = it
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            val _remove_warning = _instance.status
        }
    }
}
