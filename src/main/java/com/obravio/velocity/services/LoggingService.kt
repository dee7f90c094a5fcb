package com.obravio.velocity.services

import android.util.Log

/**
 * The app's logger: every entry goes to android.util.Log under one tag.
 */
class LoggingService {

    companion object {
        @JvmField
        val sharedService = LoggingService()

        fun getSharedService() = sharedService

        private const val TAG = "Velocity"

        // android.util.Log cuts entries at about 4000 characters.
        private const val MAX_ENTRY = 4000
    }

    fun Log(message: String) {
        Log.d(TAG, message)
    }

    fun LogError(message: String) {
        Log.e(TAG, message)
    }

    fun LogNetwork(message: String) {
        Log.i(TAG, message)
    }

    fun LogLongEntry(message: String) {
        message.chunked(MAX_ENTRY).forEach { Log.d(TAG, it) }
    }
}
