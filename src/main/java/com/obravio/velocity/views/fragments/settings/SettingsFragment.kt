/*
 * Shows on/off switches for the fuel-pricing and invoice alerts of the selected customer. Their
 * state and alert tokens are read from the "EggRating" shared preferences, under keys that end
 * with the customer id. onCreateView binds the switches, and onResume builds a fresh presenter and
 * refreshes them. A user change goes to SettingsPresenter.toggleAlert, which reports back through
 * fuelAlertToggled or invoiceAlertToggled; those set the switch and store the new state. A switch
 * stays disabled and dimmed while no token is stored for that customer.
 */
package com.obravio.velocity.views.fragments.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.baseFragments.BaseFragment

class SettingsFragment: BaseFragment(), SettingsInterface {

    lateinit var fuelPricingSwitch: Switch
    lateinit var invoiceSwitch: Switch
    val prefs: SharedPreferences? = context?.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
    /**
     * Null until newInstance or onResume sets it; while null, switch changes send nothing.
     */
    var presenter: SettingsPresenter? = null


    companion object {
        /**
         * Stores the enum's ordinal under "index" and passes the fragment in as both view and
         * activity delegate, so packageName below supplies the request's bundle_id; onResume later
         * replaces this presenter.
         */
        fun newInstance(index: Fragments, activity: VelocityActivity): SettingsFragment {
            val fragment = SettingsFragment()
            val bundle = Bundle()
            fragment.fragmentID = index
            bundle.putInt("index", index.ordinal)
            fragment.arguments = bundle
            val pref = activity.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
            fragment.presenter = SettingsPresenter(pref, fragment, fragment)
            return fragment
        }
    }

    /**
     * Inflates the settings layout and binds the alert switches
     * @param inflater - layout inflater - to provide screen layout
     * @param container - Layout container for the fragment
     * @param savedInstanceState onSavedInstance state bundle
     *
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        invoiceSwitch = view.findViewById(R.id.invoice_switch)
        fuelPricingSwitch = view.findViewById(R.id.fuel_price_switch)

        return view
    }

    /**
     * Called when the fragment resumes. Creates the presenter and refreshes the toggles
     */
    override fun onResume() {
        super.onResume()
        // Throws if the fragment is not attached to an activity when it resumes.
        val pref = mActivity!!.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
        presenter = SettingsPresenter(pref, this, this)
        refreshToggles()

    }

    /**
     * Does nothing when mActivity is null.
     */
    fun refreshToggles() {
        mActivity?.runOnUiThread {
            // The switches only exist once onCreateView has bound them
            if (this::fuelPricingSwitch.isInitialized && this::invoiceSwitch.isInitialized ) applySettingsToInterface()
        }
    }

    private fun applySettingsToInterface() {
        val prefs = activity!!.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
        // With no selected customer the id falls back to "0", so keys become for example
        // "PRICING_ALERT_ON_0"; customer "42" gives "PRICING_ALERT_ON_42".
        val cid = CoreVelocityService.instance.selectedCustomer?.customer_id ?: "0"
        // A missing key counts as on.
        val fuelIsOn = prefs?.getBoolean("PRICING_ALERT_ON_" + cid, true) ?: true
        val invIsOn = prefs?.getBoolean("INVOICE_ALERT_ON_" + cid, true) ?: true
        fuelPricingSwitch.isChecked = fuelIsOn
        invoiceSwitch.isChecked = invIsOn

        val token = prefs?.getString("PRICING_ALERT_TOKEN_" + cid, "") ?: ""
        // Only a non-empty stored token enables the switch; a disabled switch is drawn at 30%
        // opacity.
        fuelPricingSwitch.isEnabled = token != ""
        fuelPricingSwitch.alpha = if(fuelPricingSwitch.isEnabled) 1.0F else 0.3F
        // The token is read again when the switch changes, so a token stored after this refresh is
        // still sent.
        fuelPricingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val alertToken = prefs?.getString("PRICING_ALERT_TOKEN_" + cid, "") ?: ""
            // true selects the fuel pricing alert; false selects invoices. A revert after a failed
            // toggle only restores the stored state and sends nothing.
            if (isChecked != (prefs?.getBoolean("PRICING_ALERT_ON_" + cid, true) ?: true)) presenter?.toggleAlert(true, alertToken, isChecked)
        }

        val token2 = prefs?.getString("INVOICE_ALERT_TOKEN_" + cid, "") ?: ""
        invoiceSwitch.isEnabled = token2 != ""
        invoiceSwitch.alpha = if(invoiceSwitch.isEnabled) 1.0F else 0.3F
        invoiceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val alertToken = prefs?.getString("INVOICE_ALERT_TOKEN_" + cid, "") ?: ""
            // A revert after a failed toggle only restores the stored state and sends nothing.
            if (isChecked != (prefs?.getBoolean("INVOICE_ALERT_ON_" + cid, true) ?: true)) presenter?.toggleAlert(false, alertToken, isChecked)
        }
    }

    /**
     * Setting isChecked before storing the value can fire the change listener; its stored-state
     * check decides whether a request follows. Does nothing once the fragment is detached.
     */
    override fun fuelAlertToggled(on: Boolean) {
        activity?.runOnUiThread {
            fuelPricingSwitch.isChecked = on
            val cid = CoreVelocityService.instance.selectedCustomer?.customer_id ?: "0"
            activity!!.getSharedPreferences("EggRating", Context.MODE_PRIVATE).edit().putBoolean("PRICING_ALERT_ON_" + cid, on).apply()
        }
    }

    override fun invoiceAlertToggled(on: Boolean) {
        activity?.runOnUiThread {
            invoiceSwitch.isChecked = on
            val cid = CoreVelocityService.instance.selectedCustomer?.customer_id ?: "0"
            activity!!.getSharedPreferences("EggRating", Context.MODE_PRIVATE).edit().putBoolean("INVOICE_ALERT_ON_" + cid, on).apply()
        }
    }

    /**
     * Sent by the presenter as bundle_id; empty when detached.
     */
    override val packageName: String get() {
        return mActivity?.packageName ?: ""
    }

}
