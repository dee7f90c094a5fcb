/*
 * Builds an HTTP Basic Authorization header value from a username and password. It also has a
 * helper that lays out a string's characters as little-endian UTF-16 bytes.
 */
package com.obravio.velocity.helperclasses

import android.util.Base64
import com.obravio.velocity.app_interfaces.ServiceInterface

object LoginHelper: ServiceInterface
{
    fun auth(username: String, password: String): String
    {
        // Credentials are joined with a colon and encoded as UTF-8 before Base64; NO_WRAP keeps
        // the value on a single line.
        return "Basic " + Base64.encodeToString(
            "$username:$password".toByteArray(),
            Base64.NO_WRAP) }

    private fun getBytesUTF16LE(value: String): ByteArray
    {
        val chars = value.toCharArray()
        val bytes = ByteArray(chars.size * 2)

        for (i in chars.indices) {
            // The low byte comes first and the high byte second, so 'A' (0x0041) becomes 0x41,
            // 0x00.
            bytes[i * 2] = (chars[i].toInt() and 0xFF).toByte()
            bytes[i * 2 + 1] = ((chars[i].toInt() shr 8) and 0xFF).toByte()
        }

        return bytes
    }
}
