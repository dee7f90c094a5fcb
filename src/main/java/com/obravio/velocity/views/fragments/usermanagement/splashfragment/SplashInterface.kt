package com.obravio.velocity.views.fragments.usermanagement.splashfragment

/**
 * Callbacks SplashPresenter uses to move the user on from the splash screen.
 */
interface SplashInterface {
    fun completeLogin(isMultiCustomer: Boolean)
    fun goToLoginScreen()
    // (DO NOT DELETE) Get bundle id of application
    fun fetchBundleID(): String
}
