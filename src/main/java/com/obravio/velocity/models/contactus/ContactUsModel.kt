package com.obravio.velocity.models.contactus

/**
 * The contact-us reply: success with the feedback id for the NPS score, or the fields the server
 * refused, each with its messages.
 */
data class ContactUsModel(
    val success: Boolean = false,
    val feedback_id: String = "",
    val errors: ContactUsErrors? = null
)

data class ContactUsErrors(
    val contact_number: List<String>? = null,
    val user_id: List<String>? = null,
    val comments: List<String>? = null,
    val invoice: List<String>? = null
)
