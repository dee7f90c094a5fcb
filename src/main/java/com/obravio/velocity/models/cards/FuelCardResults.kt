/*
 * Pairs a list of FuelCardItem entries with one FuelCardPack's details.
 */
package com.obravio.velocity.models.cards

import java.util.ArrayList

data class FuelCardResults(
    val cards: ArrayList<FuelCardItem> = arrayListOf(),
    val cardpack_details: FuelCardPack = FuelCardPack()
)
