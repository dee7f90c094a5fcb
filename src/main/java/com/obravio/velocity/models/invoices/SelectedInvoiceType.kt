/*
 * Names the ways an invoice can be selected, each with a string value.
 */
package com.obravio.velocity.models.invoices

enum class SelectedInvoiceType(val value: String) {
    None("None"),
    Amount("amount"),
    Month("month"),
    Date_Range("date_range"),
    Number("invoice_no");
}
