/*
 * Stores the typed amount on the shared core.selectedInvoiceModel, then runs the inherited
 * searchInvoice; invoiceSearchType marks the search as by amount, and no-data results go back to
 * the view delegate.
 */
package com.obravio.velocity.views.fragments.invoices.search.byamount

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.models.invoices.SelectedInvoiceType
import com.obravio.velocity.views.baseFragments.BaseInvoiceSearchPresenter

class InvoiceSearchByAmountPresenter(private val viewDelegate: InvoiceSearchByAmountInterface, var activityDelegate: ActivityInterface) : BaseInvoiceSearchPresenter(activityDelegate) {
  override var invoiceSearchType: SelectedInvoiceType = SelectedInvoiceType.Amount
  fun searchWithData(value  : String) {
    core.selectedInvoiceModel.amount = value
    this.searchInvoice()
  }

  override fun alertNoData() {
    viewDelegate.alertNoData()
  }
}
