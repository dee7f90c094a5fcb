/*
 * Builds the report format tiles and turns a tile press into a report request or an invoice view.
 * The tiles offered depend on core.selectedReportModel.type. buttonPressed stores the chosen
 * format on that same model before runReport posts the request. parseSuccess stores the parsed
 * report on the model, then uses the stored format to navigate to the matching screen when data
 * exists, or asks the view for a no-data alert. The model held by core is the shared state across
 * these calls, so its type and format must be set before a request is sent.
 */
package com.obravio.velocity.views.fragments.menus.reportformatmenu

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.models.reports.ReportModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Provides [ReportFormatMenuFragment] business functions.
 * Following the delegation pattern, there is a reference to its
 * [androidx.fragment.app.Fragment] delegate.
 * It is a requirement of the delegation pattern that there is no
 * Android dependencies within this class.
 *
 * @property [viewDelegate] ReportFormatMenuInterface
 * @property [activityDelegate] ActivityInterface
 */
class ReportFormatMenuPresenter(private var viewDelegate: ReportFormatMenuInterface, var activityDelegate: ActivityInterface): BasePresenter(WeakReference(activityDelegate)) {

    /**
     * List of [MenuModel]
     * @return ArrayList<MenuModel>
     */
    fun addButtons() : ArrayList<MenuModel> {
        return ArrayList<MenuModel>().apply {
            add(MenuModel(MenuItem.VelocityReportsSummary, R.string.summary_table, R.drawable.ic_tileicon_summary_table))
            add(MenuModel(MenuItem.VelocityReportsTransactions, R.string.individual_transactions, R.drawable.ic_tileicon_individual_transactions))
            // Invoice-number reports get a display-invoice tile in place of graphs; its badge
            // reads core.badgeForInvoices only when the list is built.
            if (core.selectedReportModel.type != MenuItem.VelocityInvoiceNumber) {
                add(MenuModel(MenuItem.VelocityReportsGraph, R.string.graphs, R.drawable.ic_tileicon_graphs))
            } else {
                add(MenuModel(MenuItem.VelocityViewInvoices, R.string.display_invoice, R.drawable.ic_tileicon_view_invoices, false, core.badgeForInvoices, false))
            }
            add(MenuModel(MenuItem.VelocityReportsMap, R.string.map_view, R.drawable.tileicon_map_view))
        }
    }

    /**
     * Process button selection
     * @param [tag] MenuItem
     */
    fun buttonPressed(tag: MenuItem) {
        // Every tag reaches the else branch: VelocityViewInvoices opens the invoice PDF, and any
        // other tag is stored as the report format and requested.
        when(tag) {
            else -> {
                if (tag == MenuItem.VelocityViewInvoices) {
                    core.selectedInvoiceNumber = core.selectedReportModel.invoiceNumber
                    viewDelegate.navigate(Fragments.InvoicePDF)
                } else {
                    core.selectedReportModel.format = tag
                    runReport()
                }
            }
        }
    }

    fun runReport() {
        // params is cleared first so keys from an earlier request, such as invoice_no after a
        // date-range search, are not sent again.
        params.clear()
        params["customer"] = core.fetchCustomerID()

        // A date-range search sends start and end dates; an invoice-number search sends only the
        // invoice number.
        if (core.selectedReportModel.type != MenuItem.VelocityInvoiceNumber) {
            params["start_date"] = core.selectedReportModel.range.startAPI
            params["end_date"] = core.selectedReportModel.range.endAPI
        } else {
            params["invoice_no"] = core.selectedReportModel.invoiceNumber
        }

        params["cards"] = core.selectedReportModel.cards
        params["search_by"] = core.selectedReportModel.type.value

        // The endpoint path comes from the selected format's value, so the format must be set
        // before this call, as buttonPressed does.
        networkCall = NetworkCalls.Call_Report
        sendPostNetworkRequest(urlConstructor.fetchReport(core.selectedReportModel.format.value), getPostData())
    }

    /**
     * OVERRIDE [parseSuccess] OR [networkFailed] AS REQUIRED
     * For module specific network calls
     * @param [response] JSON string response
     */
    override fun parseSuccess(response: String) {
        super.parseSuccess(response)

        // A null parse result skips straight to the no-data alert.
        val reportModel = gson.fromJson(response, ReportModel::class.java)
        reportModel?.let {

            core.selectedReportModel.report = it

            // Each branch returns after navigating; a format without data, or any other format,
            // falls through to the alert below.
            when (core.selectedReportModel.format) {
                MenuItem.VelocityReportsSummary -> {
                    if (it.hasSummaryData()) {
                        viewDelegate.navigate(Fragments.ReportSummary)
                        return
                    }
                }
                MenuItem.VelocityReportsTransactions -> {
                    if (it.hasTransactionData()) {
                        viewDelegate.navigate(Fragments.ReportTransactions)
                        return
                    }
                }
                MenuItem.VelocityReportsGraph -> {
                    if (it.hasGraphData()) {
                        viewDelegate.navigate(Fragments.ReportGraph)
                        return
                    }
                }
                MenuItem.VelocityReportsMap -> {
                    if (it.hasMapData()) {
                        viewDelegate.navigate(Fragments.ReportMap)
                        return
                    }
                }
                else -> {}
            }
        }
        viewDelegate.noDataAlert()
    }

}
