/*
 * Lets the user pick a start date and an end date in date picker dialogs, then searches invoices
 * in that range through InvoiceSearchByDateRangePresenter. Tapping a date field records which end
 * of the range is being edited, and opens a picker whose initial date and bounds come from the
 * presenter; onDateSet later reads that record to tell the presenter which date changed. After
 * each pick, and on every onResume, both labels are refreshed from the presenter's readable
 * strings, so the range held in core.selectedInvoiceModel is what the labels show. resetFields
 * returns both fields to the unfocused style.
 */
package com.obravio.velocity.views.fragments.invoices.search.bydaterange

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obravio.velocity.R
import com.obravio.velocity.constants.DateRangeInstance
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.extensions.setFocusFieldState
import com.obravio.velocity.views.baseFragments.BaseFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

class InvoiceSearchByDateRangeFragment : BaseFragment(), InvoiceSearchByDateRangeInterface, DatePickerDialog.OnDateSetListener {

    var presenter : InvoiceSearchByDateRangePresenter?= null

    lateinit var searchButton : Button
    lateinit var startDate : TextView
    lateinit var endDate : TextView
    lateinit var todaysDate : Calendar
    /**
     * Records which end of the range the open picker edits; onDateSet depends on openCalendar
     * setting it first, and it defaults to StartDate.
     */
    var currentlySelectedDateRangeInstance : DateRangeInstance = DateRangeInstance.StartDate



    companion object {
        fun newInstance(index: Fragments): InvoiceSearchByDateRangeFragment {
            val fragment = InvoiceSearchByDateRangeFragment()
            val bundle = Bundle()
            fragment.fragmentID = index
            bundle.putInt("index",index.ordinal)
            fragment.arguments = bundle

            fragment.presenter = InvoiceSearchByDateRangePresenter(fragment, fragment)

            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_invoice_search_daterange, container, false)
        searchButton = view.findViewById(R.id.search)
        startDate = view.findViewById(R.id.invoice_start_date)
        endDate = view.findViewById(R.id.invoice_end_date)
        todaysDate = Calendar.getInstance()

        startDate.setOnClickListener {
            openCalendar(DateRangeInstance.StartDate)
            // Both fields are cleared before the tapped one is marked, so only that field is left
            // in the focused style.
            this.resetFields()
            it.setFocusFieldState(true)
        }
        endDate.setOnClickListener {
            openCalendar(DateRangeInstance.EndDate)
            this.resetFields()
            it.setFocusFieldState(true)
        }
        searchButton.setOnClickListener {
            // Searches with whatever range is stored in core, without reading the labels, then
            // puts both fields back to unfocused.
            presenter?.searchInvoice()
            this.resetFields()
        }
        resetFields()
        return view
    }

    fun resetFields() {
        val fields = arrayOf(startDate, endDate)
        for(field in fields) {
            field.setFocusFieldState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new presenter is built on each resume, so the labels are filled from the stored range
        // even when the fragment was created without newInstance.
        presenter = InvoiceSearchByDateRangePresenter(this,this)
        setDateTextValues()
        core.badgeForInvoices = false
    }

    private fun openCalendar(dateInstance: DateRangeInstance) {
        currentlySelectedDateRangeInstance = dateInstance
        // Nothing opens unless there is an attached activity and a presenter; the activity
        // supplies the colour, the strings and the fragment manager.
        mActivity?.let{
            if (presenter != null) {
                val calendar = presenter!!.calendarForDate(dateInstance)
                // The stored start date becomes the lower bound of the end picker.
                val lowLim = presenter!!.calendarForDate(DateRangeInstance.StartDate)
                presenter!!.calendarForDate(DateRangeInstance.EndDate)
                val latest = presenter!!.latestDateToSelectFrom()
                val datePickerDialog = DatePickerDialog.newInstance(
                        this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                )
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1)
                datePickerDialog.setOkColor(Color.BLACK)
                datePickerDialog.setCancelColor(Color.BLACK)
                datePickerDialog.setAccentColor(ContextCompat.getColor(it, R.color.standard_radius_blue_009DD1))
                datePickerDialog.setOkText(R.string.done)

                // The start may be any day up to today. The end must fall between the stored start
                // and latestDateToSelectFrom: for example, a start on day 10 gives an end window
                // of days 10 to 41, cut back to today if that comes sooner.
                when (dateInstance) {
                    DateRangeInstance.StartDate -> {
                        datePickerDialog.setTitle(it.getString(R.string.start_date))
                        datePickerDialog.setMaxDate(this.todaysDate)
                    }
                    DateRangeInstance.EndDate -> {
                        datePickerDialog.setTitle(it.getString(R.string.end_date))
                        datePickerDialog.setMinDate(lowLim)
                        datePickerDialog.setMaxDate(latest)
                    }
                }
                datePickerDialog.show(it.supportFragmentManager, "Datepickerdialog")

            }
        }
    }

    /**
     * monthOfYear is zero-based, like the Calendar.MONTH value the picker was opened with, and the
     * presenter's GregorianCalendar reads it the same way.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        presenter?.let{
            it.updateDate(currentlySelectedDateRangeInstance, dayOfMonth, monthOfYear, year)
        }
        this.setDateTextValues()
    }
    private fun setDateTextValues() {
        presenter?.let{
            startDate.text = it.readableForDate(DateRangeInstance.StartDate)
            endDate.text = it.readableForDate(DateRangeInstance.EndDate)
        }
    }
    override fun alertNoData() {
        showAlert(R.string.no_data_for_invoice_search)
    }
}
