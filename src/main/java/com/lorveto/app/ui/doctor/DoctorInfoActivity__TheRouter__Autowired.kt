/*
 * Fills DoctorInfoActivity's doctorId and sellerId from every parser in TheRouter.parserList. Each
 * parser is asked four times: first with an empty key for each field, then with the named key.
 * Every non-null result overwrites the field, so later parsers and the keyed lookups win. Each
 * lookup has its own try block, so one failing parse does not stop the others, and exceptions are
 * printed only in debug builds.
 */
package com.lorveto.app.ui.doctor

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object DoctorInfoActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type are ignored without error.
        if (obj is DoctorInfoActivity) {
            for (parser: AutowiredParser in TheRouter.parserList) {
                try {
                    val parseResult: Any? = parser.parse("kotlin.String", obj,
                        AutowiredItem("kotlin.String", "", 0, "",
                        "com.lorveto.app.ui.doctor.DoctorInfoActivity", "doctorId",
                        false, ""))
                    parseResult?.let {
                        // A non-String result makes this cast throw ClassCastException, which the
                        // catch below swallows.
                        obj.doctorId = parseResult as String
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val parseResult: Any? = parser.parse("kotlin.String", obj,
                        AutowiredItem("kotlin.String", "", 0, "",
                        "com.lorveto.app.ui.doctor.DoctorInfoActivity", "sellerId",
                        false, ""))
                    parseResult?.let {
                        obj.sellerId = parseResult as String
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // The keyed lookups run after the empty-key ones, so a non-null value here
                // replaces whatever those set. doctorId is flagged required here and sellerId is
                // not.
                try {
                    val parseResult: Any? = parser.parse("kotlin.String", obj,
                        AutowiredItem("kotlin.String", "doctorId", 0, "",
                        "com.lorveto.app.ui.doctor.DoctorInfoActivity", "doctorId",
                        true, "医生ID"))
                    parseResult?.let {
                        obj.doctorId = parseResult as String
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val parseResult: Any? = parser.parse("kotlin.String", obj,
                        AutowiredItem("kotlin.String", "sellerId", 0, "",
                        "com.lorveto.app.ui.doctor.DoctorInfoActivity", "sellerId",
                        false, "医生所在商户ID"))
                    parseResult?.let {
                        obj.sellerId = parseResult as String
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // The required check runs once, after all parsers. In debug it throws, and in release
            // builds a null doctorId passes silently.
            if (obj.doctorId == null) {
                if (TheRouter.isDebug) {
                    throw NullPointerException("@Autowired(required = true) com.lorveto.app.ui.doctor.DoctorInfoActivity.doctorId is null")
                }
            }
        }
    }
}
