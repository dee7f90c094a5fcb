/*
 * Abstract ListFragment base that sends titles, navigation, spinners, alerts, keyboard hiding and
 * screen-name reports to the hosting VelocityActivity. That activity is held in mActivity from
 * onAttach to onDestroy, and each forwarding call does nothing while it is null. Every resume sets
 * the activity's navigation from fragmentID, reports the screen name and removes the list adapter.
 * Failure and token callbacks set customAlertID before showing an alert, so positiveClicked can
 * force a logout after a token error.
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
import androidx.fragment.app.ListFragment
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.constants.AlertType
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.activities.VelocityActivity

abstract class BaseListFragment : ListFragment(), ServiceInterface, ActivityInterface {

    var mActivity : VelocityActivity? = null
    override var fragmentID = Fragments.NoFragment
    var screenName : String? = javaClass.name
    override var customAlertID = AlertType.None

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a VelocityActivity, so this fragment can only be
        // attached to that activity.
        mActivity = activity as VelocityActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, later callbacks such as network replies that arrive after destruction
        // become no-ops.
        mActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Display settings are updated from this activity only when displayService reports that
        // they are not yet initialised.
        if (!displayService.screenInitialised) {
            displayService.updateDisplaySettings(mActivity as Activity)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        completeFragmentCreation()
        sendScreenName()
        // The adapter is removed on every resume.
        listView.adapter = null
    }

    fun sendScreenName () {
        // screenName defaults to the class name; a null name is sent as an empty string.
        mActivity?.sendScreen(screenName ?: "")
    }

    fun sendScreenName (individualScreenName : String) {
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
            // The navigation is posted to the UI thread, so it can be requested from any thread.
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
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (closingTarget != null) {
                imm.hideSoftInputFromWindow(closingTarget.windowToken, 0)
            } else {
                // With no target, the keyboard is hidden for whichever view has focus; nothing
                // happens if no view has focus.
                activity?.currentFocus?.let { focus ->
                    imm.hideSoftInputFromWindow(focus.windowToken, 0)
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
        mActivity?.runOnUiThread {
            stopSpinner()
            // Only the exact string "Server Error" is replaced by the generic message resource and
            // the ServerError id; any other error text is shown as given with the id reset to
            // None.
            if (error == "Server Error") {
                customAlertID = AlertType.ServerError
                showAlert(R.string.unspecifiederror)
            } else {
                customAlertID = AlertType.None
                showAlert(error)
            }
        }
    }

    override fun invalidToken() {
        mActivity?.runOnUiThread {
            stopSpinner()
            // Recording TokenError here makes positiveClicked force a logout when the alert is
            // confirmed.
            customAlertID = AlertType.TokenError
            showAlert(R.string.token_error)
        }
    }

    fun hasInternet () : Boolean {
        var connected = false
        mActivity?.let {
            // Returns false while detached, because mActivity is null then.
            if (mActivity?.isConnected()!!) {
               connected = true
            }
        }
        return connected
    }

    fun showAlert(alertTextToShow: Int, alertTitleToShow: Int = -1, positive : Int = R.string.ok, negative : Int = -1, editText: String? = null) {
        mActivity?.showAlert(this, alertTextToShow, alertTitleToShow, positive, negative, editText)
    }

    fun showAlert(alertTextToShow: String, alertTitleToShow: Int = -1, positive : Int = R.string.ok, negative : Int = -1, editText: String? = null) {
        mActivity?.showAlert(this, alertTextToShow, alertTitleToShow, positive, negative, editText)
    }

    override fun positiveClicked(editText: String) {
        // Only token-error alerts act on the positive button; other alert ids close without
        // further action.
        if (customAlertID == AlertType.TokenError) {
            mActivity?.forceLogout()
        }
    }

    override fun negativeClicked() {
        // no implementation required
    }

}
