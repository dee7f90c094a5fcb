/*
 * Callback the menu presenter uses to make its fragment navigate, defaulting to
 * Transitions.InFromRight.
 */
package com.obravio.velocity.views.fragments.menus.menutemplate

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface XXXMenuInterface {
    fun navigate(fragment: Fragments, transition: Transitions = Transitions.InFromRight)
}
