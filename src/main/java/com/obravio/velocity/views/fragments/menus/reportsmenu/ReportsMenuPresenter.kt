/*
 * Supplies the four report tiles and turns a tap into state on the shared core report model plus a
 * request for the view to navigate. The report type is stored for every tag before any navigation
 * happens.
 */
package com.obravio.velocity.views.fragments.menus.reportsmenu

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class ReportsMenuPresenter(private val viewDelegate: ReportsMenuInterface,
                           var activityDelegate: ActivityInterface) :
                            BasePresenter(WeakReference(activityDelegate)) {

    /**
     * Returns a fresh list on each call. The tiles appear in the order of the adds, and each one
     * pairs a menu tag with its label and icon resources.
     */
    fun addButtons(): ArrayList<MenuModel> {
        val arrayOfButtons = ArrayList<MenuModel>()
        arrayOfButtons.add(MenuModel(MenuItem.VelocityVehicleDriverName, R.string.vehicle_driver_name, R.drawable.ic_tileicon_vehicle_driver_name))
        arrayOfButtons.add(MenuModel(MenuItem.VelocityIndividualCards, R.string.individual_cards,  R.drawable.ic_tileicon_individual_cards))
        arrayOfButtons.add(MenuModel(MenuItem.VelocityAllCards, R.string.all_cards,  R.drawable.ic_tileicon_all_cards))
        arrayOfButtons.add(MenuModel(MenuItem.VelocityInvoiceNumber, R.string.invoice_number,  R.drawable.ic_tileicon_invoice_number))
        return arrayOfButtons
    }

    fun buttonPressed(tag: MenuItem) {
        core.selectedReportModel.type = tag
        // Invoice reports pick no cards, so the previous report's selection must not be sent.
        if (tag == MenuItem.VelocityInvoiceNumber) core.selectedReportModel.cards = ""
        // Tags other than these four still overwrite the stored type but navigate nowhere.
        when(tag) {
            MenuItem.VelocityVehicleDriverName -> viewDelegate.navigate(Fragments.ReportsVehicleDriver)
            MenuItem.VelocityIndividualCards -> viewDelegate.navigate(Fragments.ReportsIndividualDriver)
            MenuItem.VelocityAllCards -> selectAllCards()
            MenuItem.VelocityInvoiceNumber -> viewDelegate.navigate(Fragments.ReportsInvoice)
            else -> {}
        }
    }

    /**
     * Loads every stored fuel card sorted by holder, keeps their pans in core.cardList, and puts a
     * comma list of them in the report model. For pans "1234 5678" and "9999", joinToString gives
     * "1234 5678, 9999", and removing spaces gives "12345678,9999", while cardList keeps the
     * spaces. With no cards, both are empty and the date screen still opens.
     */
    private fun selectAllCards() {
        val sortedArray = database.fuelCardDao().getAllCardsAsArray().sortedBy { it.card_holder }
        core.cardList = sortedArray.map { it.pan }
        core.selectedReportModel.cards = sortedArray.joinToString { fuelCard -> fuelCard.pan }.replace(" ", "")
        viewDelegate.navigate(Fragments.DateMenuPage)
    }

}
