/*
 * Fills MemberFollowerListActivity.custId from the router's registered parsers, then, in debug
 * builds only, throws if it is still null. Each parser is asked twice, first with an empty key and
 * then with the key "custId". Any non-null answer overwrites the field, so the last successful
 * parse wins. A parse that throws is skipped, with its stack trace printed only in debug.
 */
package com.lorveto.app.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object MemberFollowerListActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by devuser, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(source: Any) {
        // Any other object is ignored, so the call does nothing for the wrong type.
        val target = source as? MemberFollowerListActivity ?: return
        for(parser in TheRouter.parserList) {
            try {
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.common.MemberFollowerListActivity", "custId", false, "")) ?.let { target.custId = it }
            } catch (e: Exception) {
            if (TheRouter.isDebug) {
                e.printStackTrace()
            }
            }
            try {
                // This runs after the empty-key attempt for the same parser, so a non-null result
                // here replaces that one.
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "custId", 0, "", "com.lorveto.app.ui.common.MemberFollowerListActivity", "custId", true, "用户Id")) ?.let { target.custId = it }
            } catch (e: Exception) {
            if (TheRouter.isDebug) {
                e.printStackTrace()
            }
            }
        }
        // Release builds leave custId null silently.
        if (target.custId == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.common.MemberFollowerListActivity.custId is null")
        }
    }
}
