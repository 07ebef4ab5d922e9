/*
 * Fills SortResultActivity.sortId from the router's registered parsers when autowiredInject
 * receives that activity. Any other object is ignored. Every parser in TheRouter.parserList is
 * asked twice, and each non-null result overwrites the field, so the last successful lookup wins.
 */
package com.lorveto.app.ui.home

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object SortResultActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is SortResultActivity) {
      val instance: SortResultActivity = obj
      for (i in TheRouter.parserList) {
        // The first lookup uses an empty key. The second uses the key "sortId" and is marked
        // required. Both write the same field, so a hit on the second replaces a value from the
        // first.
        try {
          val value1 = i.parse<Any?>(
            "kotlin.String",
            instance,
            AutowiredItem(
              "kotlin.String",
              "",
              0,
              "",
              "com.lorveto.app.ui.home.SortResultActivity",
              "sortId",
              false,
              ""
            )
          )
          if (value1 != null) {
            instance.sortId = value1 as String
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val value2 = i.parse<Any?>(
            "kotlin.String",
            instance,
            AutowiredItem(
              "kotlin.String",
              "sortId",
              0,
              "",
              "com.lorveto.app.ui.home.SortResultActivity",
              "sortId",
              true,
              "分类id"
            )
          )
          if (value2 != null) {
            instance.sortId = value2 as String
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // A still-null sortId throws only in debug mode. Otherwise the activity continues with
      // sortId left null.
      if (instance.sortId == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.home.SortResultActivity.sortId is null")
      }
    }
  }
}
