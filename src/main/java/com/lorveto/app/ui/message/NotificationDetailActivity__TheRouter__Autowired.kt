/*
 * Copies the type route parameter into a NotificationDetailActivity by asking each registered
 * TheRouter parser for a kotlin.Int; objects of any other class are left untouched.
 */
package com.lorveto.app.ui.message

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object NotificationDetailActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by alexw, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    if (obj is NotificationDetailActivity) {
      val target: NotificationDetailActivity = obj
      // Each parser is asked twice, first with an empty key and then with the key type marked as
      // required; every non-null result overwrites the field, so the last successful parse wins.
      TheRouter.parserList.forEach {
        try {
          (it.parse("kotlin.Int", target, AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.lorveto.app.ui.message.NotificationDetailActivity",
            "type",
            false,
            ""
          )) as kotlin.Int?)?.let {
            target.type = it
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          (it.parse("kotlin.Int", target, AutowiredItem(
            "kotlin.Int",
            "type",
            0,
            "",
            "com.lorveto.app.ui.message.NotificationDetailActivity",
            "type",
            true,
            "类型"
          )) as kotlin.Int?)?.let {
            target.type = it
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // A missing value throws only in debug mode; otherwise type stays null.
      if (target.type == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.message.NotificationDetailActivity.type is null")
      }
    }
  }
}
