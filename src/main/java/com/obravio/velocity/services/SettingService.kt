/*
 * Wraps Android SharedPreferences in one shared SettingService that stores typed values under keys
 * from SettingsKeys (via toString) or, for booleans, plain strings. initialisePreferences must run
 * first: until then every write is dropped and every read returns its default. Writes use apply,
 * so they are committed asynchronously.
 */
package com.obravio.velocity.services

import android.content.Context
import android.content.SharedPreferences
import com.obravio.velocity.constants.SettingsConstants.SettingsKeys

class SettingService {

    companion object {
        /**
         * Always returns the single object held in sharedInstance, so preferences set once are
         * seen by every caller.
         */
        val instance: SettingService
            get() = sharedInstance

        private val sharedInstance = SettingService()
    }

    var preferencesID: String = "preferences_id"
    var preferences: SharedPreferences? = null

    fun initialisePreferences(context: Context) {
        // The preferences file is named after the app's package, replacing the "preferences_id"
        // default.
        preferencesID = context.packageName
        preferences = context.getSharedPreferences(preferencesID,Context.MODE_PRIVATE)
    }

    /*
     * Storage Mechanism using Shared Preferences
     */

    fun writeString (key: SettingsKeys, value: String) {
        preferences?.edit()?.putString(key.toString(),value)?.apply()
    }

    fun writeInt(key: SettingsKeys, value: Int) {
        preferences?.edit()?.putInt(key.toString(),value)?.apply()
    }


    fun writeBool(key: SettingsKeys, value: Boolean) {
        preferences?.edit()?.putBoolean(key.toString(),value)?.apply()
    }

    fun writeBool(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key,value)?.apply()
    }

    fun writeFloat(key: SettingsKeys, value: Float) {
        preferences?.edit()?.putFloat(key.toString(),value)?.apply()
    }

    fun writeLong(key: SettingsKeys, value: Long) {
        preferences?.edit()?.putLong(key.toString(),value)?.apply()
    }

    /**
     * Storing as a set drops duplicates and order, so ["a","a","b"] reads back as two items in no
     * fixed order.
     */
    fun writeStringList(key: SettingsKeys, value: ArrayList<String>) {
        preferences?.edit()?.putStringSet(key.toString(),value.toSet())?.apply()
    }

    fun readString(key: SettingsKeys, default: String = "") : String {
        return preferences?.getString(key.toString(), default) ?: default
    }

    fun readInt(key: SettingsKeys, default: Int = -1) : Int {
        return preferences?.getInt(key.toString(),default) ?: default
    }

    fun readBool(key: SettingsKeys, default: Boolean) : Boolean {
        return preferences?.getBoolean(key.toString(), default) ?: default
    }

    fun readBool(key: String, default: Boolean) : Boolean {
        return preferences?.getBoolean(key, default) ?: default
    }

    fun readFloat(key: SettingsKeys, default: Float) : Float {
        return preferences?.getFloat(key.toString(),default) ?: default
    }

    fun readLong(key: SettingsKeys, default: Long) : Long {
        return preferences?.getLong(key.toString(),default) ?: default
    }

    fun readStringList(key: SettingsKeys, default: ArrayList<String> = arrayListOf()) : ArrayList<String> {
        var set = preferences?.getStringSet(key.toString(), setOf())

        // A missing key and a stored empty set both return default, so an empty list is never told
        // apart from "not saved".
        if(set.isNullOrEmpty()){
            return default
        }

        // Copies into a new ArrayList, so callers can change the result without affecting the
        // stored set.
        return ArrayList(set)
    }

}
