/*
 * Lets the presenter either send the view on to the menu or give it customers to choose from.
 */
package com.obravio.velocity.views.fragments.usermanagement.selectcustomer

import com.obravio.velocity.database.entities.Customer

interface SelectCustomerInterface {
    fun continueToMenu()
    fun showList(customers: List<Customer>)
}
