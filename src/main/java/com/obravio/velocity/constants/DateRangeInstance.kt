/*
 * Two entries, StartDate then EndDate, with ordinals in declaration order.
 */
package com.obravio.velocity.constants

enum class DateRangeInstance {
    StartDate,
    EndDate,
    }
