/*
 * Connects the shared report search presenter to the vehicle and driver list view. It forwards the
 * base class's `selectedCardsToShow` to the view and turns date-range navigation into `nextPage`.
 * It also supplies the selection rule that copies each header's state onto its cards.
 */
package com.obravio.velocity.views.fragments.reports.vehicledriver

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.views.baseFragments.BaseReportSearchPresenter

class ReportVehicleDriverListPresenter(
    private val viewDelegate: ReportVehicleDriverListInterface,
    activityDelegate: ActivityInterface,
) : BaseReportSearchPresenter(activityDelegate) {

    /**
     * A public copy of the delegate that is also handed to the base class.
     */
    var activityDelegate: ActivityInterface = activityDelegate

    override fun showCardList() {
        viewDelegate.showCardList(selectedCardsToShow)
    }

    override fun openDateRangePage() {
        viewDelegate.nextPage()
    }

    // Each card takes the selection state of the header that precedes it
    override fun sortSelection(allItems: ArrayList<FuelCard>): ArrayList<FuelCard> {
        // Cards before the first header become unselected. For example, [H1 selected, A, H2
        // unselected, B] gives A true and B false. The list is changed in place, and the same
        // instance is returned.
        var enabled = false
        for(item in allItems) {
            if (item.isHeader) {
                enabled = item.selected
            } else {
                item.selected = enabled
            }
        }
        return allItems
    }
}
