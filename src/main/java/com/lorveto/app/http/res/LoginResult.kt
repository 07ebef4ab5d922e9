/*
 * Holds the fields returned on login, including tokenId; only third_user_id may be null.
 */
package com.lorveto.app.http.res

data class LoginResult(
    val cust_id: String,
    val username: String,
    val mobile: String,
    val tokenId: String,
    val third_user_id: String?
)
