/*
 * The invoices presenter calls back through this to navigate, by default with
 * Transitions.InFromRight.
 */
package com.obravio.velocity.views.fragments.menus.invoicesmenu

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface InvoicesMenuInterface {
    fun navigate(fragment: Fragments, transition: Transitions = Transitions.InFromRight)
}
