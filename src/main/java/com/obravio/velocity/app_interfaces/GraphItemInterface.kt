package com.obravio.velocity.app_interfaces

import com.obravio.velocity.models.reports.ReportGraphItem

//region Graph Listener
interface GraphItemInterface {

    /**
     * Receives the ReportGraphItem behind the column that was pressed.
     */
    fun columnPressed(data : ReportGraphItem)
}
//endregion
