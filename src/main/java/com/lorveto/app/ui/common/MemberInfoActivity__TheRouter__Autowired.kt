/*
 * Fills MemberInfoActivity.custId by asking each router parser twice, first with an empty key and
 * then with "custId". Any non-null result overwrites the field, so the last successful parse wins.
 * Exceptions are swallowed and printed only when debug is on, and a still-null custId throws only
 * in debug builds.
 */
package com.lorveto.app.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object MemberInfoActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by devuser, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(source: Any) {
        // A source of any other type makes the call a no-op.
        val target = source as? MemberInfoActivity ?: return
        for(parser in TheRouter.parserList) {
            try {
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.common.MemberInfoActivity", "custId", false, "")) ?.let { target.custId = it }
            } catch (e: Exception) {
            if (TheRouter.isDebug) {
                e.printStackTrace()
            }
            }
            try {
                // Because this attempt follows the empty-key one, its non-null value takes
                // precedence for this parser.
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "custId", 0, "", "com.lorveto.app.ui.common.MemberInfoActivity", "custId", true, "会员id")) ?.let { target.custId = it }
            } catch (e: Exception) {
            if (TheRouter.isDebug) {
                e.printStackTrace()
            }
            }
        }
        // Outside debug, a missing custId is left as null.
        if (target.custId == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.common.MemberInfoActivity.custId is null")
        }
    }
}
