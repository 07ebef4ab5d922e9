/*
 * Fills the isSelect field of an InvoiceTitleActivity from TheRouter's registered parsers and
 * ignores objects of any other type. Each parser in parserList is asked twice, and every non-null
 * Boolean it returns is written to the field.
 */
package com.lorveto.app.ui.me.invoice

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object InvoiceTitleActivity__TheRouter__Autowired {
  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if(obj is InvoiceTitleActivity) {
      TheRouter.parserList.forEach {
        try {
          // The first lookup uses an empty key. A value it finds can still be overwritten by the
          // lookup below.
          val value = it.parse("kotlin.Boolean", obj, AutowiredItem("kotlin.Boolean", "",0,"", "com.lorveto.app.ui.me.invoice.InvoiceTitleActivity", "isSelect", false, ""))
          as Boolean?
          if (value != null) {
            obj.isSelect = value
          }
        } catch(e: Exception) {
          // A parser or cast failure is swallowed and isSelect keeps its previous value. A stack
          // trace is printed only in debug mode.
          if(TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          // The second lookup uses the "isSelect" key. Because parsers run in list order, the last
          // non-null value wins.
          val value = it.parse("kotlin.Boolean", obj, AutowiredItem("kotlin.Boolean", "isSelect",0,"", "com.lorveto.app.ui.me.invoice.InvoiceTitleActivity", "isSelect", false, "是否选择"))
          as Boolean?
          if (value != null) {
            obj.isSelect = value
          }
        } catch(e: Exception) {
          if(TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"
}
