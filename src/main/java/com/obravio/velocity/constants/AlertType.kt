/*
 * Lists seven alert kinds, including an explicit None entry.
 */
package com.obravio.velocity.constants

enum class AlertType {
  Internet,
  Privacy,
  None,
  ServerError,
  StopCard,
  Delete_Card,
  TokenError
    }
