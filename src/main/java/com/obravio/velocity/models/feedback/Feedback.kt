/*
 * Data class for one feedback entry, with every field defaulted to empty or zero.
 */
package com.obravio.velocity.models.feedback

data class Feedback(
        var customer_id: String = "",
        var date: String = "",
        var device_model: String = "",
        var rating: Int = 0,
        var review: String = ""
)
