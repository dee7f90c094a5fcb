/*
 * Base presenter that passes network progress, invalid-token and parse-error callbacks to the host
 * activity, which it holds through a weak reference. It also keeps one disposable subscription
 * that can be disposed later. Each callback requires the activity to still be reachable, because
 * the reference is dereferenced with !!.
 */
package com.obravio.velocity.views.baseFragments

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.app_interfaces.NetworkInterface
import com.obravio.velocity.communications.NetworkCalls
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

open class BasePresenter(private var activityDelegate: WeakReference<ActivityInterface>) :
        NetworkInterface {
    var subscription: Disposable? = null

    override var networkCall: NetworkCalls = NetworkCalls.None
    override var params = HashMap<String, String>()

    fun stopSubscriptions() {
        subscription?.dispose()
    }

    override fun invalidToken() {
        val delegate = activityDelegate.get()!!
        delegate.invalidToken()
    }

    override fun startProgress() {
        val delegate = activityDelegate.get()!!
        delegate.startSpinner()
    }

    override fun stopProgress() {
        val delegate = activityDelegate.get()!!
        delegate.stopSpinner()
    }

    /**
     * Stops the spinner before passing the error on.
     */
    override fun parseFailure(error: String) {
        stopProgress()
        val delegate = activityDelegate.get()!!
        delegate.parseFailure(error)
    }
}
