/*
 * Copies routing parameters into the productId and sellerId fields of a
 * ProductCommentListActivity. For each parser in TheRouter.parserList it runs four lookups, and
 * every non-null result overwrites the field. So the keyed lookups win over the first two, and
 * later parsers win over earlier ones. Afterwards, a field that is still null throws only in debug
 * mode; otherwise the activity keeps null.
 */
package com.lorveto.app.ui.product

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object ProductCommentListActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by sample_dev, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Any other object is ignored without error.
    if (obj is ProductCommentListActivity) {
      for (parser in TheRouter.parserList) {
        // A failing parse is swallowed so the remaining lookups and parsers still run; the stack
        // trace prints only in debug mode.
        try {
          val value1 = parser.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.product.ProductCommentListActivity", "productId", false, ""))
          // A null result leaves any value set by an earlier lookup or parser in place.
          if (value1 != null) {
            obj.productId = value1 as String?
          }
        } catch (ignored: Exception) {
          if (TheRouter.isDebug) {
            ignored.printStackTrace()
          }
        }
        try {
          val value2 = parser.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.product.ProductCommentListActivity", "sellerId", false, ""))
          if (value2 != null) {
            obj.sellerId = value2 as String?
          }
        } catch (ignored: Exception) {
          if (TheRouter.isDebug) {
            ignored.printStackTrace()
          }
        }
        try {
          // This lookup uses the annotation's name and required flag and runs after the first two,
          // so its value takes precedence.
          val value3 = parser.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "productId", 0, "", "com.lorveto.app.ui.product.ProductCommentListActivity", "productId", true, "商品ID"))
          if (value3 != null) {
            obj.productId = value3 as String?
          }
        } catch (ignored: Exception) {
          if (TheRouter.isDebug) {
            ignored.printStackTrace()
          }
        }
        try {
          val value4 = parser.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "sellerId", 0, "", "com.lorveto.app.ui.product.ProductCommentListActivity", "sellerId", true, "商家ID"))
          if (value4 != null) {
            obj.sellerId = value4 as String?
          }
        } catch (ignored: Exception) {
          if (TheRouter.isDebug) {
            ignored.printStackTrace()
          }
        }
      }
      // Checked once after every parser has run, so a value from any parser meets the requirement.
      val checkValue1 = obj.productId
      if (checkValue1 == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.product.ProductCommentListActivity.productId is null")
      }
      val checkValue2 = obj.sellerId
      if (checkValue2 == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.product.ProductCommentListActivity.sellerId is null")
      }
    }
  }
}
