/*
 * Callbacks the presenter uses to show alerts and tick one box.
 */
package com.obravio.velocity.views.fragments.velos.velosfragment

interface VelosInterface {
    fun showVelosAlert(alertText: Int)
    fun showVelosAlert(alertText: String)
    fun arrangeTimeSlots(timeSlot: VelosChosenTime)
}
