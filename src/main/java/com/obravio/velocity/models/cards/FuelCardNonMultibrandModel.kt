/*
 * Wraps fuel card items with a count, success flag, user config and paginate_by.
 */
package com.obravio.velocity.models.cards

/**
 * By default the list is empty and success is false.
 */
data class FuelCardNonMultibrandModel(
    val count: Int = 0,
    val results: ArrayList<FuelCardItem> = arrayListOf(),
    val success: Boolean = false,
    val user_config: FuelCardUserConfig = FuelCardUserConfig(),
    val paginate_by: Int = 0
)
