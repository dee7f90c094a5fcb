/*
 * Hosts a Google map inside a fragment and routes its navigation, keyboard, spinner and alert
 * requests to the hosting VelocityActivity. The activity reference is set in onAttach and cleared
 * in onDestroy, and each helper checks it for null, so calls made while detached do nothing. When
 * the map is ready, it is configured, zoom changes are tracked, the camera is reset, and then the
 * CompleteMapReady hook runs for subclasses. Failure callbacks switch to the UI thread, stop the
 * spinner and set customAlertID before showing an alert, and positiveClicked later reads that ID
 * to decide whether to force a logout.
 */
package com.obravio.velocity.views.baseFragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.constants.AlertType
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.activities.VelocityActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

abstract class BaseMapFragment : SupportMapFragment(), ServiceInterface, ActivityInterface, OnMapReadyCallback {

    override var fragmentID: Fragments = Fragments.NoFragment
    var screenName = this.javaClass.name
    var mActivity: VelocityActivity? = null
    var map : GoogleMap? = null
    override var customAlertID: AlertType = AlertType.None
    protected var mPaddingMap = 0
    var zoomlevel = 10.0f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a VelocityActivity: the unchecked cast throws ClassCastException for
        // any other activity.
        mActivity = activity as VelocityActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this is null, every delegating helper below turns into a no-op.
        mActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Display settings are refreshed only while displayService reports the screen as not yet
        // initialised.
        if(!displayService.screenInitialised) {
            displayService.updateDisplaySettings(mActivity as Activity)
        }
        return rootView
    }

    fun ClearMap() {
        map?.let {
            it.clear()
            // The map is moved to a fixed centre at once, and then the zoom to level 5 is
            // animated.
            val cameraCentre = CameraUpdateFactory.newLatLng(LatLng(48.85, 2.35))
            val zoom = CameraUpdateFactory.zoomTo(5f)
            map?.moveCamera(cameraCentre)
            map?.animateCamera(zoom)
        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.uiSettings?.isMapToolbarEnabled = false
        map?.uiSettings?.isCompassEnabled = true
        map?.setOnCameraIdleListener {
            map?.let {
                // Do not update the zoom level if it moves below 6.0
                if (it.cameraPosition.zoom >= 6f) {
                    // Zooming out to 4 therefore leaves zoomlevel at its previous value, which is
                    // 10 if nothing has changed it yet.
                    zoomlevel = it.cameraPosition.zoom
                }
            }
        }
        // The map is cleared before the hook runs, so a subclass draws onto an empty map at the
        // default camera, and it can rely on map being non-null.
        ClearMap()
        CompleteMapReady()
    }

    protected open fun CompleteMapReady() {

    }

    /**
     * This class only stores the padding; it never applies it to the map itself.
     */
    fun setPaddingMap(padding: Int) {
        mPaddingMap = padding
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the activity's navigation is set to this fragment's fragmentID and the
        // screen name is reported again.
        completeFragmentCreation()
        sendScreenName()
    }

    fun sendScreenName() {
        mActivity?.sendScreen(screenName)
    }
    fun sendScreenName(individualScreenName: String) {
        mActivity?.sendScreen(individualScreenName)
    }

    override fun addTitle(title: Int) {
        mActivity?.addTitle(title)
    }

    override fun addTitle(title: String) {
        mActivity?.addTitle(title)
    }

    override fun completeFragmentCreation() {
        mActivity?.setNavigation(fragmentID)
    }

    override fun navigateTo(fragment: Fragments) {
        mActivity?.let {
            // The navigation call is posted to the UI thread, so these methods can be called from
            // background threads.
            it.runOnUiThread {
                it.navigateToFragment(fragment)
            }
        }
    }

    override fun navigateTo(fragment: Fragments, transition: Transitions) {
        mActivity?.let {
            it.runOnUiThread {
                it.navigateToFragment(fragment, transition)
            }
        }
    }

    override fun closeKeyboard(closingTarget: EditText?) {
        mActivity?.let {mActivity ->
            val imm = (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            if (closingTarget != null) {
                imm.hideSoftInputFromWindow(closingTarget.windowToken, 0)
            } else {
                // With no explicit target, the keyboard is hidden from whichever view has focus;
                // if nothing has focus, nothing happens.
                activity?.let {
                    it.currentFocus?.let { focus ->
                        imm.hideSoftInputFromWindow(focus.windowToken, 0)
                    }
                }
            }
        }
    }

    override fun startSpinner() {
        mActivity?.startSpinner()
    }

    override fun stopSpinner() {
        mActivity?.stopSpinner()
    }

    override fun parseFailure(error: String) {
        mActivity?.let {
            it.runOnUiThread {
                stopSpinner()
                // Only the exact string "Server Error" is replaced by a generic message and the
                // ServerError ID; any other text is shown as it is, with the ID None.
                if (error == "Server Error") {
                    customAlertID = AlertType.ServerError
                    showAlert(R.string.unspecifiederror)
                } else {
                    customAlertID = AlertType.None
                    showAlert(error)
                }
            }
        }
    }

    override fun invalidToken() {
        mActivity?.let {
            it.runOnUiThread {
                stopSpinner()
                customAlertID = AlertType.TokenError
                showAlert(R.string.token_error)
            }
        }
    }

    /**
     * Returns false when the fragment is detached.
     */
    fun hasInternet(): Boolean = mActivity?.isConnected()?:false

    fun showAlert(alertTextToShow: Int, alertTitleToShow: Int = -1, positive: Int = R.string.ok, negative: Int = -1, editText: String? = null) {
        mActivity?.showAlert(this, alertTextToShow, alertTitleToShow, positive, negative, editText)
    }

    fun showAlert(alertTextToShow: String, alertTitleToShow: Int = -1, positive: Int = R.string.ok, negative: Int = -1, editText: String? = null) {
        mActivity?.showAlert(this, alertTextToShow, alertTitleToShow, positive, negative, editText)
    }

    override fun positiveClicked(editText: String) {
        // Only a token alert forces a logout; for any other alert ID the confirm press does
        // nothing, and editText is ignored.
        if (customAlertID == AlertType.TokenError) {
            mActivity?.forceLogout()
        }
    }

    override fun negativeClicked() {
    }

}
