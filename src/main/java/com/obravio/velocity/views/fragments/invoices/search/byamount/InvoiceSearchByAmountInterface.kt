/*
 * Callback the amount presenter uses to tell its view a search found nothing.
 */
package com.obravio.velocity.views.fragments.invoices.search.byamount

interface InvoiceSearchByAmountInterface {
  fun alertNoData()
}
