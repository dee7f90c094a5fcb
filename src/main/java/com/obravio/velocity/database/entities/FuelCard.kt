/*
 * Holds one fuel card's details as mutable fields with empty or false defaults, alongside display
 * flags and a slash-joined identifier.
 */
package com.obravio.velocity.database.entities

data class FuelCard(
    var pan: String = "",
    var card_holder: String = "",
    var card_number: String = "",
    var cardpack: String = "",
    var brand: String = "",
    var brand_display_name: String = "",
    var expiry_date: String = "",
    var brand_colour: String = "",
    var stopped: Boolean = false,
    var expired: Boolean = false,
    var pin_code: String = "",

    var iso_number: Int = -1,

    var isHeader: Boolean = false,
    var selected: Boolean = false,
    var stopping: Boolean = false
) {
    /**
     * Joins holder, number and pan in that order, so "A", "7", "123" gives "A/7/123".
     */
    fun cardID(): String = "$card_holder/$card_number/$pan"
}
