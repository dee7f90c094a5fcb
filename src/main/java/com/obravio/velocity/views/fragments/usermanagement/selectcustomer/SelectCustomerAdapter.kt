/*
 * Shows each Customer in a list row as its name followed by its id in brackets. It inflates a row
 * once and keeps its TextView in a ViewHolder stored as the view's tag, so recycled rows skip the
 * lookup.
 */
package com.obravio.velocity.views.fragments.usermanagement.selectcustomer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.obravio.velocity.R
import com.obravio.velocity.database.entities.Customer

class SelectCustomerAdapter(
    private val mActivity: Activity,
    values: List<Customer>
) : ArrayAdapter<Customer>(mActivity, R.layout.list_select_customer, values) {
    class ViewHolder {
        var customer: TextView? = null
    }

    /**
     * For a customer named "Acme" with id "42" the row reads "Acme (42)".
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var mConvertView = convertView
        if (mConvertView == null) {
            val inflater = mActivity.layoutInflater
            mConvertView = inflater.inflate(R.layout.list_select_customer, null)
            val viewHolder = ViewHolder()
            viewHolder.customer = mConvertView.findViewById<TextView>(R.id.text_scf_customer)
            mConvertView.tag = viewHolder
        }
        val item = getItem(position)
        // A recycled convertView already carries the ViewHolder tag from when it was first
        // inflated.
        val viewHolder = mConvertView?.tag as ViewHolder
        if (item != null) {
            if (viewHolder.customer != null) {
                viewHolder.customer!!.text = item.customer_name + " (" + item.customer_id + ")"
            }
        }
        return mConvertView!!
    }

}
