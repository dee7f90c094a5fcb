/*
 * Callbacks through which the presenter reports a confirmed or reverted alert state.
 */
package com.obravio.velocity.views.fragments.settings

interface SettingsInterface {
    fun fuelAlertToggled(on: Boolean)
    fun invoiceAlertToggled(on: Boolean)
}
