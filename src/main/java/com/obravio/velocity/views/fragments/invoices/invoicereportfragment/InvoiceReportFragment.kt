/*
 * Lists the user's invoices. onCreateView builds the list and adapter, and the first onResume asks
 * the presenter to fetch invoices. The presenter delivers the parsed report through update(),
 * which caches it in currentInvoices and pushes it to the adapter on the UI thread. Later resumes
 * redraw from that cache instead of fetching again. Tapping a row stores its invoice number in
 * core and opens the PDF screen.
 */
package com.obravio.velocity.views.fragments.invoices.invoicereportfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.models.invoices.InvoiceReportItem
import com.obravio.velocity.models.invoices.InvoiceReportModel
import com.obravio.velocity.views.baseFragments.BaseFragment

class InvoiceReportFragment : BaseFragment(), InvoiceReportInterface {

    /**
     * Replaced with a new presenter on every onResume, so the one created in newInstance only
     * lasts until the first resume.
     */
    var presenter: InvoiceReportPresenter? = null
    var adapter: InvoiceReportAdapter? = null
    lateinit var recycler: RecyclerView
    /**
     * Null means no report has arrived yet. After the first update() it stays non-null, so
     * onResume never reloads.
     */
    var currentInvoices : ArrayList<InvoiceReportItem>? = null

    companion object {
        fun newInstance(index : Fragments) : InvoiceReportFragment {
            val fragment = InvoiceReportFragment()
            val args = Bundle()
            fragment.fragmentID = index
            // Stores the screen's enum position under "index" so it is kept in the arguments
            // bundle.
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            fragment.presenter = InvoiceReportPresenter(fragment, fragment)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_invoice_report, container, false)
        // Runs only when the fragment has a context; inside, `this` is that Context and is used
        // for the adapter and the layout manager.
        context?.apply{
            recycler = view.findViewById(R.id.recycler)
            adapter = InvoiceReportAdapter(ArrayList(), this)
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(this)
            // The next screen learns which invoice to show from core.selectedInvoiceNumber, so it
            // is set before navigating.
            adapter?.onItemClick = { invoice ->
                core.selectedInvoiceNumber = invoice.invoice_no
                navigateTo(Fragments.InvoicePDF)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter = InvoiceReportPresenter(this, this)
        // Fetches only when nothing is cached; otherwise the cached list is redrawn with no
        // network request.
        if (currentInvoices == null) {
            presenter?.loadInvoices()
        }else{
            populateRecycler()
        }
        // Opening this screen clears the invoice badge flag.
        core.badgeForInvoices = false
    }

    override fun update(invoiceReport: InvoiceReportModel) {
        currentInvoices = invoiceReport.results
        populateRecycler()
    }

    fun populateRecycler(){
        currentInvoices?.let{results ->
            mActivity?.runOnUiThread {
                adapter?.update(results)
            }
        }
    }


}
