/*
 * Six levels whose ordinals follow this declaration order.
 */
package com.obravio.velocity.constants

enum class ErrorLevel {
    Info,
    Warn,
    Error,
    Assert,
    Debug,
    Verbose,
    }
