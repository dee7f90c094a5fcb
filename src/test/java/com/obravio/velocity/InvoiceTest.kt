/*
 * Drives the invoice list, the four invoice searches and the PDF screen through clicks, then
 * checks the rows against the invoice list fetched straight from the test backend over HTTP with
 * the app's token. The download manager is a Robolectric shadow, so completeDownload does its part
 * by fetching the file and broadcasting completion. Date pickers are found by fragment tag and
 * driven through their own methods. Rows are read only after the recycler has bound the last one.
 */
package com.obravio.velocity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.customcomponents.KinesisMenuButton
import com.obravio.velocity.views.fragments.invoices.invoicepdffragment.InvoicePDFFragment
import com.obravio.velocity.views.fragments.invoices.invoicereportfragment.InvoiceReportFragment
import com.obravio.velocity.views.fragments.invoices.invoicereportfragment.InvoiceSearchReportFragment
import com.obravio.velocity.views.fragments.invoices.search.byamount.InvoiceSearchByAmountFragment
import com.obravio.velocity.views.fragments.invoices.search.bydaterange.InvoiceSearchByDateRangeFragment
import com.obravio.velocity.views.fragments.invoices.search.bymonth.InvoiceSearchByMonthFragment
import com.obravio.velocity.views.fragments.invoices.search.bynumber.InvoiceSearchByNumberFragment
import com.obravio.velocity.views.fragments.menus.invoicesmenu.InvoicesMenuFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

class InvoiceTest : AppTest() {
    /**
     * Invoice dates from the backend parse with this day-month-year pattern.
     */
    private val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    // ---- the user's steps ----
    /** Logs in as alice, then opens the invoices menu the way the Flutter main menu does. */
    private fun invoicesMenu() {
        openFromMainMenu("INVOICES")
        waitForScreen<InvoicesMenuFragment>()
    }
    private fun tap(item: MenuItem) {
        // Searches the whole window from the decor view for the menu button of this type.
        fun find(v: View): View? = if (v is KinesisMenuButton && v.menuType.buttonType == item) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        waitUntil("the $item tile") { find(activity.window.decorView) != null }
        find(activity.window.decorView)!!.performClick()
    }
    private fun invoiceList() {
        invoicesMenu()
        tap(MenuItem.VelocityViewInvoices)
        waitForScreen<InvoiceReportFragment>()
    }
    private fun search(tile: MenuItem) {
        invoicesMenu()
        tap(MenuItem.VelocitySearchInvoices)
        tap(tile)
    }
    private fun click(id: Int) = view<View>(id).performClick()
    /**
     * Waits until the adapter holds count items and the last of them has a bound view holder, so
     * the rows can be read by position.
     */
    private fun rows(count: Int): RecyclerView {
        val recycler = screen()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitUntil("$count rows") { recycler.adapter?.itemCount == count && recycler.findViewHolderForAdapterPosition(count - 1) != null }
        return recycler
    }
    /**
     * Throws if the row has no view holder, for example when it is not laid out.
     */
    private fun RecyclerView.text(row: Int, id: Int) = findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()
    /**
     * Reads the number column of every row in adapter order.
     */
    private fun RecyclerView.numbers() = (0 until adapter!!.itemCount).map { text(it, R.id.invoice_number) }
    private fun RecyclerView.tapRow(row: Int) = findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    private fun alert(): String? = if (view<View>(R.id.alert_view).visibility == View.VISIBLE) view<TextView>(R.id.alert_text).text.toString() else null
    /** Lets the app run for a second (a reply to anything it sent would arrive meanwhile). */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
    private fun picker(old: DatePickerDialog?): DatePickerDialog {
        val find = { activity.supportFragmentManager.findFragmentByTag("Datepickerdialog") as? DatePickerDialog }
        // A dialog counts only when it is not the one passed in and is resumed, so opening the end
        // picker does not return the start picker.
        waitUntil("the date picker") { find()?.let { it !== old && it.isResumed } == true }
        return find()!!
    }
    /** Picks a day and taps OK. */
    private fun DatePickerDialog.pick(date: LocalDate) {
        // The dialog takes zero-based months, so March is passed as 2; notifyOnDateListener then
        // hands the date to the app's listener before dismiss closes the dialog.
        onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        notifyOnDateListener()
        dismiss()
    }
    /**
     * Converts back from zero-based Calendar months to a LocalDate.
     */
    private fun Calendar.day() = LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

    // ---- the host's part ----
    /** Alice's invoices as the backend serves them (newest first). */
    private fun invoices(): List<JsonObject> {
        // Queried directly with the app's token, apart from the screens under test.
        val c = URL(backend.url() + "api/v4/mobile/invoices/?customer=C1001").openConnection()
        c.setRequestProperty("Authorization", URLConstructor.constructor.userToken)
        return JsonParser.parseString(c.getInputStream().readBytes().decodeToString()).asJsonObject["results"].asJsonArray.map { it.asJsonObject }
    }
    private fun JsonObject.str(key: String) = get(key).asString
    private fun downloads() = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    /**
     * Requests are numbered from 0, so the newest is at requestCount - 1.
     */
    private fun lastDownload() = shadowOf(downloads().getRequest(downloads().requestCount - 1L))
    /** DownloadManager's part: fetches the requested link into the destination and broadcasts completion. */
    private fun completeDownload() {
        waitUntil("the download request") { downloads().requestCount > 0 }
        val request = lastDownload()
        // The test does the transfer itself by reading the request's URI into its destination
        // path, then marks the request successful and broadcasts completion with its id.
        File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
    }
    private fun requestedPdf(invoice: String) =
        waitUntil("the download of $invoice") { downloads().requestCount > 0 && lastDownload().uri.path!!.endsWith("/$invoice.pdf") }

