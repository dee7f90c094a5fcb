/*
 * Shows the invoice search menu on two empty pages, with the tiles and tap handling delegated to a
 * SearchInvoicesMenuPresenter that navigates back through this fragment.
 */
package com.obravio.velocity.views.fragments.menus.searchinvoicesmenu

import android.os.Bundle
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

class SearchInvoicesMenuFragment : BaseMenuFragment(), SearchInvoicesMenuInterface {

    companion object {
        fun newInstance(index: Fragments): SearchInvoicesMenuFragment {
            val frag = SearchInvoicesMenuFragment()
            val args = Bundle()
            frag.fragmentID = index
            args.putInt("index", index.ordinal)
            frag.arguments = args
            // The fragment is both the view delegate and the ActivityInterface handed to the
            // presenter's base class.
            frag.presenter = SearchInvoicesMenuPresenter(frag, frag)
            return frag
        }
    }

    var presenter: SearchInvoicesMenuPresenter? = null

    override fun onResume() {
        super.onResume()
        // Every resume replaces the presenter with a new one bound to this instance, including one
        // set in newInstance. A recreated fragment has no presenter until this runs.
        presenter = SearchInvoicesMenuPresenter(this, this)
    }

    override fun createPages() {
        page0 = EmptyMenuFragment.newInstance(Fragments.SearchInvoicesMenuPage0)
        page1 = EmptyMenuFragment.newInstance(Fragments.SearchInvoicesMenuPage1)
    }

    override fun populateMenu() {
        page0.delegate = this
        page1.delegate = this
        // If presenter is still null here, no buttons are assigned.
        presenter?.let { arrayOfButtons = it.addButtons() }
    }

    override fun buttonPressed(tag: MenuItem) {
        presenter?.buttonPressed(tag)
    }

    override fun navigate(fragment: Fragments, transition: Transitions) {
        navigateTo(fragment, transition)
    }

}
