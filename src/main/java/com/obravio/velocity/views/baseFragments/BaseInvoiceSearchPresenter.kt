/*
 * Builds an invoice search request from the shared selected-invoice state and the chosen search
 * type, posts it, then handles the reply. A non-empty result list is stored on core and the
 * activity moves to the invoice search report; a null or empty reply clears the stored list and
 * calls the alertNoData hook.
 */
package com.obravio.velocity.views.baseFragments

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.models.invoices.InvoiceReportModel
import com.obravio.velocity.models.invoices.SelectedInvoiceType
import java.lang.ref.WeakReference

open class BaseInvoiceSearchPresenter(private var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    open var invoiceSearchType : SelectedInvoiceType = SelectedInvoiceType.None

    fun searchInvoice () {
        // Cleared first so keys from an earlier search, such as start_date from a date-range
        // search, are not sent with this one.
        params.clear()
        params["customer"] = core.fetchCustomerID()
        params["search_type"] = invoiceSearchType.value
        when (invoiceSearchType) {
            SelectedInvoiceType.Amount -> {
                params[invoiceSearchType.value] = core.selectedInvoiceModel.amount
            }
            SelectedInvoiceType.Month -> {
                params[invoiceSearchType.value] = core.selectedInvoiceModel.monthAPI()
            }
            // Date_Range sends two fixed keys, start_date and end_date, where the other types send
            // one key named by the type's value.
            SelectedInvoiceType.Date_Range -> {
                params["start_date"] = core.selectedInvoiceModel.range.startAPI
                params["end_date"] = core.selectedInvoiceModel.range.endAPI
            }
            SelectedInvoiceType.Number -> {
                params[invoiceSearchType.value] = core.selectedInvoiceModel.number
            }
            SelectedInvoiceType.None -> {
                // Nothing required to be added
            }
        }
        networkCall = NetworkCalls.Search_Invoices
        val url = urlConstructor.fetchInvoiceSearch()
        sendPostNetworkRequest(url, getPostData())
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        val model = gson.fromJson(response, InvoiceReportModel::class.java)
        // A null parse and an empty results list are handled the same way.
        if (model != null && model.results.isNotEmpty()) {
            core.currentInvoiceReport = model.results
            activityDelegate.navigateTo(Fragments.InvoiceSearchReport)
        } else {
            core.currentInvoiceReport = arrayListOf()
            alertNoData()
        }
    }

    /**
     * Does nothing here; subclasses override it to report an empty search.
     */
    open fun alertNoData () {

    }

}
