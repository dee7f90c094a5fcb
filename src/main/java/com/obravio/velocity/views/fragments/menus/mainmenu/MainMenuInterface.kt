/*
 * Callback for refreshing alert settings; the default implementation does nothing.
 */
package com.obravio.velocity.views.fragments.menus.mainmenu

interface MainMenuInterface {
    fun refreshAlertSettings() {}
}
