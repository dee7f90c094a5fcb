package com.obravio.velocity.views.fragments.usermanagement.splashfragment

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.helperclasses.LoginHelper
import com.obravio.velocity.models.usermodels.LoginModel
import com.obravio.velocity.services.SettingService
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class SplashPresenter(private val viewDelegate: SplashInterface, var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    // Check for stored username and password and use them to log in
    fun attemptLogin() {
        val username = settings.readString(SettingsConstants.SettingsKeys.Username)
        val password = settings.readString(SettingsConstants.SettingsKeys.Password)

        // If auto-login is true, check password and username stored and log in
        val autoLogin = settings.readBool(SettingsConstants.SettingsKeys.AutoLogin, false)
        // All three must hold: a non-empty stored username, a non-empty stored password, and
        // auto-login on (false when unset). Otherwise the user goes straight to the login screen.
        if(username.isNotEmpty() && password.isNotEmpty() && autoLogin){
            // The stored credentials and the bundle ID go to the base-class overload. The outcome
            // comes back through parseSuccess or parseFailure.
            this.attemptLogin( LoginHelper.auth(username, password), viewDelegate.fetchBundleID() )
            stopProgress()
        }else{
            // Auto-login not possible. Take user to login screen
            viewDelegate.goToLoginScreen()
        }
    }

    // On login success, get details from back end and store them locally
    override fun parseSuccess(response: String){
        super.parseSuccess(response)
        val loginModel = gson.fromJson(response, LoginModel::class.java)
        val newUserRecord = loginModel.updateOrAdd()

        // Navigates only when the record was stored and the server reported success. In any other
        // case the user goes to the login screen.
        if(newUserRecord != null && loginModel.success){
            viewDelegate.completeLogin(newUserRecord.multi_customer)
        } else viewDelegate.goToLoginScreen()
    }

    // On login failure, send user to the login screen
    override fun parseFailure(error: String ) {
        super.parseFailure(error)
        // Any login failure falls back to manual login.
        viewDelegate.goToLoginScreen()
    }
}
