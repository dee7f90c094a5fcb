/*
 * Groups FuelCardResults entries with a count, a success flag, a FuelCardUserConfig and
 * paginate_by, and every field has a default.
 */
package com.obravio.velocity.models.cards

import java.util.ArrayList

data class FuelCardModel(
    val count: Int = 0,
    val results: ArrayList<FuelCardResults> = arrayListOf(),
    val success: Boolean = false,
    val user_config: FuelCardUserConfig = FuelCardUserConfig(),
    val paginate_by: Int = 0
)
