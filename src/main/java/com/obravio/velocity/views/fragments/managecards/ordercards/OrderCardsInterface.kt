/*
 * Lets the order presenter show an alert, given as a string resource, on its screen.
 */
package com.obravio.velocity.views.fragments.managecards.ordercards

interface OrderCardsInterface {
    fun showAlertOnView(alert : Int)
}
