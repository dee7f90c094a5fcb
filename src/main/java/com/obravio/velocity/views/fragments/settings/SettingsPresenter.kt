/*
 * Sends a request to switch one fuel-pricing or invoice alert on or off, then relays the result to
 * the view. toggleAlert stores the request type in networkCall and the requested state in isOn.
 * The parse callbacks read both later, so a second call before the reply overwrites what the first
 * reply is matched against. On success the view receives the requested state; on failure it
 * receives the opposite state, which reverts the switch.
 */
package com.obravio.velocity.views.fragments.settings

import android.content.SharedPreferences

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.models.alerts.ToggleAlertModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class SettingsPresenter(private var prefs: SharedPreferences, private var viewDelegate: SettingsInterface, var activityDelegate: ActivityInterface): BasePresenter(WeakReference(activityDelegate)) {

    var isOn = false

    fun toggleAlert(isFuel: Boolean, alertID: String, isOn: Boolean) {
        networkCall = if(isFuel) NetworkCalls.TOGGLE_ALERT_PRICING else NetworkCalls.TOGGLE_ALERT_INVOICES

        // Cleared first so fields from an earlier request are not sent again.
        params.clear()
        this.isOn = isOn
        params["customer_surr_id"] = settings.readString(SettingsConstants.SettingsKeys.CustomerID)
        params["user_id"] = settings.readInt(SettingsConstants.SettingsKeys.User_ID).toString()
        params["push_token"] = settings.readString(SettingsConstants.SettingsKeys.Push_Token)
        params["bundle_id"] = activityDelegate.packageName
        params["alert_type"] = if (isFuel) "fuel" else "invoice"
        params["receive_notification"] = isOn.toString()
        params["alert_id"] = alertID

        sendPostNetworkRequest(urlConstructor.toggleAlertID(), getPostData()) // Send the network request to toggle the alert
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        val cid = settings.readString(SettingsConstants.SettingsKeys.CustomerID)
        // Only switching on stores the returned alert id as the token and sets the on flag.
        // Switching off leaves the token in place; the view callback stores the off state.
        if (isOn) {
            val model = gson.fromJson(response, ToggleAlertModel::class.java)
            val edits = prefs?.edit()
            // For example, customer "42" with an invoice request gives "INVOICE_ALERT_TOKEN_42".
            val key = if(networkCall == NetworkCalls.TOGGLE_ALERT_INVOICES) "INVOICE_ALERT_TOKEN" else "PRICING_ALERT_TOKEN"
            edits?.putString("${key}_$cid", model.alertId)?.apply()

            val key2 = if(networkCall == NetworkCalls.TOGGLE_ALERT_INVOICES) "INVOICE_ALERT_ON" else "PRICING_ALERT_ON"
            edits?.putBoolean("${key2}_$cid", true)?.apply()
            edits?.apply()
            edits?.commit()

        }
        if (networkCall == NetworkCalls.TOGGLE_ALERT_PRICING) viewDelegate.fuelAlertToggled(isOn)
        if (networkCall == NetworkCalls.TOGGLE_ALERT_INVOICES) viewDelegate.invoiceAlertToggled(isOn)
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
        if (networkCall == NetworkCalls.TOGGLE_ALERT_PRICING) viewDelegate.fuelAlertToggled(!isOn)
        if (networkCall == NetworkCalls.TOGGLE_ALERT_INVOICES) viewDelegate.invoiceAlertToggled(!isOn)
    }

}
