/*
 * Shows the reports menu on two empty pages. The tiles and the tap handling come from a
 * ReportsMenuPresenter that this fragment owns, and the presenter navigates back through this
 * fragment. populateMenu only fills in buttons when a presenter exists, so the presenter must be
 * set first.
 */
package com.obravio.velocity.views.fragments.menus.reportsmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

class ReportsMenuFragment : BaseMenuFragment(), ReportsMenuInterface {
    
    companion object {
        /**
         * The presenter is set here, or in onCreateView when the system recreates the fragment.
         */
        fun newInstance(index: Fragments): ReportsMenuFragment {
            
            val frag = ReportsMenuFragment()
            val args = Bundle()
            frag.fragmentID = index
            args.putInt("index", index.ordinal)
            frag.arguments = args
            // The fragment serves both as the view delegate and as the ActivityInterface that the
            // presenter's base class holds in a WeakReference.
            frag.presenter = ReportsMenuPresenter(frag, frag)
            return frag
        }
    }

    var presenter: ReportsMenuPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        incrementRatingCount()
        // The elvis keeps the presenter made in newInstance, so the same one serves each time the
        // view is created. Only a null presenter, as after recreation through the no-arg
        // constructor, gets replaced.
        presenter = presenter ?: ReportsMenuPresenter(this, this)
        
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createPages() {
        page0 = EmptyMenuFragment.newInstance(Fragments.ReportsMenuPage0)
        page1 = EmptyMenuFragment.newInstance(Fragments.ReportsMenuPage1)
    }

    override fun populateMenu() {
        page0.delegate = this
        page1.delegate = this
        // With no presenter, arrayOfButtons keeps whatever it already held.
        presenter?.let { arrayOfButtons = it.addButtons() }
    }

    override fun navigate(fragment: Fragments, transition: Transitions) {
        navigateTo(fragment, transition)
    }

    override fun buttonPressed(tag: MenuItem) {
        presenter?.buttonPressed(tag)
    }
}
