/*
 * Pairs a mutable success flag with an alert id string.
 */
package com.obravio.velocity.models.alerts

data class ToggleAlertModel(var success: Boolean = false, var alertId: String = "")
