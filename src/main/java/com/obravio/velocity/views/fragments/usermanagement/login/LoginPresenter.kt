/*
 * Checks the typed username and password, starts a login request through the base presenter, and
 * on a parsed response saves the credentials and tells the view to finish. The trimmed values are
 * kept in two fields, so the response handler saves exactly the pair that was sent. The view is
 * told to close the keyboard, then shows either a field error or the busy login text. Later it
 * gets either completion, an error, or the login text reset on failure or an invalid token.
 */
package com.obravio.velocity.views.fragments.usermanagement.login

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.helperclasses.LoginHelper
import com.obravio.velocity.models.usermodels.LoginModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class LoginPresenter(
    private var viewDelegate: LoginInterface,
    var activityDelegate: ActivityInterface
) : BasePresenter(WeakReference(activityDelegate)) {

    /**
     * Set by attemptLoginWithUP and read back in parseSuccess when it saves the credentials.
     */
    var currentUserName = ""
    var currentPass = ""

    fun attemptLoginWithUP(usernameText: String, passwordText: String) {
        currentUserName = usernameText.trim()
        currentPass = passwordText.trim()
        viewDelegate.forceCloseKeyboard()
        // The username is checked first, so if both fields are empty only the username error is
        // flagged.
        if (currentUserName.isEmpty()) {
            viewDelegate.showError(true, false)
        } else if (currentPass.isEmpty()) {
            viewDelegate.showError(false, true)
        } else {
            val s = LoginHelper.auth(
                currentUserName, currentPass
            )
            // The login text set here is turned back off by parseFailure and invalidToken.
            viewDelegate.setLoginText(true)
            attemptLogin(s, viewDelegate.fetchBundleID())
        }
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        val loginModel = getGson().fromJson(response, LoginModel::class.java)
        val user = loginModel.updateOrAdd()
        // Login counts only if updateOrAdd returns a user and the model's success flag is set;
        // otherwise showError(false, false) flags neither field.
        if (user != null && loginModel.success) {
            getSettings().writeString(SettingsConstants.SettingsKeys.Username, currentUserName)
            getSettings().writeString(SettingsConstants.SettingsKeys.Password, currentPass)
            viewDelegate.completeLogin(user.multi_customer)
        } else {
            viewDelegate.showError(false, false)
        }
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
        viewDelegate.setLoginText(false)
    }

    override fun invalidToken() {
        super.invalidToken()
        viewDelegate.setLoginText(false)
    }

    /**
     * Fills the form with whatever username and password parseSuccess last saved.
     */
    fun populateUserPass() {
        viewDelegate
            .populateLoginDetails(
                getSettings().readString(SettingsConstants.SettingsKeys.Username),
                getSettings().readString(SettingsConstants.SettingsKeys.Password)
            )
    }
}
