/*
 * Presenter that keeps the inherited report search behaviour and routes its two view hooks to the
 * drivers-list view: the date-range step becomes nextPage, and showCardList passes on
 * selectedCardsToShow.
 */
package com.obravio.velocity.views.fragments.reports.individualcards

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.views.baseFragments.BaseReportSearchPresenter

class IndividualDriversListPresenter(private val viewDelegate: IndividualDriversListInterface, var activityDelegate: ActivityInterface): BaseReportSearchPresenter(activityDelegate){

    override fun openDateRangePage() {
        viewDelegate.nextPage()
    }

    override fun showCardList() {
        viewDelegate.showCardList(selectedCardsToShow)
    }
}
