/*
 * Screen where the user picks which customer to work as. Its presenter either hands it a list to
 * show or asks it to move straight on. Both a list tap and continueToMenu set the application's
 * Flutter engine with a customer id and then navigate to MainMenu. A presenter is built in
 * newInstance and rebuilt on every resume, and the resumed one drives populate.
 */
package com.obravio.velocity.views.fragments.usermanagement.selectcustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.ListView

import com.obravio.velocity.R
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.views.baseFragments.BaseListFragment

class SelectCustomerFragment : BaseListFragment(), SelectCustomerInterface {
    var presenter: SelectCustomerPresenter? = null

    companion object {
        /**
         * Stores the Fragments value both as fragmentID and as its ordinal under "index" in the
         * arguments.
         */
        fun newInstance(index: Fragments): SelectCustomerFragment {
            val fragment = SelectCustomerFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            fragment.presenter = SelectCustomerPresenter(fragment, fragment)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_select_customer, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Replaces the presenter from newInstance, then populate either shows the list or calls
        // continueToMenu.
        presenter = SelectCustomerPresenter(this, this)
        presenter?.populate()
        mActivity?.onInitialScreenResume()
    }

    /**
     * Called when only one customer group exists; the presenter has already passed it to core's
     * selectNewCustomer, and the engine gets the id that core.fetchCustomerID returns.
     */
    override fun continueToMenu() {
        (activity?.application as VelocityApplication).setFlutterEngine(core.fetchCustomerID())
        navigateTo(Fragments.MainMenu)
    }

    override fun showList(customers: List<Customer>) {
        // Without an attached activity no adapter is set and the list stays empty.
        if (mActivity != null) {
            val adapter: ListAdapter = SelectCustomerAdapter(mActivity!!, customers)
            listAdapter = adapter
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val adapter = listAdapter
        if (adapter != null) {
            val selectedObj = adapter.getItem(position)
            // Unlike continueToMenu, the id for the engine comes straight from the tapped item
            // after it is selected in core.
            if (selectedObj is Customer) {
                core.selectNewCustomer(selectedObj)
                (activity?.application as VelocityApplication).setFlutterEngine(selectedObj.customer_id)
                navigateTo(Fragments.MainMenu)
            }
        }
    }
}
