/*
 * Fills an InvoiceApplicationActivity's invoiceMoney, invoiceContent, orderId and titleId from
 * values that TheRouter's registered parsers supply. autowiredInject walks TheRouter.parserList
 * and, for each parser, makes eight parse attempts: an unkeyed one and a keyed one per field. Any
 * non-null result overwrites the field, so later attempts take precedence over earlier ones. After
 * all parsers have run, debug builds fail fast if any of the four fields is still null.
 */
package com.lorveto.app.ui.me.invoice

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

public object InvoiceApplicationActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  /**
   * Static version text; autowiredInject never reads it.
   */
  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // A non-matching object returns at once, so nothing is assigned and the null checks below are
    // skipped too.
    val _target = obj as? InvoiceApplicationActivity ?: return
    val _TheRouterParsers = TheRouter.parserList
    // The parser order sets precedence. If the first parser yields invoiceMoney 12.5 and the
    // second yields 30.0, the field ends as 30.0, because the second parser's pass runs later.
    for (_p in _TheRouterParsers) {
      val _TheRouterParser = _p as AutowiredParser
      try {
          val tmpInvoiceMoneyOpt: Float? =
        _TheRouterParser.parse<Float>("kotlin.Float", _target, AutowiredItem("kotlin.Float", "", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "invoiceMoney", false, ""))
        if (tmpInvoiceMoneyOpt != null) {
          _target.invoiceMoney = tmpInvoiceMoneyOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
      try {
          val tmpInvoiceMoneyOpt: Float? =
        _TheRouterParser.parse<Float>("kotlin.Float", _target, AutowiredItem("kotlin.Float", "invoiceMoney", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "invoiceMoney", true, "发票金额"))
        if (tmpInvoiceMoneyOpt != null) {
          _target.invoiceMoney = tmpInvoiceMoneyOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
      try {
          val tmpInvoiceContentOpt: String? =
        _TheRouterParser.parse<String>("kotlin.String", _target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "invoiceContent", false, ""))
        if (tmpInvoiceContentOpt != null) {
          _target.invoiceContent = tmpInvoiceContentOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
      try {
          val tmpOrderIdOpt: String? =
        _TheRouterParser.parse<String>("kotlin.String", _target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "orderId", false, ""))
        if (tmpOrderIdOpt != null) {
          _target.orderId = tmpOrderIdOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
      try {
          val tmpTitleIdOpt: String? =
        _TheRouterParser.parse<String>("kotlin.String", _target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "titleId", false, ""))
        if (tmpTitleIdOpt != null) {
          _target.titleId = tmpTitleIdOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
      try {
          val tmpInvoiceContentOpt: String? =
        _TheRouterParser.parse<String>("kotlin.String", _target, AutowiredItem("kotlin.String", "invoiceContent", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "invoiceContent", true, "发票内容"))
        if (tmpInvoiceContentOpt != null) {
          _target.invoiceContent = tmpInvoiceContentOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
      try {
          val tmpOrderIdOpt: String? =
        _TheRouterParser.parse<String>("kotlin.String", _target, AutowiredItem("kotlin.String", "orderId", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "orderId", true, "订单ID"))
        if (tmpOrderIdOpt != null) {
          _target.orderId = tmpOrderIdOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
      try {
          val tmpTitleIdOpt: String? =
        _TheRouterParser.parse<String>("kotlin.String", _target, AutowiredItem("kotlin.String", "titleId", 0, "", "com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity", "titleId", true, "发票抬头ID"))
        if (tmpTitleIdOpt != null) {
          _target.titleId = tmpTitleIdOpt
        }
      } catch (_throwable: Exception) {
        if (TheRouter.isDebug) {
          _throwable.printStackTrace()
        }
      }
    }

    // These checks run only after every parser has finished. They are checked in field order, so
    // the first null field raises the exception. In release builds they are skipped, and null
    // fields reach the activity unchanged.
    if (_target.invoiceMoney == null && TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity.invoiceMoney is null")
    }
    if (_target.invoiceContent == null && TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity.invoiceContent is null")
    }
    if (_target.orderId == null && TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity.orderId is null")
    }
    if (_target.titleId == null && TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.me.invoice.InvoiceApplicationActivity.titleId is null")
    }
  }
}
