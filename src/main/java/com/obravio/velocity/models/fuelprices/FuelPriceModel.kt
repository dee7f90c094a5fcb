/*
 * Wraps a list of FuelPriceItem results, empty when none are given.
 */
package com.obravio.velocity.models.fuelprices

data class FuelPriceModel(
    val results: ArrayList<FuelPriceItem> = ArrayList()
) {

}
