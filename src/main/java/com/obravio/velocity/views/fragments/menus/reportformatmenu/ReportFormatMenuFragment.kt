package com.obravio.velocity.views.fragments.menus.reportformatmenu

import android.os.Bundle

import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.views.baseFragments.BaseMenuFragment
import com.obravio.velocity.views.baseFragments.EmptyMenuFragment

/**
 * A fragment containing providing [Reports] menu options and menu page navigation.
 */
class ReportFormatMenuFragment : BaseMenuFragment(), ReportFormatMenuInterface {

    var presenter: ReportFormatMenuPresenter? = null


    override fun onResume() {
        super.onResume()
        // A new presenter is created on every resume and replaces the one from newInstance. State
        // held by the previous presenter is dropped.
        presenter = ReportFormatMenuPresenter(this, this)
    }

    companion object {
        /**
         * Creates a new instance of a [ReportFormatMenuFragment]
         * [newInstance] must be followed by [presenter]
         * @param Fragments ==> identifier for Fragment type
         */
        fun newInstance(index: Fragments) : ReportFormatMenuFragment {
            val fragment = ReportFormatMenuFragment()
            val args = Bundle()
            fragment.apply {
                fragmentID = index
                args.putInt("index", index.ordinal)
            }
            fragment.arguments = args
            // This gives the fragment a presenter before its first onResume. Until onResume runs,
            // populateMenu and buttonPressed use this one.
            fragment.presenter = ReportFormatMenuPresenter(fragment, fragment)
            return fragment
        }
    }

    /**
     * If using two pages in your menu, the following is required, first two lines ...
     * otherwise follow a similar approach. Create the fragments)
     */
    override fun createPages() {
        page0 = EmptyMenuFragment.newInstance(Fragments.ReportFormatMenuPage0)

        page1 = EmptyMenuFragment.newInstance(Fragments.ReportFormatMenuPage1)
    }

    /**
     * In your page(s), follow the templates to set-up buttons. In this example,
     * all buttons will be on page0 (default behaviour). Still override and set delegates.
     */
    override fun populateMenu() {
        page0.delegate = this
        page1.delegate = this

        // The buttons depend on the selected report model at the moment this runs.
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

    override fun noDataAlert() {
        // Reached when a fetched report cannot be parsed or has no data for the chosen format.
        showAlert(R.string.no_data_for_report)
    }
}
