/*
 * Drives the Flutter main menu from the native side in Robolectric tests. MainMenuTest logs in and
 * waits until setup values have reached Dart. Each test then plays the Dart side: it sends method
 * calls on the token channel and reads back what the app sent. MenuTest checks the setup values
 * and back handling, and that each menu call opens its native screen, with home returning to the
 * same Flutter child. It also checks that changing customer after Close reloads invoices and
 * empties the card order, and covers the OPEN_FILE and FAIL calls.
 */
package com.obravio.velocity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.customcomponents.KinesisMenuButton
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.fuelpricing.pricelist.FuelPriceListFragment
import com.obravio.velocity.views.fragments.fuelpricing.setprice.FuelSetPricingFragment
import com.obravio.velocity.views.fragments.invoices.invoicereportfragment.InvoiceReportFragment
import com.obravio.velocity.views.fragments.managecards.ordercards.OrderCardsFragment
import com.obravio.velocity.views.fragments.menus.cardmenu.CardMenuFragment
import com.obravio.velocity.views.fragments.menus.contactusmenu.ContactUsMenuFragment
import com.obravio.velocity.views.fragments.menus.invoicesmenu.InvoicesMenuFragment
import com.obravio.velocity.views.fragments.menus.reportsmenu.ReportsMenuFragment
import com.obravio.velocity.views.fragments.network.networkfragment.NetworkFragment
import com.obravio.velocity.views.fragments.reports.invoicenumber.ReportInvoiceFragment
import com.obravio.velocity.views.fragments.settings.SettingsFragment
import com.obravio.velocity.views.fragments.usermanagement.login.LoginFragment
import com.obravio.velocity.views.fragments.usermanagement.selectcustomer.SelectCustomerFragment
import com.obravio.velocity.views.fragments.velos.velosfragment.VelosFragment
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Logs in as alice (one customer, so the app opens the Flutter main menu) and talks to the app as Dart would. */
abstract class MainMenuTest : AppTest() {
    /**
     * Channel name for every call this class sends from Dart and for every lookup of what the app
     * sent to Dart.
     */
    val token = "radius.solutions.telematics/token"
    /**
     * A getter, so each use reads the messenger of the application's current engine rather than
     * one captured before login.
     */
    val dart get() = (activity.application as VelocityApplication).flutterEngine.dartExecutor.binaryMessenger

    fun openMainMenu(): VelocityFlutterFragment {
        login("alice", "fuel123")
        val menu = waitForScreen<VelocityFlutterFragment>()
        // Setup counts as done once didReceivePrimaryColour appears among the calls sent on the
        // token channel, so later sent() lookups can find the setup values.
        waitUntil("setupFlutter") { dart.sentToDart(token).any { it.method == "didReceivePrimaryColour" } }
        return menu
    }

    /**
     * Plays Dart calling the app; the assertion fails the test when sendFromDart reports false, so
     * a call that has no effect cannot pass silently.
     */
    fun fromDart(method: String, arguments: Any? = null) = assertTrue(dart.sendFromDart(token, MethodCall(method, arguments)))

    /**
     * Returns the arguments of the most recent call with this method name; last throws if the app
     * never sent that method, which fails the test.
     */
    fun sent(method: String) = dart.sentToDart(token).last { it.method == method }.arguments
}

class MenuTest : MainMenuTest() {

