/*
 * The invoice-number presenter uses this callback to tell its screen that a search found nothing.
 */
package com.obravio.velocity.views.fragments.invoices.search.bynumber

interface InvoiceSearchByNumberInterface {
    fun alertNoData()
}
