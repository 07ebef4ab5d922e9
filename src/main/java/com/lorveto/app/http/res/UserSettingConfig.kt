/*
 * Holds three mutable user setting flags, each stored as an Int.
 */
package com.lorveto.app.http.res

data class UserSettingConfig(
    var allow_saving_browsing_history: Int,
    var allow_product_push: Int,
    var personalized_recommendations: Int
)
