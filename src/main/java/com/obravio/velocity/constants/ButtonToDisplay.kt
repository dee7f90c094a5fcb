/*
 * Declares a single entry, Velos, followed by a trailing comma.
 */
package com.obravio.velocity.constants

enum class ButtonToDisplay {
    Velos,
    }
