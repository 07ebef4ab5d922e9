/*
 * Wraps an API reply as code, message and payload; only code 0 means success.
 */
package com.lorveto.app.http

// 统一返回外壳
data class HttpResult<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    val isOk: Boolean get() = code == 0

    /**
     * The isOk property already compiles to a JVM getter named isOk(). This function is therefore
     * renamed isOkNow on the JVM to avoid the clash, and Kotlin callers still write isOk().
     */
    @JvmName("isOkNow")
    fun isOk() = isOk
}
