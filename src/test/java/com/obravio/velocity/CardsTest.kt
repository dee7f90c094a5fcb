/*
 * Drives the card and fuel-price screens end to end. Each test logs in, sends a main-menu call the
 * way Dart would, and waits for card sync to fill the local database. It then taps through the
 * native screens and checks both what they show and what the backend records. The helpers find
 * widgets by walking the whole view tree by type, read the RecyclerView's rows, and read and
 * confirm the in-layout alert. The queue of cards to order lives on the shared service instance,
 * so it is emptied before every test.
 */
package com.obravio.velocity

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.customcomponents.KinesisMenuButton
import com.obravio.velocity.views.customcomponents.PricingCell
import com.obravio.velocity.views.customcomponents.ShowPricingCell
import com.obravio.velocity.views.fragments.fuelpricing.pricelist.FuelPriceListFragment
import com.obravio.velocity.models.fuelprices.FuelPriceSetModel
import com.obravio.velocity.views.fragments.fuelpricing.setprice.FuelSetPricingFragment
import com.obravio.velocity.views.fragments.managecards.ordercards.OrderCardsFragment
import com.obravio.velocity.views.fragments.managecards.pinreminder.PinReminderFragment
import com.obravio.velocity.views.fragments.managecards.stopcards.StopCardsFragment
import com.obravio.velocity.views.fragments.menus.cardmenu.CardMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Date

class CardsTest : AppTest() {

    @Before
    fun emptyOrder() {
        // The shared CoreVelocityService instance outlives a single test. Without this clear,
        // cards queued in one test would show up in the next test's order list.
        CoreVelocityService.instance.cardsToOrder.clear()
    }

    /** Logs in as alice, waits for the synced cards, and sends the Dart menu call. */
    private fun open(method: String) {
        // The card screens read from the local database. Without this wait, counts such as 4 could
        // be checked against an empty table.
        openFromMainMenu(method)
        waitUntil("card sync") { VelocityActivity.velocityDatabase.fuelCardDao().getAllCardsAsArray().isNotEmpty() }
    }

    private fun tapTile(item: MenuItem) {
        waitForScreen<CardMenuFragment>()
        // Tiles appear only after the menu screen resumes. The test waits until a button of this
        // type exists, then clicks the first one that matches.
        waitUntil("tile $item") { all<KinesisMenuButton>().any { it.menuType.buttonType == item } }
        all<KinesisMenuButton>().first { it.menuType.buttonType == item }.performClick()
    }

    /**
     * Returns the view and all its descendants depth first, root first. A view that is not a
     * ViewGroup returns only itself.
     */
    private fun tree(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: listOf())

    /**
     * By default this searches the activity window's whole view tree. filterIsInstance keeps views
     * of type T, subclasses included.
     */
    private inline fun <reified T : View> all(root: View = activity.window.decorView): List<T> = tree(root).filterIsInstance<T>()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun str(id: Int) = activity.getString(id)
    /**
     * Returns only the rows the RecyclerView has laid out, which can be fewer than the adapter
     * holds. count() gives the adapter's total, or null when no adapter is set.
     */
    private fun rows(): List<View> = view<RecyclerView>(R.id.recycler).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    private fun count() = view<RecyclerView>(R.id.recycler).adapter?.itemCount
    /**
     * alert_text and alert_ok belong to the alert built into the activity's layout, so they are
     * found like any other view rather than through ShadowAlertDialog.
     */
    private fun alert() = view<TextView>(R.id.alert_text).text.toString()
    private fun ok() = view<View>(R.id.alert_ok).performClick()

    @Test
    fun fuelPricesAreGroupedSortedAndExpand() {
        open("FUEL_PRICES")
        waitForScreen<FuelPriceListFragment>()
        waitUntil("prices") { all<PricingCell>().size == 3 }
        assertEquals(str(R.string.pence_per_litre), view<TextView>(R.id.price_heading).text.toString())
        assertEquals(str(R.string.excluding_VAT_strapline_pence), view<TextView>(R.id.pricing_strapline).text.toString())
        // The expected dates are built from the current day in the dd/MM/yyyy form the cells show,
        // so the test passes on any day.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
        val weekAgo = LocalDate.now().minusDays(7).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        fun shown() = all<PricingCell>().map { "${text(it, R.id.pricing_network)} ${text(it, R.id.pricing_price)} ${text(it, R.id.pricing_date)}" }
        // Group 1: the cheaper brand first (net prices, as the customer's display_price is N), then group 2.
        assertEquals(listOf("Keyfuels 127.90 $today", "UK Fuels 134.50 $today", "Keyfuels 133.90 $today"), shown())
        // Each price shows its brand's logo, fetched from the server's mobile_logo_path.
        waitUntil("the logos") { all<PricingCell>().all { it.findViewById<ImageView>(R.id.pricing_logo).drawable is BitmapDrawable } }
        // Tapping the first show-more cell expands group 1 from two prices to four, so the total
        // goes from 3 to 5. The two extra prices are inserted before group 2's price, and one of
        // them is dated a week ago.
        all<ShowPricingCell>().first().performClick()
        waitUntil("expanded") { all<PricingCell>().size == 5 }
        assertEquals(listOf("Keyfuels 127.90 $today", "UK Fuels 134.50 $today", "UK Fuels 128.90 $today",
            "UK Fuels 130.20 $weekAgo", "Keyfuels 133.90 $today"), shown())
    }

