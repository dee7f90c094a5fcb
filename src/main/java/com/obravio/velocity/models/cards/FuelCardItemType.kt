/*
 * Tells card entries apart from header entries in FuelCardItem.
 */
package com.obravio.velocity.models.cards

enum class FuelCardItemType {
    Card, Header
}
