/*
 * Lets the card menu presenter ask its view to navigate, sliding in from the right unless told
 * otherwise.
 */
package com.obravio.velocity.views.fragments.menus.cardmenu

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface CardMenuInterface {
    fun navigate(fragment: Fragments, transition : Transitions = Transitions.InFromRight)
}
