/*
 * Covers the native reports flow against the test backend. It tests choosing cards by holder or
 * one by one, preset and picked date ranges, and the summary, graph and map screens. It also tests
 * an invoice report whose transactions are shown by a Flutter child. Tests reach a screen either
 * through the menus, tapping tiles found by walking the view tree, or by filling
 * CoreVelocityService's selectedReportModel directly and navigating to the format menu. The fuel
 * card table is queried again on each access, so waits can poll it until login has filled it.
 */
package com.obravio.velocity

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.obravio.velocity.communications.HttpClient
import com.obravio.velocity.constants.DateRanges
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.extensions.toTwoPlaceString
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.customcomponents.KinesisDateRangeComponent
import com.obravio.velocity.views.customcomponents.KinesisMenuButton
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.invoices.invoicepdffragment.InvoicePDFFragment
import com.obravio.velocity.views.fragments.menus.datemenu.DateMenuFragment
import com.obravio.velocity.views.fragments.menus.reportformatmenu.ReportFormatMenuFragment
import com.obravio.velocity.views.fragments.menus.reportsmenu.ReportsMenuFragment
import com.obravio.velocity.views.fragments.reports.graph.ReportGraphFragment
import com.obravio.velocity.views.fragments.reports.individualcards.IndividualDriversListFragment
import com.obravio.velocity.views.fragments.reports.invoicenumber.ReportInvoiceFragment
import com.obravio.velocity.views.fragments.reports.map.ReportMapFragment
import com.obravio.velocity.views.fragments.reports.summary.ReportSummaryFragment
import com.obravio.velocity.views.fragments.reports.transactions.ReportTransactionFragment
import com.obravio.velocity.views.fragments.reports.vehicledriver.ReportVehicleDriverListFragment
import com.obravio.velocity.views.fragments.usermanagement.login.LoginFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.dart.DartMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ReportTest : AppTest() {
    /**
     * Getters, so each use reads the current singleton and, for cards, queries the card table
     * again.
     */
    private val core get() = CoreVelocityService.instance
    private val cards get() = VelocityActivity.velocityDatabase.fuelCardDao().getAllCardsAsArray()
    /**
     * Read once per test instance; JUnit builds a new instance for each test, so all dates within
     * one test share the same day.
     */
    private val today = LocalDate.now()
    /**
     * Dates in the form the API receives, day-month-year with dashes; title gives the slash form
     * that the summary header uses.
     */
    private fun api(d: LocalDate) = d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
    private fun title(d: LocalDate) = d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /**
     * Flattens the view tree in pre-order: the view itself, then each child's subtree in child
     * order.
     */
    private fun views(v: View = activity.window.decorView): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown tiles match, so a tile on a hidden screen underneath is never picked.
     */
    private fun tile(tag: MenuItem) = views().firstOrNull { it is KinesisMenuButton && it.menuType.buttonType == tag && it.isShown }

    private fun tap(tag: MenuItem) {
        waitUntil("the $tag tile") { tile(tag) != null }
        tile(tag)!!.performClick()
    }

    private fun row(list: RecyclerView, text: String): View {
        // Waits for the text anywhere in the list, then returns the direct child row that holds
        // it; first throws if no child holds it by then.
        waitUntil("the row $text") { views(list).any { it is TextView && it.text == text } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { r -> views(r).any { it is TextView && it.text == text } }
    }

    private fun box(list: RecyclerView, text: String) = row(list, text).findViewById<CheckBox>(R.id.selected_checkbox)

    /** Pauses and resumes a screen, as going to the background and back does. */
    private fun resume(f: Fragment) {
        // Capping the max lifecycle at STARTED pauses the fragment, and raising it to RESUMED
        // resumes it; commitNow applies each step at once, so both callbacks run in order.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(f, Lifecycle.State.STARTED).commitNow()
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow()
    }

    /** Logs alice in, waits for her cards, then opens Reports from the Flutter main menu and taps a tile. */
    private fun reports(tag: MenuItem) {
        openFromMainMenu("REPORTS")
        // Waits for the four cards that login loads before using the menus, since the report
        // screens list them.
        waitUntil("alice's cards") { cards.size == 4 }
        waitForScreen<ReportsMenuFragment>()
        tap(tag)
    }

    /** The format menu for alice's cards over three months, set up as the menus do (their path is tested above). */
    private fun formatMenu(): ReportFormatMenuFragment {
        login("alice", "fuel123")
        waitForScreen<VelocityFlutterFragment>()
        waitUntil("alice's cards") { cards.size == 4 }
        // Fills the report model as the menus would: every card's pan joined with commas, over the
        // previous three months.
        core.selectedReportModel.type = MenuItem.VelocityAllCards
        core.selectedReportModel.cards = cards.joinToString(",") { it.pan }
        core.selectedReportModel.range.setRange(DateRanges.Previous3Months)
        activity.navigateToFragment(Fragments.ReportFormatMenuPage)
        return waitForScreen()
    }

    @Test
    fun selectingTheCustomerReplacesTheCardTable() {
        launch()
        waitForScreen<LoginFragment>()
        // A stale card inserted before login must be gone afterwards, leaving only the login's
        // four cards.
        VelocityActivity.velocityDatabase.fuelCardDao().insertCards(arrayListOf(FuelCard("STALE", "Old pack")))
        view<EditText>(R.id.login_username).setText("alice")
        view<EditText>(R.id.login_password).setText("fuel123")
        view<View>(R.id.login_button).performClick()
        waitUntil("alice's cards") { cards.size == 4 }
        assertEquals(listOf("Acme Trucks", "Acme Trucks", "Acme Vans", "Acme Vans"), cards.map { it.card_holder }.sorted())
        assertEquals("#1E88E5", cards.first { it.pan == "7077180000100011" }.brand_colour)
        // A customer the login does not have: the refusal leaves the table as it is.
        core.selectNewCustomer(Customer("C2001", country_code = "353"))
        // Waits until no call is running on the client's dispatcher, so the refused fetch has
        // finished before the count is read.
        waitUntil("the refused fetch") { HttpClient.client.dispatcher.runningCallsCount() == 0 }
        assertEquals(4, cards.size)
    }

    @Test
    fun vehicleDriverReportTakesTheTickedHoldersCards() {
        reports(MenuItem.VelocityVehicleDriverName)
        val list = waitForScreen<ReportVehicleDriverListFragment>().recycler
        // Ticking a holder must survive showing inactive cards: the inactive row appears and the
        // tick is still set.
        box(list, "Acme Vans").performClick()
        view<View>(R.id.toggle_inactive).performClick()
        row(list, "7006760000100014")
        assertTrue(box(list, "Acme Vans").isChecked)
        view<View>(R.id.reportlistbutton).performClick()
        waitForScreen<DateMenuFragment>()
        // The selection becomes these card pans, joined with commas in this order.
        assertEquals("7077180000100011,7006760000100012", core.selectedReportModel.cards)
    }

    @Test
    fun individualCardsReportTakesTheTickedCards() {
        reports(MenuItem.VelocityIndividualCards)
        val list = waitForScreen<IndividualDriversListFragment>().recycler
        box(list, "7077180000100013").performClick()
        view<View>(R.id.toggle_inactive).performClick()
        box(list, "7006760000100014").performClick()
        // The tick made before showing inactive cards must still be set after the list changes.
        assertTrue(box(list, "7077180000100013").isChecked)
        view<View>(R.id.reportlistbutton).performClick()
        waitForScreen<DateMenuFragment>()
        assertEquals("7077180000100013,7006760000100014", core.selectedReportModel.cards)
    }

    @Test
    fun allCardsSummaryShowsEachCardAndTheTotalsOnce() {
        reports(MenuItem.VelocityAllCards)
        waitForScreen<DateMenuFragment>()
        // All cards selects every card's pan; both sides are sorted, so order is not compared.
        assertEquals(cards.map { it.pan }.sorted(), core.selectedReportModel.cards.split(",").sorted())
        tap(MenuItem.PreviousMonth)
        waitForScreen<ReportFormatMenuFragment>()
        tap(MenuItem.VelocityReportsSummary)
        val summary = waitForScreen<ReportSummaryFragment>()
        // The header shows the range start and today in the slash form, joined by a spaced hyphen.
        assertEquals("${title(today.minusMonths(1))} - ${title(today)}", summary.date.text.toString())
        // The rows are checked after a pause and resume, as when returning from the background.
        resume(summary)
        val a = summary.adapter!!
        // Binds a fresh holder at every position instead of reading laid-out children, so
        // off-screen rows are checked too.
        val rows = (0 until a.itemCount).map { a.createViewHolder(summary.recycler, 0).apply { a.bindViewHolder(this, it) } }
        assertEquals(listOf("VAN 1", "VAN 2", "TRUCK 1", "Total"), rows.map { it.emboss.text.toString() })
        // Card numbers show a space and the last five digits of the pan, so 7077180000100011 gives
        // " 00011"; the Total row has an empty card number.
        assertEquals(listOf(" 00011", " 00012", " 00013", ""), rows.map { it.cardNumber.text.toString() })
    }

    @Test
    fun dateMenuSetsTheRangeAndAnEmptyReportAlerts() {
        reports(MenuItem.VelocityAllCards)
        val range = core.selectedReportModel.range
        // Each preset's expected start is today minus that span, and the end is always today.
        val presets = listOf(MenuItem.PreviousWeek to today.minusDays(7), MenuItem.PreviousMonth to today.minusMonths(1),
            MenuItem.Previous3Months to today.minusMonths(3), MenuItem.PreviousYear to today.minusYears(1))
        for ((preset, start) in presets) {
            waitForScreen<DateMenuFragment>()
            tap(preset)
            waitForScreen<ReportFormatMenuFragment>()
            assertEquals(api(start) to api(today), range.startAPI to range.endAPI)
            // Back returns to the date menu for the next preset.
            activity.onBackPressed()
        }
        resume(waitForScreen<DateMenuFragment>())
        // single fails unless exactly one date range component is shown.
        val picker = views().filterIsInstance<KinesisDateRangeComponent>().single { it.isShown }
        for ((button, day) in listOf(picker.startButton to today.minusDays(3), picker.endButton to today.minusDays(2))) {
            button.performClick()
            lateinit var dialog: DatePickerDialog
            waitUntil("the date picker") { (activity.supportFragmentManager.findFragmentByTag("Datepickerdialog") as? DatePickerDialog)?.also { dialog = it }?.isResumed == true }
            // LocalDate months run from 1 to 12, so one is subtracted to give the dialog's
            // zero-based month.
            dialog.onDayOfMonthSelected(day.year, day.monthValue - 1, day.dayOfMonth)
            dialog.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
            // Waits for the dialog to close before clicking the next button, so the two pickers
            // never overlap.
            waitUntil("the picker to close") { activity.supportFragmentManager.findFragmentByTag("Datepickerdialog") == null }
        }
        assertEquals(api(today.minusDays(3)) to api(today.minusDays(2)), range.startAPI to range.endAPI)
        assertEquals(range.startReadable, picker.startButton.text.toString())
        picker.submitButton.performClick()
        waitForScreen<ReportFormatMenuFragment>()
        tap(MenuItem.VelocityReportsSummary)
        // The backend has no data for the span from three days ago to two days ago, so the summary
        // tile must show the no-data alert and the format menu stays on screen.
        waitUntil("the no-data alert") {
            view<View>(R.id.alert_view).isShown && view<TextView>(R.id.alert_text).text == activity.getString(R.string.no_data_for_report)
        }
        assertTrue(screen() is ReportFormatMenuFragment)
    }

    @Test
    fun invoiceReportGoesToTheTransactionsScreenAndDisplaysTheInvoice() {
        // A card selection left by an earlier report must not leak into an invoice report: the
        // request below must send empty cards.
        core.selectedReportModel.cards = "7077180000100011" // a previous report's selection
        reports(MenuItem.VelocityInvoiceNumber)
        val invoices = waitForScreen<ReportInvoiceFragment>()
        row(invoices.recycler, "INV-10011").performClick()
        waitForScreen<ReportFormatMenuFragment>()
        assertNotNull(tile(MenuItem.VelocityViewInvoices))
        // For an invoice report, the format menu offers view invoices and no graph tile.
        assertEquals(null, tile(MenuItem.VelocityReportsGraph))
        tap(MenuItem.VelocityReportsTransactions)
        val transactions = waitForScreen<ReportTransactionFragment>()
        val sent = backend.reportRequests().last()
        // The request is keyed by invoice number alone, with empty cards and no start date.
        assertEquals("INV-10011" to "", sent["invoice_no"].asString to sent["cards"].asString)
        assertFalse(sent.has("start_date"))
        val flutter = transactions.childFragmentManager.findFragmentByTag("TAG_FC") as FlutterFragment
        // Cast to DartMessenger so the calls sent to Dart on the transactions channel can be read.
        val dart = flutter.flutterEngine!!.dartExecutor.binaryMessenger as DartMessenger
        waitUntil("the report handed to Flutter") { dart.sentToDart("radius.solutions.telematics/transactions").isNotEmpty() }
        val args = dart.sentToDart("radius.solutions.telematics/transactions").single().arguments as Map<*, *>
        // Exactly one call reaches Flutter, with method channel, the customer, type 4 and the
        // invoice number.
        assertEquals(listOf("channel", "C1001", 4, "INV-10011"),
            listOf(dart.sentToDart("radius.solutions.telematics/transactions").single().method, args["customer"], args["type"], args["invoice_no"]))
        activity.onBackPressed()
        waitForScreen<ReportFormatMenuFragment>()
        // Opened again, the screen keeps its one Flutter child.
        tap(MenuItem.VelocityReportsTransactions)
        // Opening the screen again must not add a second Flutter child.
        assertEquals(1, waitForScreen<ReportTransactionFragment>().childFragmentManager.fragments.size)
        activity.onBackPressed()
        waitForScreen<ReportFormatMenuFragment>()
        tap(MenuItem.VelocityViewInvoices)
        waitForScreen<InvoicePDFFragment>()
        // View invoices opens the PDF screen, with the chosen invoice number stored in the core
        // service.
        assertEquals("INV-10011", core.selectedInvoiceNumber)
    }

    @Test
    fun reportsMenuRebuiltByTheSystemStillShowsItsTiles() {
        openFromMainMenu("REPORTS")
        waitForScreen<ReportsMenuFragment>()
        // The system rebuilds a screen with its no-argument constructor, not with newInstance.
        activity.supportFragmentManager.beginTransaction().replace(R.id.content, ReportsMenuFragment()).commitNow()
        tap(MenuItem.VelocityInvoiceNumber)
        waitForScreen<ReportInvoiceFragment>()
    }

    @Test
    fun graphShowsWeeksOrMonthsPerBrand() {
        formatMenu()
        tap(MenuItem.VelocityReportsGraph)
        val graph = waitForScreen<ReportGraphFragment>()
        // Expected values come from the report the app fetched, so the test follows whatever data
        // the backend returns.
        val data = core.selectedReportModel.report.graph_data
        fun labels() = graph.graphItems.map { it.label.text.toString() }
        fun values() = graph.graphItems.map { it.value.text.toString() }
        // segment0, the default, labels bars with the first brand's week titles.
        assertEquals(data.weekly_data[0].weekly_data.map { it.week_title }, labels())
        graph.segment1.performClick()
        // segment1 switches to months, and a monthly title breaks onto two lines where it had a
        // space.
        assertEquals(data.monthly_data[0].monthly_data.map { it.monthly_title.replace(" ", "\n") }, labels())
        assertEquals(listOf("UK Fuels", "Keyfuels"), graph.brandButtons.map { it.button.text.toString() })
        // Once the first brand button, UK Fuels, is clicked, the bars show only Keyfuels' monthly
        // volumes to two places.
        graph.brandButtons[0].performClick()
        val keyfuels = data.monthly_data.first { it.brand_name == "Keyfuels" }.monthly_data
        assertEquals(keyfuels.map { it.monthly_total_volume.toTwoPlaceString() }, values())
        // Clear hides every brand, which zeroes all values and relabels the button with the
        // select_all string; clicking again restores the clear_all label.
        graph.clearButton!!.performClick()
        assertEquals(activity.getString(R.string.select_all), graph.clearButton!!.text.toString())
        assertTrue(values().all { it == 0.0.toTwoPlaceString() } && graph.brandButtons.none { it.model.visible })
        graph.clearButton!!.performClick()
        assertEquals(activity.getString(R.string.clear_all), graph.clearButton!!.text.toString())
        graph.segment0.performClick()
        assertEquals(data.weekly_data[0].weekly_data.map { it.week_title }, labels())
    }

    @Test
    fun mapGetsTheReportSites() {
        formatMenu()
        tap(MenuItem.VelocityReportsMap)
        val map = waitForScreen<ReportMapFragment>()
        // The map screen hosts a SupportMapFragment in its map view container.
        assertTrue(map.childFragmentManager.findFragmentById(R.id.report_map_view) is SupportMapFragment)
        // Site names and latitudes come from the fetched report's map data, in this order.
        assertEquals(listOf("Birmingham M6 J10" to 52.592, "Leeds Services" to 53.7837),
            core.selectedReportModel.report.fetchMapData().map { it.site_name to it.lat })
    }
}
