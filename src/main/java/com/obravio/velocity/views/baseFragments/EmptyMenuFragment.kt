/*
 * Shows a menu of buttons built from MenuModel entries across four rows and forwards their
 * presses. Callers store models with populate(buttons). onResume then calls populate(), which
 * clears and hides the rows, lays out one button per row for three or fewer models or two per row
 * otherwise, and finally calls runAfterMenuCreation. Each model becomes a call button, the shared
 * date range component or a plain menu button, and addButton(View, Int) sizes it and places it in
 * a row. Menu presses go to delegate and date component events go to dateDelegate. The rows are
 * bound in onCreateView and must exist before populate() runs.
 */
package com.obravio.velocity.views.baseFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.DateRangeComponentInterface
import com.obravio.velocity.app_interfaces.MenuItemInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.services.LoggingService
import com.obravio.velocity.views.customcomponents.KinesisCallButton
import com.obravio.velocity.views.customcomponents.KinesisDateRangeComponent
import com.obravio.velocity.views.customcomponents.KinesisMenuButton

class EmptyMenuFragment : BaseFragment(), MenuItemInterface, DateRangeComponentInterface {

    @JvmField var delegate: MenuItemInterface? = null
    @JvmField var dateDelegate: DateRangeComponentInterface? = null
    private var dateComponent: KinesisDateRangeComponent? = null

    companion object {
        /**
         * The index is kept both as fragmentID and as its ordinal in the arguments bundle.
         */
        fun newInstance(index: Fragments) : EmptyMenuFragment {

            LoggingService.sharedService.Log("Creating Menu Fragment")
            val fragment = EmptyMenuFragment()
            fragment.fragmentID = index
            val b = Bundle()
            b.putInt("index", index.ordinal)

            fragment.arguments = b
            LoggingService.sharedService.Log("Menu Fragment Created")

            return fragment
        }
    }

    /**
     * Assigned in onCreateView; touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var firstRow: LinearLayout
    lateinit var secondRow: LinearLayout
    lateinit var thirdRow: LinearLayout
    lateinit var fourthRow: LinearLayout
    var modelArray: ArrayList<MenuModel> = ArrayList()

    fun getDelegate(): MenuItemInterface? {
        return delegate
    }

    fun setDelegate(delegate: MenuItemInterface?) {
        this.delegate = delegate
    }

    fun getDateDelegate(): DateRangeComponentInterface? {
        return dateDelegate
    }

    fun setDateDelegate(dateDelegate: DateRangeComponentInterface?) {
        this.dateDelegate = dateDelegate
    }

    fun getDateComponent(): KinesisDateRangeComponent? {
        return dateComponent
    }

    fun setDateComponent(dateComponent: KinesisDateRangeComponent?) {
        this.dateComponent = dateComponent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        log.Log("Creating Menu Page Start")
        var r = super.onCreateView(inflater, container, savedInstanceState)
        log.Log("Creating Menu Page")
        // The view from super is replaced by this inflated layout, which is not attached to
        // container.
        r = inflater.inflate(R.layout.fragment_menu, container, false)
        if (r == null) {
            log.Log("Failed to Create Menu Page")
            return View(context)
        }

        log.Log("Initialising rows")

        firstRow = r.findViewById(R.id.first_row)
        secondRow = r.findViewById(R.id.second_row)
        thirdRow = r.findViewById(R.id.third_row)
        fourthRow = r.findViewById(R.id.fourth_row)

        log.Log("Initialising rows completed - firstRow = " + firstRow)

        // Rows stay hidden until addButton puts a view into them.
        firstRow.visibility = View.GONE
        secondRow.visibility = View.GONE
        thirdRow.visibility = View.GONE
        fourthRow.visibility = View.GONE

        log.Log("Creating Menu Page Complete")

        return r
    }

    override fun onResume() {

        super.onResume()

        populate()

    }

    override val packageName: String get() {
        return mActivity?.packageName ?: "NO_PACKAGE_NAME_SET"
    }

    /**
     * Only stores the list; nothing is drawn until populate() runs, for example on resume.
     */
    fun populate(buttons: ArrayList<MenuModel>) {

        modelArray = buttons

    }

