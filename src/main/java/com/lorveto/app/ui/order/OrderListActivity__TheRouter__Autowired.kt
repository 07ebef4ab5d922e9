/*
 * Fills OrderListActivity's type from each of TheRouter's registered parsers. It tries an
 * empty-key lookup and then one keyed type, and each non-null result replaces the previous one.
 * Lookup failures are printed in debug builds and otherwise ignored.
 */
package com.lorveto.app.ui.order

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object OrderListActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type pass through without change.
        if (obj is OrderListActivity) {
            TheRouter.parserList.forEach {
                (it as AutowiredParser).apply{
                    try {
                        // The result is cast to Int, so a value of another type throws inside the
                        // try and is dropped.
                        this.parse<Any?>("kotlin.Int", obj, AutowiredItem("kotlin.Int","",0,"","com.lorveto.app.ui.order.OrderListActivity","type",false,"")).let{ value ->
                            if (value != null) {obj.type = value as Int}
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
                
                (it as AutowiredParser).apply{
                    try {
                        // The keyed lookup is marked true, but unlike orderId in the other
                        // activities no null check follows the loop. If nothing matches, type
                        // keeps its existing value.
                        this.parse<Any?>("kotlin.Int", obj, AutowiredItem("kotlin.Int","type",0,"","com.lorveto.app.ui.order.OrderListActivity","type",true,"类型")).let{ value ->
                            if (value != null) {obj.type = value as Int}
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
}
