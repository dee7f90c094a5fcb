/*
 * Builds the two invoice tiles and maps tile presses to navigation. Each MenuModel pairs a
 * MenuItem tag with a title string and an icon. buttonPressed turns that tag back into a call to
 * the view's navigate, which uses the default transition.
 */
package com.obravio.velocity.views.fragments.menus.invoicesmenu

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference
import java.util.ArrayList

class InvoicesMenuPresenter(private var viewDelegate: InvoicesMenuInterface, var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    fun addButtons(): ArrayList<MenuModel>
    {
        var list: ArrayList<MenuModel> = arrayListOf()
        list.add(MenuModel(MenuItem.VelocitySearchInvoices, R.string.search_invoices,R.drawable.ic_tileicon_search_invoices))
        list.add(MenuModel(MenuItem.VelocityViewInvoices, R.string.view_invoices, R.drawable.ic_tileicon_view_invoices))
        return list
    }

    fun buttonPressed(tag: MenuItem)
    {
        // Tags other than the two invoice tiles fall through to the empty branch, so nothing
        // happens.
        when (tag)
        {
            MenuItem.VelocitySearchInvoices -> {
                viewDelegate.navigate(Fragments.SearchInvoicesMenu)
            }
            MenuItem.VelocityViewInvoices -> {
                viewDelegate.navigate(Fragments.InvoiceReport)
            }
            else -> {}
        }
    }
}
