/*
 * Wraps a list of PriceBand results, empty when none are given.
 */
package com.obravio.velocity.models.fuelprices

data class FuelPriceSetModel(
    val results: ArrayList<PriceBand> = ArrayList()
) {

}
