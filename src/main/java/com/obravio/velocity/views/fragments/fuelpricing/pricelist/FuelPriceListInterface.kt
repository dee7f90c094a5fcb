/*
 * Lets a presenter hand fetched pricing to the view for drawing.
 */
package com.obravio.velocity.views.fragments.fuelpricing.pricelist

import com.obravio.velocity.models.fuelprices.FuelPricingBase

interface FuelPriceListInterface {
	fun showPrices(prices: FuelPricingBase)
}
