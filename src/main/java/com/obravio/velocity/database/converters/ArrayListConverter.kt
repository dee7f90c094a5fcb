/*
 * Lets Room store an ArrayList<String> field as one text column by joining the entries with commas
 * and splitting them back.
 */
package com.obravio.velocity.database.converters

import androidx.room.TypeConverter

class ArrayListConverter {
    // Stores the list as a comma-separated string, each entry prefixed by a comma
    @TypeConverter
    fun listToJson(value: ArrayList<String>): String? {
        var info = ""
        for (data in value) {
            info += "," + data
        }
        return info
    }

    @TypeConverter
    fun jsonToList(value: String): ArrayList<String>? {
        // For example, ["a","b"] is stored as ",a,b", which splits to "", "a", "b" and reads back
        // as [a, b]. Empty entries are dropped, and an entry that contains a comma comes back as
        // several entries.
        var idArray = ArrayList<String>()
        val elements = value
                .split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
        for (i in elements) {
            if (i.isNotEmpty()) {
                idArray.add(i)
            }
        }
        return idArray
    }
}
