/*
 * Prepares the card list for OrderCardsAdapter and submits the queued card order to the server.
 * The list is taken from core.cardsToOrder plus a status -2 footer marker. orderCards posts the
 * customer, the additional info and one JSON object per card. The response callbacks clear the
 * queue on success and show an alert in every case.
 */
package com.obravio.velocity.views.fragments.managecards.ordercards

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.models.SuccessCheck
import com.obravio.velocity.models.cards.NewCardModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONObject

class OrderCardsPresenter (private val viewDelegate : OrderCardsInterface,
                           var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    /**
     * With 3 queued cards this returns 4 items, the last being the footer marker; with none queued
     * it returns an empty list and no footer.
     */
    fun cards(): ArrayList<NewCardModel> {
        var list = ArrayList<NewCardModel>()
        if (core.cardsToOrder.isNotEmpty()) {
            list.addAll(core.cardsToOrder)
            // Footer row holding the additional info field
            list.add(NewCardModel(status = -2))
        }
        return list
    }

    fun orderCards() {
        // Nothing is sent when the queue is empty.
        if (core.cardsToOrder.isNotEmpty()) {
            // The call kind is recorded in networkCall before the request goes out.
            networkCall = NetworkCalls.Call_Order_Cards
            val obj = JSONObject()
            obj.put("customer",core.fetchCustomerID())
            obj.put("any_other_info",core.additionalInfo)

            val arr = JSONArray()
            // Each card contributes only card_type, card_emboss and product_options.
            core.cardsToOrder.forEach {
                val insideObject = JSONObject()
                insideObject.put("card_type", it.card_type)
                insideObject.put("card_emboss", it.card_emboss)
                insideObject.put("product_options", it.product_options)
                arr.put(insideObject)
            }

            obj.put("card_orders", arr)

            val url = urlConstructor.fetchOrderCards()

            sendPostNetworkRequest(url, obj.toString())
        }
    }

    //region - Network Call Backs

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        log.LogLongEntry(response)
        val model = gson.fromJson(response, SuccessCheck::class.java)
        // A response that parses to null, or whose success is not true, counts as not ordered.
        if (model?.success == true) {
            // The queue and additional info are cleared only on success, so a later order starts
            // empty.
            core.cardsToOrder.clear()
            core.additionalInfo = ""
            viewDelegate.showAlertOnView(R.string.card_ordered)
        } else {
            viewDelegate.showAlertOnView(R.string.card_not_ordered)
        }
    }

    /**
     * On failure the queued cards and info are left in place, so the same order can be sent again.
     */
    override fun parseFailure(error: String) {
        super.parseFailure(error)
        viewDelegate.showAlertOnView(R.string.card_not_ordered)
    }

    //endregion

}
