/*
 * Shows an amount field and a search button for finding invoices by amount, and hands any
 * non-empty entry to InvoiceSearchByAmountPresenter. newInstance stores the Fragments value in
 * fragmentID and, as its ordinal, under "index" in the arguments, then builds a presenter that
 * uses the fragment as both its view delegate and its activity delegate. onCreateView inflates the
 * layout and wires the click and focus listeners. onResume builds a new presenter each time the
 * fragment comes to the foreground and clears the invoice badge flag on core. The presenter
 * reports an empty result back through alertNoData, which shows a fixed alert.
 */
package com.obravio.velocity.views.fragments.invoices.search.byamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.extensions.setFocusFieldState
import com.obravio.velocity.views.baseFragments.BaseFragment

class InvoiceSearchByAmountFragment: BaseFragment(), InvoiceSearchByAmountInterface {
    var presenter : InvoiceSearchByAmountPresenter?= null

    lateinit var searchButton : Button
    lateinit var amountText : TextView

    companion object {
        fun newInstance(index : Fragments) : InvoiceSearchByAmountFragment {
            val fragment = InvoiceSearchByAmountFragment()
            val bundle = Bundle()
            fragment.fragmentID = index
            bundle.putInt("index",index.ordinal)
            fragment.arguments = bundle

            fragment.presenter = InvoiceSearchByAmountPresenter(fragment, fragment)

            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_invoice_search_amount, container, false)
        // A fragment the system recreates has no presenter from newInstance, so one is made here
        // before the views and the click listener are wired.
        presenter = presenter ?: InvoiceSearchByAmountPresenter(this, this)
        if (presenter != null) {
            searchButton = view.findViewById(R.id.search)
            amountText = view.findViewById(R.id.invoice_amount)
            searchButton.setOnClickListener {
                // Empty input is ignored, but the text is otherwise passed exactly as typed, with
                // no trimming or number check, and the presenter stores it as the amount before
                // searching.
                if (amountText.text.toString().length > 0) {
                    presenter?.searchWithData(amountText.text.toString())
                }
            }
        }

        // The field starts in the unfocused style, and the listener below then keeps that style in
        // step with the field's real focus.
        amountText.setFocusFieldState(false)
        amountText.setOnFocusChangeListener { v, hasFocus ->
            v.setFocusFieldState(hasFocus)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        presenter = InvoiceSearchByAmountPresenter(this, this)
        core.badgeForInvoices = false
    }
    override fun alertNoData() {
        showAlert(R.string.no_data_for_invoice_search)
    }
}
