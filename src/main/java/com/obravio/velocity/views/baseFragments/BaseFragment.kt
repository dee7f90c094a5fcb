/*
 * Base class for screens hosted by VelocityActivity. It keeps that activity from attach until
 * destroy and forwards titles, navigation, spinners, alerts, keyboard hiding and screen-name
 * reports to it. Every forwarding call goes through the nullable mActivity, so after onDestroy
 * these calls do nothing. Each onResume passes fragmentID to the activity's navigation and sends
 * screenName. Alerts record customAlertID before showing, and positiveClicked reads it back so
 * that confirming a token-error alert logs the user out.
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
import androidx.fragment.app.Fragment
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.constants.AlertType
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.activities.VelocityActivity

abstract class BaseFragment : Fragment(), ActivityInterface, ServiceInterface {

    /**
     * Subclasses must set this before onResume, because completeFragmentCreation passes it to
     * setNavigation; otherwise NoFragment is sent.
     */
    override var fragmentID = Fragments.NoFragment
    var mActivity: VelocityActivity? = null
    /**
     * Defaults to the runtime class's full name, so each subclass reports its own name unless it
     * assigns one.
     */
    var screenName = this.javaClass.name
    override var customAlertID = AlertType.None

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a VelocityActivity.
        mActivity = activity as VelocityActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so that later callbacks, such as parseFailure or invalidToken, become
        // no-ops.
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The display update is skipped once displayService reports the screen as initialised.
        if (!displayService.screenInitialised) {
            displayService.updateDisplaySettings(mActivity as Activity)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment applies its navigation state and
        // sends its screen name again.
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
            // Posting to the UI thread lets this be called from any thread, such as a service
            // callback.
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
        mActivity?.let {
            val imm: InputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (closingTarget != null) {
                imm.hideSoftInputFromWindow(closingTarget.windowToken, 0)
            }
            else {
                // With no target, the window of the currently focused view is used; if nothing has
                // focus, nothing happens.
                if (activity != null) {
                    if (requireActivity().currentFocus != null) {
                        imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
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
        // With no activity, both the spinner stop and the alert are skipped. Server Error and
        // UPError map to resource messages and ServerError. Any other text is shown verbatim with
        // None, so its positive button does nothing.
        mActivity?.let {
            stopSpinner()
            it.runOnUiThread {
                if (error == "Server Error") {

                    customAlertID = AlertType.ServerError

                    showAlert(R.string.unspecifiederror)
                }
                else if (error == "UPError") {

                    customAlertID = AlertType.ServerError

                    showAlert(R.string.error_username_password_incorrect)
                }
                else {
                    customAlertID = AlertType.None

                    showAlert(error)
                }
            }
        }
    }

    override fun invalidToken() {
        mActivity?.runOnUiThread {
            stopSpinner()
            // TokenError is set before the alert, so pressing its positive button forces a logout
            // in positiveClicked.
            customAlertID = AlertType.TokenError
            showAlert(R.string.token_error)
        }
    }

    fun hasInternet(): Boolean {
        // Returns false when no activity is attached, even if the device is online.
        return mActivity?.isConnected() ?: false
    }

    fun closeKBNoFocus() {
        mActivity?.let {
            val imm: InputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.alertEditable.windowToken, 0)
        }
    }

    /**
     * Title and negative default to -1, which is passed through unchanged to mean none is given.
     */
    fun showAlert(alertTextToShow: Int, alertTitleToShow: Int = -1, positive: Int = R.string.ok, negative : Int = -1, editText: String? = null) {
        mActivity?.showAlert(this, alertTextToShow, alertTitleToShow, positive, negative, editText)
    }

    fun showAlert(alertTextToShow: String, alertTitleToShow : Int = -1, positive: Int = R.string.ok, negative : Int = -1, editText: String? = null) {
        mActivity?.showAlert(this, alertTextToShow, alertTitleToShow, positive, negative, editText)
    }

    override fun positiveClicked(editText: String) {
        // Only TokenError reacts; ServerError and None alerts just close.
        if (customAlertID == AlertType.TokenError) {
            mActivity?.forceLogout()
        }
    }

    override fun negativeClicked() {
        // do nothing
    }
}
