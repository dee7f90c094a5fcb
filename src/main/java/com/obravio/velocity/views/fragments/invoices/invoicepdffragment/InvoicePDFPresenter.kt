/*
 * Fetches the link to the selected invoice's PDF, gets the file and passes it to the view, and
 * builds the intent that emails it. getInvoiceLink fills the shared params and sets networkCall
 * before posting. parseSuccess uses networkCall to send the reply to showInvoice. downloadPDF
 * reuses a file already in the app's external Downloads folder, or enqueues a DownloadManager
 * request whose completion broadcast delivers the file through openPDF. An empty link, or an
 * exception while setting up the download, ends in showNoInvoiceError.
 */
package com.obravio.velocity.views.fragments.invoices.invoicepdffragment

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.models.invoices.InvoicePDFLink
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.io.File
import java.lang.ref.WeakReference

class InvoicePDFPresenter(
    private val viewDelegate: InvoicePDFInterface,
    var activityDelegate: ActivityInterface
) : BasePresenter(
    WeakReference(activityDelegate)
) {

    // Request the PDF link for the selected invoice
    fun getInvoiceLink() {
        // params is shared with the base presenter, so clearing it drops keys left by an earlier
        // request.
        params.clear()
        params["customer"] = core.fetchCustomerID()
        params["invoice_no"] = core.selectedInvoiceNumber
        // parseSuccess branches on this value, so it must be set before the request is sent.
        networkCall = NetworkCalls.Invoice_PDF_Link
        sendPostNetworkRequest(urlConstructor.fetchInvoiceLink(), getPostData())
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        when (networkCall) {
            NetworkCalls.Invoice_PDF_Link -> {
                val pdf = gson.fromJson(response, InvoicePDFLink::class.java)
                // A reply that parses to null shows nothing and raises no error.
                pdf?.let {
                    showInvoice(it.invoice_url)
                }
            }
            else -> {}
        }
    }

    private fun showInvoice(invoiceUrl: String) {
        if (invoiceUrl.isNotEmpty()) {
            downloadPDF(invoiceUrl)
        } else {
            viewDelegate.showNoInvoiceError()
        }
    }

    private fun downloadPDF(invoiceUrl: String) {
        // Without a context, neither a download nor an error happens.
        viewDelegate.fetchContext()?.also {
            try {
                // File name is the part between the last slash and the query string, if any
                val lastSlashPosition = invoiceUrl.lastIndexOf("/") + 1
                val questionMarkPosition = invoiceUrl.lastIndexOf("?").let { if (it < 0) invoiceUrl.length else it }
                val pdfName = invoiceUrl.substring(lastSlashPosition, questionMarkPosition)

                //check if file exists before downloading it
                val file =
                    File(it.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), pdfName)
                if (file.exists()) {
                    // A file from an earlier download opens at once, on the calling thread,
                    // without contacting the server.
                    viewDelegate.openPDF(file)
                    return
                }

                // Start Download
                val request = DownloadManager.Request(Uri.parse(invoiceUrl))
                request.setDestinationInExternalFilesDir(
                    it,
                    Environment.DIRECTORY_DOWNLOADS,
                    pdfName
                )

                val manager = it.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The receiver is registered before enqueue so that a fast completion broadcast is
                // not missed.
                it.registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // One download, one receiver: it is released on its first broadcast.
                        it.unregisterReceiver(this)
                        // The code looks up the download that the broadcast names. A missing extra
                        // gives -1, which matches no row, and any status other than successful
                        // opens nothing.
                        val id: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                        val query = DownloadManager.Query().apply { setFilterById(id) }
                        manager.query(query).apply {
                            if (moveToFirst()) {
                                val status = getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))
                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    viewDelegate.openPDF(file)
                                }
                            }
                            close()
                        }
                    }
                }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                manager.enqueue(request)
            } catch (e: Exception) {
                viewDelegate.showNoInvoiceError()
            }
        }
    }

    fun emailPDF(context: Context, pdf: File) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.emailsubject))

            // FileProvider.getUriForFile throws unless a provider with this authority is
            // registered and its paths cover the file.
            val authority = context.applicationContext.packageName + ".fileProvider"
            // Fails early if the path cannot be resolved
            pdf.canonicalPath
            val fileUri = FileProvider.getUriForFile(
                context,
                authority,
                pdf
            )

            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            //   Read & Grant Permission to / from Receiver
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            viewDelegate.startActivity(intent)
        } catch (e: Exception) {
        }
    }

}
