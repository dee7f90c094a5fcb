/*
 * Callbacks the date menu presenter makes on its view. By default, navigation slides in from the
 * right.
 */
package com.obravio.velocity.views.fragments.menus.datemenu

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface DateMenuInterface {
    fun alertNoData()
    fun navigate(fragment : Fragments, transition: Transitions = Transitions.InFromRight)
    fun nextPage()
}
