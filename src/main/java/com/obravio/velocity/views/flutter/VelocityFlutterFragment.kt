/*
 * Hosts a Flutter screen inside the native activity and answers the main-menu and activity
 * callbacks for it. newInstance stores the engine name and index in the arguments and attaches a
 * MainMenuPresenter. onCreateView embeds a child FlutterFragment bound to the cached engine named
 * in those arguments. onResume makes sure a presenter exists and has it refresh the token if
 * needed. The remaining callbacks forward to the hosting VelocityActivity, switching to the UI
 * thread for navigation and alerts, so the host must be a VelocityActivity.
 */
package com.obravio.velocity.views.flutter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.AlertType
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.fragments.menus.mainmenu.MainMenuInterface
import com.obravio.velocity.views.fragments.menus.mainmenu.MainMenuPresenter

import io.flutter.embedding.android.FlutterFragment

class VelocityFlutterFragment: FlutterFragment(),
    MainMenuInterface,
    ActivityInterface {

    companion object {
        /**
         * The engine name goes into the arguments Bundle because onCreateView reads it from there
         * with a non-null assertion. An instance made without this factory therefore throws when
         * its view is created.
         */
        fun newInstance(index: Fragments, engineName: String) =
            VelocityFlutterFragment().apply {
                fragmentID = index
                arguments = Bundle().apply {
                    putInt("index", index.ordinal)
                    putString("engineName", engineName)
                }
                presenter = MainMenuPresenter(this, this)
            }
    }


    var presenter: MainMenuPresenter? = null
    /**
     * Reads always return AlertType.None, and the setter discards any value assigned to it.
     */
    override var customAlertID: AlertType
        get() = AlertType.None
        set(value) {}
    /**
     * Reads always return Fragments.MainMenu, whatever newInstance or another caller assigns.
     */
    override var fragmentID: Fragments
        get() = Fragments.MainMenu
        set(value) {}
    var screenName = "FlutterMainMenu"
    var flutterFragment: FlutterFragment? = null
    var TAG_FLUTTER_FRAGMENT = "FlutterFragment"
    /**
     * Each read casts the fragment's current activity, so it reflects whichever activity the
     * fragment is attached to at that moment.
     */
    var mActivity: VelocityActivity
        get() {
            return activity as VelocityActivity
        }
        set(value) {}


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded. The view returned is the inflated container that
        // holds the child FlutterFragment.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_flutter_container, container, false)


        // use cached engine
        val fragmentManager = childFragmentManager
        flutterFragment = fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as FlutterFragment?
        // The child fragment manager keeps the child across view recreation, so it is added once.
        if (flutterFragment != null) return view

        // withCachedEngine looks the engine up in FlutterEngineCache under this name, so the
        // engine has to be created and cached before this fragment is shown.
        flutterFragment = FlutterFragment
            .withCachedEngine(arguments?.get("engineName")!! as String)
            .build()

        // The child is added with this fragment's child manager into R.id.fragment_container. It
        // is tagged so it can be found by TAG_FLUTTER_FRAGMENT.
        val fragmentTransaction = fragmentManager.beginTransaction()
        // guaranteed non null from fragment right above
        fragmentTransaction.add(R.id.fragment_container, flutterFragment!!, TAG_FLUTTER_FRAGMENT).commit()

        return view
    }

    override fun onResume() {
        val myActivity = activity as VelocityActivity

        // The presenter is kept across resumes so its in-progress guard holds; it checks the token
        // on every resume, before the superclass resume runs.
        if (presenter == null) presenter = MainMenuPresenter(this, this)
        // The token check runs before super.onResume, so it starts before the Flutter side
        // resumes.
        presenter?.updateTokenIfRequired(myActivity)

        super.onResume()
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

    override fun positiveClicked(editText: String) {


    }
    override fun completeFragmentCreation() {
        mActivity?.setNavigation(fragmentID)

    }

    override fun navigateTo(fragment: Fragments) {
        mActivity?.let {
            // Navigation is posted to the UI thread, so presenter callbacks can call this from a
            // background thread.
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


    override fun negativeClicked() {

    }

    /**
     * Hides the soft keyboard using the given field's window token. If no field is given it uses
     * the activity's focused view, and it does nothing when nothing has focus.
     */
    override fun closeKeyboard(closingTarget: EditText?) {
        if (mActivity != null) {
            val inputManager = mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (closingTarget != null) {
                inputManager.hideSoftInputFromWindow(closingTarget.windowToken, 0)
            } else {
                if (activity != null) {
                    val focusedView: View? = activity?.currentFocus
                    /*
                     * If no view is focused, an NPE will be thrown
                     */
                    focusedView?.let {
                        inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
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

    /**
     * Stops the spinner, then on the UI thread turns the two known error strings into localized
     * messages. Any other error text is shown as it is.
     */
    override fun parseFailure(error: String) {
        if (mActivity != null) {
            stopSpinner()
            mActivity.runOnUiThread(Runnable {
                /*
                 * Check for nice error from Java back-end
                 */
                if (error == "Server Error") {
                    customAlertID = AlertType.ServerError
                    var reason = resources.getString(R.string.unspecifiederror)
                    this.showAlert(reason)
                } else if (error == "UPError") {
                    customAlertID = AlertType.ServerError
                    var reason = resources.getString(R.string.error_username_password_incorrect)
                    this.showAlert(reason)
                } else {
                    customAlertID = AlertType.None
                    showAlert(error)
                }
            })
        }
    }

    /**
     * Treats a rejected token as an alert: the spinner is stopped and the localized token message
     * is shown on the UI thread.
     */
    override fun invalidToken() {
        if (mActivity != null) {
            mActivity.runOnUiThread(Runnable {
                stopSpinner()
                customAlertID = AlertType.TokenError
                var reason = resources.getString(R.string.token_error)
                this.showAlert(reason)
            })
        }
    }

    override val packageName: String get() {
        return mActivity.packageName
    }

    fun showAlert(msg: String) {
        // The alert is shown with an empty title, so only the message appears.
        mActivity.showAlert(mActivity, "", msg)
    }

    fun hasInternet(): Boolean {

        if (mActivity == null) {
            return false
        } else {
            return mActivity.isConnected()
        }
    }

    fun closeKBNoFocus() {
        if (mActivity != null) {
            val inputManager = mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the window token of the activity's alertEditable rather than the focused view,
            // so it works even when nothing has focus.
            inputManager.hideSoftInputFromWindow(mActivity.alertEditable.windowToken, 0)
        }
    }
}
