/*
 * Fills ProductDetailActivity.productId and sellerId from navigation arguments through TheRouter's
 * registered parsers. autowiredInject must be given the activity itself; any other object makes it
 * return without doing anything. Every parser is asked for each field, and each parse runs in its
 * own try block, so one failing parse does not stop the others.
 */
package com.lorveto.app.ui.product

public object ProductDetailActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    val activity = obj as? com.lorveto.app.ui.product.ProductDetailActivity
    if (activity != null) {
      val parserList = com.therouter.TheRouter.parserList
      for (parser in parserList) {
        try {
          // Each field is parsed twice per parser, with different AutowiredItem descriptors. Any
          // non-null result overwrites the field while a null result keeps the previous value, so
          // the last successful parse across all parsers wins.
          var item = parser.parse("kotlin.String", activity, com.therouter.router.AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.product.ProductDetailActivity", "productId", false, "")) as? kotlin.String
          if (item != null) activity.productId = item
        } catch (e: Exception) {
          if (com.therouter.TheRouter.isDebug) e.printStackTrace()
        }
        try {
          var item = parser.parse("kotlin.String", activity, com.therouter.router.AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.product.ProductDetailActivity", "sellerId", false, "")) as? kotlin.String
          if (item != null) activity.sellerId = item
        } catch (e: Exception) {
          if (com.therouter.TheRouter.isDebug) e.printStackTrace()
        }
        try {
          var item = parser.parse("kotlin.String", activity, com.therouter.router.AutowiredItem("kotlin.String", "productId", 0, "", "com.lorveto.app.ui.product.ProductDetailActivity", "productId", true, "商品ID")) as? kotlin.String
          if (item != null) activity.productId = item
        } catch (e: Exception) {
          if (com.therouter.TheRouter.isDebug) e.printStackTrace()
        }
        try {
          var item = parser.parse("kotlin.String", activity, com.therouter.router.AutowiredItem("kotlin.String", "sellerId", 0, "", "com.lorveto.app.ui.product.ProductDetailActivity", "sellerId", true, "商家ID")) as? kotlin.String
          if (item != null) activity.sellerId = item
        } catch (e: Exception) {
          if (com.therouter.TheRouter.isDebug) e.printStackTrace()
        }
      }
      // A missing required value throws only in debug mode; otherwise the field stays null and the
      // activity has to handle that itself.
      if (activity.productId == null && com.therouter.TheRouter.isDebug) throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.product.ProductDetailActivity.productId is null")
      if (activity.sellerId == null && com.therouter.TheRouter.isDebug) throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.product.ProductDetailActivity.sellerId is null")
    }
  }
}
