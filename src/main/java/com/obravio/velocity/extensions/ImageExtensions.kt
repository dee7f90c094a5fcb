/*
 * Looks up a drawable resource id named ic_logo_fuel_ plus the receiver string, so "abc" resolves
 * ic_logo_fuel_abc.
 */
package com.obravio.velocity.extensions

import android.content.Context

fun String.getLogo(context: Context): Int
{
    return try
    {
        // getIdentifier returns 0, not -1, when no such drawable exists; -1 comes only from a
        // thrown exception.
        context.resources.getIdentifier("ic_logo_fuel_$this", "drawable", context.packageName)
    }
    catch(e: Exception)
    {
        -1
    }
}
