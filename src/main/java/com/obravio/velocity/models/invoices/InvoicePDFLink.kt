/*
 * Pairs an invoice URL with a success flag, defaulting to empty and false.
 */
package com.obravio.velocity.models.invoices

data class InvoicePDFLink(
    val invoice_url: String = "",
    val success: Boolean = false
)
