/*
 * One map site's name, address, coordinates and transactions; number_of_transactions is stored
 * separately, never computed from site_transactions.
 */
package com.obravio.velocity.models.reports

import java.util.ArrayList

data class ReportMapItem(
    val site_name: String = "",
    val site_address: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val number_of_transactions: Int = 0,
    val site_transactions: ArrayList<ReportTransactionItem> = ArrayList()
)
