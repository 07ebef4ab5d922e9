package com.lorveto.app.model

/**
 * A section header in the product rules popup.
 */
data class ProductRuleTitle(
    val title: String
)
