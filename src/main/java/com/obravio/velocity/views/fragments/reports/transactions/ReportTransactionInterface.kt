/*
 * Callback through which the presenter asks its view to redraw the transaction report.
 */
package com.obravio.velocity.views.fragments.reports.transactions

interface ReportTransactionInterface {
    fun updateReport()
}