    // ---- the jobs ----

    @Test
    fun invoiceListShowsEachInvoiceAndOpensItsPdf() {
        invoiceList()
        val list = invoices()
        val rows = rows(list.size)
        list.forEachIndexed { i, inv ->
            assertEquals(inv.str("invoice_date").replace("-", "/"), rows.text(i, R.id.invoice_date))
            assertEquals(inv.str("invoice_no"), rows.text(i, R.id.invoice_number))
        }
        // No-break spaces and thousands commas are stripped before comparing, so a shown
        // "£1,234.50" would compare as "£1234.50".
        assertEquals("£" + list[0].str("invoice_amount"), rows.text(0, R.id.invoice_total).replace("\u00a0", "").replace(",", ""))
        rows.tapRow(1)
        waitForScreen<InvoicePDFFragment>()
        // Tapping the second row must request that invoice's PDF.
        requestedPdf(list[1].str("invoice_no"))
    }

    @Test
    fun searchByAmountOpensTheResults() {
        search(MenuItem.VelocityInvoiceAmount)
        waitForScreen<InvoiceSearchByAmountFragment>()
        // Relies on the third invoice's amount matching no other invoice.
        val inv = invoices()[2]
        view<EditText>(R.id.invoice_amount).setText(inv.str("invoice_amount"))
        click(R.id.search)
        waitForScreen<InvoiceSearchReportFragment>()
        assertEquals(listOf(inv.str("invoice_no")), rows(1).numbers())
    }

    @Test
    fun searchByMonthOpensTheResults() {
        search(MenuItem.VelocityInvoiceMonth)
        waitForScreen<InvoiceSearchByMonthFragment>()
        val date = LocalDate.parse(invoices()[0].str("invoice_date"), day)
        // The expected rows are the invoices in the same month as the newest one, found by
        // comparing first days of month.
        val inMonth = invoices().filter { LocalDate.parse(it.str("invoice_date"), day).withDayOfMonth(1) == date.withDayOfMonth(1) }
        click(R.id.invoice_month_box)
        assertEquals(View.VISIBLE, view<View>(R.id.month_picker).visibility)
        // The month spinner is zero-based, hence monthValue - 1.
        view<NumberPicker>(R.id.month_spinner).value = date.monthValue - 1
        view<NumberPicker>(R.id.year_spinner).value = date.year
        click(R.id.monthdone)
        click(R.id.search)
        waitForScreen<InvoiceSearchReportFragment>()
        assertEquals(inMonth.map { it.str("invoice_no") }, rows(inMonth.size).numbers())
    }

    @Test
    fun searchByNumberOpensTheResults() {
        search(MenuItem.VelocityInvoiceNumber)
        waitForScreen<InvoiceSearchByNumberFragment>()
        view<EditText>(R.id.invoice_number).setText("INV-10011")
        click(R.id.search)
        waitForScreen<InvoiceSearchReportFragment>()
        assertEquals(listOf("INV-10011"), rows(1).numbers())
    }

    @Test
    fun searchScreensRebuiltByTheSystemStillSearch() {
        invoicesMenu()
        // The system rebuilds a screen with its no-argument constructor, not with newInstance.
        for (rebuilt in listOf(InvoiceSearchByMonthFragment(), InvoiceSearchByNumberFragment(), InvoiceSearchByAmountFragment()))
            // commitNow applies each replacement at once; the amount screen, committed last, is
            // the one left to search.
            activity.supportFragmentManager.beginTransaction().replace(R.id.content, rebuilt).commitNow()
        view<EditText>(R.id.invoice_amount).setText(invoices()[2].str("invoice_amount"))
        click(R.id.search)
        waitForScreen<InvoiceSearchReportFragment>()
    }

    @Test
    fun searchByDateRangeUsesThePickersLimits() {
        search(MenuItem.VelocityDateRange)
        waitForScreen<InvoiceSearchByDateRangeFragment>()
        val inv = invoices()[1]
        // The range starts three days before the second invoice's date and, at ten days long,
        // contains it.
        val start = LocalDate.parse(inv.str("invoice_date"), day).minusDays(3)
        click(R.id.invoice_start_date)
        val startPicker = picker(null)
        // The start picker allows no day after today.
        assertEquals(LocalDate.now(), startPicker.maxDate.day())
        startPicker.pick(start)
        click(R.id.invoice_end_date)
        val endPicker = picker(startPicker)
        // The end picker may not start before the chosen start or reach beyond 31 days after it.
        assertEquals(start, endPicker.minDate.day())
        assertEquals(start.plusDays(31), endPicker.maxDate.day())
        endPicker.pick(start.plusDays(10))
        click(R.id.search)
        waitForScreen<InvoiceSearchReportFragment>()
        assertEquals(listOf(inv.str("invoice_no")), rows(1).numbers())
    }

