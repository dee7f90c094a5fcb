/*
 * Shows an invoice PDF inside the app and lets the user email it. On each resume the fragment
 * builds a fresh presenter and asks it for the invoice link. The presenter calls back through
 * InvoicePDFInterface with a file for openPDF, which hands the file to PDFView on the UI thread
 * and binds the email button to it. The fragment also gives the presenter its activity's context
 * and starts the mail intent that the presenter builds.
 */
package com.obravio.velocity.views.fragments.invoices.invoicepdffragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.views.baseFragments.BaseFragment
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

class InvoicePDFFragment : BaseFragment(), InvoicePDFInterface {

    lateinit var pdfView: PDFView
    lateinit var emailButton : Button

    var presenter : InvoicePDFPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_invoice_pdf, container, false)
        pdfView = view.findViewById(R.id.pdf_view)
        emailButton = view.findViewById(R.id.email_invoice)
        // The button does nothing until loadPDF replaces this listener with one bound to the
        // loaded file.
        emailButton.setOnClickListener { }
        return view
    }

    override fun onResume() {

        super.onResume()
        // A new presenter replaces any earlier one, including the one set in newInstance, so every
        // resume requests the link again.
        presenter = InvoicePDFPresenter(this, this)
        presenter?.getInvoiceLink()
        core.badgeForInvoices = false
    }

    companion object {
        fun newInstance(index: Fragments): InvoicePDFFragment {
            val newFragment = InvoicePDFFragment()
            val bundle = Bundle()
            newFragment.fragmentID = index
            bundle.putInt("index", index.ordinal)
            newFragment.arguments = bundle
            newFragment.presenter = InvoicePDFPresenter(newFragment, newFragment)
            return newFragment
        }
    }

    override fun fetchContext(): Context? {
        return mActivity?.baseContext
    }

    override fun openPDF(theFile: File) {
        // A cached file arrives on the network thread, and PDFView must be loaded on the UI thread.
        mActivity?.runOnUiThread { loadPDF(theFile) }
    }

    private fun loadPDF(theFile: File) {
        try {
            mActivity?.let { safeActivity ->
                pdfView.fromFile(theFile)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .load()

                // The listener captures this file, so emailing sends the PDF that was loaded last.
                emailButton.setOnClickListener{
                    presenter?.emailPDF(safeActivity.baseContext, theFile)
                }
            }
        } catch (
            e: Exception) {
        }
        stopSpinner()
    }

    override fun showNoInvoiceError() {
        showAlert(R.string.unspecifiederror)
    }

    override fun startActivity(mailIntent: Intent) {
        mActivity?.startActivity(mailIntent)
    }

    /**
     * With no attached activity this returns a fixed placeholder instead of null.
     */
    override val packageName: String
        get() = mActivity?.packageName ?: "NO_PACKAGE_NAME_SET"
}
