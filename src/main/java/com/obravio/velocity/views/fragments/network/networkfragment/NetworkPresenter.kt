/*
 * Builds a view intent for a fixed store-listing URI and passes it to the view delegate, leaving
 * the actual launch to the view.
 */
package com.obravio.velocity.views.fragments.network.networkfragment

import android.content.Intent
import android.net.Uri
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class NetworkPresenter(private val viewDelegate: NetworkInterface, var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {


    fun openEroutePage(){
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.radiuspaymentsolutions.eroute.uk_android&hl=en_GB")
        // ACTION_VIEW lets the system choose whichever installed app handles this URI.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        viewDelegate.openEroutePage(intent)
    }
}
