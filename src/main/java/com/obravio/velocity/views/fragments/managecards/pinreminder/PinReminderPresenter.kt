/*
 * Caches the latest full card list from the database and builds the filtered list the view shows.
 * A database emission replaces fullCardList and reapplies currentSearch, and a search change
 * stores the query. Both paths end in filterWithSearch.
 */
package com.obravio.velocity.views.fragments.managecards.pinreminder

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.views.baseFragments.BasePresenter

import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

class PinReminderPresenter(private var viewDelegate: PinReminderInterface,var activityDelegate: ActivityInterface): BasePresenter(WeakReference(activityDelegate)) {

    var fullCardList: ArrayList<FuelCard> = ArrayList()

    var currentSearch = ""

    fun refreshView(cardList: ArrayList<FuelCard>) {

        this.fullCardList = cardList

        this.filterWithSearch(this.currentSearch)
    }

    fun registerDatabaseListener() {
        // No observeOn is applied, so the callback and populateRecyclerView run on an io thread.
        this.subscription = (
            this.getDatabase().fuelCardDao().getAllCards()
                .subscribeOn(Schedulers.io())?.subscribe {
                    if (it != null){
                        refreshView(ArrayList(it))
                    }
                })

    }

    fun filterWithSearch(s: String) {
        this.currentSearch = s
        viewDelegate.populateRecyclerView(
            ArrayList(
                this.fullCardList.filter {
                    // Stopped cards are always hidden. Any other card stays if cardID() or
                    // card_holder contains the query, ignoring case. An empty query keeps every
                    // card that is not stopped.
                    !it.stopped && (
                            it.cardID().contains(this.currentSearch,true)
                                    || it.card_holder.contains(this.currentSearch, true)
                            )
                }
            ))
    }
}
