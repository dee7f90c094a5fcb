/*
 * Drives the contact screens the way a user would, opening each from the main menu, clicking views
 * and typing into fields, then checks both the screen and what the test backend recorded. A
 * refused form is proved by an unchanged count in backend.contactMessages() or
 * backend.callbacks(), and an accepted one by a count one higher. Field errors are read from each
 * ComboEditBox's right-hand drawable and alerts from the shared alert view. Most steps wait for a
 * view or screen before touching it.
 */
package com.obravio.velocity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.customcomponents.ComboEditBox
import com.obravio.velocity.views.customcomponents.KinesisMenuButton
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.contact.contactfragment.ContactFragment
import com.obravio.velocity.views.fragments.menus.contactusmenu.ContactUsMenuFragment
import com.obravio.velocity.views.fragments.network.networkfragment.NetworkFragment
import com.obravio.velocity.views.fragments.velos.velosfragment.VelosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

class ContactTest : AppTest() {


    /**
     * Pre-order search: returns v itself if it matches, else the first match among its children in
     * index order, else null.
     */
    private fun find(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private fun tapTile(tag: MenuItem) {
        var tile: View? = null
        // The predicate stores the match in tile as a side effect, which is why the !! below holds
        // once the wait has passed.
        waitUntil("the $tag tile") { tile = find(screen()!!.requireView()) { it is KinesisMenuButton && it.menuType.buttonType == tag }; tile != null }
        // Only the other-query tile needs the right-swipe control pressed first; the call tile in
        // the first test needs the same.
        if (tag == MenuItem.VelocityOtherQuery) view<View>(R.id.rightswipe).performClick()
        tile!!.performClick()
    }

    /** Opens the contact form from the contact-us menu tile. */
    private fun form(tag: MenuItem): ContactFragment {
        openFromMainMenu("CONTACT_US")
        waitForScreen<ContactUsMenuFragment>()
        tapTile(tag)
        return waitForScreen()
    }

    private fun field(id: Int) = view<ComboEditBox>(id)
    /**
     * compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-hand
     * drawable, and its presence counts as a mark.
     */
    private fun marked(id: Int) = field(id).edit.compoundDrawables[2] != null
    private fun spinning() = view<View>(R.id.spinner_layout).visibility == View.VISIBLE
    /**
     * A hidden alert reads as an empty string, whatever text the alert view last held.
     */
    private fun alert() = if (view<View>(R.id.alert_view).visibility == View.VISIBLE) view<TextView>(R.id.alert_text).text.toString() else ""
    private fun submitContact() = view<View>(R.id.button_cuf_submit).performClick()

    @Test
    fun contactMenuTilesOpenTheFormAndTheCallTileDials() {
        openFromMainMenu("CONTACT_US")
        // Each pass checks that the service's current query equals the tile's tag and that the
        // invoice section shows only for the invoice query.
        for (tag in listOf(MenuItem.VelocityCardQuery, MenuItem.VelocityPriceQuery, MenuItem.VelocityInvoiceQuery, MenuItem.VelocityCreditQuery,
                MenuItem.VelocityRequestCallback, MenuItem.VelocitySuggestFeature, MenuItem.VelocityOtherQuery)) {
            waitForScreen<ContactUsMenuFragment>()
            tapTile(tag)
            waitForScreen<ContactFragment>()
            assertEquals(tag, CoreVelocityService.instance.currentContactUsQuery)
            assertEquals(tag == MenuItem.VelocityInvoiceQuery, view<View>(R.id.invoice_layout).visibility == View.VISIBLE)
            // Back must return to the menu, because the next pass and the code after the loop both
            // wait for it.
            activity.onBackPressed()
        }
        waitForScreen<ContactUsMenuFragment>()
        waitUntil("the call tile") { activity.findViewById<View>(R.id.csbutton) != null }
        view<View>(R.id.rightswipe).performClick()
        view<View>(R.id.csbutton).performClick()
        // ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+443001234567", dial.dataString)
    }

    @Test
    fun invoiceQueryNeedsTheInvoiceAndIsPostedThenOffersNps() {
        form(MenuItem.VelocityInvoiceQuery)
        val before = backend.contactMessages().size
        field(R.id.text_cuf_description).setText("Missing fuel on this invoice")
        submitContact()
        // Without an invoice number the field is marked and no request starts, so the spinner
        // stays hidden.
        assertTrue(marked(R.id.text_cuf_invoice))
        assertFalse(spinning())
        field(R.id.text_cuf_invoice).setText("INV-10010")
        submitContact()
        waitUntil("the NPS panel") { view<View>(R.id.slider_layout).visibility == View.VISIBLE }
        val sent = backend.contactMessages()
        assertEquals(before + 1, sent.size)
        val m = sent.last()
        assertEquals("INV-10010", m.get("invoice").asString)
        assertEquals("Q", m.get("contact_form_type").asString)
        // Name and e-mail were never typed here, so they come from what the form held when it
        // opened.
        assertEquals("Alice Archer", m.get("name").asString)
        assertEquals("alice@acme-haulage.example", m.get("email_address").asString)
        assertEquals(7, m.get("user").asInt)
        assertEquals("C1001", m.get("customer").asString)
        assertFalse(spinning())
    }

    @Test
    fun contactFormMarksRefusedFieldsServerErrorsAndFailure() {
        form(MenuItem.VelocityRequestCallback)
        val before = backend.contactMessages().size
        field(R.id.text_cuf_name).setText("")
        field(R.id.text_cuf_email).setText("alice@")
        submitContact()
        // The phone and description, left as the form opened them, are marked along with the
        // cleared name and the bad e-mail; the hidden invoice field is not.
        for (id in listOf(R.id.text_cuf_name, R.id.text_cuf_email, R.id.text_cuf_phone, R.id.text_cuf_description)) assertTrue(marked(id))
        assertFalse(marked(R.id.text_cuf_invoice))
        assertFalse(spinning())
        // No request was made, since the app refused the form itself.
        assertEquals(before, backend.contactMessages().size)

        // Passes the app's check, but the server wants at least seven digits: it marks the phone only.
        field(R.id.text_cuf_name).setText("Alice Archer")
        field(R.id.text_cuf_email).setText("alice@acme-haulage.example")
        field(R.id.text_cuf_phone).setText("123")
        field(R.id.text_cuf_description).setText("Please call me")
        submitContact()
        waitUntil("the reply") { !spinning() }
        assertTrue(marked(R.id.text_cuf_phone))
        assertFalse(marked(R.id.text_cuf_name) || marked(R.id.text_cuf_description))
        assertEquals(before, backend.contactMessages().size)

        // A server that can't be reached: the spinner stops and the generic alert shows.
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // This changes the shared URLConstructor instance, so later requests in this test go to
        // that address.
        URLConstructor.constructor.server = "http://127.0.0.1:$port/"
        field(R.id.text_cuf_phone).setText("01632 960123")
        submitContact()
        assertTrue(spinning())
        waitUntil("the failure") { !spinning() }
        assertEquals(activity.getString(R.string.unspecifiederror), alert())
    }

    @Test
    fun npsScoreIsPostedWithTheFeedbackIdThenMainMenu() {
        form(MenuItem.VelocityCardQuery)
        field(R.id.text_cuf_description).setText("Card declined")
        submitContact()
        waitUntil("the NPS panel") { view<View>(R.id.slider_layout).visibility == View.VISIBLE }
        val id = backend.contactMessages().last().get("feedback_id").asString
        // Submit does nothing until the slider has been touched.
        view<View>(R.id.nps_submit).performClick()
        assertFalse(spinning())
        val slider = view<SeekBar>(R.id.nps_rating)
        // All three events share one down time; x runs from 1 pixel to 80% of the width at
        // mid-height, a rightward drag that must leave progress above zero.
        val t = SystemClock.uptimeMillis()
        val y = slider.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width * 0.8f, MotionEvent.ACTION_UP to slider.width * 0.8f))
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        assertTrue(slider.progress > 0)
        view<View>(R.id.nps_submit).performClick()
        waitForScreen<VelocityFlutterFragment>()
        // The recorded message is found by the feedback id read earlier, and it must carry the
        // progress the drag produced as its score.
        val m = backend.contactMessages().first { it.get("feedback_id").asString == id }
        assertEquals(slider.progress, m.get("nps_score").asInt)
    }

    @Test
    fun velosRequestSendsTheSlotKeptAcrossAResume() {
        openFromMainMenu("VELOS")
        val velos = waitForScreen<VelosFragment>()
        val before = backend.callbacks().size
        view<EditText>(R.id.velos_name).setText("Alice Archer")
        view<EditText>(R.id.velos_number).setText("07700 900123")
        view<View>(R.id.pmbox).performClick()
        val fm = activity.supportFragmentManager
        // Capping the fragment at STARTED pauses it and lifting the cap to RESUMED resumes it, as
        // if the user had left and come back.
        fm.beginTransaction().setMaxLifecycle(velos, Lifecycle.State.STARTED).commitNow()
        fm.beginTransaction().setMaxLifecycle(velos, Lifecycle.State.RESUMED).commitNow()
        assertTrue(velos.pmCheckBox.isChecked && !velos.anytimeCheckBox.isChecked)
        view<View>(R.id.velos_submit).performClick()
        waitUntil("the answer") { alert().isNotEmpty() }
        assertEquals(activity.getString(R.string.sendvelosmessageok), alert())
        assertEquals(before + 1, backend.callbacks().size)
        val c = backend.callbacks().last()
        assertEquals("PM", c.get("time_to_call").asString)
        // The number is expected as typed, space included.
        assertEquals("07700 900123", c.get("phone_number").asString)
        assertEquals("C1001", c.get("customer").asString)
    }

    @Test
    fun velosRefusesBlankNameAndBadPhone() {
        openFromMainMenu("VELOS")
        waitForScreen<VelosFragment>()
        val before = backend.callbacks().size
        // Dismisses the previous alert first, so the wait below is only satisfied by the alert
        // this submit raises.
        fun submit(name: String, phone: String): String {
            view<View>(R.id.alert_ok).performClick()
            view<EditText>(R.id.velos_name).setText(name)
            view<EditText>(R.id.velos_number).setText(phone)
            view<View>(R.id.velos_submit).performClick()
            waitUntil("an alert") { alert().isNotEmpty() }
            return alert()
        }
        // A name made only of spaces counts as no name.
        assertEquals(activity.getString(R.string.enter_valid_name), submit("  ", "07700 900123"))
        assertEquals(activity.getString(R.string.enter_valid_number), submit("Alice", "call me"))
        // The app lets a short number through; the server's refusal is shown as it gives it.
        assertEquals("Please give a valid phone number.", submit("Alice", "123"))
        assertEquals(before, backend.callbacks().size)
    }

    @Test
    fun networkScreenOpensTheErouteLink() {
        openFromMainMenu("NETWORK")
        waitForScreen<NetworkFragment>()
        view<View>(R.id.clickbadge).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only part of the URI is checked.
        assertTrue(intent.dataString!!.contains("eroute"))
    }
}
