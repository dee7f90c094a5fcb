/*
 * Supplies the main menu tiles, maps tile tags to destination fragments and registers the push
 * token with the server. updateTokenIfRequired sends the token when a per-user, per-customer flag
 * is set or no invoice alert token is stored. It remembers the request key, so a repeat call with
 * the same key returns early while that request is in flight. parseSuccess or parseFailure clears
 * the key. On success the returned alert IDs are stored in shared preferences and the view is told
 * to refresh its alert settings. The Context stored by updateTokenIfRequired is what
 * setAlertToggle later writes through.
 */
package com.obravio.velocity.views.fragments.menus.mainmenu

import android.content.Context

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.models.alerts.TokenModel
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.util.ArrayList

class MainMenuPresenter(private var viewDelegate: MainMenuInterface, var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    /**
     * Set by updateTokenIfRequired; while it is null, setAlertToggle writes nothing.
     */
    var context: Context? = null
    /**
     * Key of the token request in flight, or empty when there is none.
     */
    var tokenKeyRequestInProgress:String = ""

    fun addButtons(): ArrayList<MenuModel>
    {
        var list = ArrayList<MenuModel>()
        var selectedCustomer = core.fetchSelectedCustomer()
        // With no selected customer the list comes back empty.
        if (selectedCustomer != null) {
            list.add(MenuModel(MenuItem.VelocityReports, R.string.reports, R.drawable.ic_tileicon_reports))
            list.add(MenuModel(MenuItem.VelocityInvoices, R.string.invoices, R.drawable.ic_tileicon_invoices, false, core.badgeForInvoices, false))
            list.add(MenuModel(MenuItem.VelocityNetwork, R.string.network, R.drawable.ic_tileicon_network))
            list.add(MenuModel(MenuItem.VelocityContact, R.string.contact_us, R.drawable.ic_tileicon_contact_us,false, false, true))
            // The velos tile is built by core rather than here.
            list.add(core.velosButtonContent())
            list.add(MenuModel(MenuItem.VelocityManageCards, R.string.manage_cards, R.drawable.ic_tileicon_manage_cards))
        }
        return list
    }

    fun buttonDestination(tag: MenuItem): Fragments
    {
        // Any tag without a branch below yields NoFragment; for example, VelocityContact maps to
        // ContactUsMenu.
        var fragment = Fragments.NoFragment
        when (tag)
        {
            MenuItem.VelocityReports -> fragment = Fragments.ReportsMenu
            MenuItem.VelocityInvoices ->  fragment = Fragments.InvoicesMenu
            MenuItem.VelocityNetwork ->  fragment = Fragments.Network
            MenuItem.VelocityVelos -> fragment = Fragments.Velos
            MenuItem.VelocityContact -> fragment = Fragments.ContactUsMenu
            MenuItem.VelocityManageCards ->  fragment = Fragments.CardMenu
            MenuItem.VelocityWeeklyPricing -> fragment = Fragments.WeeklyPricing
            MenuItem.VelocityPricing -> fragment = Fragments.Pricing
            else -> {}
        }
        return fragment
    }

    fun updateTokenIfRequired(context: Context) {
        this.context = context
        var customerID = settings.readString(SettingsConstants.SettingsKeys.CustomerID)
        var userID = settings.readInt(SettingsConstants.SettingsKeys.User_ID)
        // For user 7 and customer 42 the key is the Update_Token name followed by "_7_42", so each
        // user and customer pair keeps its own flag.
        var updateTokenKey = SettingsConstants.SettingsKeys.Update_Token.toString() + "_$userID" + "_$customerID"

        var sharedPrefs = context.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
        // A null or empty stored invoice alert token forces a resend even when the flag is false.
        var alertToken = sharedPrefs.getString("INVOICE_ALERT_TOKEN_$customerID", "")
        var alertTokenMissing = false
        if (alertToken.isNullOrEmpty())
            alertTokenMissing = true

        // The flag defaults to true, so the token is sent the first time a pair is seen.
        if (settings.readBool(updateTokenKey, true) || alertTokenMissing) {
            var tokenID = settings.readString(SettingsConstants.SettingsKeys.Push_Token)
            log.Log("TOKEN FOR PUSH")

            // A request for this key is already in progress
            if (tokenKeyRequestInProgress.length > 0 && tokenKeyRequestInProgress == updateTokenKey)
                return
            tokenKeyRequestInProgress = updateTokenKey

            // Clearing drops fields left from any earlier request.
            params.clear()
            params?.put("customer_surr_id",settings.readString(SettingsConstants.SettingsKeys.CustomerID))
            params?.put("user_id",settings.readInt(SettingsConstants.SettingsKeys.User_ID).toString())
            params?.put("push_token",tokenID)
            params?.put("bundle_id",activityDelegate.packageName)

            try
            {
                log.Log("Attempting connection")
                // networkCall records the request type so parseSuccess knows to read a TokenModel.
                networkCall = NetworkCalls.Send_Token
                sendPostNetworkRequest(urlConstructor.sendPushToken(),getPostData())
            }
            catch (e: UnsupportedEncodingException)
            {
                e.printStackTrace()
            }

            // The flag is cleared as soon as the request is sent, without waiting for its result;
            // after that, a resend happens only while the invoice alert token is still missing.
            settings.writeBool(updateTokenKey, false)
        }
    }


    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        // The request is over, so a later call may send the token again.
        tokenKeyRequestInProgress = ""

        if (networkCall == NetworkCalls.Send_Token) {
            var tokenModel: TokenModel = gson.fromJson(response,TokenModel::class.java)

            var selectedCustomer = CoreVelocityService.instance.selectedCustomer;
            var customerID = "0"
            // Without a selected customer or customer_id, the preferences are keyed with customer
            // "0".
            selectedCustomer?.customer_id?.let { customerID = it }

            // Pricing alerts use fuelAlertId; each call stores the ID under the prefix plus "_"
            // plus the customer and switches that alert on.
            setAlertToggle(tokenModel.fuelAlertId,"PRICING_ALERT_TOKEN", "PRICING_ALERT_ON", customerID)
            setAlertToggle(tokenModel.invoiceAlertId,"INVOICE_ALERT_TOKEN", "INVOICE_ALERT_ON", customerID)
            viewDelegate?.refreshAlertSettings()
        }
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
        // A failed request also ends it.
        tokenKeyRequestInProgress = ""
    }

    fun setAlertToggle(alertID: String?, token: String, tokenOn: String, customerID: String)
    {
        // A null or empty alert ID leaves both stored values unchanged; otherwise, for customer
        // 42, the keys are, for example, INVOICE_ALERT_TOKEN_42 and INVOICE_ALERT_ON_42.
        if (alertID != null && !alertID.isEmpty()) {
            var sharedPrefs = context?.getSharedPreferences("EggRating", Context.MODE_PRIVATE)
            var editor = sharedPrefs?.edit()
            editor?.putString(token + "_" + customerID, alertID)?.apply()
            editor?.putBoolean(tokenOn + "_" + customerID, true)?.apply()
            editor?.apply()
            editor?.commit()
        }
    }
}
