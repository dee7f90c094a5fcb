package com.obravio.velocity.views.fragments.invoices.invoicepdffragment

import android.content.Context
import android.content.Intent
import java.io.File

interface InvoicePDFInterface {
    /**
     * Null means no context is available, and the presenter skips the download.
     */
    fun fetchContext() : Context?

    fun openPDF(tempFile: File)

    /**
     * Called when the server returns an empty link or one the download cannot use.
     */
    fun showNoInvoiceError()

    fun startActivity(mailIntent : Intent)

}
