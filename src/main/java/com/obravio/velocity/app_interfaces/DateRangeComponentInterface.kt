/*
 * Callbacks for a date range component's submit, start and end presses, plus a post-menu-creation
 * hook.
 */
package com.obravio.velocity.app_interfaces

//region Date Component
interface DateRangeComponentInterface {

    fun submitPressed()

    fun startPressed()

    fun endPressed()

    fun runAfterMenuCreation()
}
//endregion
