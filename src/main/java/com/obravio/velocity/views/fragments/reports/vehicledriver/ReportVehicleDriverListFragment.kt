/*
 * Shows a list of fuel cards grouped under header rows and lets the user select headers, select or
 * clear all, toggle inactive entries and then continue to the date menu. Button taps call the
 * presenter with the current `showInactive` flag or the adapter's live list. The presenter answers
 * through `showCardList`, which refreshes the adapter and enables Done only while a card is
 * selected. `onResume` builds a fresh presenter before requesting the list, so list requests need
 * the views from `onCreateView` to exist first.
 */
package com.obravio.velocity.views.fragments.reports.vehicledriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.views.baseFragments.BaseFragment

class ReportVehicleDriverListFragment : BaseFragment(), ReportVehicleDriverListInterface {
    lateinit var recycler: RecyclerView
    lateinit var selectAllButton: TextView
    lateinit var clearAllButton: TextView
    lateinit var inactiveStateButton: TextView
    lateinit var doneButton: TextView
    /**
     * Stays null until `onCreateView` has a context, and every use goes through `?.`, so list
     * refreshes and Done taps do nothing without it.
     */
    var adapter: VehicleDriverListAdapter? = null

    /**
     * Flipped by the toggle button and passed to the presenter on each list or select-all request.
     */
    var showInactive: Boolean = false
    var presenter: ReportVehicleDriverListPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_report_driver_list, container, false)

        recycler = view.findViewById(R.id.recycler)
        // With no context the adapter is never created and the recycler gets no adapter.
        context?.let {
            adapter = VehicleDriverListAdapter(arrayListOf(), it)
            recycler.adapter = adapter
            // The adapter reports whether any header is still selected after a header checkbox
            // tap, which enables or dims Done.
            adapter?.onItemClick = {
                updateButtonIsActive(it)
            }
        }
        recycler.layoutManager = LinearLayoutManager(context)

        selectAllButton = view.findViewById(R.id.selectall)
        clearAllButton = view.findViewById(R.id.deselectall)
        inactiveStateButton = view.findViewById(R.id.toggle_inactive)
        doneButton = view.findViewById(R.id.reportlistbutton)

        inactiveStateButton.setOnClickListener {
            showInactive = !showInactive
            updateInactiveState()
        }

        selectAllButton.setOnClickListener {
            presenter?.selectAll(showInactive, allSelected = true)
        }

        clearAllButton.setOnClickListener {
            presenter?.selectAll(showInactive, allSelected = false)
        }

        // Passes the adapter's own list, including the selection flags that header taps changed in
        // place.
        doneButton.setOnClickListener {
            adapter?.let {
                presenter?.fetchData(it.allItems())
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Replaces the presenter built in `newInstance` on every resume; the fragment serves as
        // both the view and the activity delegate.
        presenter = ReportVehicleDriverListPresenter(this, this)
        // Sets the toggle label and asks for the list again, now that the views are inflated.
        updateInactiveState()
    }

    private fun updateInactiveState() {
        if (showInactive) {
            inactiveStateButton.setText(R.string.hide_inactive)
        } else {
            inactiveStateButton.setText(R.string.show_inactive)
        }
        // Sends the adapter's current items so the presenter can rebuild the list for the chosen
        // inactive mode.
        adapter?.let {
            presenter?.updateList(this.showInactive, it.allItems())
        }
    }

    /**
     * For example, true gives an enabled button at full opacity, and false gives a disabled button
     * at alpha 0.5.
     */
    private fun updateButtonIsActive(state: Boolean) {
        doneButton.isEnabled = state
        doneButton.alpha = if (state) {
            1F
        } else {
            0.5F
        }
    }

    override fun showCardList(selectedCardsToShow: ArrayList<FuelCard>) {
        adapter?.update(selectedCardsToShow)
        // Headers are ignored here: a list with only selected headers leaves Done disabled, while
        // a single selected card enables it.
        val items = selectedCardsToShow.filter { it.selected && !it.isHeader }
        updateButtonIsActive(items.isNotEmpty())
    }

    companion object {
        /**
         * The `Fragments` value is kept as `fragmentID` and its ordinal is stored under "index" in
         * the arguments.
         */
        fun newInstance(index: Fragments): ReportVehicleDriverListFragment {
            val item = ReportVehicleDriverListFragment()

            val bundle = Bundle()

            item.fragmentID = index
            bundle.putInt("index", index.ordinal)

            item.arguments = bundle
            item.presenter = ReportVehicleDriverListPresenter(item, item)
            return item
        }
    }

    /**
     * Reached when the presenter calls `openDateRangePage`.
     */
    override fun nextPage() {
        navigateTo(Fragments.DateMenuPage)
    }
}
