/*
 * Carries two alert ids and a success flag, all mutable.
 */
package com.obravio.velocity.models.alerts

data class TokenModel(var fuelAlertId: String = "", var invoiceAlertId: String = "", var success: Boolean = false)
