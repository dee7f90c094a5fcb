/*
 * The view calls the presenter uses to deliver fetched bands and alert messages.
 */
package com.obravio.velocity.views.fragments.fuelpricing.setprice

import com.obravio.velocity.models.fuelprices.FuelPriceSetModel

interface FuelSetPricingInterface {
    fun displayPriceBands(bands: FuelPriceSetModel)
    fun showAlert(alertMessage: Int)
}
