/*
 * Copies router navigation parameters into the diaryType and diaryId fields of a
 * PublishDiarySuccessActivity and ignores objects of any other type. It asks every parser in
 * TheRouter.parserList for each field twice: first with an empty key and the not-required flag,
 * then with the field's own key and the required flag. Any non-null result overwrites the field,
 * so later attempts and later parsers take precedence. Exceptions from a parser are swallowed and
 * only printed in debug mode. After all parsers have run, a field that is still null raises
 * NullPointerException, but only when TheRouter.isDebug is true; otherwise it stays null.
 */
package com.lorveto.app.ui.diary

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

public object PublishDiarySuccessActivity__TheRouter__Autowired {
    @JvmStatic
    public fun autowiredInject(obj: Any): Unit {
        if (obj is PublishDiarySuccessActivity) {
            val target = obj as PublishDiarySuccessActivity
            val iterator = TheRouter.parserList.iterator()
            while (iterator.hasNext()) {
                val parser: AutowiredParser = iterator.next()
                try {
                    // The empty-key attempt with the required flag false comes first.
                    val parsedDiaryType = parser.parse<kotlin.Int?>("kotlin.Int", target, AutowiredItem("kotlin.Int", "",0 ,"" ,"com.lorveto.app.ui.diary.PublishDiarySuccessActivity" ,"diaryType" ,false ,""))
                    if (parsedDiaryType != null) target.diaryType  = parsedDiaryType as kotlin.Int?
                } catch (ex: Exception) {
                    if (TheRouter.isDebug) {
                        ex.printStackTrace()
                    }
                }
                try {
                    // The named-key attempt comes second. For example, if the first attempt gave
                    // 2951 and this one gives null, diaryType stays 2951.
                    val parsedDiaryType = parser.parse<kotlin.Int?>("kotlin.Int", target, AutowiredItem("kotlin.Int", "diaryType",0 ,"" ,"com.lorveto.app.ui.diary.PublishDiarySuccessActivity" ,"diaryType" ,true ,"日记类型"))
                    if (parsedDiaryType != null) target.diaryType  = parsedDiaryType as kotlin.Int?
                } catch (ex: Exception) {
                    if (TheRouter.isDebug) {
                        ex.printStackTrace()
                    }
                }
                // diaryId follows the same two-step order as diaryType, using String in place of
                // Int.
                try {
                    val parsedDiaryId = parser.parse<kotlin.String?>("kotlin.String", target, AutowiredItem("kotlin.String", "",0 ,"" ,"com.lorveto.app.ui.diary.PublishDiarySuccessActivity" ,"diaryId" ,false ,""))
                    if (parsedDiaryId != null) target.diaryId  = parsedDiaryId as kotlin.String?
                } catch (ex: Exception) {
                    if (TheRouter.isDebug) {
                        ex.printStackTrace()
                    }
                }
                try {
                    val parsedDiaryId = parser.parse<kotlin.String?>("kotlin.String", target, AutowiredItem("kotlin.String", "diaryId",0 ,"" ,"com.lorveto.app.ui.diary.PublishDiarySuccessActivity" ,"diaryId" ,true ,"日记ID"))
                    if (parsedDiaryId != null) target.diaryId  = parsedDiaryId as kotlin.String?
                } catch (ex: Exception) {
                    if (TheRouter.isDebug) {
                        ex.printStackTrace()
                    }
                }
            }
            // These null checks run once, after every parser has been tried, so a value from any
            // parser or key satisfies them.
            if (target.diaryType  == null && TheRouter.isDebug)  {
                throw  NullPointerException("@Autowired(required = true) com.lorveto.app.ui.diary.PublishDiarySuccessActivity.diaryType is null")
            }
            // The same debug-only rule applies to diaryId; outside debug a missing ID reaches the
            // activity as null.
            if (target.diaryId  == null && TheRouter.isDebug)  {
                throw  NullPointerException("@Autowired(required = true) com.lorveto.app.ui.diary.PublishDiarySuccessActivity.diaryId is null")
            }
        }
    }

    /**
     * Neither constant is read by autowiredInject.
     */
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    val TAG: String = "Created by sample-dev, and KSP Version is 1.3.0."
}
