package com.obravio.velocity.views.fragments.invoices.invoicereportfragment

import com.obravio.velocity.models.invoices.InvoiceReportModel

/**
 * Callback through which the invoice presenter hands a parsed report to its view.
 */
interface InvoiceReportInterface {
    fun update(invoiceReport : InvoiceReportModel)
}
