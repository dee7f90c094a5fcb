package com.obravio.velocity.app_interfaces

import com.obravio.velocity.models.reports.ReportBrand

//region Brand Button
interface BrandButtonInterface {

    /**
     * Receives the ReportBrand whose button changed its toggle state.
     */
    fun brandToggled(data: ReportBrand)
}
//endregion
