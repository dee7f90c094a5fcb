/*
 * Requests the next page of the selected report and merges it into the shared report model.
 * loadMore clears and refills the inherited params, tags the call as Call_Report, and posts it to
 * the report URL for the selected format. parseSuccess, overriding BasePresenter, parses the reply
 * with Gson and appends its transactions to core.selectedReportModel. It then asks the view to
 * redraw.
 */
package com.obravio.velocity.views.fragments.reports.transactions

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.reports.ReportModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class ReportTransactionPresenter (private var viewDelegate: ReportTransactionInterface, var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(
    activityDelegate)) {

    fun loadMore() {
        params.clear()
        params.put("customer", core.fetchCustomerID())
        // Invoice-number searches send invoice_no in place of the start and end dates.
        if (core.selectedReportModel.type != MenuItem.VelocityInvoiceNumber) {
            params.put("start_date", core.selectedReportModel.range.startAPI)
            params.put("end_date", core.selectedReportModel.range.endAPI)
        } else {
            params.put("invoice_no", core.selectedReportModel.invoiceNumber)
        }
        params.put("search_by", core.selectedReportModel.type.value)
        params.put("cards", core.selectedReportModel.cards)
        // The page number comes from nextTransactionPage on the shared model.
        params.put("page", core.selectedReportModel.nextTransactionPage())

        networkCall = NetworkCalls.Call_Report

        sendPostNetworkRequest(
            urlConstructor.fetchReport(core.selectedReportModel.format.value),
            getPostData()
        )
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        // A parse error is only logged, and the view is still refreshed below with whatever the
        // model already holds.
        try {
            val reportModel = gson.fromJson(response, ReportModel::class.java)
            if (reportModel != null) {
                core.selectedReportModel.addMoreTransactions(reportModel.transactions)
            }
        } catch (e: Exception) {
            log.LogError("Exception: " + e.message + " (" + e + ")")
        }

        viewDelegate.updateReport()
    }
}
