/*
 * Holds one fuel price record with prices kept as strings; FuelPriceItem.toFuelContainer builds it
 * from numeric fields.
 */
package com.obravio.velocity.models.fuelprices

class FuelContainer(
    var network_description: String,
    var product_description: String,
    var country: String,
    var net_price: String,
    var date_as_long: Long,
    var pricingGroup: Int,
    var network_url: String,
    var network_logo: String,
    var display_price: String,
    var gross_price: String
) {
}
