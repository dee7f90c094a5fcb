/*
 * Holds one brand's plotted value; brandColour defaults to white as a hex string.
 */
package com.obravio.velocity.models.reports

data class ReportGraphValue(var brandName: String = "", var brandColour: String = "#FFFFFF", var value: Double = 0.0)
