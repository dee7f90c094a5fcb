/*
 * View contract a drivers-list presenter calls to show the selected fuel cards or move to the next
 * page.
 */
package com.obravio.velocity.views.fragments.reports.individualcards

import com.obravio.velocity.database.entities.FuelCard

interface IndividualDriversListInterface{
    fun showCardList(selectedCardsToShow: java.util.ArrayList<FuelCard>)
    fun nextPage()
}
