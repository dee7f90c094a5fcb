/*
 * Shows a month-and-year picker for invoice searches and starts the search through its presenter.
 * onCreateView binds the views, fills the month spinner with short month names and the year
 * spinner with the current year and the ten before it, then wires the listeners. The picker panel
 * stays hidden until the search field is tapped. Done passes the spinner values to the presenter,
 * which stores them and returns the label shown in the field. onResume swaps in a new presenter
 * and refreshes that label from the stored selection.
 */
package com.obravio.velocity.views.fragments.invoices.search.bymonth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.extensions.setFocusFieldState
import com.obravio.velocity.views.baseFragments.BaseFragment

class InvoiceSearchByMonthFragment : BaseFragment(), InvoiceSearchByMonthInterface {
    var presenter: InvoiceSearchByMonthPresenter? = null

    lateinit var searchFieldHitBox: LinearLayout
    lateinit var monthText: TextView
    lateinit var searchButton: Button
    lateinit var monthPicker: LinearLayout
    lateinit var monthSpinner: NumberPicker
    lateinit var yearSpinner: NumberPicker

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_invoice_search_month, container, false)
        // newInstance sets a presenter before the view is created; a fragment the system recreates
        // gets one here, as the listeners below rely on these bindings.
        presenter = presenter ?: InvoiceSearchByMonthPresenter(this, this)
        presenter?.let { presenter ->
            searchFieldHitBox = view.findViewById(R.id.invoice_month_box)
            monthText = view.findViewById(R.id.invoice_month)
            searchButton = view.findViewById(R.id.search)
            monthPicker = view.findViewById(R.id.month_picker)
            monthSpinner = view.findViewById(R.id.month_spinner)
            yearSpinner = view.findViewById(R.id.year_spinner)
            monthPicker.visibility = View.GONE
            // Indices 0 to 11 match Calendar's zero-based months, so a spinner value indexes the
            // presenter's month arrays directly.
            monthSpinner.minValue = 0
            monthSpinner.maxValue = 11
            monthSpinner.displayedValues = presenter.shortMonths
            // Starts on the presenter's selection, or on the current month and year when nothing
            // is selected yet.
            monthSpinner.value = presenter.monthValue()
            val currentYear = presenter.currentYear()
            // With current year Y the range is Y-10 through Y, which is eleven selectable years.
            yearSpinner.minValue = currentYear - 10
            yearSpinner.maxValue = currentYear
            yearSpinner.value = presenter.yearValue()
        }
        searchFieldHitBox.setOnClickListener {
            monthPicker.visibility = View.VISIBLE
            searchFieldHitBox.setFocusFieldState(true)
        }
        val cancel = view.findViewById<TextView>(R.id.monthcancel)
        // Closes the picker without changing the selection; the spinners keep their positions for
        // the next opening.
        cancel.setOnClickListener {
            monthPicker.visibility = View.GONE
            searchFieldHitBox.setFocusFieldState(false)
        }
        val done = view.findViewById<TextView>(R.id.monthdone)
        done.setOnClickListener {
            monthPicker.visibility = View.GONE
            searchFieldHitBox.setFocusFieldState(false)
            setDate()
        }
        searchButton.setOnClickListener {
            // An empty label means no month is chosen, because monthAsText returns "" when either
            // part is unset, so the button does nothing then.
            if (monthText.text.toString().isNotEmpty()) {
                presenter?.searchInvoice()
            }
        }
        searchFieldHitBox.setFocusFieldState(false)
        return view
    }

    private fun setDate() {
        monthText.text = presenter?.setNewDate(monthSpinner.value, yearSpinner.value)
    }


    override fun onResume() {
        super.onResume()
        // A fresh presenter on each resume reloads the month and year from core. The label then
        // shows the stored selection rather than the old presenter's fields, and the click
        // listeners reach this new presenter through the property.
        presenter = InvoiceSearchByMonthPresenter(this, this)
        monthText.text = presenter?.monthAsText()
        core.badgeForInvoices = false
    }

    override fun alertNoData() {
        showAlert(R.string.no_data_for_invoice_search)
    }

    companion object {
        fun newInstance(index: Fragments): InvoiceSearchByMonthFragment {
            val fragment = InvoiceSearchByMonthFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            // The fragment serves as its own ActivityInterface.
            fragment.presenter = InvoiceSearchByMonthPresenter(fragment, fragment)
            return fragment
        }
    }
}
