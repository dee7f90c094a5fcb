/*
 * Contract for alert button callbacks, plus a mutable AlertType kept by each implementer.
 */
package com.obravio.velocity.app_interfaces

import com.obravio.velocity.constants.AlertType

//region AlertResponse
interface AlertResponseInterface {

    var customAlertID: AlertType

    fun positiveClicked(editText: String = "")

    fun negativeClicked()
}
