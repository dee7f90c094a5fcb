/*
 * Searches invoices by number by setting the number on the shared selected invoice model and
 * running the base search presenter's searchInvoice. The view's no-data callback is forwarded to
 * the screen.
 */
package com.obravio.velocity.views.fragments.invoices.search.bynumber

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.models.invoices.SelectedInvoiceType
import com.obravio.velocity.views.baseFragments.BaseInvoiceSearchPresenter

class InvoiceSearchByNumberPresenter(private val viewDelegate: InvoiceSearchByNumberInterface, var activityDelegate: ActivityInterface) : BaseInvoiceSearchPresenter(
    activityDelegate
) {


    /**
     * Tells the base search presenter that this search is by number.
     */
    override var invoiceSearchType: SelectedInvoiceType = SelectedInvoiceType.Number


    fun searchWithData(value : String)
    {
        // The number must be on the shared model before searchInvoice runs; any earlier number is
        // overwritten.
        core.selectedInvoiceModel.number = value
        searchInvoice()
    }



    /**
     * Turns the base presenter's no-data notice into the screen's alert.
     */
    override fun alertNoData() {
        viewDelegate.alertNoData()
    }


}
