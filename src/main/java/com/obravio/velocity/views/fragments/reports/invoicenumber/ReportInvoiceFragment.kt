/*
 * Lists the invoices that ReportInvoicePresenter returns, and when one is tapped, stores its
 * number on the core's selected report and opens the format menu. Each onResume creates a fresh
 * presenter, then either shows invoices cached in currentInvoices or asks the presenter to fetch
 * them. The presenter answers through update, which caches the results and pushes them to the
 * adapter, so coming back to this instance does not fetch again.
 */
package com.obravio.velocity.views.fragments.reports.invoicenumber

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
import com.obravio.velocity.views.fragments.invoices.invoicereportfragment.InvoiceReportAdapter

class ReportInvoiceFragment: BaseFragment(), ReportInvoiceInterface{

    lateinit var recycler : RecyclerView
    /**
     * Null until the first update; once set, onResume shows it again instead of loading.
     */
    var currentInvoices: ArrayList<InvoiceReportItem>? = null
    var adapter:InvoiceReportAdapter? = null
    var presenter: ReportInvoicePresenter? = null

    companion object{
        fun newInstance(index: Fragments): ReportInvoiceFragment{
            val menu = ReportInvoiceFragment()
            val bundle = Bundle()
            menu.fragmentID = index
            bundle.putInt("index", index.ordinal)
            menu.arguments = bundle
            // Replaced by a new presenter on every onResume.
            menu.presenter = ReportInvoicePresenter(menu, menu)
            return menu
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_invoice_report, container, false)

        // The list is wired only when a context exists, and the adapter starts empty until
        // populateRecycler runs.
        this.context?.let { context ->
            recycler = view.findViewById(R.id.recycler)
            adapter = InvoiceReportAdapter(ArrayList(), context)
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(context)

            // Selecting an invoice stores its number on the report and moves on to the format menu
            adapter?.onItemClick = {
                getCore().selectedReportModel.invoiceNumber = it.invoice_no
                navigateTo(Fragments.ReportFormatMenuPage)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter = ReportInvoicePresenter(this, this)
        currentInvoices?.let {
            populateRecycler()
        } ?: run{
            presenter?.loadInvoices()
        }
    }

    override fun update(invoiceReport: InvoiceReportModel) {
        this.currentInvoices = invoiceReport.results
        populateRecycler()
    }

    fun populateRecycler(){
        this.currentInvoices?.let {
            (this.mActivity)?.runOnUiThread { adapter?.update(it) }
        }
    }

}
