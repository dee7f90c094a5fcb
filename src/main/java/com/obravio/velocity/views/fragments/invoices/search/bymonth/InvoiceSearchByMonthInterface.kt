/*
 * Lets the presenter tell its view that a search found nothing.
 */
package com.obravio.velocity.views.fragments.invoices.search.bymonth

interface InvoiceSearchByMonthInterface {
    fun alertNoData()
}