    @Test
    fun weeklyPricePostsTheChosenBand() {
        open("WEEKLY_PRICING")
        waitForScreen<FuelSetPricingFragment>()
        val spinner = view<Spinner>(R.id.pricing_spinner)
        waitUntil("bands") { spinner.adapter?.count == 3 }
        // The date shown is next Monday in dd/MM/yy form. TemporalAdjusters.next never returns the
        // same day, so on a Monday the expected date is a week ahead.
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).format(DateTimeFormatter.ofPattern("dd/MM/yy"))
        assertEquals(monday, view<TextView>(R.id.pricing_date).text.toString())
        assertEquals("127.4", view<TextView>(R.id.pricing_price).text.toString())
        // A reload that brings no bands keeps the ones the spinner shows.
        (screen() as FuelSetPricingFragment).displayPriceBands(FuelPriceSetModel())
        spinner.setSelection(1)
        // Picking index 1 replaces the first band's price of 127.4 with 126.9.
        waitUntil("band chosen") { view<TextView>(R.id.pricing_price).text.toString() == "126.9" }
        view<View>(R.id.pricing_button).performClick()
        waitUntil("confirm alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(str(R.string.pricing_confirmed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The backend's record for customer C1001 must equal the value the app posted for the
        // second band.
        assertEquals("12", backend.weeklyBand("C1001"))
    }

    @Test
    fun stopACardWithAReason() {
        open("MANAGE_CARDS")
        tapTile(MenuItem.VelocityStopCard)
        waitForScreen<StopCardsFragment>()
        val search = view<SearchView>(R.id.search_view)
        waitUntil("cards") { count() == 4 }
        search.setQuery("trucks", false)
        // Four cards are synced, and searching for "trucks" narrows the list to 2.
        waitUntil("search") { count() == 2 }
        val row = rows()[0]
        // The first row's card number is kept, so the test can check that this exact card was the
        // one stopped.
        val pan = text(row, R.id.card_number)
        row.performClick()
        waitUntil("reason alert") { view<View>(R.id.alert_view).visibility == View.VISIBLE }
        assertEquals(str(R.string.enter_reason_for_stop), alert())
        assertTrue(listOf(R.id.alert_ok, R.id.alert_cancel, R.id.alert_input).all { view<View>(it).visibility == View.VISIBLE })
        // single() fails the test unless the alert input holds exactly one EditText.
        all<EditText>(view(R.id.alert_input)).single().setText("Lost")
        ok()
        waitUntil("stopped") { alert() == str(R.string.card_stopped_body) }
        assertEquals(listOf(pan), backend.stoppedCards())
        // After a successful stop, the row's expiry field shows the on-stop text.
        waitUntil("on stop label") { text(rows()[0], R.id.expires) == str(R.string.on_stop) }
        ok()
        // Tapping the stopped card again and confirming gives the already-stopped alert, and the
        // backend still holds one stop, so no second request was made.
        rows()[0].performClick()
        ok()
        waitUntil("already stopped") { alert() == str(R.string.card_already_stopped_body) }
        assertEquals(1, backend.stoppedCards().size)
        search.setQuery("", false)
        // Clearing the search brings back all four cards.
        waitUntil("full list") { count() == 4 }
    }

