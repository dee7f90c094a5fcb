/*
 * Shows a two-page menu of card actions whose buttons and responses come from a CardMenuPresenter.
 * It builds two EmptyMenuFragment pages, makes itself their delegate and takes the button list
 * from the presenter. Presses go to the presenter, which calls navigate back, and navigate runs
 * navigateTo on the activity's UI thread.
 */
package com.obravio.velocity.views.fragments.menus.cardmenu

import android.os.Bundle

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

class CardMenuFragment : BaseMenuFragment(), CardMenuInterface {
    var presenter : CardMenuPresenter?  = null

    override fun onResume() {
        super.onResume()
        // Each resume replaces the presenter set in newInstance with a new one.
        presenter = CardMenuPresenter(this,this)
    }

    companion object {
        fun newInstance(index : Fragments) : CardMenuFragment{
            val f = CardMenuFragment()
            val args = Bundle()
            f.fragmentID = index
            args.putInt("index", index.ordinal)
            f.setArguments(args)
            f.presenter = CardMenuPresenter(f,f)
            return f
        }
    }

    override fun createPages() {
        this.page0 = EmptyMenuFragment.newInstance(Fragments.CardMenuPage0)
        this.page1 = EmptyMenuFragment.newInstance(Fragments.CardMenuPage1)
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
        // If the fragment has no activity, the navigation is silently dropped.
        this.activity?.runOnUiThread(Runnable { this.navigateTo(fragment,transition) })
    }
}
