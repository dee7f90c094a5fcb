/*
 * Requests the invoice list with a GET through BasePresenter and parses the response body with
 * Gson into an InvoiceReportModel for the view delegate. The activity delegate is held only as a
 * weak reference by the base class. Failures are passed to the base handling unchanged.
 */
package com.obravio.velocity.views.fragments.invoices.invoicereportfragment

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.models.invoices.InvoiceReportModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class InvoiceReportPresenter(private var viewDelegate : InvoiceReportInterface, var activityDelegate : ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    fun loadInvoices() {
        // Tags the request as the invoices call before it is sent.
        networkCall = NetworkCalls.Call_Invoices
        sendGETNetworkRequest(urlConstructor.fetchInvoices())
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        val model: InvoiceReportModel? = gson.fromJson(response, InvoiceReportModel::class.java)
        // If the body parses to null, the view is not updated and keeps its previous rows.
        if (model != null) {
            viewDelegate.update(model)
        }
    }
}
