/*
 * Loads the selected report's graph data from the core, shows its brands, then draws the week or
 * month series with hidden brands left out. Brand visibility in graphData.brandList is the shared
 * state: brand buttons and the toggle-all action flip it, and each redraw rebuilds the excluded
 * names from it. prepareAndFetchData should run first, since graphData is only a default model
 * until then.
 */
package com.obravio.velocity.views.fragments.reports.graph

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.app_interfaces.BrandButtonInterface
import com.obravio.velocity.constants.DateRanges
import com.obravio.velocity.models.reports.ReportBrand
import com.obravio.velocity.models.reports.ReportGraphBaseModel
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class ReportGraphPresenter(
    private var viewDelegate: ReportGraphInterface,
    var activityDelegate: ActivityInterface
) : BasePresenter(WeakReference(activityDelegate)), BrandButtonInterface {

    var selectedGraph = DateRanges.PreviousWeek
    var graphData = ReportGraphBaseModel()

    fun prepareAndFetchData() {
        graphData = getCore().selectedReportModel.report.fetchGraphReport()
        getLog().Log(graphData.toString())
        viewDelegate.showBrands(graphData.brandList)

        showGraph()
    }

    private fun showGraph() {
        when (selectedGraph) {
            // Only PreviousMonth picks the month series; any other range, including the
            // PreviousWeek default, shows the week.
            DateRanges.PreviousMonth -> viewDelegate.showGraph(graphData.month, excludedBrands())
            else -> viewDelegate.showGraph(graphData.week, excludedBrands())
        }
    }

    override fun brandToggled(data: ReportBrand) {
        // Matches by brandName, so an unknown name changes nothing but still triggers a redraw and
        // switch update.
        val brand = graphData.brandList.find { it.brandName == data.brandName }
        brand?.visible = data.visible
        viewDelegate.updateGraph(excludedBrands())
        viewDelegate.updateClearSwitch(brandsAreSelected())
    }

    fun excludedBrands(): ArrayList<String> {
        val excludedBrands = ArrayList<String>()
        graphData.brandList.forEach {
            if (!it.visible) excludedBrands.add(it.brandName)
        }
        return excludedBrands
    }

    fun changePeriod(period: DateRanges) {
        // Skips the redraw when the period is unchanged.
        if (selectedGraph == period) return
        selectedGraph = period
        showGraph()
    }

    fun brandsAreSelected(): Boolean {
        graphData.brandList.forEach { brand ->
            if (brand.visible) return true
        }
        return false
    }

    fun toggleBrands() {
        val toggle = brandsAreSelected()
        // If any brand is visible all become hidden, otherwise all become visible; e.g. two
        // visible and one hidden gives all three hidden and the switch forced off.
        graphData.brandList.map { brand -> brand.visible = !toggle}
        viewDelegate.forceUpdateClearSwitch(!toggle)
        viewDelegate.updateGraph(excludedBrands())
    }
}
