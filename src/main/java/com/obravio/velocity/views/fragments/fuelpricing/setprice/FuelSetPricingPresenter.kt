/*
 * Fetches a customer's price bands and confirms a chosen band over the network, handing results
 * back through the view interface. networkCall records which request was sent last, and
 * parseSuccess switches on it to pick the gson model for the JSON reply. Bands go to
 * displayPriceBands, and a confirm reply becomes either a confirmed or an error alert. Each
 * request method sets networkCall before sending, so only one request's kind is remembered at a
 * time.
 */
package com.obravio.velocity.views.fragments.fuelpricing.setprice

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.models.SuccessCheck
import com.obravio.velocity.models.fuelprices.FuelPriceSetModel
import com.obravio.velocity.models.fuelprices.PriceBand
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class FuelSetPricingPresenter(private var viewDelegate: FuelSetPricingInterface, var activityDelegate: ActivityInterface)
    : BasePresenter(WeakReference(activityDelegate)) {


    fun getPricingBands() {
        networkCall = NetworkCalls.Call_Price_Bands
        sendGETNetworkRequest(urlConstructor.fetchPriceBands())
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        // Replies are matched to requests only through networkCall, so a reply that arrives after
        // another request has been sent is parsed as that later kind.
        when (networkCall) {
            NetworkCalls.Call_Price_Bands -> {
                val priceBands: FuelPriceSetModel =
                    gson.fromJson(response, FuelPriceSetModel::class.java)
                viewDelegate.displayPriceBands(priceBands)
            }
            NetworkCalls.Call_Set_Weekly_Prices -> {
                val check: SuccessCheck = gson.fromJson(response, SuccessCheck::class.java)
                if (check.success) {
                    viewDelegate.showAlert(R.string.pricing_confirmed)
                } else {
                    viewDelegate.showAlert(R.string.pricing_error)
                }
            }
            else -> {}
        }
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
    }

    fun confirmPrice(currentBand: PriceBand) {
        networkCall = NetworkCalls.Call_Set_Weekly_Prices
        // Cleared first so entries from earlier posts are not sent again; the band id is sent as
        // its string form.
        params.clear()
        params["customer"] = core.fetchCustomerID()
        params["pricing"] = currentBand.id.toString()
        sendPostNetworkRequest(urlConstructor.fetchConfirmPriceBands(), getPostData())
    }
}
