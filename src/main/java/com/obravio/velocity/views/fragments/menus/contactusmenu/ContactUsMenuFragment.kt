/*
 * Shows a two-page Contact Us menu whose buttons come from a ContactUsMenuPresenter. It creates
 * two EmptyMenuFragment pages, sets itself as their delegate and takes the button list from the
 * presenter. Presses go to the presenter, which calls back either navigate or makeCall.
 */
package com.obravio.velocity.views.fragments.menus.contactusmenu

import android.content.Intent
import android.os.Bundle

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

class ContactUsMenuFragment : BaseMenuFragment(), ContactUsMenuInterface {
    var presenter : ContactUsMenuPresenter?  = null

    override fun onResume() {
        super.onResume()
        // Each resume replaces the presenter made in newInstance with a new one.
        presenter = ContactUsMenuPresenter(this,this)
    }

    companion object {
        fun newInstance(index : Fragments) : ContactUsMenuFragment{
            val f = ContactUsMenuFragment()
            val args = Bundle()
            f.fragmentID = index
            args.putInt("index", index.ordinal)
            f.setArguments(args)
            f.presenter = ContactUsMenuPresenter(f,f)
            return f
        }
    }

    override fun createPages() {
        this.page0 = EmptyMenuFragment.newInstance(Fragments.ContactUsMenuPage0)
        this.page1 = EmptyMenuFragment.newInstance(Fragments.ContactUsMenuPage1)
    }

    override fun populateMenu() {
        this.page0.delegate = this
        this.page1.delegate = this

        presenter?.let { this.arrayOfButtons = it.addButtons() }
    }

    override fun buttonPressed(tag: MenuItem) {
        presenter?.buttonPressed(tag)
    }

    override fun navigate(fragment: Fragments, transition: Transitions) {
        // Unlike the card menu, navigation here runs directly on the calling thread rather than
        // being posted to the UI thread.
        this.navigateTo(fragment,transition)
    }

    override fun makeCall(intent: Intent) {
        // Starts the dial intent through mActivity, and nothing happens when mActivity is null.
        this.mActivity?.startActivity(intent)
    }
}
