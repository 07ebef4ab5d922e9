/*
 * Copies the router parameters into PayActivity's mergeOrder and orderId fields. Each parser in
 * TheRouter.parserList is tried for each field twice, first with an empty key and then with the
 * declared key. A non-null result overwrites the field and a null one leaves it alone, so the last
 * non-null value wins. Parser exceptions are swallowed and printed only in debug mode. After all
 * parsers run, a field that is still null throws only in debug builds; release builds continue
 * with null.
 */
package com.lorveto.app.ui.order

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

/**
 * 为 PayActivity 注入 @Autowired 标注的路由参数
 */
public object PayActivity__TheRouter__Autowired {
  /**
   * These constants are not read inside this object.
   */
  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public val TAG: String = "Created by sample-author, and KSP Version is 1.3.0."

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Objects of any other type are ignored without error.
    if (obj is com.lorveto.app.ui.order.PayActivity) {
      val activity: com.lorveto.app.ui.order.PayActivity = obj
      val parserList = TheRouter.parserList
      // Later parsers in the list can overwrite values set by earlier ones.
      for (parser in parserList) {
        try {
          @Suppress("UNCHECKED_CAST")
          val value = parser.parse("kotlin.Boolean", activity, 
            AutowiredItem(typeStr="kotlin.Boolean", key="", defaultBoolValue=false, defaultStringValue="", className="com.lorveto.app.ui.order.PayActivity", realFiledName="mergeOrder", required=false, desc="", )) as Boolean?
          if (value != null) {
            activity.mergeOrder = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        // The keyed attempt runs after the empty-key one, so a non-null result here replaces it.
        try {
          @Suppress("UNCHECKED_CAST")
          val value = parser.parse("kotlin.Boolean", activity, 
            AutowiredItem(typeStr="kotlin.Boolean", key="mergeOrder", defaultBoolValue=false, defaultStringValue="", className="com.lorveto.app.ui.order.PayActivity", realFiledName="mergeOrder", required=true, desc="是否合单", )) as Boolean?
          if (value != null) {
            activity.mergeOrder = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        // The same two-step pattern as mergeOrder, applied to orderId.
        try {
          @Suppress("UNCHECKED_CAST")
          val value = parser.parse("kotlin.String", activity, 
            AutowiredItem(typeStr="kotlin.String", key="", defaultBoolValue=false, defaultStringValue="", className="com.lorveto.app.ui.order.PayActivity", realFiledName="orderId", required=false, desc="", )) as String?
          if (value != null) {
            activity.orderId = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          @Suppress("UNCHECKED_CAST")
          val value = parser.parse("kotlin.String", activity, 
            AutowiredItem(typeStr="kotlin.String", key="orderId", defaultBoolValue=false, defaultStringValue="", className="com.lorveto.app.ui.order.PayActivity", realFiledName="orderId", required=true, desc="订单ID", )) as String?
          if (value != null) {
            activity.orderId = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

      }


      // Enforced only in debug; in release the required field can stay null.
      if (activity.mergeOrder == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.order.PayActivity.mergeOrder is null")
      }
      if (activity.orderId == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.order.PayActivity.orderId is null")
      }
    }
  }
}
