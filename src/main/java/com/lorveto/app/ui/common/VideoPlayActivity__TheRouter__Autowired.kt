/*
 * Fills the coverImageUrl and videoFileUrl fields of a VideoPlayActivity from TheRouter's parsers.
 * For each parser in parserList, four lookups run. The first two pass an empty key with required
 * false, and the last two pass the field name as key with required true and the description. Any
 * non-null result overwrites the field, so later lookups and later parsers win. A failing lookup
 * is skipped, and its stack trace is printed only in debug mode. After all parsers have run, a
 * field that is still null throws only in debug.
 */
package com.lorveto.app.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

import kotlin.jvm.JvmStatic

object VideoPlayActivity__TheRouter__Autowired {
    /**
     * KSP 版本
     */
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.3.0."

    @JvmStatic
    fun autowiredInject(obj: Any) {
    // Any other object is ignored without error.
    if (obj is VideoPlayActivity) {
        val target = obj
        TheRouter.parserList.forEach { parser ->
            try {
                val object0 = parser.parse<Any?>("kotlin.String",target,AutowiredItem("kotlin.String","",0,"","com.lorveto.app.ui.common.VideoPlayActivity","coverImageUrl",false,""))
                if (object0 != null) {
                    // If the parser returns a value that is not a String, the cast throws, the
                    // catch below swallows it, and the field keeps its previous value.
                    target.coverImageUrl = object0 as String
                }
            } catch (e: Exception)  {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                val object0 = parser.parse<Any?>("kotlin.String",target,AutowiredItem("kotlin.String","",0,"","com.lorveto.app.ui.common.VideoPlayActivity","videoFileUrl",false,""))
                if (object0 != null) {
                    target.videoFileUrl = object0 as String
                }
            } catch (e: Exception)  {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                // Runs after the empty-key lookup, so a value found under the field name replaces
                // one found without it.
                val object0 = parser.parse<Any?>("kotlin.String",target,AutowiredItem("kotlin.String","coverImageUrl",0,"","com.lorveto.app.ui.common.VideoPlayActivity","coverImageUrl",true,"封面图片地址"))
                if (object0 != null) {
                    target.coverImageUrl = object0 as String
                }
            } catch (e: Exception)  {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                val object0 = parser.parse<Any?>("kotlin.String",target,AutowiredItem("kotlin.String","videoFileUrl",0,"","com.lorveto.app.ui.common.VideoPlayActivity","videoFileUrl",true,"视频文件地址"))
                if (object0 != null) {
                    target.videoFileUrl = object0 as String
                }
            } catch (e: Exception)  {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
        // In release builds a missing value is left as null and no error is raised.
        if (target.coverImageUrl == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.common.VideoPlayActivity.coverImageUrl is null")
        }
        if (target.videoFileUrl == null && TheRouter.isDebug) {
            throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.common.VideoPlayActivity.videoFileUrl is null")
        }

        }
    }


}
