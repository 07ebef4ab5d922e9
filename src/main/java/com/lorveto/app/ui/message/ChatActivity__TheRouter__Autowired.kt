/*
 * Copies route arguments into a ChatActivity's conversationId, productId and sellerId. Each
 * TheRouter parser is tried in turn, first with an empty key and then with the field name as key,
 * so a later non-null result overwrites an earlier one. Parse errors are swallowed and printed
 * only in debug builds. After all parsers run, conversationId is the only field checked as
 * required.
 */
package com.lorveto.app.ui.message

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@kotlin.Suppress("RemoveRedundantQualifierName")
object ChatActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by sample-dev, and KSP Version is 1.3.0."
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(targetAutowired: Any) {
        // A target that is not a ChatActivity is ignored with no effect.
        val target = targetAutowired as? com.lorveto.app.ui.message.ChatActivity ?: return



        // Runs all six lookups for every parser; if two parsers both return values, the second
        // parser's values win.
        TheRouter.parserList.forEach {parser ->
            
            try {
                // This pass uses an empty key and required false, so it may fill the field, but
                // the keyed pass below replaces it whenever that pass yields non-null.
                val autoValue0: kotlin.String? = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.message.ChatActivity", "conversationId", false, "")) as? kotlin.String
                // Null keeps the field's current value, so a missing argument never clears a value
                // set earlier.
                if (autoValue0 != null) {
                    target.conversationId = autoValue0
                }
            } catch (e: Exception) {
                // A failure skips only this field for this parser; the other lookups still run.
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            
            try {
                val autoValue1: kotlin.String? = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.message.ChatActivity", "productId", false, "")) as? kotlin.String
                if (autoValue1 != null) {
                    target.productId = autoValue1
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            
            try {
                val autoValue2: kotlin.String? = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.app.ui.message.ChatActivity", "sellerId", false, "")) as? kotlin.String
                if (autoValue2 != null) {
                    target.sellerId = autoValue2
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            
            try {
                // Keyed by "conversationId" and marked required, the only one of the six with that
                // flag.
                val autoValue3: kotlin.String? = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "conversationId", 0, "", "com.lorveto.app.ui.message.ChatActivity", "conversationId", true, "会话ID")) as? kotlin.String
                if (autoValue3 != null) {
                    target.conversationId = autoValue3
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            
            try {
                val autoValue4: kotlin.String? = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "productId", 0, "", "com.lorveto.app.ui.message.ChatActivity", "productId", false, "商品ID")) as? kotlin.String
                if (autoValue4 != null) {
                    target.productId = autoValue4
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            
            try {
                val autoValue5: kotlin.String? = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "sellerId", 0, "", "com.lorveto.app.ui.message.ChatActivity", "sellerId", false, "商家ID")) as? kotlin.String
                if (autoValue5 != null) {
                    target.sellerId = autoValue5
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
        // Runs once after every parser; in release builds a null conversationId passes through
        // silently.
        if (null == target.conversationId && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.message.ChatActivity.conversationId is null")
        }
        
        
        
    }
}
