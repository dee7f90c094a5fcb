/*
 * Holds invoice report items in a list that starts empty.
 */
package com.obravio.velocity.models.invoices

import java.util.ArrayList

class InvoiceReportModel {
    val results: ArrayList<InvoiceReportItem> = ArrayList()
}
