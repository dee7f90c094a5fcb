package com.obravio.velocity.models.fuelprices

/**
 * Takes order and price from the newest entry only. An empty list leaves fakedOrder 99 and price
 * 0.0.
 */
class FuelPricingBrand(p: List<FuelContainer>) {
    var prices: FuelPricingContainer
    var fakedOrder: Int
    var price: Double

    init {
        price = 0.0
        prices = FuelPricingContainer(p)
        fakedOrder = 99
        // return is not allowed in init, so the early exit leaves this run block instead.
        run {
        if (this.prices.prices.size <= 0)
            return@run

        var localFakedOrder = 99
        val c = this.prices.prices[0]
        val sPrice = if (this.prices.isGrossCustomer) c.gross_price else c.net_price
        // The four matched logos get orders 0 to 3, case-insensitively; any other logo keeps 99.
        if (c.network_logo.equals("ukfuels", ignoreCase = true)) {
            localFakedOrder = 0
        } else if (c.network_logo.equals("morrisons", ignoreCase = true)) {
            localFakedOrder = 1
        } else if (c.network_logo.equals("sainsburys", ignoreCase = true)) {
            localFakedOrder = 2
        } else if (c.network_logo.equals("tesco", ignoreCase = true)) {
            localFakedOrder = 3
        }
        fakedOrder = localFakedOrder
        try {
            price = sPrice.toDouble()
        } catch (e: Exception) {
            // price stays 0.0 when the value is not a number
        }
        }
    }
}
