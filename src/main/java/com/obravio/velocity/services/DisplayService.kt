/*
 * Caches screen size and density from an activity and derives margins, half width and dial width
 * from them. updateDisplaySettings must run first; until then every field is zero and each helper
 * returns 0.
 */
package com.obravio.velocity.services

import android.app.Activity
import android.util.DisplayMetrics

class DisplayService {

    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var screenScale: Float = 0F
    var margin: Int = 0
    var halfScreenWidth:Int = 0
    var dialWidth:Int = 0
    var screenInitialised:Boolean = false

    companion object {
        val instance = DisplayService()
    }

    fun updateDisplaySettings(c: Activity) {
        val metrics = DisplayMetrics()
        c.windowManager.defaultDisplay.getMetrics(metrics)
        screenScale = metrics.density
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        // 4% of the width, truncated: 1080 px gives 43.
        margin = (screenWidth * 0.04F).toInt()
        halfScreenWidth = (screenWidth * 0.5F).toInt()
        dialWidth= screenWidth / 3
        screenInitialised = true
    }

    /**
     * Multiplies by density and truncates: 30 at density 2.75 gives 82.
     */
    fun scaled(theValueToScale:Int): Int {
        return (theValueToScale * screenScale).toInt()
    }

    fun swipeDistance():Int {

        // Example: width 1080 at density 3 gives 540 - 90 = 450.
        return halfScreenWidth - 30.scaleIt()
    }

    fun Int.scaleIt(): Int {
        return (this * screenScale).toInt()
    }

    fun widthMinus(value:Int):Int {
        return screenWidth - value.scaleIt()
    }

    fun heightMinus(value:Int):Int {
        return screenHeight - value.scaleIt()
    }

}
