/*
 * Describes one fuel price entry with defaults for missing fields, and converts it to a
 * FuelContainer with prices turned into strings.
 */
package com.obravio.velocity.models.fuelprices

data class FuelPriceItem(
    val id: Long,
    val customer: String = "",
    val effective_date: Long,
    val net_price: Double = 0.0,
    val gross_price: Double = 0.0,
    val network_pricing_group: Int,
    val region_unit_label: String = "",
    val mobile_logo_path: String = "",
    val product_description: String = "",
    val network_description: String = "",
    val country: String = "",
    val network_logo: String = "",
    val tax_label: String = "",
    val display_price: String = ""
) {
    /**
     * Maps fields by position, so mobile_logo_path becomes network_url; id, customer,
     * region_unit_label and tax_label are dropped, and a net_price of 1.5 becomes "1.5".
     */
    fun toFuelContainer(): FuelContainer {
        return FuelContainer(
            this.network_description,
            this.product_description,
            this.country,
            this.net_price.toString(),
            this.effective_date,
            this.network_pricing_group,
            this.mobile_logo_path,
            this.network_logo,
            this.display_price,
            this.gross_price.toString()
        )
    }
}
