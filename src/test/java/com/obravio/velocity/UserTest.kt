/*
 * Robolectric tests of the user flows: splash, auto-login, login checks, customer choice, logout,
 * password reset, privacy policy and an expired token. Tests start the app through AppTest's
 * launch() or login(), click views found with view(), and poll with waitUntil or waitForScreen
 * because screens change after the calls return. Results are read from SettingService, the
 * velocityDatabase DAOs, the cached Flutter engine, the alert view and Robolectric shadows. The
 * accounts differ in customers: alice has one and reaches the main menu at once, while bob and
 * carol have two and get the list.
 */
package com.obravio.velocity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.SettingsConstants.SettingsKeys
import com.obravio.velocity.services.SettingService
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.usermanagement.gdpr.GDPRFragment
import com.obravio.velocity.views.fragments.usermanagement.login.LoginFragment
import com.obravio.velocity.views.fragments.usermanagement.selectcustomer.SelectCustomerFragment
import com.obravio.velocity.views.fragments.usermanagement.splashfragment.SplashFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class UserTest : AppTest() {
    /**
     * Read through a getter, so each use fetches SettingService.instance anew.
     */
    private val settings get() = SettingService.instance

    /**
     * True only while the alert view is visible and shows exactly the given string resource, so an
     * alert with other text does not count.
     */
    private fun alertShows(text: Int) = view<View>(R.id.alert_view).visibility == View.VISIBLE &&
            view<TextView>(R.id.alert_text).text.toString() == activity.getString(text)

    /**
     * Polls until the list holds exactly count child views, then returns them in order; a
     * ListView's children are its laid-out rows, so these are the rows on screen.
     */
    private fun customerRows(count: Int): List<View> {
        waitUntil("$count customer rows") { (screen() as? SelectCustomerFragment)?.listView?.childCount == count }
        val list = (screen() as SelectCustomerFragment).listView
        return (0 until count).map { list.getChildAt(it) }
    }

    private fun rowText(row: View) = (row.findViewById<View>(R.id.text_scf_customer) as TextView).text.toString()

    /** The Flutter engine in use is the one cached for this customer. */
    private fun assertEngineFor(customerId: String) = assertSame(
        (activity.application as VelocityApplication).flutterEngine,
        FlutterEngineCache.getInstance().get("TelematicsFlutterEngine_$customerId"))

    @Test
    fun splashShowsVersionAndLogoThenLogin() {
        launch()
        assertTrue(screen() is SplashFragment)
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        // There is no space after the colon, and the label must match the package's versionName
        // character for character.
        assertEquals("Version:$version", view<TextView>(R.id.version).text.toString())
        assertNotNull(view<View>(R.id.splash_screen_logo).animation)
        // no stored credentials: login follows the end of the animation
        waitForScreen<LoginFragment>()
    }

    @Test
    fun autoLoginUsesTheStoredCredentialsAndFallsBackToLogin() {
        // No launch() comes first, so this login() also starts the app.
        login("alice", "fuel123")
        waitForScreen<VelocityFlutterFragment>()
        launch() // the app starts again: stored user name, password and AutoLogin
        waitForScreen<VelocityFlutterFragment>()
        assertEngineFor("C1001")
        // a reply with success:false (a 404 from a wrong path) leaves the splash for the login screen
        URLConstructor.constructor.server = backend.url() + "moved/"
        launch()
        waitForScreen<LoginFragment>()
    }

    @Test
    fun singleCustomerLoginStoresTheUserAndOpensTheMainMenu() {
        login("alice", "fuel123")
        // This is read before any waiting: while the login request is out, the button shows the
        // loggingin text.
        assertEquals(activity.getString(R.string.loggingin), view<TextView>(R.id.login_button).text.toString())
        waitForScreen<VelocityFlutterFragment>()
        // The stored token carries the "Token " prefix that the backend requires on the
        // Authorization header of each routed call.
        assertTrue(URLConstructor.constructor.userToken.startsWith("Token "))
        assertEquals(7, settings.readInt(SettingsKeys.User_ID))
        assertEquals("Alice", settings.readString(SettingsKeys.First_Name))
        assertEquals("alice", settings.readString(SettingsKeys.Username))
        assertEquals("fuel123", settings.readString(SettingsKeys.Password))
        assertEquals("C1001", settings.readString(SettingsKeys.CustomerID))
        // The default is false, so true shows the flag was written.
        assertTrue(settings.readBool(SettingsKeys.AutoLogin, false))
        assertEquals("+443001234567", settings.readString(SettingsKeys.Customer_Services_Phone))
        assertEngineFor("C1001")
        val db = VelocityActivity.velocityDatabase
        // The rows are polled rather than asserted at once, since they may be written after the
        // main menu appears; the exact lists also catch duplicate rows.
        waitUntil("the user and customer rows") {
            db.userDao().getAllUsers().map { it.user_id } == listOf(7) &&
                    db.customerDao().getAllCustomers().map { it.customer_id } == listOf("C1001")
        }
        waitUntil("the card sync") { db.fuelCardDao().getAllCardsAsArray().size == 4 }
    }

    @Test
    fun loginRefusesEmptyFieldsAndAWrongPassword() {
        launch()
        waitForScreen<LoginFragment>()
        val button = view<TextView>(R.id.login_button)
        // There are two rounds, an empty user name and then a one-space password, and both must
        // give the username_error alert, so a blank password counts as empty.
        for ((user, password) in listOf("" to "fuel123", "alice" to " ")) {
            view<EditText>(R.id.login_username).setText(user)
            view<EditText>(R.id.login_password).setText(password)
            button.performClick()
            waitUntil("the empty-field alert") { alertShows(R.string.username_error) }
            // Dismissing the alert stops the next round from passing on the alert left over from
            // this one.
            view<View>(R.id.alert_ok).performClick()
        }
        // The user name is still alice from the last round, so only the password is wrong.
        view<EditText>(R.id.login_password).setText("wrong")
        button.performClick()
        waitUntil("the wrong-password alert") { alertShows(R.string.error_username_password_incorrect) }
        // After the refusal the button is enabled again and its label is back from loggingin to
        // login.
        assertTrue(button.isEnabled)
        assertEquals(activity.getString(R.string.login), button.text.toString())
        assertTrue(screen() is LoginFragment)
    }

    @Test
    fun resetPasswordOpensTheBrowser() {
        launch()
        waitForScreen<LoginFragment>()
        view<View>(R.id.menu_button_login).performClick()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.reset_password), shadowOf(dialog).items[0].toString())
        shadowOf(dialog).clickOnItem(0)
        // Robolectric records the started intent instead of opening a browser, so the test checks
        // its action and URL.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.reset_password_url), intent.dataString)
    }

    @Test
    fun privacyPolicyOpensAndBackReturnsToLogin() {
        launch()
        waitForScreen<LoginFragment>()
        view<View>(R.id.gdpr_button).performClick()
        waitForScreen<GDPRFragment>()
        // The shadow WebView records the last URL passed to it for loading.
        assertEquals(activity.getString(R.string.gdpr_url), shadowOf(view<WebView>(R.id.gdpr_view)).lastLoadedUrl)
        view<View>(R.id.left_nav_button).performClick()
        waitForScreen<LoginFragment>()
    }

    @Test
    fun customerListShowsEachCustomerAndOpensTheOneTapped() {
        login("carol", "depot789") // two customers, neither with a master id
        val rows = customerRows(2)
        assertEquals(listOf("Depot One North (C3001)", "Depot One South (C3002)"), rows.map { rowText(it) })
        val list = (screen() as SelectCustomerFragment).listView
        // Position 1, with its own row view and id, picks the second customer, C3002.
        list.performItemClick(rows[1], 1, list.getItemIdAtPosition(1))
        waitForScreen<VelocityFlutterFragment>()
        assertEquals("C3002", settings.readString(SettingsKeys.CustomerID))
        assertEquals("+443004446666", settings.readString(SettingsKeys.Customer_Services_Phone))
        assertEngineFor("C3002")
    }

    @Test
    fun logoutFromTheCustomerListAndTheMainMenu() {
        login("bob", "fleet456")
        assertEquals("Northern Freight UK (C2001)", rowText(customerRows(2)[0]))
        // On the customer list, the left nav button logs out.
        view<View>(R.id.left_nav_button).performClick()
        waitForScreen<LoginFragment>()
        // The app is still running, so login must not launch it again.
        login("alice", "fuel123", launch = false)
        waitForScreen<VelocityFlutterFragment>()
        view<View>(R.id.left_nav_button).performClick()
        waitForScreen<LoginFragment>()
        // The default here is true, so false shows that logout cleared AutoLogin.
        assertFalse(settings.readBool(SettingsKeys.AutoLogin, true))
    }

    @Test
    fun anExpiredTokenAlertLogsOut() {
        login("alice", "fuel123")
        waitForScreen<VelocityFlutterFragment>()
        // The engine's messenger is cast to DartMessenger so the test can inject a method call as
        // if it came from Dart.
        val dart = (activity.application as VelocityApplication).flutterEngine.dartExecutor.binaryMessenger as DartMessenger
        // The backend never issued this token, so calls made with it fail authentication.
        URLConstructor.constructor.userToken = "Token bad"
        // the fuel-price screen loads with the bad token and the stand-in answers 401
        waitUntil("the main-menu handler") {
            // waitUntil repeats the call until it yields true, since the main-menu handler may not
            // be registered yet.
            dart.sendFromDart("radius.solutions.telematics/token", MethodCall("FUEL_PRICES", null))
        }
        waitUntil("the token alert") { alertShows(R.string.token_error) }
        view<View>(R.id.alert_ok).performClick()
        waitForScreen<LoginFragment>()
    }
}
