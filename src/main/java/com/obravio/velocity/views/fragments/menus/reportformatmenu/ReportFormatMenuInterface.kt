/*
 * View callbacks the report format presenter uses: navigation, by default with
 * Transitions.InFromRight, and a no-data alert.
 */
package com.obravio.velocity.views.fragments.menus.reportformatmenu

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface ReportFormatMenuInterface {
    fun navigate(fragment: Fragments, transition: Transitions = Transitions.InFromRight)
    fun noDataAlert()
}