    fun populate() {

        // Clearing first keeps a repeated resume from adding the buttons twice.
        firstRow.visibility = View.GONE
        secondRow.visibility = View.GONE
        thirdRow.visibility = View.GONE
        fourthRow.visibility = View.GONE

        firstRow.removeAllViews()
        secondRow.removeAllViews()
        thirdRow.removeAllViews()
        fourthRow.removeAllViews()

        // Four or more models switch to the two-per-row layout.
        if (modelArray.count() > 3) {
            paired()
        } else {
            singleFile()
        }

        runAfterMenuCreation()

    }

    /**
     * Model i goes to row i; addButton ignores rows past 3, but populate reaches this only with at
     * most three models.
     */
    fun singleFile() {

        activity?.also {

            var row = 0
            for (button in modelArray) {
                addButton(button, row++)
            }
        }
    }

    /**
     * row counts buttons placed in the current line and column is the row index passed on. For
     * five models the rows are 0, 0, 1, 1, 2; row ends at 1, so a filler is added to row 2. Models
     * past the eighth get row 4 or more and are ignored.
     */
    fun paired() {

        activity?.also {

            var row = 0
            var column = 0

            for (button in modelArray) {
                addButton(button, column)
                row = row + 1
                if (row > 1) {
                    column++
                    row = 0
                }
            }

            // An odd last button gets an invisible partner, which still takes up its space, so it
            // keeps half width; the date component is exempt because it spans the full width.
            if (row == 1 && modelArray.last().buttonType != MenuItem.DateRangeComponent) {

                val button = KinesisMenuButton(it, MenuModel(), this)
                button.visibility = View.INVISIBLE
                addButton(button, column)
            }

        }
    }

    fun addButton(button: MenuModel, row: Int) {
        activity?.also {
            if (button.buttonType == MenuItem.Call_Us) {
                val button = KinesisCallButton(it, this)
                addButton(button, row)

            } else if (button.buttonType == MenuItem.DateRangeComponent) {

                // Reuse the existing date component, clearing the row it was in
                if (dateComponent == null) {
                    // Created once per fragment and reused across every populate call.
                    dateComponent = KinesisDateRangeComponent(it, this)
                } else {
                    (dateComponent?.parent as? LinearLayout)?.removeAllViews()
                }

                // Here it is the date component, shadowing the activity.
                dateComponent?.let {
                    addButton(it, row)
                }

            } else {
                val button = KinesisMenuButton(it, button, this)
                addButton(button, row)
            }
        }
    }

    /**
     * Rows 0 to 3 are valid; any other row silently adds nothing.
     */
    fun addButton(button: View, row: Int) {

        // Buttons are square, half the screen width less a margin; e.g. width 1080 with
        // scaled(20) giving 40 yields 520 by 520.
        val size = (displayService.screenWidth - displayService.scaled(20)) / 2
        var width = size

        if (button is KinesisDateRangeComponent) {
            // The date component spans the full screen width but keeps the square height.
            width = displayService.screenWidth
        }

        when (row) {
            0 -> {firstRow.visibility = View.VISIBLE; firstRow.addView(button, width, size)}
            1 -> {secondRow.visibility = View.VISIBLE; secondRow.addView(button, width, size)}
            2 -> {thirdRow.visibility = View.VISIBLE; thirdRow.addView(button, width, size)}
            3 -> {fourthRow.visibility = View.VISIBLE; fourthRow.addView(button, width, size)}
        }
    }

    fun setStartDate(date: String) {

        // Does nothing until the date component has been created.
        dateComponent?.startButton?.let {
            it.text = date
        }

    }

    fun setEndDate(date: String) {

        dateComponent?.endButton?.let {
            it.text = date

        }
    }

    override fun buttonPressed(tag: MenuItem) {
        delegate?.buttonPressed(tag)
    }

    /**
     * The block is posted to the UI thread and its result is discarded; with no activity it never
     * runs.
     */
    override fun <T> runOnMain(block: () -> T) {
        mActivity?.runOnUiThread {
            block()
        }
    }

    override fun startPressed() {
        dateDelegate?.startPressed()
    }

    override fun endPressed() {
        dateDelegate?.endPressed()
    }

    override fun submitPressed() {
        dateDelegate?.submitPressed()
    }

    /**
     * Reached at the end of every populate(), after all rows are rebuilt.
     */
    override fun runAfterMenuCreation() {
        dateDelegate?.runAfterMenuCreation()
    }

}
