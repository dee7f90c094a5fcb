/*
 * Shows the selected report's date range and its summary rows in a list. newInstance records the
 * fragment ID and puts its ordinal in the arguments. onCreateView inflates the layout and wires
 * the list to a summary adapter. Each onResume then builds a fresh presenter and reloads the title
 * and rows from the core's selected report model.
 */
package com.obravio.velocity.views.fragments.reports.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.views.baseFragments.BaseFragment

class ReportSummaryFragment : BaseFragment(), ReportSummaryInterface {

    var presenter: ReportSummaryPresenter? = null
    lateinit var date: TextView
    lateinit var recycler: RecyclerView
    var adapter: ReportSummaryAdapter? = null

    companion object {
        fun newInstance(index: Fragments): ReportSummaryFragment {
            val fragment = ReportSummaryFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            // onResume replaces this presenter.
            fragment.presenter = ReportSummaryPresenter(fragment, fragment)
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_report_summary_list, container, false)

        this.date = view.findViewById(R.id.report_date)

        // The list and adapter are set up only when a context is present; without one the adapter
        // stays null, and onResume's update call is skipped.
        context?.let {
            this.recycler = view.findViewById(R.id.recycler)
            this.adapter = ReportSummaryAdapter(ArrayList(), it)
            this.recycler.adapter = this.adapter
            this.recycler.layoutManager = LinearLayoutManager(it)
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        presenter = ReportSummaryPresenter(this, this)

        // date is assigned in onCreateView, which runs before onResume, so the lateinit field is
        // already set when it is read here.
        this.date.text = this.getCore().selectedReportModel.report.date_range_title
        this.adapter?.update(this.getCore().selectedReportModel.report.fetchSummaryReport())
    }

}
