/*
 * Receives menu button presses keyed by a MenuItem tag and declares runOnMain, which takes a block
 * returning any type T.
 */
package com.obravio.velocity.app_interfaces

import com.obravio.velocity.constants.MenuItem

//region Main Application
interface MenuItemInterface {

    fun buttonPressed(tag: MenuItem)

    fun <T> runOnMain(block: () -> T)
}
//endregion
