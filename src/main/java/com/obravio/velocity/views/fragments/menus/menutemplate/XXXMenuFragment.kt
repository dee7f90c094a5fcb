package com.obravio.velocity.views.fragments.menus.menutemplate

import android.os.Bundle

import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

class XXXMenuFragment : BaseMenuFragment(), XXXMenuInterface {

    var presenter: XXXMenuPresenter? = null

    companion object {
        /**
         * Creates a new instance of a [BaseFragment]
         * [newInstance] must be followed by [presenter]
         * @param Fragments ==> identifier for Fragment type
         */
        fun newInstance(index: Fragments) : XXXMenuFragment {
            val fragment = XXXMenuFragment()
            val args = Bundle()
            fragment.apply {
                fragmentID = index
                // The "index" argument stores the enum ordinal, not its name, so its meaning
                // depends on the order of Fragments.
                args.putInt("index", index.ordinal)
            }
            fragment.arguments = args
            // The presenter is set here, so populateMenu and buttonPressed only do work on
            // fragments built through newInstance. Both skip silently while the presenter is null.
            fragment.presenter = XXXMenuPresenter(fragment, fragment)
            return fragment
        }
    }

    /**
     * If using two pages in your menu, the following is required, first two lines ...
     * otherwise follow a similar approach. Create the fragments)
     */
    override fun createPages() {
        page0 = EmptyMenuFragment.newInstance(Fragments.XXXMenuPage0)

        page1 = EmptyMenuFragment.newInstance(Fragments.XXXMenuPage1)
    }

    /**
     * In your page(s), follow the templates to set-up buttons. In this example,
     * all buttons will be on page0 (default behaviour). Still override and set delegates.
     */
    override fun populateMenu() {
        // Both pages get this fragment as delegate, even when only page0 holds buttons.
        page0.delegate = this
        page1.delegate = this

        // With no presenter, arrayOfButtons keeps whatever value it already had.
        presenter?.let { arrayOfButtons = it.addButtons() }
    }

    override fun buttonPressed(tag: MenuItem) {
        presenter?.buttonPressed(tag)
    }

    /**
     * Interface functions
     */
    override fun navigate(fragment: Fragments, transition: Transitions) {
        navigateTo(fragment,transition)
    }

}
