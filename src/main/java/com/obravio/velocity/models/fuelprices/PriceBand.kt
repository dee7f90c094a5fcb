/*
 * Holds one price band, a volume with its price and start date.
 */
package com.obravio.velocity.models.fuelprices

data class PriceBand(
    val id: Int = 0,
    val volume: Int = 0,
    val price: String = "",
    val start_date: String = ""
)
