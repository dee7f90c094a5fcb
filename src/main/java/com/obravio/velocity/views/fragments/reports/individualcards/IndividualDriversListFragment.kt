/*
 * Hosts the fuel card picker: a recycler of cards with select-all, clear-all, show/hide-inactive
 * and done buttons that forward to the presenter, which answers through showCardList and nextPage.
 * The adapter's list is the shared state; buttons pass allItems() so the presenter works on the
 * current selection. showInactive is held here and sent with every call. Row clicks and
 * showCardList both feed updateButtonIsActive, which disables done while nothing is selected.
 */
package com.obravio.velocity.views.fragments.reports.individualcards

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

class IndividualDriversListFragment: BaseFragment(), IndividualDriversListInterface {
    lateinit var recycler: RecyclerView
    lateinit var selectAllButton: TextView
    lateinit var clearAllButton: TextView
    lateinit var inactiveStateButton: TextView
    lateinit var doneButton: TextView

    var showInactive = false

    var adapter: IndividualDriversListAdapter? = null
    var presenter: IndividualDriversListPresenter? = null


    companion object {
        /**
         * Stores the ordinal of index under "index" and builds a presenter at once, though
         * onResume builds a new one each time.
         */
        fun newInstance(index: Fragments): IndividualDriversListFragment {
            val fragment = IndividualDriversListFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            fragment.presenter = IndividualDriversListPresenter(fragment, fragment)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentMain = inflater.inflate(R.layout.fragment_report_driver_list, container, false)

        recycler = fragmentMain.findViewById(R.id.recycler)
        // Without a context no adapter is created, and every later adapter?. call does nothing.
        this.context?.let {
            adapter = IndividualDriversListAdapter(arrayListOf(), it)
            recycler.adapter = adapter
            adapter?.onItemClick = {
                updateButtonIsActive(it)
            }
        }

        recycler.layoutManager = LinearLayoutManager(context)

        selectAllButton = fragmentMain.findViewById<TextView>(R.id.selectall)
        clearAllButton = fragmentMain.findViewById<TextView>(R.id.deselectall)
        inactiveStateButton = fragmentMain.findViewById<TextView>(R.id.toggle_inactive)
        doneButton = fragmentMain.findViewById<TextView>(R.id.reportlistbutton)

        inactiveStateButton.setOnClickListener {
            // The flag flips before updateInactiveState so the label and list reflect the new
            // value.
            showInactive = !showInactive
            updateInactiveState()
        }

        selectAllButton.setOnClickListener {
            presenter?.selectAll(showInactive, true)
        }

        clearAllButton.setOnClickListener {
            presenter?.selectAll(showInactive, false)
        }

        doneButton.setOnClickListener {
            // Passes the adapter's list, including selection flags edited by row clicks, to the
            // presenter.
            adapter?.let { it1 -> presenter?.fetchData(it1.allItems()) }
        }

        return fragmentMain
    }

    override fun onResume() {
        super.onResume()
        // Replaces the presenter from newInstance, so the buttons use the one built on the latest
        // resume.
        presenter = IndividualDriversListPresenter(this, this)
        // Refreshes the label and asks the presenter for the list on every resume with the current
        // showInactive.
        updateInactiveState()
    }

    private fun updateButtonState() {
    }

    private fun updateButtonIsActive(itemsSelected: Boolean) {
        doneButton.isEnabled = itemsSelected
        // Done is half transparent while disabled and opaque when enabled.
        doneButton.alpha = if (itemsSelected) 1.0f else 0.5f
    }

    private fun updateInactiveState() {
        if (showInactive) {
            inactiveStateButton.setText(R.string.hide_inactive)
        } else {
            inactiveStateButton.setText(R.string.show_inactive)
        }

        adapter?.let { presenter?.updateList(showInactive, it.allItems()) }
    }

    override fun showCardList(
        selectedCardsToShow: ArrayList<FuelCard>,
    ) {
        adapter?.update(selectedCardsToShow)
        // Header rows are skipped, so a list where only headers are selected leaves done disabled.
        val selectedItems = selectedCardsToShow.filter { it.selected && !it.isHeader}
        updateButtonIsActive(selectedItems.isNotEmpty())
    }

    override fun nextPage() {
        // Moves on to the date menu page.
        navigateTo(Fragments.DateMenuPage)
    }
}