    @Test
    fun mainMenuRunsOnTheCachedEngineAndHandsTheLoginToDart() {
        val menu = openMainMenu()
        // The cache key ends in the customer id, so this is the engine set up for C1001;
        // assertSame checks that the menu's Flutter child runs on that very instance.
        val engine = FlutterEngineCache.getInstance().get("TelematicsFlutterEngine_C1001")
        assertSame(engine, (menu.childFragmentManager.findFragmentByTag("FlutterFragment") as FlutterFragment).flutterEngine)
        assertEquals(backend.url(), sent("didReceiveAPIUrl"))
        assertEquals(URLConstructor.constructor.userToken, sent("didReceiveToken"))
        // The graph token must be the prefix, one run of word characters and the customer id, for
        // example gql-abc123-C1001.
        assertTrue((sent("didReceiveGraphToken") as String).matches(Regex("gql-\\w+-C1001")))
        assertEquals("7", sent("didReceiveUserID"))
        assertEquals("C1001", sent("didReceiveCustomerID"))
        assertEquals("mph", sent("didReceiveUnitSettings"))
        // Colours reach Dart as # followed by six lowercase hex digits; uppercase digits would
        // fail these patterns.
        assertTrue((sent("didReceiveButtonTextColour") as String).matches(Regex("#[0-9a-f]{6}")))
        assertTrue((sent("didReceivePrimaryColour") as String).matches(Regex("#[0-9a-f]{6}")))

        // Back on the main menu goes to Dart instead of popping the screen: the last call on the
        // channel must be the back request, and the same fragment must still be shown.
        activity.onBackPressed()
        assertEquals("didReceiveBackActionRequest", dart.sentToDart(token).last().method)
        assertSame(menu, screen())
    }

    /** Each menu call from Dart opens its screen (REPORTS the reports menu); home returns to the same Flutter child. */
    @Test
    fun eachDartMenuCallOpensItsScreenAndCloseLogsOut() {
        val child = openMainMenu().childFragmentManager.findFragmentByTag("FlutterFragment")
        // linkedMapOf keeps insertion order, so the screens open in the listed order and a failure
        // names the first call that broke.
        val screens = linkedMapOf(
            "REPORTS" to ReportsMenuFragment::class.java, "NETWORK" to NetworkFragment::class.java,
            "VELOS" to VelosFragment::class.java, "FUEL_PRICES" to FuelPriceListFragment::class.java,
            "CONTACT_US" to ContactUsMenuFragment::class.java, "MANAGE_CARDS" to CardMenuFragment::class.java,
            "INVOICES" to InvoicesMenuFragment::class.java, "NOTIFICATION_OPTIONS" to SettingsFragment::class.java,
            "WEEKLY_PRICING" to FuelSetPricingFragment::class.java)
        for ((call, screen) in screens) {
            fromDart(call)
            // Waits until the current screen has the expected class and is resumed, so the click
            // below lands on a live view.
            waitUntil(call) { screen.isInstance(screen()) && screen()!!.isResumed }
            // The right navigation button leads home; home must bring back the menu and send
            // setMenuToHome on the home channel, not on the token channel.
            view<View>(R.id.right_nav_button).performClick()
            val menu = waitForScreen<VelocityFlutterFragment>()
            assertEquals("setMenuToHome", dart.sentToDart("radius.solutions.telematics/home").last().method)
            // The menu's only child must be the original Flutter child, so home reuses it rather
            // than adding a second one.
            assertEquals(listOf(child), menu.childFragmentManager.fragments)
        }
        // No FlutterFragment may have been added to the activity itself; javaClass equality
        // matches only that exact class, not its subclasses.
        assertTrue(activity.supportFragmentManager.fragments.none { it.javaClass == FlutterFragment::class.java })

        fromDart("Close")
        waitForScreen<LoginFragment>()
    }

