/*
 * Callback the date range presenter uses to report a search with no results.
 */
package com.obravio.velocity.views.fragments.invoices.search.bydaterange

interface InvoiceSearchByDateRangeInterface {
    fun alertNoData()
}
