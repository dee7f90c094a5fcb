/*
 * Turns JSON values into Ints without ever returning null: a JSON null becomes 0, and text that
 * toInt rejects is logged and becomes 0.
 */
package com.obravio.velocity.communications.gsonTypes

import com.obravio.velocity.services.LoggingService
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntTypeAdapter: TypeAdapter<Int>() {

    override fun write(out: JsonWriter?, value: Int?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): Int? {
        if (reader?.peek() === JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            reader?.nextNull()
            return 0
        }else{
            val valueStr = reader?.nextString() ?: ""
            if (valueStr.contains("None")) {
                LoggingService.sharedService.LogError("Found string $valueStr in IntTypeAdapter")
            }
            try {
                // Decimal text such as "3.5" fails toInt here, so it is logged and read as 0.
                return valueStr.toInt()
            }catch (e: Exception){
                LoggingService.sharedService.LogError("Error with string $valueStr in IntTypeAdapter")
                return 0
            }
        }
    }
}
