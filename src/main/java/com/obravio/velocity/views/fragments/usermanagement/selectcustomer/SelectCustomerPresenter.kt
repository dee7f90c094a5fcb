/*
 * Reads every customer from the database and keeps one per master customer group. It then chooses
 * what the view does: with none it retries shortly, with several it shows a list, and with one it
 * selects that customer and continues to the menu.
 */
package com.obravio.velocity.views.fragments.usermanagement.selectcustomer

import android.os.Handler
import android.os.Looper
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class SelectCustomerPresenter(
    private var viewDelegate: SelectCustomerInterface,
    var activityDelegate: ActivityInterface
) : BasePresenter(WeakReference(activityDelegate)) {
    fun populate() {
        val customers = getDatabase().customerDao().getAllCustomers()
        val distinctCustomers: MutableList<Customer> = ArrayList()
        // Keep only the first customer for each master customer id (its own id when it has none)
        if (customers!!.size > 1) {
            for (customer: Customer in customers) {
                // Collects already kept customers with the same key; only whether it is empty
                // matters.
                val tempList: MutableList<Customer> = ArrayList()
                for (c: Customer in distinctCustomers) {
                    if (c.master_customer_id.ifEmpty { c.customer_id } == customer.master_customer_id.ifEmpty { customer.customer_id }) {
                        tempList.add(c)
                    }
                }
                if (tempList.isEmpty()) {
                    distinctCustomers.add(customer)
                }
            }
        } else distinctCustomers.addAll(customers)
        // The retry repeats every 100 ms for as long as no customer rows are found.
        if (distinctCustomers.size == 0) {
            // The customer rows are written asynchronously after login: look again shortly
            Handler(Looper.getMainLooper()).postDelayed({ populate() }, 100)
        } else if (distinctCustomers.size > 1) {
            viewDelegate.showList(distinctCustomers)
        } else if (distinctCustomers.size == 1) {
            // With a single group the list is skipped and the customer is selected here before
            // moving on.
            getCore().selectNewCustomer(distinctCustomers[0])
            viewDelegate.continueToMenu()
        }
    }
}
