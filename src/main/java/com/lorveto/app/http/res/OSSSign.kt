/*
 * Immutable bundle of upload signing values, all of them non-null strings.
 */
package com.lorveto.app.http.res

/**
 * Groups the policy, signature and access key id with the url, host and key they are used with.
 */
data class OSSSign(
    val ossAccessKeyId: String,
    val url: String,
    val host: String,
    val policy: String,
    val signature: String,
    val key: String,
    val fileId: String,
    val callback: String,
    val zyycustid: String,
    val zyyfilename: String,
)
