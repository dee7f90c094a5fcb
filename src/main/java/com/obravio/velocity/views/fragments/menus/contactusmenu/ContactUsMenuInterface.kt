/*
 * Lets the Contact Us presenter make its view navigate, by default from the right, or start a
 * phone intent.
 */
package com.obravio.velocity.views.fragments.menus.contactusmenu

import android.content.Intent

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions

interface ContactUsMenuInterface {
    fun navigate(fragment : Fragments,transition : Transitions = Transitions.InFromRight)
    fun makeCall(intent : Intent)
}
