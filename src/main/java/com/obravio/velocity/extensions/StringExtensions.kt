/*
 * Checks phone numbers and email addresses against regular expressions, and turns numeric strings
 * into rounded, parsed or currency-formatted text. Conversion failures are logged through the
 * shared LoggingService and answered with a fallback value instead of an exception.
 */
package com.obravio.velocity.extensions

import com.obravio.velocity.services.LoggingService
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Allows any number of leading plus signs, then only digits, spaces, dots or slashes, so "+1
 * 555.0100" matches.
 */
private const val PATTERN_VALID_PHONE_NUMBER =
    "^[+]*[\\s\\./0-9]*\$"

fun String.isValidPhoneNumber(): Boolean
{
    // Checked first because the pattern on its own would match an empty string.
    if (this.isEmpty()) return false

    val pattern: String = PATTERN_VALID_PHONE_NUMBER
    val compiledPattern: Pattern = Pattern.compile(pattern)

    val matcher: Matcher = compiledPattern.matcher(this)

    return matcher.matches()
}

/**
 * A local part of letters, digits and allowed symbols, then @, then either a bracketed four-part
 * numeric address or dot-separated labels ending in two or more letters.
 */
private const val PATTERN_VALID_EMAIL_ADDRESS =
    "^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$"

fun String.isValidEmailAddress(): Boolean
{
    val pattern: String = PATTERN_VALID_EMAIL_ADDRESS
    val compiledPattern: Pattern = Pattern.compile(pattern)

    return compiledPattern.matcher(this).matches()
}

fun String.toTwoPlaceDoubleString(orElse: String? = null): String
{
    return try
    {
        "%.2f".format(this.toDouble())
    }
    catch(e: Exception)
    {
        LoggingService.getSharedService().LogError("Error rounding '$this' to 2 places")
        // An explicit fallback wins; otherwise the unparsed input is returned unchanged.
        orElse ?: this
    }
}

fun String.toDoubleDefaulted(orElse: Double = 0.0): Double
{
    return try
    {
        this.toDouble()
    }
    catch(e: Exception)
    {
        LoggingService.getSharedService().LogError("Error casting '$this' to Double")
        orElse
    }
}

fun String.toCurrencyString(currency: String, orElse: String? = null): String
{
    val currentLocale: Locale = Locale.getDefault()

    return try
    {
        // The default locale is changed for the duration of the call and restored in finally,
        // whichever path is taken.
        Locale.setDefault(Locale(currency))
        val value: Double = this.toDouble()
        val fmt = NumberFormat.getCurrencyInstance(Locale(currency))
        // An unknown currency code throws IllegalArgumentException, caught below.
        fmt.currency = Currency.getInstance(currency)
        fmt.format(value)
    }
    catch(e: NumberFormatException)
    {
        if (orElse != null)
        {
            orElse
        }
        else
        {
            // With no fallback, an amount that cannot be parsed is shown as zero in the requested
            // currency.
            Locale.setDefault(Locale(currency))
            val fmt = NumberFormat.getCurrencyInstance(Locale(currency))
            fmt.currency = Currency.getInstance(currency)
            LoggingService.getSharedService().LogError("Error changing '$this' to $currency")
            fmt.format(0.0)
        }
    }
    catch(e: IllegalArgumentException)
    {
        // An empty or unknown currency code shows the plain number.
        orElse ?: this
    }
    finally
    {
        Locale.setDefault(currentLocale)
    }
}
