package com.obravio.velocity.views.fragments.menus.menutemplate

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Replace XXX
 */
class XXXMenuPresenter(private var viewDelegate: XXXMenuInterface, var activityDelegate: ActivityInterface):
    BasePresenter(WeakReference(activityDelegate))
{

    /**
     * Replace with your list of buttons for your specific Menu
     *
     * For example:
     */
    fun addButtons() : ArrayList<MenuModel> {
        // A new list is built on each call, so nothing is shared between menus.
        return ArrayList<MenuModel>().apply {
            add(MenuModel(MenuItem.VelocityReports, R.string.reports, R.drawable.ic_tileicon_reports,))
            // Arguments are positional. The invoices tile reads core.badgeForInvoices only
            // when addButtons runs, so its badge is fixed until the list is rebuilt.
            add(MenuModel(MenuItem.VelocityInvoices, R.string.invoices, R.drawable.ic_tileicon_invoices, false,core.badgeForInvoices, false))
            add(MenuModel(MenuItem.VelocityNetwork, R.string.network, R.drawable.ic_tileicon_network))
            // Same positional layout as the invoices tile, but with true in the sixth slot and no
            // badge lookup.
            add(MenuModel(MenuItem.VelocityContact, R.string.contact_us, R.drawable.ic_tileicon_contact_us, false, false, true))
            add(MenuModel(MenuItem.VelocityVelos, R.string.velos, R.drawable.ic_tileicon_velos))
            add(MenuModel(MenuItem.VelocityManageCards, R.string.manage_cards, R.drawable.ic_tileicon_manage_cards))
        }
    }

    /**
     * Replace with code to process the user button selection.
     */
    fun buttonPressed(tag: MenuItem) {
        // Every tile except Reports currently leads to Fragments.NoFragment. Tags not listed here
        // are ignored.
        when(tag) {
            MenuItem.VelocityReports -> viewDelegate.navigate(Fragments.ReportsMenu)
            MenuItem.VelocityInvoices -> viewDelegate.navigate(Fragments.NoFragment)
            MenuItem.VelocityNetwork -> viewDelegate.navigate(Fragments.NoFragment)
            MenuItem.VelocityVelos -> viewDelegate.navigate(Fragments.NoFragment)
            MenuItem.VelocityContact -> viewDelegate.navigate(Fragments.NoFragment)
            MenuItem.VelocityManageCards -> viewDelegate.navigate(Fragments.NoFragment)
            else -> {}
        }
    }

}
