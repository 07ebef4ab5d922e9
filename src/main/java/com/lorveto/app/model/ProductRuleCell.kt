/*
 * Wraps one cellContent string as a data class.
 */
package com.lorveto.app.model

data class ProductRuleCell(
    val cellContent: String
)
