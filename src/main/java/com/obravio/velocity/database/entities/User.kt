/*
 * Mutable record of a user's profile, token and customer settings.
 */
package com.obravio.velocity.database.entities

import java.util.Date

/**
 * Ids default to -1; last_accessed defaults to the current epoch milliseconds at construction.
 */
data class User(
    var user_id: Int = -1,

    var user_first_name: String = "",
    var user_last_name: String = "",
    var user_distance_unit: Int = -1,
    var user_email: String = "",
    var token: String = "",
    var default_customer: String = "",
    var multi_customer: Boolean = false,

    var last_accessed: Long = Date().time
)
