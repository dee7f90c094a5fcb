/*
 * Lets the presenter hand a built intent back to the view for launching.
 */
package com.obravio.velocity.views.fragments.network.networkfragment

import android.content.Intent

interface NetworkInterface {

    fun openEroutePage(intent: Intent)
}
