/*
 * Holds a single user id, which defaults to -1 when none is given.
 */
package com.obravio.velocity.models.cards

data class FuelCardUserConfig(
    val user_id: Int = -1
)
