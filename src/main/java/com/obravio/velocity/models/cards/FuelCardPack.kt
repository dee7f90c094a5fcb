/*
 * Describes one card pack, and every field defaults to empty or false.
 */
package com.obravio.velocity.models.cards

data class FuelCardPack(
    val cardpack_ref: String = "",
    val cardpack_name: String = "",
    val dummy_cardpack: Boolean = false,
    val start_of_new_row: Boolean = false
)
