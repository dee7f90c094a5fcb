/*
 * Supplies the four invoice search tiles and maps each tap to a screen through the view delegate.
 */
package com.obravio.velocity.views.fragments.menus.searchinvoicesmenu

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class SearchInvoicesMenuPresenter(private val viewDelegate: SearchInvoicesMenuInterface,
                             var activityDelegate: ActivityInterface) :
                            BasePresenter(WeakReference(activityDelegate)) {

    /**
     * Builds a new list on each call. The tile order follows the adds, and each tile pairs a tag
     * with its label and icon resources.
     */
    fun addButtons(): ArrayList<MenuModel> {
        val arrayOfButtons = ArrayList<MenuModel>()
        arrayOfButtons.add(MenuModel(MenuItem.VelocityInvoiceAmount, R.string.invoice_amount, R.drawable.ic_tileicon_amount))
        arrayOfButtons.add(MenuModel(MenuItem.VelocityInvoiceMonth, R.string.invoice_month, R.drawable.ic_tileicon_month))
        arrayOfButtons.add(MenuModel(MenuItem.VelocityDateRange, R.string.enter_date_range, R.drawable.ic_tileicon_date_range))
        arrayOfButtons.add(MenuModel(MenuItem.VelocityInvoiceNumber, R.string.invoice_number, R.drawable.ic_tileicon_invoice_number))
        return arrayOfButtons
    }

    /**
     * Unlike the reports presenter, taps here only navigate and write nothing to shared state. Any
     * other tag is ignored.
     */
    fun buttonPressed(tag: MenuItem) {
        when(tag) {
            MenuItem.VelocityInvoiceAmount -> viewDelegate.navigate(Fragments.InvoiceAmount)
            MenuItem.VelocityInvoiceMonth -> viewDelegate.navigate(Fragments.InvoiceMonth)
            MenuItem.VelocityDateRange -> viewDelegate.navigate(Fragments.InvoiceDateRange)
            // The invoice number tile opens InvoiceNumber here, not the ReportsInvoice screen used
            // by the reports flow.
            MenuItem.VelocityInvoiceNumber -> viewDelegate.navigate(Fragments.InvoiceNumber)
            else -> {}
        }
    }
}