    @Test
    fun searchResultRowOpensItsPdf() {
        search(MenuItem.VelocityInvoiceNumber)
        waitForScreen<InvoiceSearchByNumberFragment>()
        // A partial number matches four invoices here.
        view<EditText>(R.id.invoice_number).setText("INV-100")
        click(R.id.search)
        waitForScreen<InvoiceSearchReportFragment>()
        val rows = rows(4)
        // The third row's number is read before the tap, so the download can be matched to it.
        val picked = rows.text(2, R.id.invoice_number)
        rows.tapRow(2)
        waitForScreen<InvoicePDFFragment>()
        requestedPdf(picked)
    }

    @Test
    fun invoicePdfIsDownloadedShownCachedAndEmailed() {
        invoiceList()
        rows(4).tapRow(0)
        var pdf = waitForScreen<InvoicePDFFragment>()
        completeDownload()
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "INV-10010.pdf")
        // The PDF view must load exactly the file just written to the app's external downloads
        // folder, and at page 0.
        waitUntil("the PDF shown") { pdf.pdfView.loadedFile == file }
        assertEquals(0, pdf.pdfView.loadedPage)
        // No receiver for download completion may still be registered once the file is handled.
        assertTrue(shadowOf(activity.application).registeredReceivers.none { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
        // %PDF is the standard header of a PDF file.
        assertTrue(file.readText().startsWith("%PDF"))
        click(R.id.email_invoice)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        @Suppress("DEPRECATION") val stream = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        // The attachment is shared through the app's file provider rather than as a file path.
        assertEquals("content://com.obravio.velocity.fileProvider/downloads/INV-10010.pdf", stream)

        // Opened again: the cached file is loaded on the UI thread (and can be sent), nothing is downloaded.
        click(R.id.left_nav_button)
        waitForScreen<InvoiceReportFragment>()
        synchronized(backend) { // holds the link's reply until the screen is up
            rows(4).tapRow(0)
            pdf = waitForScreen<InvoicePDFFragment>()
        }
        Thread.sleep(1500) // the reply is handled on the network thread meanwhile, the UI thread does not run
        assertNull(pdf.pdfView.loadedFile)
        waitUntil("the cached PDF shown") { pdf.pdfView.loadedFile == file }
        click(R.id.email_invoice)
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity?.action)
        // The one request is the first open's, so the second open downloaded nothing.
        assertEquals(1, downloads().requestCount)
    }

    // ---- refused input and failures ----

    @Test
    fun emptySearchesAreRefusedAndNoMatchIsAlerted() {
        CoreVelocityService.instance.selectedInvoiceModel.setSelectedMonth(-1, -1) // no month chosen, as after a fresh start
        search(MenuItem.VelocityInvoiceAmount)
        waitForScreen<InvoiceSearchByAmountFragment>()
        click(R.id.search)
        settle()
        // An empty amount neither leaves the screen nor raises an alert.
        assertTrue(screen() is InvoiceSearchByAmountFragment)
        assertNull(alert())
        view<EditText>(R.id.invoice_amount).setText("0.01")
        click(R.id.search)
        // An amount of 0.01 is sent but matches nothing, which must raise the no-data alert.
        waitUntil("the no-data alert") { alert() == activity.getString(R.string.no_data_for_invoice_search) }
        click(R.id.alert_ok)
        for ((tile, screenClass) in listOf(MenuItem.VelocityInvoiceNumber to InvoiceSearchByNumberFragment::class.java,
                MenuItem.VelocityInvoiceMonth to InvoiceSearchByMonthFragment::class.java)) {
            // Back returns to the search menu, where the next tile is tapped.
            click(R.id.left_nav_button)
            tap(tile)
            // Waiting for the resumed screen keeps the click from reaching the outgoing one.
            waitUntil(screenClass.simpleName) { screenClass.isInstance(screen()) && screen()!!.isResumed }
            click(R.id.search)
            settle()
            assertTrue(screenClass.isInstance(screen()))
            assertNull(alert())
        }
    }

    @Test
    fun invalidCurrencyShowsThePlainAmountAndAMissingPdfIsAlerted() {
        invoiceList()
        val inv = invoices()[3]
        // The fourth invoice has no currency, so its total shows the bare amount.
        assertEquals("", inv.str("invoice_currency"))
        val rows = rows(4)
        assertEquals(inv.str("invoice_amount"), rows.text(3, R.id.invoice_total))
        rows.tapRow(3)
        waitForScreen<InvoicePDFFragment>()
        waitUntil("the alert") { alert() == activity.getString(R.string.unspecifiederror) }
        // Tapping that invoice ends in the generic error alert without any download request.
        assertEquals(0, downloads().requestCount)
    }
}
