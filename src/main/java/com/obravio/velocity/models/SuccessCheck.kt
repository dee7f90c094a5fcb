/*
 * Holds a success flag with a text detail, defaulting to false and empty.
 */
package com.obravio.velocity.models

data class SuccessCheck(val success: Boolean = false, val detail: String = "")
