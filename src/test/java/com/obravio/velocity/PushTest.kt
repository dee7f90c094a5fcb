/*
 * Checks push-notification handling after login. It covers posting the stored push token, and
 * keeping alert ids and on/off flags in the EggRating preferences. The settings switches must post
 * each toggle and revert once on failure. Foreground dialogs and a background notification tap
 * must route to the right screens. Messages are delivered by building the app's messaging service
 * and calling onMessageReceived directly, and idle() steps the main looper while real time passes
 * for background work.
 */
package com.obravio.velocity

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Switch
import com.google.firebase.messaging.RemoteMessage
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.services.VelocityFirebaseMessagingService
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.fuelpricing.pricelist.FuelPriceListFragment
import com.obravio.velocity.views.fragments.invoices.invoicereportfragment.InvoiceReportFragment
import com.obravio.velocity.views.fragments.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

class PushTest : MainMenuTest() {
    /**
     * Getter over the preferences where the app keeps each customer's alert ids and on/off flags,
     * under keys ending in the customer id.
     */
    private val alerts get() = RuntimeEnvironment.getApplication().getSharedPreferences("EggRating", Context.MODE_PRIVATE)

    private fun openSettings(): SettingsFragment {
        openMainMenu()
        // With the empty default, the wait ends only once an invoice alert id has been stored, so
        // the switches open on settled state.
        waitUntil("alert ids") { alerts.getString("INVOICE_ALERT_TOKEN_C1001", "") != "" }
        fromDart("NOTIFICATION_OPTIONS")
        return waitForScreen()
    }

    /** What the host's Firebase part does with a message: it hands it to the app's messaging service. */
    private fun push(type: String, customer: String) =
        Robolectric.buildService(VelocityFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("fleet@fcm.googleapis.com").addData("type", type).addData("customerId", customer)
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Velocity").addData("gcm.n.body", "New alert").build())

    /**
     * Advances the main looper in 50 ms steps with a short real sleep after each; idle(1500) runs
     * 30 steps and idle(500) runs ten.
     */
    private fun idle(millis: Long) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
    }

    @Test
    fun mainMenuPostsTheStoredPushTokenAndKeepsTheAlertIds() {
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("com.obravio.velocity", Context.MODE_PRIVATE)
        // commit writes synchronously, so the token is stored before the login starts.
        settings.edit().putString("Push_Token", "fcm-alice-1").commit()
        openMainMenu()
        waitUntil("alert ids") { alerts.getString("INVOICE_ALERT_TOKEN_C1001", "") == "invoice-7-C1001" }
        assertEquals("fcm-alice-1", backend.pushToken(7, "C1001"))
        assertEquals("fuel-7-C1001", alerts.getString("PRICING_ALERT_TOKEN_C1001", ""))
        assertTrue(alerts.getBoolean("PRICING_ALERT_ON_C1001", false) && alerts.getBoolean("INVOICE_ALERT_ON_C1001", false))
        // The default true makes this fail if the key is missing, so it proves the flag was
        // written as false.
        assertFalse(settings.getBoolean("Update_Token_7_C1001", true))
    }

    @Test
    fun eachAlertSwitchPostsItsToggleAndKeepsTheResult() {
        openSettings()
        val fuel = view<Switch>(R.id.fuel_price_switch)
        val invoice = view<Switch>(R.id.invoice_switch)
        assertTrue(fuel.isEnabled && fuel.isChecked && invoice.isEnabled && invoice.isChecked)
        fuel.performClick()
        // Each wait needs both the backend and the local flag to change; the defaults are the
        // opposite of the expected values, so a missing key never satisfies them.
        waitUntil("fuel off") { !backend.alertOn(7, "C1001", "fuel") && !alerts.getBoolean("PRICING_ALERT_ON_C1001", true) }
        invoice.performClick()
        waitUntil("invoice off") { !backend.alertOn(7, "C1001", "invoice") && !alerts.getBoolean("INVOICE_ALERT_ON_C1001", true) }
        fuel.performClick()
        waitUntil("fuel on") { backend.alertOn(7, "C1001", "fuel") && alerts.getBoolean("PRICING_ALERT_ON_C1001", false) }
        assertTrue(fuel.isChecked && !invoice.isChecked)
    }

    @Test
    fun aFailedToggleRevertsTheSwitchOnceWithoutResending() {
        openSettings()
        val fuel = view<Switch>(R.id.fuel_price_switch)
        // Points requests at an address the toggle cannot reach, so its post fails.
        URLConstructor.constructor.server = "http://127.0.0.1:1/"
        fuel.performClick()
        // On failure the alert shows, and the switch is already back on.
        waitUntil("failure alert") { view<View>(R.id.alert_view).visibility == View.VISIBLE && fuel.isChecked }
        view<View>(R.id.alert_ok).performClick()
        // After OK, idling gives time for any resend and a second alert; the alert must stay
        // hidden and the flag must still be on.
        idle(1500)
        assertEquals(View.GONE, view<View>(R.id.alert_view).visibility)
        assertTrue(fuel.isChecked && alerts.getBoolean("PRICING_ALERT_ON_C1001", false))
    }

    @Test
    fun foregroundFuelPriceAlertOpensFuelPricesOnOk() {
        openMainMenu()
        // With the main menu in the foreground, a type 15 push for the current customer shows a
        // dialog whose positive button opens the fuel price list.
        push("15", "C1001")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitForScreen<FuelPriceListFragment>()
    }

    @Test
    fun switchedOffOrOtherCustomersAlertsOpenNothing() {
        val menu = openMainMenu()
        // With the pricing flag off, the same push shows no dialog at all.
        alerts.edit().putBoolean("PRICING_ALERT_ON_C1001", false).commit()
        push("15", "C1001")
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Confirming the dialog for another customer's alert leaves the main menu in place.
        push("16", "C2001")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(500)
        assertSame(menu, screen())
    }

    @Test
    fun backgroundInvoiceNotificationTapOpensInvoices() {
        // activity is reassigned so the login helper and later lookups use this instance; pausing
        // and stopping it puts the app in the background before the pushes arrive.
        val first = Robolectric.buildActivity(VelocityActivity::class.java).setup()
        activity = first.get()
        login("alice", "fuel123", launch = false)
        waitForScreen<VelocityFlutterFragment>()
        first.pause().stop()

        push("15", "C1001")
        push("16", "C1001") // replaces the fuel-price notification: its tap is the invoice one
        val manager = activity.getSystemService(NotificationManager::class.java)
        // single fails unless exactly one notification is posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(listOf(activity.getString(R.string.channel_id)), manager.notificationChannels.map { it.id })
        assertEquals(activity.getString(R.string.channel_id), notification.channelId)
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isImmutable) // Android 12+ refuses a PendingIntent without it (the host does not check)

        // A new activity launched with the tap's saved intent must open the invoice report.
        activity = Robolectric.buildActivity(VelocityActivity::class.java, tap.savedIntent).setup().get()
        waitForScreen<InvoiceReportFragment>()
    }
}
