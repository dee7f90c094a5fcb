/*
 * Shows the customer's fuel price bands and lets them confirm one. On each resume the fragment
 * makes a new presenter and asks it for bands. The reply comes back through displayPriceBands,
 * which stores the list, fills in the start date and first price, and gives the spinner its
 * adapter. Picking a spinner item updates currentBand and the shown price. The button sends
 * currentBand to the presenter, and the result returns through showAlert as a string resource.
 */
package com.obravio.velocity.views.fragments.fuelpricing.setprice

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.models.fuelprices.FuelPriceSetModel
import com.obravio.velocity.models.fuelprices.PriceBand
import com.obravio.velocity.views.baseFragments.BaseFragment
import java.text.SimpleDateFormat

class FuelSetPricingFragment : BaseFragment(), FuelSetPricingInterface {

    companion object {
        /**
         * Stores the enum ordinal under "index" and attaches a presenter, though onResume replaces
         * that presenter with a fresh one each time.
         */
        fun newInstance(index: Fragments): FuelSetPricingFragment {
            val f = FuelSetPricingFragment()
            // Supply index input as an argument.
            val args = Bundle()
            f.fragmentID = index
            args.putInt("index", index.ordinal)
            f.arguments = args
            f.presenter = FuelSetPricingPresenter(f, f)
            return f
        }
    }

    lateinit var spinner: Spinner
    lateinit var pricingPrice: TextView
    lateinit var pricingDate: TextView
    lateinit var pricingPhone: TextView
    lateinit var pricingButton: TextView

    var presenter: FuelSetPricingPresenter? = null
    /**
     * Bands from the last non-empty reply; spinner positions index straight into this list, which
     * is also the list handed to the adapter.
     */
    var thePrices: ArrayList<PriceBand> = arrayListOf()
    /**
     * The band sent on confirm: an empty PriceBand until bands load, then the first band after
     * each load, then whichever band the spinner selects.
     */
    var currentBand: PriceBand = PriceBand()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.fragment_pricing, container, false)

        spinner = v.findViewById(R.id.pricing_spinner)
        pricingPrice = v.findViewById(R.id.pricing_price)
        pricingDate = v.findViewById(R.id.pricing_date)
        pricingPhone = v.findViewById(R.id.pricing_phone)
        pricingButton = v.findViewById(R.id.pricing_button)

        pricingButton.setOnClickListener {
            presenter?.confirmPrice(currentBand)
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Spinner positions match thePrices because the adapter is built from that same list.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                populateText(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        return v
    }

    /**
     * Takes a spinner position, not a band, and reads it from thePrices, so the position must lie
     * inside the current list.
     */
    private fun populateText(theBand: Int) {
        currentBand = thePrices[theBand]
        pricingPrice.text = currentBand.price
    }

    override fun onResume() {
        super.onResume()
        // A new presenter and a new band request on every resume, so returning to the screen
        // reloads the bands; the pricing badge flag is cleared too.
        presenter = FuelSetPricingPresenter(this, this)
        presenter?.getPricingBands()
        core.badgeForPricing = false
    }

    override val packageName: String
        get() = mActivity?.packageName ?: "NO_PACKAGE_NAME_SET"

    override fun displayPriceBands(bands: FuelPriceSetModel) {
        mActivity?.runOnUiThread {
            // An empty result leaves the previous bands, date and spinner untouched.
            if (bands.results.isNotEmpty()) {
                thePrices = bands.results
                currentBand = thePrices[0]
                var formattedDate = ""
                // The first band's start_date is read as year-month-day and shown as
                // day/month/two-digit year; any parse failure leaves the date label blank.
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                try {
                    val newDate = formatter.parse(currentBand.start_date)
                    formattedDate =
                            SimpleDateFormat("dd/MM/yy").format(newDate)
                } catch (e: Exception) {
                    formattedDate = ""
                }
                pricingDate.text = formattedDate
                // The price label is filled before the adapter is set, so it shows the first band
                // even if the fragment has no context yet.
                populateText(0)
                // The adapter is only replaced when the fragment is attached to a context.
                context?.let { spinner.adapter = CustomPriceAdapter(it, R.layout.price_cell, thePrices) }
            }
        }
    }

    /**
     * alertMessage is a string resource id, passed to setMessage as a resource, not as text.
     */
    override fun showAlert(alertMessage: Int) {
        // Called from the network reply, so the dialog is built on the UI thread.
        mActivity?.runOnUiThread {
            val builder = AlertDialog.Builder(mActivity)
            builder.setCancelable(true)
            builder.setTitle("")
            builder.setMessage(alertMessage)
            // The "ok" button does nothing beyond closing the dialog.
            builder.setPositiveButton("ok") { _, _ -> }
            builder.show()
        }
    }
}
