/*
 * Holds shared OkHttp media types, numeric codes and conversion factors.
 */
package com.obravio.velocity.constants

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

object Constants {
        /**
         * The !! throws when Constants is first initialised if the parse returns null.
         */
        val MEDIA_TYPE_JSON: MediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()!!
        val MEDIA_TYPE_FORM: MediaType = "application/x-www-form-urlencoded; charset=UTF-8".toMediaTypeOrNull()!!

        /**
         * These three codes are 3, 1 and 2, so all are distinct.
         */
        const val LOCATION_REQUEST = 3
        const val REQUEST_IMAGE_CAPTURE = 1
        const val GALLERY_R_CODE = 2

        const val PRICING_ALERT_ON = "PRICING_ALERT_ON"
        const val PRICING_ALERT_TOKEN = "PRICING_ALERT_TOKEN"
        /**
         * Divide meters by this to get km: 5000 m gives 5.
         */
        const val DIVISOR_TO_TRANSFORM_METERS_KM = 1000
        const val MINUTES_PER_HOUR = 60
        const val HOURS_PER_DAY = 24
        const val INVOICE_ALERT_ON = "INVOICE_ALERT_ON"
        const val INVOICE_ALERT_TOKEN = "INVOICE_ALERT_TOKEN"
        const val SECONDS_PER_MINUTE = 60
        /**
         * Equals 60 × 1000: 2 minutes give 120000 ms.
         */
        val MULTIPLIER_TO_TRANSFORM_MINUTE_MILLISECONDS = 60000
        const val MILLISECONDS_PER_SECOND = 1000
        /**
         * Multiply meters by this to get miles: 5000 m gives about 3.107 miles.
         */
        const val MULTIPLIER_TO_TRANSFORM_METERS_MILES = .00062137
}
