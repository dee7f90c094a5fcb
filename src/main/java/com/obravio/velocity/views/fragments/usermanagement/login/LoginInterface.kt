/*
 * Lets a login presenter drive its view: button text, errors, keyboard, saved credentials,
 * completion and bundle ID lookup.
 */
package com.obravio.velocity.views.fragments.usermanagement.login

interface LoginInterface {
    fun setLoginText(isLoggingIn : Boolean)

    fun showError(user    : Boolean,
                  password: Boolean)

    fun forceCloseKeyboard()

    fun completeLogin(isMultiCustomer : Boolean)

    fun populateLoginDetails(user:String, pass : String)

    fun fetchBundleID() : String
}
