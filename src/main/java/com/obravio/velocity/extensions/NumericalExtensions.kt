/*
 * Parses strings into numbers without throwing and formats doubles to two decimals. Each parser
 * logs the parse error's message through the shared LoggingService and returns a fallback that the
 * caller can choose.
 */
package com.obravio.velocity.extensions

import com.obravio.velocity.services.LoggingService

fun String.convertToDouble(defaultValue: Double = 0.0): Double
{
    return try{
        this.toDouble()
    } catch(e: NumberFormatException){
        e.message?.let { LoggingService.getSharedService().LogError(it) }
        defaultValue
    }
}

/**
 * The fallback defaults to -1 here and in convertToLong, but to 0.0 in convertToDouble.
 */
fun String.convertToInt(defaultValue: Int = -1): Int
{
    return try{
        this.toInt()
    } catch(e: NumberFormatException){
        e.message?.let { LoggingService.getSharedService().LogError(it) }
        defaultValue
    }
}

fun String.convertToLong(defaultValue: Long = -1): Long
{
    return try{
        this.toLong()
    } catch(e: NumberFormatException){
        e.message?.let { LoggingService.getSharedService().LogError(it) }
        defaultValue
    }
}

fun Double.toTwoPlaceString(): String
{
    // Formats with the default locale, so 1.5 becomes "1.50" or "1,50" depending on the device
    // setting.
    return "%.2f".format(this)
}
