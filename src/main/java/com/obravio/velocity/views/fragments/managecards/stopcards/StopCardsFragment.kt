/*
 * Lists the cards that can still be stopped, filters them as the user types, and asks for a reason
 * before stopping the tapped card. Typed text goes to the presenter, which filters its stored list
 * and calls back populateRecyclerView. A tap stores the card in selectedCard and opens a text
 * alert, and a positive answer sends the stop request with the entered reason. The result returns
 * through showCardAlert, which marks the card and refilters. The presenter subscribes to the
 * database in onResume and unsubscribes in onPause.
 */
package com.obravio.velocity.views.fragments.managecards.stopcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.R
import com.obravio.velocity.constants.AlertType
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.views.baseFragments.BaseFragment

class StopCardsFragment : BaseFragment(), StopCardsInterface {

    lateinit var recycler: RecyclerView
    lateinit var theSearchView: SearchView
    var adapter: StopCardsAdapter? = null
    var selectedCard: FuelCard? = null
    var presenter: StopCardsPresenter? = null

    companion object {

        fun newInstance(index: Fragments): StopCardsFragment {
            val fragment = StopCardsFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            // onResume replaces this presenter with a new one each time the fragment resumes.
            fragment.presenter = StopCardsPresenter(fragment, fragment)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_manage_cards_list, container, false)

        theSearchView = view.findViewById(R.id.search_view)
        theSearchView.isIconifiedByDefault = false
        theSearchView.setOnClickListener { openSearch() }
        theSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(s: String): Boolean {
                closeKBNoFocus()
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                presenter?.filterWithSearch(s)
                return false
            }
        })
        recycler = view.findViewById(R.id.recycler)

        val context = this.context
        if (context != null) {
            adapter = StopCardsAdapter(ArrayList(), context)
            recycler.adapter = adapter
            // The alert ID tags this dialog so that positiveClicked can tell its answer apart from
            // other alerts the base fragment shows.
            adapter?.onItemClick = { item ->
                selectedCard = item
                customAlertID = AlertType.StopCard
                showAlert(R.string.enter_reason_for_stop, negative = R.string.cancel, editText = "")
            }
        }

        recycler.layoutManager = LinearLayoutManager(context)

        view.findViewById<TextView>(R.id.card_event_title).setText(R.string.stop_card)

        return view
    }

    private fun openSearch() {
        theSearchView.isIconified = false
    }

    public override fun onResume() {
        super.onResume()
        recycler.requestFocus()
        // Each resume builds a fresh presenter. It starts with an empty card list and an empty
        // search until the database subscription delivers.
        presenter = StopCardsPresenter(this, this)
        presenter?.registerDatabaseListener()
    }

    public override fun onPause() {
        super.onPause()
        presenter?.stopSubscriptions()
    }

    override fun populateRecyclerView(cardList: ArrayList<FuelCard>) {
        // The database subscription has no observeOn, so lists can arrive on an io thread, and the
        // adapter has to be updated on the UI thread.
        activity?.runOnUiThread { adapter?.update(cardList) }
    }

    override fun positiveClicked(editText: String) {
        closeKBNoFocus()
        if (customAlertID == AlertType.StopCard && selectedCard != null) {
            // selectedCard is a mutable property, so the null check above does not smart-cast it
            // and !! is needed.
            presenter?.stopCard(selectedCard !!, editText)
        }
    }

    override fun negativeClicked() {
        super.negativeClicked()
        closeKBNoFocus()
    }

    override fun showCardAlert(body: Int, stopped: Boolean) {
        // Resetting the ID keeps this result alert's buttons from triggering another stop request.
        customAlertID = AlertType.None
        showAlert(body)
        // Only a confirmed stop flags the card. Failure replies and already-stopped replies leave
        // it unchanged.
        if (stopped) selectedCard?.stopping = true
        // Refiltering the full list redraws the stored card with the on-stop label.
        presenter?.let { it.filterWithSearch(it.currentSearch) }
    }
}
