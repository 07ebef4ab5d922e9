/*
 * Writes the navigated titleId into InvoiceTitleDetailActivity by asking every parser registered
 * with TheRouter for a String value. Any other object is ignored.
 */
package com.lorveto.app.ui.me.invoice

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object InvoiceTitleDetailActivity__TheRouter__Autowired {

  @JvmStatic
  val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    if (obj is InvoiceTitleDetailActivity) {
      val typeContainList = TheRouter.parserList
      // Each parser is asked twice, once with an empty key and once with the key titleId. Any
      // non-null answer overwrites the field, so the last non-null value wins.
      typeContainList.forEach {
        val parser = it as AutowiredParser
        try {
          (parser.parse(
            "kotlin.String", obj,
            AutowiredItem(
              "kotlin.String", "", 0, "",
              "com.lorveto.app.ui.me.invoice.InvoiceTitleDetailActivity",
              "titleId", false, ""
            )
          ) as String?)?.also {
            obj.titleId = it
          }
        } catch (e: Exception) {
          // Exceptions are swallowed, and printed only in debug, so one failing parser does not
          // stop the rest.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          (parser.parse(
            "kotlin.String", obj,
            AutowiredItem(
              "kotlin.String", "titleId", 0, "",
              "com.lorveto.app.ui.me.invoice.InvoiceTitleDetailActivity",
              "titleId", false, "发票抬头ID"
            )
          ) as String?)?.also {
            obj.titleId = it
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}
