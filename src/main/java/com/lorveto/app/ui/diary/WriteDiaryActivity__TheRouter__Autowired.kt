/*
 * Fills `orderCommentProduct` and `diaryId` on a `WriteDiaryActivity` from navigation data by
 * asking every parser in `TheRouter.parserList`. Each parser makes two attempts per field: one
 * with an empty key and one with the field's own name as key. Any non-null result is assigned at
 * once, so later attempts and later parsers overwrite earlier ones. Each attempt is wrapped on its
 * own, so one failing parse does not stop the rest.
 */
package com.lorveto.app.ui.diary

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.lorveto.app.http.res.OrderCommentProduct

public object WriteDiaryActivity__TheRouter__Autowired {
    @JvmStatic
    public fun autowiredInject(obj: Any): Unit {
        // Any other object passed in is left untouched.
        if (obj is WriteDiaryActivity) {
            TheRouter.parserList.forEach { parser ->
                try {
                    // This attempt uses an empty key.
                    parser.parse<OrderCommentProduct>("com.lorveto.app.http.res.OrderCommentProduct", obj,
                            AutowiredItem("com.lorveto.app.http.res.OrderCommentProduct", "", 0, "",
                            "com.lorveto.app.ui.diary.WriteDiaryActivity", "orderCommentProduct", false,
                            ""))?.let { obj.orderCommentProduct = it }
                } catch(e: Exception) {
                    // Exceptions are printed only in debug mode and are otherwise swallowed.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // This attempt uses the key `orderCommentProduct`. It carries a description text
                // and runs after the empty-key attempt.
                try {
                    parser.parse<OrderCommentProduct>("com.lorveto.app.http.res.OrderCommentProduct", obj,
                            AutowiredItem("com.lorveto.app.http.res.OrderCommentProduct", "orderCommentProduct", 0,
                            "", "com.lorveto.app.ui.diary.WriteDiaryActivity", "orderCommentProduct", false,
                            "订单核销商品"))?.let { obj.orderCommentProduct = it }
                } catch(e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // `diaryId` is parsed as `kotlin.String` in the same two-step way.
                    parser.parse<String>("kotlin.String", obj,
                            AutowiredItem("kotlin.String", "", 0, "",
                            "com.lorveto.app.ui.diary.WriteDiaryActivity", "diaryId", false,
                            ""))?.let { obj.diaryId = it }
                } catch(e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // This is the keyed `diaryId` attempt, so its result overrides the empty-key
                    // one when it is non-null.
                    parser.parse<String>("kotlin.String", obj,
                            AutowiredItem("kotlin.String", "diaryId", 0, "",
                            "com.lorveto.app.ui.diary.WriteDiaryActivity", "diaryId", false,
                            "日记ID"))?.let { obj.diaryId = it }
                } catch(e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * A descriptive string that plays no part in injection.
     */
    @JvmStatic
    public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    /**
     * A version constant that injection does not read.
     */
    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"
}
