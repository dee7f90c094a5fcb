/*
 * Lets the user type an invoice number and tap search. Searching starts only when the field is not
 * empty. The fragment inflates its layout, wires the button to an InvoiceSearchByNumberPresenter,
 * and passes itself to that presenter as both the view delegate and the activity delegate. The
 * presenter puts the number on the shared invoice model and runs the base search. When the search
 * finds nothing, it calls alertNoData back here. Each resume replaces the presenter and clears the
 * invoice badge flag.
 */
package com.obravio.velocity.views.fragments.invoices.search.bynumber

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

class InvoiceSearchByNumberFragment : BaseFragment(), InvoiceSearchByNumberInterface {

    var presenter : InvoiceSearchByNumberPresenter? = null


    lateinit var searchButton: Button
    lateinit var numberText: TextView

    companion object {
        /**
         * The Fragments value is kept twice: directly in fragmentID and as its ordinal under
         * "index" in the arguments bundle.
         */
        fun newInstance(index: Fragments): InvoiceSearchByNumberFragment {
            val fragment = InvoiceSearchByNumberFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args
            fragment.presenter = InvoiceSearchByNumberPresenter(fragment, fragment)
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_invoice_search_number, container, false)
        // A fragment the system recreates has no presenter from newInstance, so one is made here
        // before the button is wired.
        presenter = presenter ?: InvoiceSearchByNumberPresenter(this, this)
        // The line above has just assigned the presenter, so this block always runs and both views
        // are always looked up.
        if (presenter != null) {
            searchButton = view.findViewById(R.id.search)
            numberText = view.findViewById(R.id.invoice_number)
            searchButton.setOnClickListener {
                // Only an empty field is skipped; whitespace such as "  " is not empty and is sent
                // as the number.
                if (numberText.text.toString().isNotEmpty()) {
                    // presenter is read when the button is clicked, so the click goes to whichever
                    // presenter onResume installed most recently.
                    presenter?.searchWithData(numberText.text.toString())
                }
            }
        }
        // numberText was assigned in the block above, so it is initialised here; the field starts
        // in the unfocused style and then follows focus changes.
        numberText.setFocusFieldState(false)
        numberText.setOnFocusChangeListener { v, hasFocus ->
            v.setFocusFieldState(hasFocus)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // A new presenter is made on every resume and replaces the one from onCreateView or
        // newInstance.
        presenter = InvoiceSearchByNumberPresenter(this, this)
        core.badgeForInvoices = false
    }


    /**
     * Called back through the presenter when an invoice search returns no data.
     */
    override fun alertNoData() {
        showAlert(R.string.no_data_for_invoice_search)
    }

}
