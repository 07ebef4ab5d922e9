/*
 * Pairs an icon resource id and display name with a nullable routerPath.
 */
package com.lorveto.app.model

data class MeFunction(
    val iconResId: Int,
    val displayName: String,
    val routerPath: String?
)
