/*
 * Holds the full card list from the database, filters it by the current search, and sends stop
 * requests for single cards. Database emissions pass through refreshView, which reapplies the last
 * search, so the view always receives the filtered list. The stop reply is parsed here and
 * reported back through showCardAlert.
 */
package com.obravio.velocity.views.fragments.managecards.stopcards

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.models.SuccessCheck
import com.obravio.velocity.views.baseFragments.BasePresenter
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class StopCardsPresenter(private val viewDelegate: StopCardsInterface, var activityDelegate: ActivityInterface): BasePresenter(WeakReference(activityDelegate)) {

    var fullCardList = ArrayList<FuelCard>()
    var currentSearch = ""

    fun refreshView(cardList: ArrayList<FuelCard>) {
        fullCardList = cardList
        filterWithSearch(currentSearch)
    }

    fun registerDatabaseListener() {
        subscription = (
            database.fuelCardDao().getAllCards()
                ?.subscribeOn(Schedulers.io())
                ?.subscribe {
                    // A null emission is ignored; otherwise the list is copied before it becomes
                    // fullCardList.
                    if (it != null) refreshView(ArrayList(it))
                }
        )
    }

    fun filterWithSearch(s: String) {
        currentSearch = s
        // Only cards not yet stopped whose ID or holder matches the search
        val mappedCards = fullCardList.filter {
            // Matching ignores case, and an empty search matches every card. With search "", every
            // unstopped card is listed, including cards still stopping.
            !(it.stopped) && (it.cardID().contains(currentSearch, true) || it.card_holder.contains(currentSearch, true))
        }
        viewDelegate.populateRecyclerView(ArrayList(mappedCards))
    }

    fun stopCard(card: FuelCard, reason: String) {
        // Cards already stopped, or flagged stopping after an earlier success, are refused locally
        // without a request.
        if (card.stopped || card.stopping) {
            viewDelegate.showCardAlert(R.string.card_already_stopped_body)
        } else {
            networkCall = NetworkCalls.Call_Stop_Card
            params.clear()
            params["customer"] = core.fetchCustomerID()
            params["card_numbers"] = card.pan
            params["reason"] = reason
            sendPostNetworkRequest(urlConstructor.fetchStopCard(), getPostData())
        }
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        log.LogLongEntry(response)
        val checker = gson.fromJson(response, SuccessCheck::class.java)
        // checker is null when Gson is given an empty body, and success may be absent, so anything
        // but an explicit true counts as not stopped.
        if (checker?.success == true) {
            viewDelegate.showCardAlert(R.string.card_stopped_body, true)
        } else {
            viewDelegate.showCardAlert(R.string.card_not_stopped_body)
        }
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
        viewDelegate.showCardAlert(R.string.card_not_stopped_body)
    }
}
