/*
 * Fills buyNow, orderId and sellerId of an OrderSubmitActivity from each TheRouter parser in turn,
 * then checks that buyNow was found. Each parser is asked for each field twice, first with an
 * empty key and then with the field's own name. Every non-null result overwrites the field, so the
 * last non-null answer across all parsers wins. A parse that throws leaves the field as it was.
 */
package com.lorveto.app.ui.order

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Suppress("UNCHECKED_CAST")
object OrderSubmitActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by sampledev, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    if (obj !is OrderSubmitActivity) {
      return
    }
    val target = obj
    TheRouter.parserList.forEach continueParser@{ parser ->
      try {
        val v = parser.parse("kotlin.Int", target, AutowiredItem("kotlin.Int", "", 0, "", "com.lorveto.app.ui.order.OrderSubmitActivity", "buyNow", false, "")) as Int?
        if (v != null) {
          target.buyNow = v
        }
      } catch (e: Exception) {
        // Exceptions here are printed only in debug mode and never propagate. That includes a
        // ClassCastException when a parser returns something that is not an Int.
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        // Only this lookup sets the required flag to true; the keyed orderId and sellerId lookups
        // pass false.
        val v = parser.parse("kotlin.Int", target, AutowiredItem("kotlin.Int", "buyNow", 0, "", "com.lorveto.app.ui.order.OrderSubmitActivity", "buyNow", true, "立即购买")) as Int?
        if (v != null) {
          target.buyNow = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        val v = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.order.OrderSubmitActivity", "orderId", false, "")) as String?
        if (v != null) {
          target.orderId = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        val v = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.order.OrderSubmitActivity", "sellerId", false, "")) as String?
        if (v != null) {
          target.sellerId = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        val v = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "orderId", 0, "", "com.lorveto.app.ui.order.OrderSubmitActivity", "orderId", false, "订单ID")) as String?
        if (v != null) {
          target.orderId = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        val v = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "sellerId", 0, "", "com.lorveto.app.ui.order.OrderSubmitActivity", "sellerId", false, "商家ID")) as String?
        if (v != null) {
          target.sellerId = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
    // This check runs once, after every parser has been tried. In debug mode a missing buyNow
    // throws NullPointerException, but in release mode it stays null silently, so code reading
    // buyNow must still handle null.
    if (target.buyNow == null) {
      if (TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.order.OrderSubmitActivity.buyNow is null")
      }
    }
  }
}
