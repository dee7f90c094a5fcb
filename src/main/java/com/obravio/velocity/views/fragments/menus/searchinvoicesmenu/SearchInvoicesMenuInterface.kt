/*
 * Lets the invoice search presenter ask its view to open a screen, by default sliding in from the
 * right.
 */
package com.obravio.velocity.views.fragments.menus.searchinvoicesmenu

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface SearchInvoicesMenuInterface {
    fun navigate(fragment: Fragments, transition: Transitions = Transitions.InFromRight)
}
