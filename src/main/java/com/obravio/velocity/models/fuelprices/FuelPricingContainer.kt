/*
 * Copies the given price records into its own list, newest first; toggleView flips an expand flag,
 * and the first record's display_price picks gross or net pricing.
 */
package com.obravio.velocity.models.fuelprices

import java.util.Locale

class FuelPricingContainer(c: List<FuelContainer>) {
    var prices: ArrayList<FuelContainer>
    var isExpanded: Boolean

    init {
        prices = ArrayList()
        isExpanded = false
        prices.clear()
        for (i in c.indices){
            prices.add(c[i])
        }

        // Newest prices first
        if(!prices.isNullOrEmpty() && prices.size > 1) {
            // Ascending sort then reverse: dates 5, 9, 7 become 9, 7, 5.
            prices.sortBy { it.date_as_long }
            prices.reverse()
        }
    }

    fun showListExpanded() : Boolean {
        return this.isExpanded && prices.size >= 2
    }

    fun toggleView() {
        this.isExpanded = !this.isExpanded
    }

    val isGrossCustomer: Boolean
    get() {
        if (this.prices.size > 0) {
            val s = prices[0].display_price
            // Only "G" or "g" marks gross; any other value means net.
            return s.uppercase(Locale.getDefault()) == "G"
        }
        return false
    }

}
