/*
 * Groups fuel price entries into one FuelPricingBrand per network description, then orders the
 * brands. Sorting the entries by description first makes equal descriptions adjacent, so one pass
 * can cut them into runs. The brands are then sorted by fakedOrder and finally by price.
 */
package com.obravio.velocity.models.fuelprices

import java.util.ArrayList
import java.util.Collections

class FuelPricingGroup(prices: List<FuelContainer>) {
    var brands: ArrayList<FuelPricingBrand> = ArrayList()

    init {
        brands.clear()

        if (prices.isNotEmpty()) {
            // Collections.sort reorders the caller's list in place.
            if (prices.size > 1) {
                // always pre-sort by brand
                Collections.sort(prices) { big1, big2 ->
                    big1.network_description.compareTo(big2.network_description)
                }
            }
        }

        var layer = ArrayList<FuelContainer>()
        var temp = ""

        // A change of description closes the current run: descriptions A, A, B give a brand of two
        // entries, then a brand of one.
        prices.forEach {
            if (it.network_description != temp) {
                if (layer.size > 0) {
                    brands.add(FuelPricingBrand(layer))
                    layer.clear()
                }
                temp = it.network_description
            }
            layer.add(it)
        }
        // The loop never closes the last run, so it is flushed here.
        if (layer.size > 0) {
            brands.add(FuelPricingBrand(layer))
            layer.clear()
        }

        // sort by order of brand
        Collections.sort(brands) { big1, big2 ->
            big1.fakedOrder.compareTo(big2.fakedOrder)
        }
        // then sort by price; the stable sort keeps brand order for equal prices
        Collections.sort(brands) { big1, big2 ->
            big1.price.compareTo(big2.price)
        }
    }
}
