/*
 * Maps Booleans to integer columns as 1 or 0, so null and false both read back as false.
 */
package com.obravio.velocity.database.converters

import androidx.room.TypeConverter

class BooleanConverter {
    @TypeConverter
    fun toBoolean(value: Int?): Boolean? {
        return value != null && value == 1
    }

    @TypeConverter
    fun fromBoolean(value: Boolean?): Int? {
        return if (value != null && value == true) 1 else 0
    }
}
