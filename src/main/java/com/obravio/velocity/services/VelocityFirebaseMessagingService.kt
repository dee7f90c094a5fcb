/*
 * Receives push messages, drops invoice or fuel-price alerts the customer has switched off, and
 * then either posts a system notification or shows an in-app dialog. onMessageReceived reads
 * per-customer flags from shared preferences and then calls sendNotification. sendNotification
 * copies every data pair into the launch intent, builds the notification from the message's
 * notification part, and chooses a path by whether VelocityApplication holds a current activity.
 * handleForegroundNotification runs on that activity's UI thread, adds a badge for known types and
 * can offer a button that opens the matching screen. The channel is registered before any
 * notification is built.
 */
package com.obravio.velocity.services

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obravio.velocity.R
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.activities.VelocityActivity.NotificationType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class VelocityFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Only a fixed message is logged; the token itself is not stored or sent anywhere here.
        LoggingService.sharedService.Log("Refreshed token received")
    }

    /**
     * The per-customer preference checks run first, so a switched-off alert shows nothing.
     */
    override fun onMessageReceived(msg: RemoteMessage) {
        LoggingService.sharedService.Log("From: ${msg.from}")

        LoggingService.sharedService.Log("Notification Message Body: ${msg.data}")

        val sharedPref = applicationContext.getSharedPreferences(
            "EggRating",
            0
        )

        // A missing key reads as the default true, so an alert stays on unless false was saved for
        // that customer. For customer 42 the key is PRICING_ALERT_ON_42. If customerId is absent,
        // the template puts the text null into the key.
        val priceAlertGlobalOn = sharedPref?.getBoolean("PRICING_ALERT_ON_${msg.data["customerId"]}", true) ?: true
        val invoiceAlertGlobalOn = sharedPref?.getBoolean("INVOICE_ALERT_ON_${msg.data["customerId"]}", true) ?: true

        // Any type other than these two goes straight to sendNotification, whatever the flags say.
        if (NotificationType.INVOICE.typeID == msg.data["type"]) {
            if (!invoiceAlertGlobalOn) {
                return
            }
        }
        else if (NotificationType.FUEL_PRICE.typeID == msg.data["type"]) {
            if (!priceAlertGlobalOn) {
                return
            }
        }

        sendNotification(msg)

        super.onMessageReceived(msg)

    }


    private fun sendNotification(remoteMessage: RemoteMessage) {
        // A non-null currentActivity is treated as the app being in the foreground; the cast
        // requires the application object to be a VelocityApplication.
        val activity = (applicationContext as VelocityApplication).currentActivity

        val intent = Intent(this, VelocityActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Each data pair becomes a string extra, so the launched activity receives the same keys,
        // such as type and customerId.
        for (entry: Map.Entry<String, String> in remoteMessage.data.entries) {
            LoggingService.sharedService.Log("Adding ${entry.key} - ${entry.value}")
            intent.putExtra(entry.key, entry.value)
        }

        // Create a PendingIntent to launch the activity when the notification is clicked
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // On API 26+, a notification posted to an unregistered channel is not shown, so
        // registration comes before building.
        createNotificationChannel()

        // Get the channel ID and name from the string resources
        val channelId = getString(R.string.channel_id)
        val channelName = getString(R.string.channel_name)

        // A message with no notification part posts nothing and shows no dialog, although its data
        // was still logged above.
        remoteMessage.notification?.let {
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setContentText(it.body)
                    .setContentTitle(it.title)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(it.body))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // The tap intent is attached only when no activity is current. If an activity is
            // current but the data check below fails, the fallback notification is posted with no
            // tap action.
            if (activity == null) {
                // Set the pending intent as the content intent for the notification builder
                notificationBuilder.setContentIntent(pendingIntent)
            }
            else {
                // If app is in foreground and contains valid data, handle notification corresponding to the message type
                if (remoteMessage.data.containsKey("customerId") && remoteMessage.data.containsKey("type")) {
                    val alertTypeString: String = remoteMessage.data["type"] as String
                    val customerID: String = remoteMessage.data["customerId"] as String

                    // Both values must be non-empty, otherwise control falls through and a normal
                    // notification is posted even though the app is open. The return means the
                    // dialog replaces the system notification.
                    if (alertTypeString != "" && customerID != "") {
                        handleForegroundNotification(activity, customerID, alertTypeString, it.title ?: "", it.body ?: "")
                        return
                    }
                }
            }

            // Get the notification manager and create a new channel if one does not already exist
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This registers the same channel id again, without a description; registering an id
            // that already exists does not fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }
            // Every notification uses id 0, so each new one replaces the last one this service
            // posted.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    /**
     * Called from the messaging thread, so all badge and dialog work is posted to the activity's
     * UI thread.
     */
    fun handleForegroundNotification(openActivity: VelocityActivity, customerID: String, alertType: String, notificationTitle: String, notificationBody: String) {
        openActivity.runOnUiThread {
            var updateBadge = false

            // Only the two known types add a badge and set updateBadge. Any other type still gets
            // a dialog, but it has only a single dismiss button.
            if (alertType == NotificationType.INVOICE.typeID) {
                openActivity.addBadgeForType(NotificationType.INVOICE)
                updateBadge = true
            } else if (alertType == NotificationType.FUEL_PRICE.typeID) {
                openActivity.addBadgeForType(NotificationType.FUEL_PRICE)
                updateBadge = true
            }

            val builder = AlertDialog.Builder(openActivity)

            builder.setTitle(notificationTitle)
            builder.setMessage(notificationBody)

            var hideNegative = false

            // The button that jumps to a screen is offered only when the activity already has a
            // customer selected, the id is non-empty and the type was recognised. For example, an
            // INVOICE alert with no selected customer shows one OK button that only closes the
            // dialog.
            if (openActivity.customerSelected && customerID.isNotEmpty() && updateBadge) {
                builder.setPositiveButton(android.R.string.ok) { _, _ ->
                    if (alertType == NotificationType.INVOICE.typeID) {
                        openActivity.showScreen(
                            customerID,
                            NotificationType.INVOICE,
                            true
                        )
                    } else if (alertType == NotificationType.FUEL_PRICE.typeID) {
                        openActivity.showScreen(
                            customerID,
                            NotificationType.FUEL_PRICE,
                            true
                        )
                    }
                }
            }
            else {
                hideNegative = true
            }

            // With no positive button, this is the dialog's lone OK; otherwise it reads Cancel.
            // Either way it only dismisses.
            builder.setNegativeButton(if (hideNegative) android.R.string.ok else android.R.string.cancel) { _, _ ->
                // Do nothing
            }

            builder.show()
        }
    }

    /**
     * Below API 26 this does nothing. On newer versions it registers the channel id, name and
     * description taken from string resources.
     */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels only exist on API 26+
            val channelName = getString(R.string.channel_name)
            val channelID = getString(R.string.channel_id)
            val channelDescription = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelID, channelName, importance).apply {
                description = channelDescription
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
