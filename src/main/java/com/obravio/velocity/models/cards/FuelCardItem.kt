/*
 * Describes one fuel card entry, and its itemType lets the same class also stand for a header
 * entry in a list.
 */
package com.obravio.velocity.models.cards

/**
 * Only on_stop, stop_flag, card_name and itemType can change after construction; iso_no defaults
 * to -1.
 */
data class FuelCardItem(
    val card_no: String = "",
    val pan_no: String = "",
    val brand: String = "",
    val brand_class: String = "",
    val brand_colour: String = "",
    val brand_display_name: String = "",
    var on_stop: Boolean = false,
    val expired: Boolean = false,
    val expiry_date: String = "",
    var stop_flag: String = "",
    val iso_no: Int = -1,
    val pin_code: String = "",
    var card_name: String = "",
    var itemType: FuelCardItemType = FuelCardItemType.Card
)
