/*
 * Declares what a fragment-hosting activity must provide: titles from a resource ID or a string,
 * fragment navigation with an optional transition, keyboard and spinner control, and handling of
 * invalid tokens and parse failures.
 */
package com.obravio.velocity.app_interfaces

import android.widget.EditText
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface ActivityInterface : AlertResponseInterface {

    var fragmentID: Fragments

    fun addTitle(title: Int)

    fun addTitle(title: String)

    fun navigateTo(fragment: Fragments)

    fun navigateTo(fragment : Fragments, transition : Transitions)

    /**
     * closingTarget defaults to null, so callers may omit it entirely.
     */
    fun closeKeyboard(closingTarget: EditText? = null)

    fun startSpinner()

    fun stopSpinner()

    fun completeFragmentCreation()

    fun invalidToken()

    fun parseFailure(error: String)

    /**
     * Access to packageName in Context
     */
    val packageName get() : String { return "" }
}
//endregion
