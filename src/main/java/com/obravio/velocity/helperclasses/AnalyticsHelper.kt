/*
 * Exposes one shared instance through the companion object and turns fragment identifiers into
 * screen names: the login fragment gets "Login", and every other fragment gets its enum name.
 */
package com.obravio.velocity.helperclasses

import android.content.Context
import com.obravio.velocity.constants.Fragments

class AnalyticsHelper
{
    companion object
    {
        val instance: AnalyticsHelper = AnalyticsHelper()
    }

    fun setUpAnalytics(context: Context)
    {
    }

    fun screenName(fragment: Fragments): String
    {
        return when (fragment)
        {
            Fragments.LoginFragment -> "Login"
            else -> fragment.name
        }
    }

    fun logString(key: String, value: String)
    {
    }
}
