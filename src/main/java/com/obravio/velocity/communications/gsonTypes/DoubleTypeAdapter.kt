/*
 * Turns JSON values into Doubles without ever returning null: a JSON null becomes 0.0, and text
 * that fails to parse is logged and becomes 0.0. A null reader leads to an empty string, which
 * also fails to parse and gives 0.0.
 */
package com.obravio.velocity.communications.gsonTypes

import com.obravio.velocity.services.LoggingService
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter: TypeAdapter<Double>() {

    override fun write(out: JsonWriter?, value: Double?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): Double? {
        if (reader?.peek() === JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            reader?.nextNull()
            return 0.0
        }else {
            val valueStr = reader?.nextString() ?: ""
            if (valueStr.contains("None")) {
                LoggingService.sharedService.LogError("Found string $valueStr in DoubleTypeAdapter")
            }
            try {
                return valueStr.toDouble()
            } catch (e: Exception) {
                LoggingService.sharedService.LogError("Error with string $valueStr in DoubleTypeAdapter")
                return 0.0
            }
        }
    }
}
