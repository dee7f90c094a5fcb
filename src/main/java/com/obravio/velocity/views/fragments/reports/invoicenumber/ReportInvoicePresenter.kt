/*
 * Fetches the invoice list with a GET request and, on a successful response, parses it as
 * InvoiceReportModel and passes it to the view.
 */
package com.obravio.velocity.views.fragments.reports.invoicenumber

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.models.invoices.InvoiceReportModel
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class ReportInvoicePresenter(private val viewDelegate: ReportInvoiceInterface, var activityDelegate: ActivityInterface): BasePresenter(WeakReference(activityDelegate)) {

    fun loadInvoices() {
        // The request kind is set before the request is sent.
        networkCall = NetworkCalls.Call_Invoices
        sendGETNetworkRequest(getUrlConstructor().fetchInvoices())
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)

        // A null parse result, as Gson gives for an empty body, leaves the view untouched.
        getGson().fromJson(response, InvoiceReportModel::class.java)?.let {
            viewDelegate.update(it)
        }
    }


}