    /** After Close and another customer, the screens opened before show that customer's data, and a card order begun for the first is gone. */
    @Test
    fun anotherCustomerAfterCloseGetsItsOwnInvoicesAndCardOrder() {
        // Waits for a resumed customer list with exactly two rows, the second login's customers,
        // then clicks the given row and waits for the main menu.
        fun pick(row: Int) {
            waitUntil("the customer list") { (screen() as? SelectCustomerFragment)?.let { it.isResumed && it.listView.childCount == 2 } == true }
            val list = (screen() as SelectCustomerFragment).listView
            list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row))
            waitForScreen<VelocityFlutterFragment>()
        }
        fun open(call: String, tile: MenuItem) {
            // Keeps sending the call until sendFromDart reports true, instead of asserting on the
            // first send as fromDart does.
            waitUntil(call) { dart.sendFromDart(token, MethodCall(call, null)) }
            // Depth-first search of the view tree for the menu tile of the given type; returns the
            // first match or null.
            fun find(v: View): View? = if (v is KinesisMenuButton && v.menuType.buttonType == tile) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            waitUntil("the $tile tile") { find(activity.window.decorView) != null }
            find(activity.window.decorView)!!.performClick()
        }
        fun invoices(): List<String> {
            // Only rows the RecyclerView has laid out as children are read.
            val list = screen()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
            waitUntil("invoice rows") { list.childCount > 0 }
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.invoice_number).text.toString() }
        }
        fun home() = view<View>(R.id.right_nav_button).performClick()
        /** Both invoice lists, the invoices menu's and the invoice-number report's, show these invoices. */
        fun invoiceListsShow(numbers: List<String>) {
            open("INVOICES", MenuItem.VelocityViewInvoices)
            waitForScreen<InvoiceReportFragment>()
            assertEquals(numbers, invoices())
            home()
            open("REPORTS", MenuItem.VelocityInvoiceNumber)
            waitForScreen<ReportInvoiceFragment>()
            assertEquals(numbers, invoices())
            home()
        }
        // CoreVelocityService.instance is a shared singleton, so the card order is emptied first
        // and the size check below starts from zero.
        CoreVelocityService.instance.cardsToOrder.clear()
        login("bob", "fleet456")
        pick(0)
        invoiceListsShow(listOf("INV-20010", "INV-20011", "INV-20012"))
        open("MANAGE_CARDS", MenuItem.VelocityNewCard)
        waitForScreen<OrderCardsFragment>()
        // Picks the first order type in the dialog, adds a card, gives it an emboss line and
        // confirms, which must leave exactly one card in the order.
        view<View>(R.id.order_type_button).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        view<View>(R.id.order_cards_add_button).performClick()
        view<EditText>(R.id.order_emboss).setText("LORRY 4")
        view<View>(R.id.confirm_popup).performClick()
        assertEquals(1, CoreVelocityService.instance.cardsToOrder.size)
        home()
        waitForScreen<VelocityFlutterFragment>()
        // Close with a two-customer login returns to the customer list, where the second customer
        // is picked.
        fromDart("Close")
        pick(1)
        invoiceListsShow(listOf("INV-30010", "INV-30011", "INV-30012"))
        open("MANAGE_CARDS", MenuItem.VelocityNewCard)
        waitForScreen<OrderCardsFragment>()
        // The second customer's order screen must have no rows, so the card added for the first
        // customer did not carry over.
        assertEquals(0, view<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    /** OPEN_FILE takes its path relative to the working directory (the root on a device). */
    @Test
    fun openFileOffersThePdfAndFailShowsItsAlert() {
        openMainMenu()
        // Canonical paths on both sides let relativize work even when filesDir is reached through
        // a symbolic link or relative segments.
        val cwd = File(".").canonicalFile.toPath()
        // Creates the file so the first OPEN_FILE finds it; the second call names a file that is
        // never created.
        val pdf = File(activity.filesDir, "statement.pdf").apply { writeText("%PDF-1.4") }
        fromDart("OPEN_FILE", cwd.relativize(pdf.canonicalFile.toPath()).toString())
        // The app must start a chooser that wraps the real viewing intent, which is read back from
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val open = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", open.type)
        // The file goes out as a content Uri under the app's file provider authority, not as a raw
        // file path.
        assertEquals("com.obravio.velocity.fileProvider", open.data!!.authority)

        fromDart("OPEN_FILE", cwd.relativize(File(activity.filesDir, "missing.pdf").canonicalFile.toPath()).toString())
        // A missing file is reported with a toast instead of a chooser.
        assertEquals("File is corrupted", ShadowToast.getTextOfLatestToast())

        // FAIL shows an alert dialog, and its message is checked here.
        fromDart("FAIL")
        assertEquals("Issue retrieving positions...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
