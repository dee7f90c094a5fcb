/*
 * Turns JSON values into Strings: null and boolean tokens both become an empty string, and other
 * tokens are read as text through nextString, so read never returns null.
 */
package com.obravio.velocity.communications.gsonTypes

import com.obravio.velocity.services.LoggingService
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter: TypeAdapter<String>() {

    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): String? {
         if (reader?.peek() === JsonToken.NULL) {
            reader?.nextNull()
            return ""
        }else if (reader?.peek() === JsonToken.BOOLEAN) {
            // The boolean is consumed, not converted, so both true and false read as "".
            reader?.nextBoolean()
            return ""
        }else{
            val responseString = reader?.nextString() ?: ""
            // This only logs; text containing None is still returned unchanged.
            if (responseString.contains("None")) {
                LoggingService.sharedService.LogError("Found string $responseString in StringTypeAdapter")
            }
            return responseString
        }
    }
}
