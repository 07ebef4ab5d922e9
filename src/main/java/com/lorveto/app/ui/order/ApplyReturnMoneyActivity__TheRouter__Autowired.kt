/*
 * Fills the order ID and order item list of an ApplyReturnMoneyActivity from TheRouter's
 * registered parsers. For each parser it tries two lookups per property. It writes any non-null
 * result into the activity and swallows parse failures. After every parser has run, it checks that
 * the order ID was found. A missing order ID raises an error in debug builds and is silently
 * ignored otherwise.
 */
package com.lorveto.app.ui.order

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object ApplyReturnMoneyActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any object that is not an ApplyReturnMoneyActivity passes through untouched, with no
        // error.
        if (obj is ApplyReturnMoneyActivity) {
            // Parsers run in list order and each non-null result overwrites the property. So when
            // two parsers both yield a value, the later parser's value is the one kept.
            TheRouter.parserList.forEach {
                (it as AutowiredParser).apply{
                    try {
                        // This lookup uses an empty key and false in the flag slot. A value of the
                        // wrong type makes the String cast throw, and the catch below absorbs
                        // that.
                        this.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String","",0,"","com.lorveto.app.ui.order.ApplyReturnMoneyActivity","orderId",false,"")).let{ value ->
                            if (value != null) {obj.orderId = value as String}
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
                
                (it as AutowiredParser).apply{
                    try {
                        // This lookup runs after the empty-key one for the same parser and names
                        // the key orderId with the flag set to true. If both lookups return
                        // values, this one wins.
                        this.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String","orderId",0,"","com.lorveto.app.ui.order.ApplyReturnMoneyActivity","orderId",true,"订单ID")).let{ value ->
                            if (value != null) {obj.orderId = value as String}
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
                
                (it as AutowiredParser).apply{
                    try {
                        // The order item list gets the same two-step treatment, but both of its
                        // lookups pass false. That is why no null check for it follows the loop.
                        this.parse<Any?>("kotlin.collections.List<com.lorveto.app.http.req.ReqReturnMoneyItem>", obj, AutowiredItem("kotlin.collections.List<com.lorveto.app.http.req.ReqReturnMoneyItem>","",0,"","com.lorveto.app.ui.order.ApplyReturnMoneyActivity","orderItems",false,"")).let{ value ->
                            if (value != null) {obj.orderItems = value as List<com.lorveto.app.http.req.ReqReturnMoneyItem>}
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
                
                (it as AutowiredParser).apply{
                    try {
                        this.parse<Any?>("kotlin.collections.List<com.lorveto.app.http.req.ReqReturnMoneyItem>", obj, AutowiredItem("kotlin.collections.List<com.lorveto.app.http.req.ReqReturnMoneyItem>","orderItems",0,"","com.lorveto.app.ui.order.ApplyReturnMoneyActivity","orderItems",false,"订单项目")).let{ value ->
                            if (value != null) {obj.orderItems = value as List<com.lorveto.app.http.req.ReqReturnMoneyItem>}
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
                
                
            }
            // Only orderId is checked, and only once every parser has finished. In release builds
            // a null ID is let through, and the activity has to cope with it.
            if (obj.orderId == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.order.ApplyReturnMoneyActivity.orderId is null")
                }
            }
            
        }
    }
}
