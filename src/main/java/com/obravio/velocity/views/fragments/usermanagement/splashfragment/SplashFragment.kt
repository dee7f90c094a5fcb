package com.obravio.velocity.views.fragments.usermanagement.splashfragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.services.SettingService
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.baseFragments.BaseFragment

// This class is the controller for the splash screen
private const val SPLASH_ANIM_DELAY: Long = 800

/**
 * Splash screen: plays the logo animation, then hands login to SplashPresenter, which answers
 * through SplashInterface.
 */
class SplashFragment : BaseFragment(), SplashInterface {

    var presenter: SplashPresenter? = null
    private var logoView: ImageView? = null
    // Holds the delayed login, so that it is dropped when the screen pauses
    private val loginHandler = Handler()

    // Setup presenter
    override fun onResume() {
        super.onResume()

        // Replaces the presenter built in newInstance on every resume. The delayed login reads
        // this field when it fires, so it uses whichever presenter was set last.
        presenter = SplashPresenter(this, this)

        // Runs on every resume, so coming back to this screen plays the animation and tries to log
        // in again.
        this.createLogoAnimation()
    }

    // The next resume plays the animation again, which posts a new login
    override fun onPause() {
        super.onPause()
        loginHandler.removeCallbacksAndMessages(null)
    }

    // Generate view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        logoView = view.findViewById(R.id.splash_screen_logo)

        val vers = view.findViewById<TextView>(R.id.version)
        vers.text = this.getVersionInfo()

        return view
    }

    // Check if user needs to choose from list of customers or can go straight to main menu
    override fun completeLogin(isMultiCustomer: Boolean) {
        // Multi-customer users choose a customer first. The Flutter engine is set up only on the
        // single-customer path, keyed by the stored customer ID.
        if(isMultiCustomer){
            navigateTo(Fragments.CustomerSelect, Transitions.None)
        }else {
            // Initialise flutter part of application
            this.getActivity()?.runOnUiThread {
                val app = activity?.application as VelocityApplication
                app.setFlutterEngine(settings.readString(SettingsConstants.SettingsKeys.CustomerID))
            }
            // Go to main menu
            navigateTo(Fragments.MainMenu, Transitions.None)
        }
    }

    // Send user to login screen if unable to log in
    override fun goToLoginScreen() {
        navigateTo(Fragments.LoginFragment, Transitions.None)
    }

    // Display animation then attempt to log in
    fun createLogoAnimation(){
        logoView?.visibility = View.VISIBLE
        val logoAnimation = AnimationUtils.loadAnimation(context, R.anim.logo)
        logoAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Do nothing
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Login starts SPLASH_ANIM_DELAY (800 ms) after the animation ends, not when it
                // starts.
                loginHandler.postDelayed({ presenter?.attemptLogin() }, SPLASH_ANIM_DELAY)
            }

            override fun onAnimationRepeat(p0: Animation?) {
                // Do nothing
            }
        })
        logoView?.startAnimation(logoAnimation)
    }


    // Function to fetch Project version number to display on splash screen
    fun getVersionInfo(): String {
        val activity = activity
        // Without an activity there is no package manager to ask, so only the bare "Version:"
        // label shows. A failed lookup shows "Version:Unknown".
        return if (activity != null) {
            try {
                val pInfo = activity.applicationContext.packageManager.getPackageInfo(
                        activity.applicationContext.packageName, 0)
                "Version:" + pInfo.versionName
            } catch (e: Exception) {
                "Version:Unknown"
            }
        } else "Version:"
    }

    // Don't remove this function - this is the interface to get the bundle ID of this application
    override fun fetchBundleID(): String {
        // Gives an empty string when not attached to an activity.
        val activity = this.mActivity ?: return ""
        return activity.packageName
    }

    companion object {
        fun newInstance(index: Fragments): SplashFragment {
            val frag = SplashFragment()
            val args = Bundle()
            frag.fragmentID = index
            // The fragment index is stored by ordinal, so reordering the Fragments entries changes
            // what this value means.
            args.putInt("index", index.ordinal)
            frag.arguments = args
            // Ensures a presenter exists before the first onResume replaces it.
            frag.presenter = SplashPresenter(frag, frag)
            return frag
        }
    }

}
