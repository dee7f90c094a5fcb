/*
 * The view's side of the vehicle and driver list presenter contract.
 */
package com.obravio.velocity.views.fragments.reports.vehicledriver

import com.obravio.velocity.database.entities.FuelCard

interface ReportVehicleDriverListInterface {
    fun showCardList(selectedCardsToShow: ArrayList<FuelCard>)
    fun nextPage()
}
