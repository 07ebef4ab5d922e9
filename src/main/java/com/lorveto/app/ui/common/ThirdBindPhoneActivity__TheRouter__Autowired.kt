/*
 * Injects route parameters into ThirdBindPhoneActivity. Every registered parser is tried against
 * two descriptors of thirdUserId, which differ in key, required flag and description. A later
 * non-null parse overwrites an earlier one, and a null result keeps the current value.
 */
package com.lorveto.app.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

/**
 * This file is auto-generated, Please do not modify it directly!
 */
object ThirdBindPhoneActivity__TheRouter__Autowired {

    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is ThirdBindPhoneActivity) {
            val instance = obj
            // A parser exception is swallowed and printed only in debug builds, so one failing
            // parser does not block the others.
            for (parser in (TheRouter.parserList)) {
                try {
                    val item0 = AutowiredItem(
                        "kotlin.String", "", 0, "",
                        "com.lorveto.app.ui.common.ThirdBindPhoneActivity", "thirdUserId",
                        false, ""
                    )
                    // The elvis keeps the existing value when the parser yields null.
                    instance.thirdUserId = parser.parse("kotlin.String", instance, item0) as String? ?: instance.thirdUserId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val item1 = AutowiredItem(
                        "kotlin.String", "thirdUserId", 0, "",
                        "com.lorveto.app.ui.common.ThirdBindPhoneActivity", "thirdUserId",
                        true, "第三方用户ID"
                    )
                    instance.thirdUserId = parser.parse("kotlin.String", instance, item1) as String? ?: instance.thirdUserId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // The required check runs only after all parsers have been tried, and it throws only
            // in debug builds. In release builds the field is simply left null.
            if (instance.thirdUserId == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.common.ThirdBindPhoneActivity.thirdUserId is null")
                }
            }
        }
    }
}
