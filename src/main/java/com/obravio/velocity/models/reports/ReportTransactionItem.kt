/*
 * Holds one report transaction row whose fields are all strings defaulting to empty, with itemType
 * defaulting to Body; the var fields can be rewritten after construction.
 */
package com.obravio.velocity.models.reports

data class ReportTransactionItem(
    var pan_no: String = "",
    var card_no: String = "",
    val date_time: String = "",
    val product: String = "",
    var quantity: String = "",
    var net: String = "",
    var embossing: String = "",
    val site_name: String = "",
    val country: String = "",
    val product_name: String = "",
    val reg: String = "",
    val currency: String = "",
    var vat: String = "",
    var gross: String = "",
    var itemType: ItemType = ItemType.Body
)
