/*
 * Fills the type field of an OrderListFragment from each registered TheRouter parser in turn, and
 * ignores any other object. Each parser is asked twice, first with an empty key and then with the
 * key "type". Every non-null result overwrites the field, so the last non-null answer across all
 * parsers wins. A parse that throws, including a failed cast to Int, leaves the field unchanged.
 */
package com.lorveto.app.ui.order

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Suppress("UNCHECKED_CAST")
object OrderListFragment__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by sampledev, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    if (obj !is OrderListFragment) {
      return
    }
    val target = obj
    TheRouter.parserList.forEach continueParser@{ parser ->
      try {
        val v = parser.parse("kotlin.Int", target, AutowiredItem("kotlin.Int", "", 0, "", "com.lorveto.app.ui.order.OrderListFragment", "type", false, "")) as Int?
        if (v != null) {
          target.type = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        val v = parser.parse("kotlin.Int", target, AutowiredItem("kotlin.Int", "type", 0, "", "com.lorveto.app.ui.order.OrderListFragment", "type", true, "订单状态类型")) as Int?
        if (v != null) {
          target.type = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
    // This check has no effect, so a null type passes without any exception in both debug and
    // release mode.
    if (target.type == null) {
      //非null属性可能在其他地方初始化赋值，此处不强行空校验
    }
  }
}
