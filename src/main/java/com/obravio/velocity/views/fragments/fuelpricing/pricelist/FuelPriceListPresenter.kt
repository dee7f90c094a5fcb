/*
 * Fetches prices with a GET request and hands them to the view as a FuelPricingBase built from the
 * model's results.
 */
package com.obravio.velocity.views.fragments.fuelpricing.pricelist

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.models.fuelprices.FuelPriceModel
import com.obravio.velocity.models.fuelprices.FuelPricingBase
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class FuelPriceListPresenter(private var viewDelegate: FuelPriceListInterface, var activityDelegate: ActivityInterface) :
BasePresenter(WeakReference(activityDelegate)) {

    fun getPrices() {
        networkCall = NetworkCalls.Call_Prices
        this.sendGETNetworkRequest(urlConstructor.fetchPrices())
    }

    override fun parseSuccess(response : String) {
        // Runs the base handling first; failures go to the inherited parseFailure, as this class
        // does not override it.
        super.parseSuccess(response)
        val model = gson.fromJson(response, FuelPriceModel::class.java)
        val pricing = FuelPricingBase(model.results)
        viewDelegate.showPrices(pricing)
    }
}
