/*
 * Nine range choices, from None through preset spans to Custom.
 */
package com.obravio.velocity.constants

enum class DateRanges {
    None,
    PreviousWeek,
    PreviousMonth,
    Previous3Months,
    PreviousYear,
    ThirtyDays,
    Yesterday,
    Today,
    Custom
    }
