/*
 * Lists fuel cards, filters them with a search box and shows a card's PIN in an alert when its row
 * is tapped. Each query typed goes to the presenter, which filters its cached list and calls back
 * populateRecyclerView. That callback moves to the UI thread and swaps the adapter's data. On
 * every onResume a new presenter is created and subscribed to the card query, and onPause stops
 * that subscription, so the list only refreshes while the fragment is resumed.
 */
package com.obravio.velocity.views.fragments.managecards.pinreminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.views.baseFragments.BaseFragment

class PinReminderFragment : BaseFragment(), PinReminderInterface {

    var presenter: PinReminderPresenter? = null
    lateinit var recycler: RecyclerView

    var adapter: PinReminderAdapter? = null
    lateinit var theSearchView: SearchView


    companion object {
        fun newInstance(index: Fragments): PinReminderFragment {
            val fragment: PinReminderFragment = PinReminderFragment()

            val bundle: Bundle = Bundle()

            fragment.fragmentID = index

            bundle.putInt("index", index.ordinal)

            fragment.arguments = bundle

            // onResume overwrites this presenter. A fragment that the system recreates without
            // newInstance has a null presenter until then, and the presenter?. calls are skipped.
            fragment.presenter = PinReminderPresenter(fragment, fragment)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        val thisView = inflater.inflate(R.layout.fragment_manage_cards_list, container, false)

        theSearchView = thisView.findViewById(R.id.search_view)
        theSearchView.isIconifiedByDefault = false
        theSearchView.setOnClickListener {
            openSearch()
        }
        theSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                closeKBNoFocus()
                // Returning false also lets the SearchView run its default submit handling.
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                presenter?.filterWithSearch(s)
                return false
            }
        })

        recycler = thisView.findViewById(R.id.recycler)

        // If there is no context, no adapter is made, and the adapter?.update call later does
        // nothing.
        context?.let {
            adapter = PinReminderAdapter(ArrayList<FuelCard>(), it).also {
                recycler.adapter = it
                it.onItemClick={card->
                    showAlert(card.pin_code,R.string.pin_reminder)
                }
            }


        }
        recycler.layoutManager = LinearLayoutManager(context)

        val cardTitle=thisView.findViewById<TextView>(R.id.card_event_title)
        cardTitle.setText(R.string.show_reminder)



        return thisView
    }

    private fun openSearch() {
        theSearchView.isIconified = false

    }


    override fun onResume() {
        super.onResume()
        recycler.requestFocus()
        presenter = PinReminderPresenter(this, this)
        presenter?.registerDatabaseListener()
    }

    override fun onPause() {
        super.onPause()
        presenter?.stopSubscriptions()
    }

    override fun populateRecyclerView(cardList: ArrayList<FuelCard>) {
        // The presenter reaches this from a subscription on the io scheduler, so the adapter is
        // updated on the main thread. If the fragment is detached, activity is null and the update
        // is dropped.
        activity?.runOnUiThread {
            adapter?.update(cardList)
        }
    }
}
