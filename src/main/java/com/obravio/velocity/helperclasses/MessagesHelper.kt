/*
 * Switches on message alerts for the stored customer and records that choice locally.
 * switchOnMessagesIfNeeded reads the customer ID, user ID and push token from settings, adds the
 * package name, and posts them as a form body through the NetworkInterface request helper. It then
 * sets the messages key to true straight away. When a response arrives, parseSuccess stores the
 * returned alert ID and an on flag in prefs under keys that include the customer ID.
 */
package com.obravio.velocity.helperclasses

import android.content.Context
import android.content.SharedPreferences

import com.obravio.velocity.app_interfaces.NetworkInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.constants.Constants
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.models.alerts.ToggleAlertModel

class MessagesHelper(
    private val prefs: SharedPreferences,
    override var networkCall: NetworkCalls = NetworkCalls.TOGGLE_ALERT_MESSAGES,
    override var params: HashMap<String, String> = HashMap()
) : NetworkInterface {

    companion object {
        /**
         * Both prefixes get the customer ID appended, so each customer has its own token and
         * on-flag entries.
         */
        private const val MESSAGES_ALERT_TOKEN_PREFIX = "MESSAGES_ALERT_TOKEN_"
        private const val MESSAGES_ALERT_ON_PREFIX = "MESSAGES_ALERT_ON_"
    }

    fun switchOnMessagesIfNeeded(context: Context) {
        val customerID: String =
            settings.readString(SettingsConstants.SettingsKeys.CustomerID)
        val overAllUserID: String =
            settings.readInt(SettingsConstants.SettingsKeys.User_ID).toString()
        val pushToken: String =
            settings.readString(SettingsConstants.SettingsKeys.Push_Token)
        val bundleId = context.packageName
        val param = HashMap<String, String?>()
        param["customer_surr_id"] = customerID
        param["user_id"] = overAllUserID
        param["push_token"] = pushToken
        param["bundle_id"] = bundleId
        param["alert_type"] = "messages"
        param["receive_notification"] = true.toString()
        param["alert_id"] = ""

        //Construct post parameters
        val constructedParams: MutableList<String> = mutableListOf()
        // Pairs follow HashMap iteration order and are joined by "&", giving a body such as
        // "user_id=7&alert_type=messages&...".
        for (key in param.keys) {
            constructedParams.add(key + "=" + param[key])
        }
        sendPostNetworkRequest(
            urlConstructor.toggleAlertID(),
            constructedParams.joinToString(
                separator = "&",
                prefix = "",
                postfix = ""
            ), Constants.MEDIA_TYPE_FORM
        )
        // This flag is written as soon as the request is handed off, independently of
        // parseSuccess.
        settings.writeBool(messagesKey, true)
    }

    /**
     * Example: for customer "42", the alertId goes under "MESSAGES_ALERT_TOKEN_42" and true goes
     * under "MESSAGES_ALERT_ON_42".
     */
    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        val customerID: String =
            settings.readString(SettingsConstants.SettingsKeys.CustomerID)
        // Once you receive the result you can use setup the info
        // Parse the response into a ToggleAlertModel
        val setup: ToggleAlertModel = gson.fromJson(response, ToggleAlertModel::class.java)
        val editor = prefs?.edit()
        editor?.putString(MESSAGES_ALERT_TOKEN_PREFIX + customerID, setup.alertId)
            ?.apply()
        editor?.putBoolean(MESSAGES_ALERT_ON_PREFIX + customerID, true)?.apply()
        editor?.apply()
        editor?.commit()
    }

    /**
     * The token and progress callbacks take no action for this request.
     */
    override fun invalidToken() {
    }

    override fun startProgress() {
    }

    override fun stopProgress() {
    }

    // Get the locally stored key for notification preference
    val messagesKey: String
        get() = "messages_setup_" + settings.readString(SettingsConstants.SettingsKeys.CustomerID)
}
