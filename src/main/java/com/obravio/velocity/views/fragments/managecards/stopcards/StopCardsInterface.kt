/*
 * Callbacks the stop-cards presenter uses to push filtered lists and result alerts to its view.
 */
package com.obravio.velocity.views.fragments.managecards.stopcards

import com.obravio.velocity.database.entities.FuelCard

interface StopCardsInterface {

    fun populateRecyclerView(cardList: ArrayList<FuelCard>)

    fun showCardAlert(body: Int, stopped: Boolean = false)
}
