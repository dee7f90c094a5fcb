package com.obravio.velocity.views.fragments.invoices.invoicereportfragment

import com.obravio.velocity.models.invoices.InvoiceReportModel

/**
 * Callback through which a presenter hands a parsed report to the search results view.
 */
interface InvoiceSearchReportInterface {
    fun update(invoiceReport: InvoiceReportModel)
}
