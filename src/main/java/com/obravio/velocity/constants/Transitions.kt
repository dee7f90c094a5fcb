/*
 * Five transition kinds, with None as the last entry.
 */
package com.obravio.velocity.constants

enum class Transitions {
    InFromLeft,
    InFromRight,
    ModalInFromBottom,
    ModalOutToBottom,
    None,
    }