    @Test
    fun orderCardsAddEditDeleteAndSend() {
        open("MANAGE_CARDS")
        tapTile(MenuItem.VelocityNewCard)
        waitForScreen<OrderCardsFragment>()
        view<View>(R.id.order_type_button).performClick()
        val brands = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("KEY", "UKF"), (0 until brands.listView.adapter.count).map { brands.listView.adapter.getItem(it) })
        // The type dialog lists KEY then UKF. Item 1 picks UKF, which appears as card_type in the
        // request sent later.
        shadowOf(brands).clickOnItem(1)
        fun add(emboss: String) {
            view<View>(R.id.order_cards_add_button).performClick()
            view<EditText>(R.id.order_emboss).setText(emboss)
            view<EditText>(R.id.order_other_details).setText("Diesel only")
            view<View>(R.id.confirm_popup).performClick()
        }
        add("VAN 3")
        // The list shows each queued card plus one row for additional information, so one card
        // makes 2 rows.
        waitUntil("a card and the info row") { rows().size == 2 }
        // Editing reopens the popup filled with the card's emboss. Confirming changes that card in
        // place, which is why the next add brings the count to 3 rather than 4.
        rows()[0].findViewById<View>(R.id.edit_card).performClick()
        assertEquals("VAN 3", view<EditText>(R.id.order_emboss).text.toString())
        view<EditText>(R.id.order_emboss).setText("VAN 3A")
        view<View>(R.id.confirm_popup).performClick()
        add("VAN 4")
        waitUntil("two cards and the info row") { rows().size == 3 }
        assertEquals("VAN 3A", text(rows()[0], R.id.card_emboss))
        // Row 1 holds VAN 4. After the delete alert is confirmed, one card and the information row
        // remain.
        rows()[1].findViewById<View>(R.id.delete_card).performClick()
        waitUntil("delete alert") { alert() == str(R.string.really_delete_card) }
        ok()
        waitUntil("deleted") { rows().size == 2 }
        // The information row is now at index 1, and its text is sent as any_other_info.
        rows()[1].findViewById<EditText>(R.id.additional_info_text).setText("Deliver to depot")
        view<View>(R.id.order_cards_confirm_button).performClick()
        waitUntil("ordered") { alert() == str(R.string.card_ordered) }
        val order = backend.orderedCards().last()
        assertEquals("Deliver to depot", order.get("any_other_info").asString)
        // Only the edited card is sent, with its new emboss and the type chosen at the start.
        assertEquals("""[{"card_type":"UKF","card_emboss":"VAN 3A","product_options":"Diesel only"}]""", order.get("card_orders").toString())
        // A successful send empties the shared queue.
        assertTrue(CoreVelocityService.instance.cardsToOrder.isEmpty())
        assertEquals(View.VISIBLE, view<View>(R.id.order_image).visibility)
        ok()
        // The sent cards leave the list, and the next order starts from an empty one.
        waitUntil("an empty list") { count() == 0 && rows().isEmpty() }
        // No type is chosen again, yet the second request still carries UKF, so the earlier choice
        // is kept for new cards.
        add("VAN 5")
        waitUntil("the new card and the info row") { rows().size == 2 }
        view<View>(R.id.order_cards_confirm_button).performClick()
        // This compares by identity, so the wait ends when the backend has recorded a new order
        // object.
        waitUntil("ordered again") { backend.orderedCards().last() !== order }
        assertEquals("""[{"card_type":"UKF","card_emboss":"VAN 5","product_options":"Diesel only"}]""", backend.orderedCards().last().get("card_orders").toString())
    }

    @Test
    fun pinReminderShowsTheCardsPin() {
        open("MANAGE_CARDS")
        tapTile(MenuItem.VelocityCardPIN)
        waitForScreen<PinReminderFragment>()
        waitUntil("cards") { rows().isNotEmpty() }
        // "00012" matches exactly one card. Its PIN then becomes the alert text under the
        // pin_reminder title.
        view<SearchView>(R.id.search_view).setQuery("00012", false)
        waitUntil("search") { rows().size == 1 }
        rows()[0].performClick()
        waitUntil("pin alert") { alert() == "2345" }
        assertEquals(str(R.string.pin_reminder), view<TextView>(R.id.alert_title).text.toString())
    }

    @Test
    fun refusedAndFailedRequestsShowTheirAlerts() {
        open("MANAGE_CARDS")
        tapTile(MenuItem.VelocityNewCard)
        waitForScreen<OrderCardsFragment>()
        view<View>(R.id.order_cards_add_button).performClick()
        view<View>(R.id.confirm_popup).performClick()
        // Confirming with no type chosen is refused first. With a type chosen but the emboss
        // empty, the emboss alert follows.
        waitUntil("no type") { alert() == str(R.string.select_card_type_to_continue) }
        ok()
        view<View>(R.id.order_type_button).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        view<View>(R.id.confirm_popup).performClick()
        waitUntil("no emboss") { alert() == str(R.string.enter_emboss_to_continue) }
        ok()
        view<EditText>(R.id.order_emboss).setText("SPARE")
        view<View>(R.id.confirm_popup).performClick()
        // The server cannot be reached: the order fails and stays queued; no stop is made either.
        URLConstructor.constructor.server = "http://127.0.0.1:1/"
        // The backend's order count is taken before the attempt, to show that nothing new arrives.
        val orders = backend.orderedCards().size
        view<View>(R.id.order_cards_confirm_button).performClick()
        waitUntil("not ordered") { alert() == str(R.string.card_not_ordered) }
        // The card that failed to send stays in the queue.
        assertEquals(1, CoreVelocityService.instance.cardsToOrder.size)
        assertEquals(orders, backend.orderedCards().size)
        ok()
        // Going back returns to the card menu, so the stop tile can be tapped.
        activity.onBackPressed()
        tapTile(MenuItem.VelocityStopCard)
        waitForScreen<StopCardsFragment>()
        waitUntil("cards") { rows().isNotEmpty() }
        val stops = backend.stoppedCards().size
        rows()[0].performClick()
        waitUntil("reason alert") { alert() == str(R.string.enter_reason_for_stop) }
        // OK is tapped while the server is still unreachable. The not-stopped alert follows, and
        // the backend's stop count is unchanged.
        ok()
        waitUntil("not stopped") { alert() == str(R.string.card_not_stopped_body) }
        assertEquals(stops, backend.stoppedCards().size)
    }
}
