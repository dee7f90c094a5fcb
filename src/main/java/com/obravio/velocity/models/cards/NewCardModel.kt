/*
 * Holds mutable card fields, which default to empty strings, false and -1.
 */
package com.obravio.velocity.models.cards

data class NewCardModel(
    var card_type: String = "",
    var card_emboss: String = "",
    var product_options: String = "",
    var sent: Boolean = false,
    var status: Int = -1
)
