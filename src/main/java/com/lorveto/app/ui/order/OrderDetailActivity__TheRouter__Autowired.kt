/*
 * Fills OrderDetailActivity's order ID from each of TheRouter's registered parsers. It first tries
 * an empty-key lookup and then a lookup keyed orderId, and any non-null result overwrites the
 * field. Failures inside a lookup are printed only in debug builds. If no parser produced an ID,
 * debug builds throw, while release builds continue with a null ID.
 */
package com.lorveto.app.ui.order

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object OrderDetailActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type are ignored.
        if (obj is OrderDetailActivity) {
            TheRouter.parserList.forEach {
                (it as AutowiredParser).apply{
                    try {
                        // A value that is not a String fails the cast, and the catch below absorbs
                        // it. The field then keeps whatever an earlier lookup set.
                        this.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String","",0,"","com.lorveto.app.ui.order.OrderDetailActivity","orderId",false,"")).let{ value ->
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
                        // The keyed lookup runs second for each parser, so its value replaces the
                        // empty-key result whenever both are non-null.
                        this.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String","orderId",0,"","com.lorveto.app.ui.order.OrderDetailActivity","orderId",true,"订单ID")).let{ value ->
                            if (value != null) {obj.orderId = value as String}
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
                
                
            }
            // The check runs once, after every parser, so one parser supplying the ID is enough.
            if (obj.orderId == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.order.OrderDetailActivity.orderId is null")
                }
            }
            
        }
    }
}
