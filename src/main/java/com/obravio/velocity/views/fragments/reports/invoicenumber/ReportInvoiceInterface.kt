/*
 * Callback by which the invoice presenter hands a parsed invoice report to its view.
 */
package com.obravio.velocity.views.fragments.reports.invoicenumber

import com.obravio.velocity.models.invoices.InvoiceReportModel

interface ReportInvoiceInterface{
    fun update(invoiceReport: InvoiceReportModel)
}
