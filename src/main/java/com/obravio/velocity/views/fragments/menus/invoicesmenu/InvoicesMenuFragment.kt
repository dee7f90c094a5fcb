/*
 * Shows a two-page tile menu of invoice actions and hands each tile press to
 * InvoicesMenuPresenter. The presenter supplies the tiles through addButtons and answers a press
 * by calling navigate on this fragment, which passes it on to navigateTo. A fragment built through
 * newInstance already has a presenter, and onResume replaces it with a new one each time.
 */
package com.obravio.velocity.views.fragments.menus.invoicesmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

class InvoicesMenuFragment : BaseMenuFragment(), InvoicesMenuInterface {

    var presenter: InvoicesMenuPresenter? = null

    companion object
    {
        // Sets the fragment ID on the field and also stores its ordinal under "index" in the
        // arguments, then wires a presenter that uses this fragment as both its view and its
        // activity delegate.
        fun newInstance(index: Fragments): InvoicesMenuFragment {
            val newFrag = InvoicesMenuFragment()
            val args = Bundle()
            newFrag.fragmentID = index
            args.putInt("index",index.ordinal)
            newFrag.setArguments(args)
            newFrag.presenter = InvoicesMenuPresenter(newFrag, newFrag)
            return newFrag
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment created without newInstance, such as one the system restores, still gets a
        // presenter here.
        presenter = InvoicesMenuPresenter(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each creation of the view adds to the rating count before the base class builds it.
        incrementRatingCount()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createPages() {
        page0 = EmptyMenuFragment.newInstance(Fragments.InvoicesMenuPage0)
        page1 = EmptyMenuFragment.newInstance(Fragments.InvoicesMenuPage1)
    }

    override fun populateMenu() {
        page0.setDelegate(this)
        page1.setDelegate(this)
        // Without a presenter, arrayOfButtons keeps whatever value it already had.
        presenter?.let { arrayOfButtons = it.addButtons() }
    }

    override fun buttonPressed(tag: MenuItem) {
        presenter?.buttonPressed(tag)
    }

    override fun navigate(fragment: Fragments, transition: Transitions) {
        navigateTo(fragment, transition)
    }
}
