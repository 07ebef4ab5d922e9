/*
 * Holds one saved invoice title; every field except id, invoice_name and is_default may be null.
 */
package com.lorveto.app.http.res

data class InvoiceTitle(
    val id: String,
    val invoice_name: String,
    val is_default: Int,
    val tax_code: String?,
    val addr: String?,
    val tel: String?,
    val bank: String?,
    val bank_account: String?,
    val header_type: Int?,
    val cust_id: String?
)
