/*
 * Shows a two-page menu for picking a report date range, either from preset buttons or from start
 * and end date pickers. createPages builds the pages once, populateMenu links them to this
 * fragment and gets the buttons from the presenter, and runAfterMenuCreation fills in the date
 * labels. A start or end press opens a picker, and onDateSet passes the picked date to the
 * presenter. The presenter stores it on the shared report model, and the labels are then redrawn.
 * The presenter is created in newInstance and rebuilt on every onResume.
 */
package com.obravio.velocity.views.fragments.menus.datemenu

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.DateRangeComponentInterface
import com.obravio.velocity.constants.DateRangeInstance
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.lang.ref.WeakReference
import java.util.Calendar

class DateMenuFragment : BaseMenuFragment(), DateMenuInterface, DateRangeComponentInterface, DatePickerDialog.OnDateSetListener {

    /**
     * Makes sure the pages are built only once per fragment instance, even if createPages runs
     * again.
     */
    var created = false
    var presenter: DateMenuPresenter? = null
    /**
     * Tells onDateSet which end of the range the open picker edits, because the picker callback
     * does not say.
     */
    var currentlySelectedDateRangeInstance = DateRangeInstance.StartDate
    /**
     * Set in populateMenu and used as both pickers' maxDate, so openCalendar must not run before
     * populateMenu.
     */
    lateinit var todaysDate : Calendar

    override fun onResume() {
        super.onResume()
        // A fresh presenter is made on each resume, with this fragment as both its view delegate
        // and its activity delegate.
        presenter = DateMenuPresenter(WeakReference(this), WeakReference(this))
    }

    override fun createPages() {
        if (!created) {

            page0 = EmptyMenuFragment.newInstance(Fragments.DateMenuPage0)
            page1 = EmptyMenuFragment.newInstance(Fragments.DateMenuPage1)

            created = true
        }
    }

    override fun populateMenu() {
        todaysDate = Calendar.getInstance()

        // Only page0 gets a dateDelegate, so start and end presses reach this fragment only from
        // page0.
        page0.delegate = this
        page0.dateDelegate = this

        page1.delegate = this

        // When the presenter is null, arrayOfButtons is left unchanged.
        presenter?.let {
            arrayOfButtons = it.addButtons()
        }
    }

    override fun runAfterMenuCreation() {
        setDateTextValues()
    }

    override fun buttonPressed(tag: MenuItem) {
        presenter?.let {
            it.buttonPressed(tag)
        }
    }

    /**
     * Opens a picker set to the end's current stored date, with limits that depend on which end is
     * being edited.
     */
    private fun openCalendar(dateInstance : DateRangeInstance) {
        currentlySelectedDateRangeInstance = dateInstance

        mActivity?.let { activity ->
            presenter?.let {

                val selectedDate = it.calendarForDate(dateInstance)
                val previousChosenStartDate = it.calendarForDate(DateRangeInstance.StartDate)
                it.calendarForDate(DateRangeInstance.EndDate)

                // Calendar.MONTH is zero-based, and the month returned in onDateSet goes straight
                // into GregorianCalendar in updateDate, which is also zero-based.
                val datePickerDialog = DatePickerDialog.newInstance(this,
                        selectedDate.get(Calendar.YEAR),
                        selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH))

                datePickerDialog.version = DatePickerDialog.Version.VERSION_1
                datePickerDialog.setOkColor(Color.BLACK)
                datePickerDialog.setCancelColor(Color.BLACK)
                datePickerDialog.accentColor = ContextCompat.getColor(activity, R.color.standard_radius_blue_009DD1)
                datePickerDialog.setOkText(R.string.done)

                // Both ends are capped at today. The end picker also cannot go before the stored
                // start, so a start of the 10th blocks end days before the 10th.
                when (dateInstance) {
                    DateRangeInstance.StartDate -> {
                        datePickerDialog.setTitle(activity.getString(R.string.start_date))
                        datePickerDialog.maxDate = todaysDate
                    }
                    DateRangeInstance.EndDate -> {
                        datePickerDialog.setTitle(activity.getString(R.string.end_date))
                        datePickerDialog.minDate = previousChosenStartDate
                        datePickerDialog.maxDate = todaysDate
                    }
                }

                datePickerDialog.show(activity.supportFragmentManager, "Datepickerdialog")
            }
        }
    }

    companion object {
        /**
         * The presenter is made here as well, so it exists before onResume for calls made earlier.
         */
        fun newInstance(index : Fragments): DateMenuFragment {
            val fragment = DateMenuFragment()
            val args = Bundle()

            fragment.fragmentID = index
            args.putInt("index", index.ordinal)

            fragment.arguments = args
            fragment.presenter = DateMenuPresenter(WeakReference(fragment), WeakReference(fragment))
            return fragment
        }
    }

    override fun navigate(fragment: Fragments, transition: Transitions ) = navigateTo(fragment, transition)

    override fun startPressed() { openCalendar(DateRangeInstance.StartDate) }

    override fun endPressed() { openCalendar(DateRangeInstance.EndDate) }

    /**
     * Both this and nextPage go to the report format page.
     */
    override fun submitPressed() { navigateTo( Fragments.ReportFormatMenuPage )  }

    //这是选择时间的监听
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Runs with the end saved in openCalendar, and the labels are redrawn even if the
        // presenter is null.
        presenter?.let { it.updateDate(dayOfMonth = dayOfMonth, monthOfYear = monthOfYear, year = year, currentlySelectedDateRangeInstance = currentlySelectedDateRangeInstance) }
        setDateTextValues()
    }

    private fun setDateTextValues() {
        presenter?.let {
            page0.setStartDate(it.readableForDate(DateRangeInstance.StartDate))
            page0.setEndDate(it.readableForDate(DateRangeInstance.EndDate))
        }
    }

    //如果没有找到相关数据就会在这里进行返回的提醒
    override fun alertNoData() = showAlert(R.string.no_data_for_invoice_search)

    /**
     * The presenter calls this after a preset button has set the range.
     */
    override fun nextPage() = navigateTo( Fragments.ReportFormatMenuPage )
}
