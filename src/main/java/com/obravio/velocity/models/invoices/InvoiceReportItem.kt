/*
 * Holds one invoice's number, date, amount and currency as strings.
 */
package com.obravio.velocity.models.invoices

data class InvoiceReportItem(
    val invoice_no: String = "",
    val invoice_date: String = "",
    val invoice_amount: String = "",
    val invoice_currency: String = ""
)
