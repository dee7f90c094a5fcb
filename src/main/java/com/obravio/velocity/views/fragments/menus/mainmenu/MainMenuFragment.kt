/*
 * Shows the main tile menu. On each resume it may start the rating prompt and asks a new presenter
 * to resend the push token. Tiles come from the presenter's addButtons. A press is mapped to a
 * destination by buttonDestination and then passed to navigateTo. The presenter calls
 * refreshAlertSettings once the token is sent, and this fragment forwards that call to the
 * activity.
 */
package com.obravio.velocity.views.fragments.menus.mainmenu

import android.os.Bundle

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

class MainMenuFragment : BaseMenuFragment(), MainMenuInterface {

    var presenter: MainMenuPresenter? = null

    companion object {
        fun newInstance(index: Fragments): MainMenuFragment {
            val newFrag = MainMenuFragment()
            val args = Bundle()
            newFrag.fragmentID = index
            args.putInt("index",index.ordinal)
            newFrag.setArguments(args)
            newFrag.presenter = MainMenuPresenter(newFrag, newFrag)
            return newFrag
        }
    }

    override fun onResume() {
        super.onResume()

        // The rating prompt starts only when the count has reached its threshold and feedback has
        // not been turned off.
        if (ratingAtThreshold() && !dontShowFeedback()) {
            (getActivity() as VelocityActivity?)?.startRating()
        }

        presenter = MainMenuPresenter(this, this)
        // mActivity must be set by this point, or the !! throws.
        presenter?.updateTokenIfRequired(mActivity!!)
    }

    override fun createPages() {
        page0 = EmptyMenuFragment.newInstance(Fragments.MainMenuPage0)
        page1 = EmptyMenuFragment.newInstance(Fragments.MainMenuPage1)
    }

    override fun populateMenu() {
        page0.setDelegate(this)
        page1.setDelegate(this)
        presenter?.let { arrayOfButtons = it.addButtons() }
    }

    override val packageName: String get() {
        // Sent as bundle_id in the token request; "NO_PACKAGE" is used when no activity is
        // attached.
        return mActivity?.getPackageName() ?: "NO_PACKAGE"
    }

    override fun buttonPressed(tag: MenuItem) {
        presenter?.let { navigateTo(it.buttonDestination(tag)) }
    }

    override fun refreshAlertSettings() {
        mActivity?.refreshAlertSettings()
    }
}
