/*
 * Holds one invoice application record; seller_name, tax_number, invoice_number, invoice_date and
 * file_url may be null, and is_invoice() returns the is_invoice Int unchanged.
 */
package com.lorveto.app.http.res

data class InvoiceRecord(
    val id: String,
    val invoice_amount: Float,
    val seller_id: String,
    val seller_name: String?,
    val apply_time: Long,
    val is_invoice: Int,
    val invoice_header: String,
    val tax_number: String?,
    val invoice_content: String,
    val invoice_number: String?,
    val invoice_date: Long?,
    val file_url: String?
) {
    // Called in the Java getter/setter form
    @JvmName("isInvoiceValue") fun is_invoice() = is_invoice
}
