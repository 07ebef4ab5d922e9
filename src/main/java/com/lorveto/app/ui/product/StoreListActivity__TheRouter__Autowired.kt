/*
 * Fills StoreListActivity's productId and sellerId from the values the router supplies, asking
 * each parser in TheRouter.parserList in turn. For each parser four lookups run: two without a
 * name and with required false, and then two with the annotation names, required true and the
 * descriptions. A null parse result keeps the current value, so a later non-null result overwrites
 * an earlier one. Exceptions from a parser are swallowed and printed only in debug.
 */
package com.lorveto.app.ui.product

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object StoreListActivity__TheRouter__Autowired {

  @JvmStatic
  val TAG = "Created by tmaker, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Objects of any other type are left untouched.
    if (obj is StoreListActivity) {
      val activity = obj
      val parserList = TheRouter.parserList.iterator()
      while(parserList.hasNext()) {
        val parser = parserList.next()
        try {
          activity.productId = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.product.StoreListActivity", "productId", false, "")) ?: activity.productId
        } catch (ignore: Exception) {
          if (TheRouter.isDebug) ignore.printStackTrace()
        }
        try {
          activity.sellerId = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.product.StoreListActivity", "sellerId", false, "")) ?: activity.sellerId
        } catch (ignore: Exception) {
          if (TheRouter.isDebug) ignore.printStackTrace()
        }
        try {
          activity.productId = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "productId", 0, "", "com.lorveto.app.ui.product.StoreListActivity", "productId", true, "商品ID")) ?: activity.productId
        } catch (ignore: Exception) {
          if (TheRouter.isDebug) ignore.printStackTrace()
        }
        try {
          activity.sellerId = parser.parse("kotlin.String", activity, AutowiredItem("kotlin.String", "sellerId", 0, "", "com.lorveto.app.ui.product.StoreListActivity", "sellerId", true, "商户ID")) ?: activity.sellerId
        } catch (ignore: Exception) {
          if (TheRouter.isDebug) ignore.printStackTrace()
        }
      }
      // The required checks throw only in debug; otherwise a missing value stays null and the
      // activity carries on.
      if(activity.productId === null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.product.StoreListActivity.productId is null")
      }
      if(activity.sellerId === null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.product.StoreListActivity.sellerId is null")
      }
    }
  }
}
