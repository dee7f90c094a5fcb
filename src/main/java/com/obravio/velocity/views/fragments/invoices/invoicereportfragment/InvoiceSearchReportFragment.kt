/*
 * Shows invoice search results with the same layout, adapter and tap handling as the invoice
 * report screen. It never requests data itself: on each resume it takes the list from
 * core.currentInvoiceReport and redraws. update() can also replace the list with a delivered
 * report. Opening the screen clears the invoice badge.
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

class InvoiceSearchReportFragment : BaseFragment(), InvoiceSearchReportInterface {

    var presenter: InvoiceSearchReportPresenter? = null
    var adapter: InvoiceReportAdapter? = null
    lateinit var recycler: RecyclerView
    var currentInvoices : ArrayList<InvoiceReportItem>? = null

    companion object {
        fun newInstance(index : Fragments) : InvoiceSearchReportFragment {
            val fragment = InvoiceSearchReportFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            // Replaced by the presenter created in onResume.
            fragment.presenter = InvoiceSearchReportPresenter(fragment, fragment)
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
        context?.apply{
            recycler = view.findViewById(R.id.recycler)
            adapter = InvoiceReportAdapter(ArrayList(), this)
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(this)
            // Stores the tapped invoice number in core, where the PDF screen reads it, then
            // navigates.
            adapter?.onItemClick = { invoice ->
                core.selectedInvoiceNumber = invoice.invoice_no
                navigateTo(Fragments.InvoicePDF)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter = InvoiceSearchReportPresenter(this, this)
        // Re-read on every resume. If core holds null, populateRecycler does nothing and the
        // adapter keeps its current rows.
        currentInvoices = core.currentInvoiceReport
        populateRecycler()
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
