/*
 * Holds a brand's display name, colour string and visibility flag, which default to white and
 * visible.
 */
package com.obravio.velocity.models.reports

data class ReportBrand(
    var brandName: String = "",
    var brandColour: String = "#FFFFFF",
    var visible: Boolean = true
)
