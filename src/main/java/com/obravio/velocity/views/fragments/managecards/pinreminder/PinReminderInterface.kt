/*
 * Callback through which the presenter hands the filtered cards to the view.
 */
package com.obravio.velocity.views.fragments.managecards.pinreminder

import com.obravio.velocity.database.entities.FuelCard

interface PinReminderInterface {

    fun populateRecyclerView(cardList: ArrayList<FuelCard>)

}
