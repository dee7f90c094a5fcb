/*
 * Hosts every screen of the app in one content container, swapping fragments picked by a
 * `Fragments` value and bridging to an embedded Flutter main menu over method channels. `onCreate`
 * wires views and alerts, then opens the splash screen, stores the push token and records any
 * notification carried by the launch intent. `navigateToFragment` finds or builds the fragment,
 * commits it and updates `currentFragment`. For the main menu it schedules `setupFlutter`, and it
 * finishes by checking for a pending notification screen. `setNavigation` keeps `currentPath`, the
 * visited-screen trail that drives the left nav button and the back key, and restyles the nav bar.
 * The lateinit views must be bound by `setUpAppNavigation`, `setUpAlerts` and `setUpSpinner`
 * before any navigation runs.
 */
package com.obravio.velocity.views.activities

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.room.Room

import com.eggdigital.android.eggrating.EggRating
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.app_interfaces.AlertResponseInterface
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.application.FLUTTER_ENGINE_NAME
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.SettingsConstants.SettingsKeys
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.database.VelocityDatabase
import com.obravio.velocity.databinding.ActivityMainBinding
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.services.IAlertDelegate
import com.obravio.velocity.views.customcomponents.ComboEditBox
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.contact.contactfragment.ContactFragment
import com.obravio.velocity.views.fragments.fuelpricing.pricelist.FuelPriceListFragment
import com.obravio.velocity.views.fragments.fuelpricing.setprice.FuelSetPricingFragment
import com.obravio.velocity.views.fragments.invoices.invoicepdffragment.InvoicePDFFragment
import com.obravio.velocity.views.fragments.invoices.invoicereportfragment.InvoiceReportFragment
import com.obravio.velocity.views.fragments.invoices.invoicereportfragment.InvoiceSearchReportFragment
import com.obravio.velocity.views.fragments.invoices.search.byamount.InvoiceSearchByAmountFragment
import com.obravio.velocity.views.fragments.invoices.search.bydaterange.InvoiceSearchByDateRangeFragment
import com.obravio.velocity.views.fragments.invoices.search.bymonth.InvoiceSearchByMonthFragment
import com.obravio.velocity.views.fragments.invoices.search.bynumber.InvoiceSearchByNumberFragment
import com.obravio.velocity.views.fragments.managecards.ordercards.OrderCardsFragment
import com.obravio.velocity.views.fragments.managecards.pinreminder.PinReminderFragment
import com.obravio.velocity.views.fragments.managecards.stopcards.StopCardsFragment
import com.obravio.velocity.views.fragments.menus.cardmenu.CardMenuFragment
import com.obravio.velocity.views.fragments.menus.contactusmenu.ContactUsMenuFragment
import com.obravio.velocity.views.fragments.menus.datemenu.DateMenuFragment
import com.obravio.velocity.views.fragments.menus.invoicesmenu.InvoicesMenuFragment
import com.obravio.velocity.views.fragments.menus.reportformatmenu.ReportFormatMenuFragment
import com.obravio.velocity.views.fragments.menus.reportsmenu.ReportsMenuFragment
import com.obravio.velocity.views.fragments.menus.searchinvoicesmenu.SearchInvoicesMenuFragment
import com.obravio.velocity.views.fragments.network.networkfragment.NetworkFragment
import com.obravio.velocity.views.fragments.nofragment.NoFragmentFragment
import com.obravio.velocity.views.fragments.reports.graph.ReportGraphFragment
import com.obravio.velocity.views.fragments.reports.individualcards.IndividualDriversListFragment
import com.obravio.velocity.views.fragments.reports.invoicenumber.ReportInvoiceFragment
import com.obravio.velocity.views.fragments.reports.map.ReportMapFragment
import com.obravio.velocity.views.fragments.reports.summary.ReportSummaryFragment
import com.obravio.velocity.views.fragments.reports.transactions.ReportTransactionFragment
import com.obravio.velocity.views.fragments.reports.vehicledriver.ReportVehicleDriverListFragment
import com.obravio.velocity.views.fragments.settings.SettingsFragment
import com.obravio.velocity.views.fragments.usermanagement.gdpr.GDPRFragment
import com.obravio.velocity.views.fragments.usermanagement.login.LoginFragment
import com.obravio.velocity.views.fragments.usermanagement.selectcustomer.SelectCustomerFragment
import com.obravio.velocity.views.fragments.usermanagement.splashfragment.SplashFragment
import com.obravio.velocity.views.fragments.velos.velosfragment.VelosFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import dev.flutter.example.StreetViewFactory

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.util.ArrayList

/**
 * Single activity that also serves as the alert delegate; `showDelegatedAlert` is its
 * `IAlertDelegate` entry point.
 */
class VelocityActivity : AppCompatActivity(), ServiceInterface,
    IAlertDelegate {

    /**
     * Assigned in `onCreate` before any view lookup; `mainView` and the nav bar setup read from
     * its root, so touching them earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var _binding: ActivityMainBinding

    /**
     * Bound in `setUpSpinner`. `navigateToFragment` calls `stopSpinner`, so it must be bound
     * before the first navigation in `onCreate`.
     */
    private lateinit var progressSpinner : View

    /**
     * Set to true the first time the main menu opens with a non-empty customer id; nothing in this
     * class sets it back to false.
     */
    var flutterInitialised: Boolean = false

    /**
     * Cached main-menu Flutter fragment returned by `getCreateFlutterFragment`;
     * `onInitialScreenResume` clears it so the next visit builds a fresh one.
     */
    var flutterFragment : VelocityFlutterFragment? = null

    private lateinit var navBar: View

    private lateinit var alertView: LinearLayout

    /**
     * Starts as `SplashFragment`, which works with the splash exception in `navigateToFragment` so
     * the first splash navigation still commits. It is updated at the end of every navigation
     * except to `NoFragment`.
     */
    private var currentFragment: Fragments = Fragments.SplashFragment

    private lateinit var alertTitle: TextView

    private lateinit var alertText: TextView

    private lateinit var alertNegative: TextView

    private lateinit var alertPositive: TextView

    /**
     * Optional text input inside the in-layout alert; `showAlert` shows it only when `editText` is
     * non-null, and its text goes to `positiveClicked`.
     */
    lateinit var alertEditable: ComboEditBox

    /**
     * Ordered trail of visited screens with the current one last; `leftButtonPressed` goes back to
     * the second-to-last entry. `updateNavigationPath` never lets an id appear twice.
     */
    private var currentPath: ArrayList<Fragments> = ArrayList()

    private var ignoreFragmentInBackTrace : ArrayList<Fragments> = ArrayList()

    private lateinit var leftNavBarButton : LinearLayout

    private lateinit var rightNavBarButton : LinearLayout

    private lateinit var leftNavBarImage : ImageView

    private lateinit var navBarBackImage  : ImageView

    private lateinit var rightNavBarImage : ImageView

    private lateinit var leftNavBarText : TextView

    private lateinit var rightNavBarText : TextView

    private lateinit var navBarText : TextView

    private var mEggRating: EggRating? = null

    private var mConfiguration: EggRating.Configuration? = null

    /**
     * Customer id taken from a pending notification; empty when nothing is pending. It is cleared
     * together with `selectedNotificationType`.
     */
    var notificationCustomer : String = ""

    /**
     * Non-null means a notification screen is waiting to open once the matching customer reaches
     * the main menu.
     */
    var selectedNotificationType : NotificationType? = null

    /**
     * When true, `setUpStatusAndNavBars` does nothing, `onResume` goes full screen, and the main
     * menu hides the native nav and action bars.
     */
    var useFlutter = true

    /**
     * Screens listed here are rebuilt on every visit instead of reusing the fragment found by tag.
     * `MainMenu` still returns the cached `flutterFragment` through `getCreateFlutterFragment`.
     */
    val recreateFragments = arrayListOf(Fragments.MainMenu, Fragments.ReportFormatMenuPage, Fragments.CustomerSelect, Fragments.InvoiceReport, Fragments.ReportsInvoice)

    val blueFooterFragments = arrayListOf(
        Fragments.MainMenu,
        Fragments.ReportFormatMenuPage,
        Fragments.DateMenuPage,
        Fragments.CardMenu,
        Fragments.InvoicesMenu,
        Fragments.ReportsMenu,
        Fragments.ContactUsMenu,
        Fragments.SearchInvoicesMenu
    )

    /**
     * True on every screen except splash, login and customer selection.
     */
    val customerSelected : Boolean
        get() = currentFragment != Fragments.LoginFragment && currentFragment != Fragments.CustomerSelect && currentFragment != Fragments.SplashFragment

    /**
     * Returns the `R.id.content` container that every fragment transaction replaces.
     */
    val mainView : View
        get() {
            return _binding.root.findViewById<View>(R.id.content)
        }

    /**
     * API 12 to 18 only hide the navigation bar. API 19 and up add immersive sticky, so a swipe
     * brings the bars back briefly and they hide again. API 11 and below are left untouched.
     */
    fun fullScreen() {

        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= 19) {
            //для новых api версий
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * Step order matters: preferences and the database come first so the push-token callback can
     * read settings. The views come next, because `navigateToFragment` reads `navBar` and the
     * spinner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // Initialises `settings` and builds `velocityDatabase`; both are read later in this method
        // and by the screens.
        instantiateComponents()

        setUpAppNavigation()

        setUpAlerts()

        setUpSpinner()

        // `currentFragment` already equals `SplashFragment`, but the splash exception in
        // `navigateToFragment` still lets this first commit happen.
        navigateToFragment(
            Fragments.SplashFragment,
            transition = Transitions.None
        )

        //Token created for notifications
        Firebase.messaging.token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // When the token fetch fails, nothing is stored and the flags stay as they were.
                Log.w("FIREBASE", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            // The token is stored only when it differs from the saved one. The change also raises
            // a flag keyed by user and customer. For example, if `Update_Token` prints as its
            // name, user 42 and customer "C7" give the key `Update_Token_42_C7`.
            if (!token.isNullOrEmpty()) {
                val currentToken = settings.readString(SettingsKeys.Push_Token)
                val storedCustomerID = settings.readString(SettingsKeys.CustomerID)
                val userID = settings.readInt(SettingsKeys.User_ID)
                val updateTokenKey = SettingsKeys.Update_Token.toString() + "_" + userID + "_" + storedCustomerID

                // An unchanged token writes nothing, so an earlier flag for this user and customer
                // is not raised again.
                if(currentToken != token) {
                    settings.writeString(SettingsKeys.Push_Token,token)
                    settings.writeBool(updateTokenKey,true)
                }
            }

            Log.d("FIREBASE", token)
        })

        Firebase.messaging.isAutoInitEnabled = true
        // Extras present at launch come from a tapped notification. They are only recorded here,
        // and the screen opens later when the main menu is reached.
        if (intent.extras != null) {
            log.Log("Bundle not null")
            val bundle = intent.extras
            if(bundle != null) {
                log.Log("Parsing $bundle")
                createNotificationFromIntent(bundle) }
        } else { log.Log("Bundle is null") }
    }

    /**
     * Turns on the badge that matches the type and leaves the other flag as it was; this method
     * never clears a badge.
     */
    fun addBadgeForType(type: NotificationType) {
        core.badgeForInvoices =
            if (type == NotificationType.INVOICE) {
                true
            } else {
                core.badgeForInvoices
            }

        core.badgeForPricing =
            if (type == NotificationType.FUEL_PRICE) {
                true
            } else {
                core.badgeForPricing
            }
    }

    /**
     * Acts only while Settings is on screen. It finds the fragment by its tag, which
     * `navigateToFragment` sets to the enum name.
     */
    fun refreshAlertSettings() {
        if (currentFragment == Fragments.Settings) {
            val fragment = supportFragmentManager.findFragmentByTag(currentFragment.name)
            (fragment as SettingsFragment).refreshToggles()
        }
    }

    /**
     * `typeID` is compared with the notification's "type" extra. Any value matching neither entry
     * is ignored.
     */
    enum class NotificationType(val typeID: String) {
        INVOICE("16"),
        FUEL_PRICE("15")
    }

    /**
     * Both the "type" and "customerId" extras must be present; otherwise nothing is recorded.
     */
    private fun createNotificationFromIntent(bundle: Bundle) {
        log.Log("Creating Notification!!!")
        val createdType = bundle.getString("type")
        val customerID = bundle.getString("customerId")

        if (createdType != null && customerID != null) {
            log.Log("Not null")
            if (createdType == NotificationType.INVOICE.typeID) {
                showScreen(customerID = customerID, NotificationType.INVOICE)
            } else if (createdType == NotificationType.FUEL_PRICE.typeID) {
                showScreen(customerID = customerID, NotificationType.FUEL_PRICE)
            }
        }
    }

    /**
     * Records the pending notification. With `commitToNewScreen` and a matching current customer,
     * the screen opens at once. Otherwise it waits until a navigation to the main menu calls
     * `showNotificationScreenIfNeeded`.
     */
    fun showScreen(customerID: String, type: NotificationType, commitToNewScreen: Boolean = false) {
        notificationCustomer = customerID
        selectedNotificationType = type

        if (commitToNewScreen) {
            if (core.fetchCustomerID() == notificationCustomer) { showNotificationScreenIfNeeded(true) }
        }
    }

    /**
     * Clears the application's current-activity reference while paused, so it points at this
     * activity only between `onResume` and `onPause`.
     */
    override fun onPause() {
        setApplication(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity with the application again on every resume, after `onPause`
        // cleared it.
        setApplication(this)
        if (useFlutter) { fullScreen() }
        // Hides the native nav bar on each resume. A later `setNavigation` call shows it again.
        hideNavBar()
        log.Log("Resuming Activity")
    }

    override fun onDestroy() {
        setApplication(null)
        super.onDestroy()
    }

    /**
     * On the main menu, back is forwarded to Flutter on the token channel as
     * `didReceiveBackActionRequest`, and no fragment is popped. Elsewhere it follows the
     * left-button rules, so the fragment back stack filled by `navigateToFragment` is not popped
     * here.
     */
    override fun onBackPressed() {
        print("onBackPressed")
        if (currentFragment == Fragments.MainMenu) {
            print("is flutter fragment")
            val application = application as VelocityApplication
            MethodChannel(
                application.flutterEngine.dartExecutor.binaryMessenger,
                "radius.solutions.telematics/token"
            ).invokeMethod(
                "didReceiveBackActionRequest",
                ""
            )
        } else {
            print("not flutter fragment")
            leftButtonPressed()
        }
    }

    /**
     * Evicts the cached Flutter engine named by `engineName` and drops the cached fragment, so the
     * next main-menu visit builds a new one. If the main menu was showing, it leaves to Login for
     * a single customer, or to customer selection.
     */
    fun onInitialScreenResume() {
        if (engineName != null) {
            val cache = FlutterEngineCache.getInstance()
            cache.remove(engineName!!)
            flutterFragment = null
        }

        if (currentFragment == Fragments.MainMenu) {
            navigateToFragment(when {
                     CoreVelocityService.instance.isSingleCustomer() -> Fragments.LoginFragment
                     else -> Fragments.CustomerSelect
                 })

        }
    }

    /**
     * The database goes into the companion field, so other classes can reach it without this
     * activity. `fallbackToDestructiveMigration` rebuilds the database instead of failing when the
     * schema version changes, which discards stored rows. `allowMainThreadQueries` lets queries
     * run on the UI thread.
     */
    fun instantiateComponents() {
        displayService.updateDisplaySettings(this)
        settings.initialisePreferences(this)
        velocityDatabase = Room.databaseBuilder(
            this,
            VelocityDatabase::class.java,
            "VelocityDB"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }

    /**
     * Binds the nav bar views and click handlers; it must run before `setNavigation` or
     * `navigateToFragment`, which read these lateinit fields.
     */
    private fun setUpAppNavigation() {
        navBar = _binding.root.findViewById(R.id.nav_bar)
        navBarBackImage = _binding.root.findViewById(R.id.nav_back_image)
        leftNavBarButton = _binding.root.findViewById(R.id.left_nav_button)
        leftNavBarImage = _binding.root.findViewById(R.id.nav_left_image)
        rightNavBarImage = _binding.root.findViewById(R.id.nav_right_image)
        rightNavBarButton = _binding.root.findViewById(R.id.right_nav_button)
        rightNavBarText = _binding.root.findViewById(R.id.right_nav_text)
        leftNavBarText = _binding.root.findViewById(R.id.left_nav_text)
        navBarText = _binding.root.findViewById(R.id.navigation_title)

        leftNavBarButton.setOnClickListener { leftButtonPressed() }
        rightNavBarButton.setOnClickListener { rightButtonPressed() }
        compileIgnoreList()
    }

    /**
     * Binds the in-layout alert views used by the `showAlert` overloads that take a delegate. The
     * input box gets `displayService.scaled(5)` as padding on all four sides.
     */
    fun setUpAlerts() {
        alertNegative = findViewById(R.id.alert_cancel)
        alertPositive = findViewById(R.id.alert_ok)
        alertView = findViewById(R.id.alert_view)
        alertText = findViewById(R.id.alert_text)
        alertTitle = findViewById(R.id.alert_title)
        alertEditable = findViewById(R.id.alert_input)
        displayService.scaled(5).let {
            alertEditable.setPadding(it,it,it,it)
        }
    }

    fun setUpSpinner() {
        progressSpinner = _binding.root.findViewById(R.id.spinner_layout)
    }

    /**
     * Does nothing while `useFlutter` is true, or below API 23. Assigning
     * `SYSTEM_UI_FLAG_LIGHT_STATUS_BAR` replaces any visibility flags set earlier, including those
     * from `fullScreen`.
     */
    fun setUpStatusAndNavBars(header : Int = R.color.grey_fa_alpha_e6, footer : Int = R.color.background_gradient_bottom, animate : Boolean = true) {
        if (useFlutter) { return }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentBottomColor = window.navigationBarColor
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            // Get the color int values for future reference.
            val newNavColor = ContextCompat.getColor(this, footer)
            val newStatusColor = ContextCompat.getColor(this, header)

            window.statusBarColor = newStatusColor

            // The nav bar colour fades linearly over 500 ms only when it changes and `animate` is
            // set; otherwise it is set at once. The status bar colour is always set at once.
            if (currentBottomColor != newNavColor && animate) {
                val valueAnimator =
                    ValueAnimator.ofArgb(currentBottomColor, newNavColor)
                valueAnimator.duration = 500L
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener { animator: ValueAnimator -> window.navigationBarColor = animator.animatedValue as Int }
                valueAnimator.start()
            } else {
                window.navigationBarColor = newNavColor
            }
        }
    }

    fun addTitle(title: Int) = navBarText.setText(title)

    fun addTitle(title: String) {
        navBarText.text = title
    }

    /**
     * Maps each screen to its nav bar title; screens without a branch keep whatever title was
     * there before.
     */
    fun addTitle(fragment: Fragments) {
        log.Log("Adding title for $fragment")
        when (fragment) {
            Fragments.NoFragment -> addTitle("")
            Fragments.SplashFragment -> addTitle("")
            Fragments.LoginFragment -> addTitle("")
            Fragments.TestFragment -> addTitle("")
            Fragments.CustomerSelect -> addTitle(R.string.please_select_a_customer)
            Fragments.MainMenu -> addTitle(R.string.main_menu)
            Fragments.ReportsMenu -> addTitle(R.string.search_by)
            Fragments.InvoicesMenu -> addTitle(R.string.invoices)
            Fragments.SearchInvoicesMenu -> addTitle(R.string.search_invoices)
            Fragments.ContactUsMenu -> addTitle(R.string.contact_us)
            Fragments.CardMenu -> addTitle(R.string.manage_cards)
            Fragments.DateMenuPage -> addTitle(R.string.enter_date_range)
            Fragments.ReportFormatMenuPage -> addTitle(R.string.report_format)
            Fragments.Network -> addTitle(R.string.network)
            Fragments.Velos -> addTitle(R.string.velos)
            Fragments.StopCards -> addTitle(R.string.stop_a_card)
            Fragments.OrderCards -> addTitle(R.string.order_cards)
            Fragments.PinReminder -> addTitle(R.string.pin_reminder)
            Fragments.InvoiceReport -> addTitle(R.string.view_invoices)
            Fragments.InvoicePDF -> addTitle(R.string.invoice_pdf)
            Fragments.InvoiceMonth -> addTitle(R.string.search_by)
            Fragments.InvoiceAmount -> addTitle(R.string.search_by)
            Fragments.InvoiceNumber -> addTitle(R.string.search_by)
            Fragments.InvoiceDateRange -> addTitle(R.string.search_by)
            Fragments.InvoiceSearchReport -> addTitle("")
            Fragments.ReportsVehicleDriver -> addTitle(R.string.vehicle_driver_name)
            Fragments.ReportsIndividualDriver -> addTitle(R.string.individual_cards)
            Fragments.ReportsInvoiceNumber -> addTitle(R.string.invoice_number)
            Fragments.ReportSummary -> addTitle(R.string.summary_table)
            Fragments.ReportTransactions -> addTitle(R.string.transactions)
            Fragments.ReportGraph -> addTitle(R.string.graph)
            Fragments.ReportMap -> addTitle(R.string.map_view)
            Fragments.ReportsInvoice -> addTitle(R.string.select_an_invoice)
            Fragments.WeeklyPricing -> addTitle(R.string.weekly_price)
            Fragments.Pricing -> addTitle(R.string.fuel_prices)
            Fragments.GDPRFragemnt -> addTitle(R.string.privacy_policy)
            Fragments.Settings -> addTitle("")
            else -> {
            }
        }
    }

    /**
     * On any main-menu variant the right button opens Settings. Elsewhere it returns home sliding
     * from the left and sends `setMenuToHome` on the home channel, so the Flutter menu resets as
     * well.
     */
    private fun rightButtonPressed() {
        when (currentFragment) {
            Fragments.MainMenu,
            Fragments.MainMenuPage0,
            Fragments.MainMenuPage1 -> {
                navigateToFragment(Fragments.Settings)
            }
            else -> {
                navigateToFragment(Fragments.MainMenu, Transitions.InFromLeft)
                val application = application as VelocityApplication
                MethodChannel(
                    application.flutterEngine.dartExecutor.binaryMessenger,
                    "radius.solutions.telematics/home"
                ).invokeMethod(
                    "setMenuToHome",
                    ""
                )
            }
        }
    }

    /**
     * The outer check sends a single customer on the main menu straight to Login, acting as
     * logout. Otherwise customer selection and GDPR go to Login, and other screens go to the
     * previous path entry. Example: with path [CustomerSelect, MainMenu, ReportsMenu] on
     * ReportsMenu, it opens MainMenu. A path of one entry or fewer falls back to Login.
     */
    private fun leftButtonPressed() {
        when {
            !core.isSingleCustomer() || (currentFragment != Fragments.MainMenu && currentFragment != Fragments.MainMenuPage0 && currentFragment != Fragments.MainMenuPage1) -> {
                when {
                    currentFragment == Fragments.CustomerSelect -> {
                        navigateToFragment(Fragments.LoginFragment, Transitions.InFromLeft)
                    }
                    currentFragment == Fragments.GDPRFragemnt -> {
                        navigateToFragment(Fragments.LoginFragment, transition = Transitions.None)
                    }
                    currentPath.size > 1 -> {
                        navigateToFragment(currentPath.get(currentPath.size - 2), Transitions.InFromLeft)
                    }
                    else -> {
                        navigateToFragment(Fragments.LoginFragment, Transitions.InFromLeft)
                    }
                }
            } else -> navigateToFragment(Fragments.LoginFragment, Transitions.InFromLeft)
        }
    }

    /**
     * Re-visiting the last entry changes nothing, and splash resets the trail. Ids containing
     * "Page0" or "Page1" are never added. Revisiting an earlier id cuts everything after it, and a
     * new id is appended, so no id appears twice.
     */
    private fun updateNavigationPath(fragmentID : Fragments) {
        if (currentPath.isEmpty() || fragmentID != currentPath.last()) {
            if (fragmentID == Fragments.SplashFragment) { currentPath.clear() } else {
                when {
                    fragmentID.toString().contains("Page0") ||
                            fragmentID.toString().contains("Page1") -> {
                        //Ignore fragment in navigation trace.
                    }
                    else -> {
                        val pathToRemove : ArrayList<Fragments> = ArrayList()
                        var invalidatePath = false
                        // Collects every entry after the first match with `fragmentID`. Example:
                        // path [MainMenu, ReportsMenu, DateMenuPage] with `fragmentID` ReportsMenu
                        // collects [DateMenuPage], leaving [MainMenu, ReportsMenu].
                        currentPath.forEach {
                            when {
                                invalidatePath -> {
                                    pathToRemove.add(it)
                                }
                                it == fragmentID -> {
                                    invalidatePath = true
                                }
                            }
                        }
                        when {
                            // An empty removal list means `fragmentID` was not on the path, since
                            // a match as last entry was excluded above, so it is appended.
                            pathToRemove.isEmpty() -> {
                                currentPath.add(fragmentID)
                            }
                            else -> {
                                currentPath.removeAll(pathToRemove)
                            }
                        }
                    }
                }
            }
            log.Log(currentPath.toString())
        }
    }

    /**
     * Updates the trail, then resets every nav bar view to its default before the per-screen
     * changes. The trail changes only when this method runs, not on every `navigateToFragment`.
     */
    fun setNavigation(fragmentID : Fragments) {
        stopSpinner()
        updateNavigationPath(fragmentID)
        navBar.visibility = View.VISIBLE
        leftNavBarButton.visibility = View.VISIBLE
        rightNavBarButton.visibility = View.VISIBLE
        leftNavBarImage.visibility = View.VISIBLE
        rightNavBarImage.visibility = View.VISIBLE
        navBarBackImage.visibility = View.VISIBLE
        rightNavBarText.visibility = View.GONE
        leftNavBarText.visibility = View.GONE
        rightNavBarImage.setImageResource(R.drawable.ic_home)
        // With no earlier screen on the trail, the left button is hidden but keeps its space.
        if (currentPath.size <= 1) {
            leftNavBarButton.visibility = View.INVISIBLE
        }
        var topNavColour = R.color.list_header_background
        var bottomNavColour = R.color.white
        var animateBar = false
        // Any id whose name contains "Menu", MainMenu included, gets the gradient footer colour
        // unless a branch below overrides it.
        if (fragmentID.toString().contains("Menu")) {
            bottomNavColour = R.color.background_gradient_bottom
        }
        when (fragmentID) {
            // Splash, Login, customer selection, invoice search report and GDPR return early,
            // applying their own colours and title without the animated default at the end.
            Fragments.SplashFragment -> {
                hideNavBar()
                topNavColour = R.color.black
                bottomNavColour = R.color.black
                setUpStatusAndNavBars(topNavColour,
                    bottomNavColour, animateBar)
                addTitle(fragmentID)
                return
            }
            Fragments.LoginFragment -> {
                hideNavBar()
                setUpStatusAndNavBars(topNavColour,
                    bottomNavColour, animateBar)
                addTitle(fragmentID)
                return
            }
            //No Action
            Fragments.TestFragment -> {}
            Fragments.CustomerSelect -> {
                rightNavBarButton.visibility = View.INVISIBLE
                leftNavBarButton.visibility = View.VISIBLE
                leftNavBarImage.visibility = View.GONE
                leftNavBarText.visibility = View.VISIBLE
                navBarBackImage.visibility = View.GONE
                leftNavBarText.setText(R.string.logout)
                setUpStatusAndNavBars(topNavColour,
                    bottomNavColour, true)
                addTitle(fragmentID)
                return
            }
            Fragments.MainMenu,
            Fragments.MainMenuPage0,
            Fragments.MainMenuPage1 -> {
                rightNavBarImage.setImageResource(R.drawable.ic_settings)
                rightNavBarButton.visibility = View.VISIBLE
                // A single customer cannot go back to a customer list, so the left button becomes
                // a text logout button instead of a back arrow.
                if (core.isSingleCustomer()) {
                    rightNavBarButton.visibility = View.VISIBLE
                    leftNavBarButton.visibility = View.VISIBLE
                    leftNavBarImage.visibility = View.GONE
                    leftNavBarText.visibility = View.VISIBLE
                    navBarBackImage.visibility = View.GONE
                    leftNavBarText.setText(R.string.logout)
                } else {
                    navBarBackImage.visibility = View.VISIBLE
                    leftNavBarButton.visibility = View.VISIBLE
                }
             // With Flutter drawing the menu, both the native nav bar and the support action bar
             // are hidden. The null check and catch leave the screen as is when no action bar
             // exists.
             if (useFlutter)  {
                 hideNavBar()
                 try {
                     if (supportActionBar != null) {
                         supportActionBar!!.hide()
                     }
                 } catch (e: NullPointerException) {
                     print(e.localizedMessage)
                 }
             }

            }
            //No Action
            Fragments.Network -> {}
            //No Action
            Fragments.Velos -> {}
            //No Action
            Fragments.StopCards -> {}
            Fragments.OrderCards -> {
                rightNavBarButton.visibility = View.INVISIBLE
            }
            //No Action
            Fragments.PinReminder -> {}
            //No Action
            Fragments.InvoiceReport -> {}
            //No Action
            Fragments.InvoicePDF -> {}
            //No Action
            Fragments.InvoiceMonth -> {}
            //No Action
            Fragments.InvoiceAmount -> {}
            //No Action
            Fragments.InvoiceNumber -> {}
            //No Action
            Fragments.InvoiceDateRange -> {}
            Fragments.InvoiceSearchReport -> {
                setUpStatusAndNavBars(topNavColour,
                    bottomNavColour, true)
                addTitle(fragmentID)
                return
            }
            //No Action
            Fragments.ReportsVehicleDriver -> {}
            //No Action
            Fragments.ReportsIndividualDriver -> {}
            //No Action
            Fragments.ReportsInvoiceNumber -> {}
            //No Action
            Fragments.ReportSummary -> {}
            //No Action
            Fragments.ReportTransactions -> {}
            //No Action
            Fragments.ReportGraph -> {}
            //No Action
            Fragments.ReportMap -> {}
            //No Action
            Fragments.ReportsInvoice -> {}
            //No Action
            Fragments.WeeklyPricing -> {}
            //No Action
            Fragments.Pricing -> {}
            //No Action
            Fragments.ContactUsMenu -> {}
            //No Action
            Fragments.CardMenu -> {}
            //No Action
            Fragments.DateMenuPage -> {}
            //No Action
            Fragments.ReportFormatMenuPage -> {}
            //No Action
            Fragments.ReportsMenu -> {}
            //No Action
            Fragments.InvoicesMenu -> {}
            //No Action
            Fragments.SearchInvoicesMenu -> {}
            Fragments.GDPRFragemnt -> {
                bottomNavColour = R.color.white
                setUpStatusAndNavBars(
                    topNavColour,
                    bottomNavColour,
                    true
                )
                addTitle(fragmentID)
                return
            }
            else -> {
            }
        }
        // Screens that reach here get the default colours, or the gradient footer for menus, with
        // an animated nav bar change.
        animateBar = true
        setUpStatusAndNavBars(topNavColour,
            bottomNavColour, animateBar)
        addTitle(fragmentID)
    }

    private fun hideNavBar() {
        navBar.visibility = View.GONE
    }

    /**
     * Navigating to `NoFragment` is ignored entirely and `currentFragment` stays unchanged.
     * Navigating to the screen already shown commits nothing, except splash, but still updates
     * state and checks for a pending notification.
     */
    fun navigateToFragment(
        fragmentID: Fragments,
        transition: Transitions = Transitions.InFromRight
    ) {
        log.Log("Navigating to $fragmentID")
        stopSpinner()
        if (fragmentID == Fragments.NoFragment) {
            return
        }

        val customer = CoreVelocityService.instance.selectedCustomer

        val customerId = customer?.customer_id?:""
       // The native nav bar is hidden only for the main menu, which Flutter draws itself.
       navBar.visibility = if (fragmentID == Fragments.MainMenu) { View.GONE } else { View.VISIBLE }

        if (navBar.visibility == View.GONE) {

            supportActionBar?.hide()
        }


        var isFlutter = false

        // Flutter setup is scheduled only when a customer id is present. With an empty id the main
        // menu is still built, but `setupFlutter` is not posted.
        if (fragmentID == Fragments.MainMenu && customerId.length > 0) {
            setUpStatusAndNavBars(R.color.white, R.color.black, false)
            if (customerId != flutterCustomerID) {
                flutterCustomerID = customerId
            }
            isFlutter = true

            if (!flutterInitialised) {
                flutterInitialised = true
            }
        }

        if (currentFragment != fragmentID || currentFragment == Fragments.SplashFragment) {
            log.Log("Opening fragment")
            // Going to splash removes every attached fragment first, so the app restarts from a
            // clean container.
            if (fragmentID == Fragments.SplashFragment) {
                for (_fragment in supportFragmentManager.fragments) {
                    supportFragmentManager.beginTransaction().remove(_fragment).commitAllowingStateLoss()
                }
            }
            var fragment : Fragment?
            fragment = supportFragmentManager.findFragmentByTag(fragmentID.name)

            // Flutter fragments and placeholder fragments are never reused
            var isStale = (fragment != null) && (fragment is FlutterFragment || (fragment as ActivityInterface).fragmentID == Fragments.NoFragment)

            if (recreateFragments.contains(fragmentID)) { isStale = true }

            if (isStale) { fragment = null }
            if (fragment == null) {
                // Unmapped ids get a `NoFragmentFragment` placeholder, which the stale check above
                // throws away on the next visit.
                fragment = when (fragmentID) {
                    Fragments.NoFragment -> NoFragmentFragment.newInstance(fragmentID)
                    Fragments.SplashFragment -> SplashFragment.newInstance(fragmentID)
                    Fragments.LoginFragment -> LoginFragment.newInstance(fragmentID)
                    Fragments.CustomerSelect -> SelectCustomerFragment.newInstance(fragmentID)
                    Fragments.MainMenu -> getCreateFlutterFragment()

                    Fragments.ReportsMenu -> ReportsMenuFragment.newInstance(fragmentID)
                    Fragments.InvoicesMenu -> InvoicesMenuFragment.newInstance(fragmentID)
                    Fragments.SearchInvoicesMenu -> SearchInvoicesMenuFragment.newInstance(
                        fragmentID
                    )
                    Fragments.ContactUsMenu -> ContactUsMenuFragment.newInstance(fragmentID)
                    Fragments.CardMenu -> CardMenuFragment.newInstance(fragmentID)
                    Fragments.DateMenuPage -> DateMenuFragment.newInstance(fragmentID)
                    Fragments.ReportFormatMenuPage -> ReportFormatMenuFragment.newInstance(
                        fragmentID
                    )
                    Fragments.Network -> NetworkFragment.newInstance(fragmentID)
                    Fragments.Velos -> VelosFragment.newInstance(fragmentID)
                    Fragments.StopCards -> StopCardsFragment.newInstance(fragmentID)
                    Fragments.OrderCards -> OrderCardsFragment.newInstance(fragmentID)
                    Fragments.PinReminder -> PinReminderFragment.newInstance(fragmentID)
                    Fragments.InvoiceReport -> InvoiceReportFragment.newInstance(fragmentID)
                    Fragments.InvoicePDF -> InvoicePDFFragment.newInstance(fragmentID)
                    Fragments.InvoiceMonth -> InvoiceSearchByMonthFragment.newInstance(
                        fragmentID
                    )
                    Fragments.InvoiceAmount -> InvoiceSearchByAmountFragment.newInstance(
                        fragmentID
                    )
                    Fragments.InvoiceNumber -> InvoiceSearchByNumberFragment.newInstance(
                        fragmentID
                    )
                    Fragments.InvoiceDateRange -> InvoiceSearchByDateRangeFragment.newInstance(
                        fragmentID
                    )
                    Fragments.InvoiceSearchReport -> InvoiceSearchReportFragment.newInstance(
                        fragmentID
                    )
                    Fragments.ReportsVehicleDriver -> ReportVehicleDriverListFragment.newInstance(
                        fragmentID
                    )
                    Fragments.ReportsIndividualDriver -> IndividualDriversListFragment.newInstance(
                        fragmentID
                    )
                    Fragments.ReportSummary -> ReportSummaryFragment.newInstance(fragmentID)
                    Fragments.ReportTransactions -> ReportTransactionFragment.newInstance(
                        fragmentID
                    )
                    Fragments.ReportGraph -> ReportGraphFragment.newInstance(fragmentID)
                    Fragments.ReportMap -> ReportMapFragment.newInstance(fragmentID)
                    Fragments.ReportsInvoice -> ReportInvoiceFragment.newInstance(fragmentID)
                    Fragments.WeeklyPricing -> FuelSetPricingFragment.newInstance(
                        fragmentID
                    )
                    Fragments.Pricing -> FuelPriceListFragment.newInstance(fragmentID)
                    Fragments.GDPRFragemnt -> GDPRFragment.newInstance(fragmentID)
                    Fragments.Settings -> SettingsFragment.newInstance(
                        fragmentID,
                        this
                    )
                    Fragments.Contact -> ContactFragment.newInstance(
                        fragmentID,
                    )
                    else -> NoFragmentFragment.newInstance(fragmentID)
                }
            }
            if (fragment != null) {
                // Once the activity is finishing, no transaction is committed, yet
                // `currentFragment` is still updated below.
                if (!this.isFinishing) {
                    // Every committed transaction replaces the content container and joins the
                    // back stack under the enum name. `commitAllowingStateLoss` lets it run even
                    // after state was saved. The two modal transitions commit nothing.
                    when (transition) {

                        Transitions.InFromLeft -> {
                            supportFragmentManager.beginTransaction().setCustomAnimations(
                                R.anim.in_from_left,
                                R.anim.out_to_right
                            )
                                .replace(R.id.content, fragment, fragmentID.name)
                                .addToBackStack(fragmentID.name)
                                .commitAllowingStateLoss()
                        }
                        Transitions.InFromRight -> {
                            supportFragmentManager.beginTransaction().setCustomAnimations(
                                R.anim.in_from_right,
                                R.anim.out_to_left
                            )
                                .replace(R.id.content, fragment, fragmentID.name)
                                .addToBackStack(fragmentID.name)
                                .commitAllowingStateLoss()
                        }
                        Transitions.None -> {
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.content, fragment, fragmentID.name)
                                .addToBackStack(fragmentID.name)
                                .commitAllowingStateLoss()
                        }
                        Transitions.ModalInFromBottom -> {}
                        Transitions.ModalOutToBottom -> {}
                    }
                } else { log.Log("Is finishing????")
                }
            }
        }

        // Set after the transaction so the next call's "same screen" check compares against this
        // one.
        currentFragment = fragmentID
        if (isFlutter) {
            // `setupFlutter` runs 2000 ms later on the main thread, giving the newly committed
            // Flutter fragment time to attach before channel calls are sent.
            Handler(Looper.getMainLooper()).postDelayed({
                runOnUiThread {
                    setupFlutter()
                }
            }, 2000)
        }
        // Only a main-menu arrival opens a pending notification screen here, because this call
        // passes `false`.
        showNotificationScreenIfNeeded(false)
    }

    /**
     * Null until the first Flutter fragment is built. It then holds the engine cache key that
     * `onInitialScreenResume` evicts.
     */
    var engineName : String? = null
    /**
     * Defaults to "0" and is updated whenever the main menu opens for a different customer id.
     */
    var flutterCustomerID = "0"

    /**
     * Updates navigation for the main menu even when the cached fragment is returned. A new
     * fragment's engine name appends the customer id. Example: customer "123" gives
     * `FLUTTER_ENGINE_NAME` + "_123", and no selected customer gives "_0".
     */
    fun getCreateFlutterFragment() : VelocityFlutterFragment {
        setNavigation(Fragments.MainMenu)
        if (flutterFragment != null) {
            return flutterFragment!!
        }

        engineName = FLUTTER_ENGINE_NAME + "_" + (CoreVelocityService.instance.selectedCustomer?.customer_id?:"0")
        val fragment = VelocityFlutterFragment.newInstance(
            Fragments.MainMenu,
            engineName!!
        )
        flutterFragment = fragment
        return fragment
    }

    /**
     * Fires on the main menu, or anywhere when forced, and then clears the pending notice whether
     * or not the customer matched. Example: a pending fuel-price notice for "C7" while "C9" is
     * selected opens nothing and is discarded. The nested navigation does not recurse, because
     * `currentFragment` is then Pricing or InvoiceReport.
     */
    fun showNotificationScreenIfNeeded(fromCurrentFragment: Boolean) {
        if (selectedNotificationType != null) {
            if ((currentFragment == Fragments.MainMenu || fromCurrentFragment)) {
                if (selectedNotificationType == NotificationType.FUEL_PRICE && core.fetchCustomerID() == notificationCustomer) { navigateToFragment(
                    Fragments.Pricing
                ) }
                if (selectedNotificationType == NotificationType.INVOICE && core.fetchCustomerID() == notificationCustomer) { navigateToFragment(
                    Fragments.InvoiceReport
                ) }
                selectedNotificationType = null
                notificationCustomer = ""
            }
        }
    }

    /**
     * Posts to the UI thread, so background work may call it directly.
     */
    fun startSpinner() {
        runOnUiThread { progressSpinner.visibility = View.VISIBLE }
    }

    fun stopSpinner() {
        runOnUiThread { progressSpinner.visibility = View.GONE }
    }

    fun sendScreen(screenName : String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setCurrentScreen(this, screenName, screenName)
    }

    /**
     * Resolves the text resource, then delegates to the string overload with the same options.
     */
    fun showAlert(
        delegate: AlertResponseInterface,
        alertTextToShow: Int,
        alertTitleToShow : Int = -1,
        positive : Int = R.string.ok,
        negative : Int = -1,
        editText: String? = null) {
        val str = getString(alertTextToShow)
        showAlert(delegate, str, alertTitleToShow, positive, negative, editText)
    }

    /**
     * Uses the alert layout inside the activity rather than a dialog. A title, negative or
     * positive value of -1 (or any value of 0 or less) hides that part. Listeners are replaced on
     * every call, so only the newest delegate receives clicks. A hidden button stays INVISIBLE and
     * keeps its layout space.
     */
    fun showAlert(delegate: AlertResponseInterface,
                  alertTextToShow: String,
                  alertTitleToShow : Int = -1,
                  positive : Int = R.string.ok,
                  negative : Int = -1,
                  editText: String? = null) {
        runOnUiThread {
            when {
                alertTitleToShow > 0 -> { alertTitle.visibility = View.VISIBLE
                    alertTitle.setText(alertTitleToShow)
                    }
                else -> { alertTitle.visibility = View.GONE }
            }
            alertText.text = alertTextToShow
            alertEditable.visibility = View.GONE
            if (editText != null) {
                alertEditable.visibility = View.VISIBLE
                alertEditable.setText(editText)
            }
            when {
                negative > 0 -> { alertNegative.setText(negative)
                    alertNegative.visibility = View.VISIBLE
                    alertNegative.setOnClickListener {
                        alertView.visibility = View.GONE
                        delegate.negativeClicked()
                    }
                }
                else -> {
                    alertNegative.visibility = View.INVISIBLE
                    alertNegative.setOnClickListener {  }
                }
            }
            when {
                positive > 0 -> { alertPositive.setText(positive)
                    alertPositive.visibility = View.VISIBLE
                    alertPositive.setOnClickListener {
                        alertView.visibility = View.GONE
                        // Passes the input box text even when the box was hidden for this alert.
                        delegate.positiveClicked(alertEditable.getText())
                    }
                }
                else -> {
                    alertPositive.visibility = View.INVISIBLE
                    alertPositive.setOnClickListener {

                    }
                }
            }
            alertView.visibility = View.VISIBLE
        }
    }

    /**
     * Goes to Login without animation; the path is left unchanged until `setNavigation` runs.
     */
    fun forceLogout() = navigateToFragment(Fragments.LoginFragment, transition = Transitions.None)

    /**
     * Reports true whenever any active network exists. It does not check whether that network
     * actually reaches the internet.
     */
    fun isConnected() : Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null
    }

    /**
     * Registers the StreetView platform view factory on each call. It then pushes the API URL,
     * tokens, user and customer ids, distance unit and colours to Flutter in that order, and
     * installs the handler for Flutter's requests. It requires a selected customer, because
     * `graphql_token` is read with `!!`.
     */
    fun setupFlutter() {
        val application = application as VelocityApplication
        application.flutterEngine.platformViewsController.registry.registerViewFactory(
            "StreetView", StreetViewFactory()
        )

        val selectedCustomer = CoreVelocityService.instance.selectedCustomer
        val customerId = selectedCustomer?.customer_id?:"0"

         MethodChannel(
            application.flutterEngine.dartExecutor.binaryMessenger,
            "radius.solutions.telematics/token"
        ).let { channel ->
             val token = URLConstructor.constructor.validToken()

             val graphqlToken = selectedCustomer!!.graphql_token
                channel.invokeMethod(
                    "didReceiveAPIUrl",
                    URLConstructor.constructor.baseUrl()
                )
                channel.invokeMethod(
                    "didReceiveToken",
                    token
                )
                channel.invokeMethod(
                    "didReceiveGraphToken",
                    graphqlToken
                )
             channel.invokeMethod(
                 "didReceiveUserID",
                 settings.readInt(SettingsKeys.User_ID).toString()
             )
             channel.invokeMethod(
                 "didReceiveCustomerID",
                 customerId
             )
             // A stored distance unit of "1" sends "mph"; any other value, including none, sends
             // "kmh".
             channel.invokeMethod(
                 "didReceiveUnitSettings",
                 if (settings.readString(SettingsKeys.Distance_Unit) == "1") "mph" else "kmh"
             )
             // `toHexString` gives eight ARGB digits and `substring(2)` drops the alpha pair.
             // Example: 0xFF3366CC becomes "ff3366cc" and is sent as "#3366cc".
             channel.invokeMethod(
                 "didReceiveButtonTextColour",
                 "#${Integer.toHexString(resources.getColor(R.color.button_text_color)).substring(2)}"
             )
             channel.invokeMethod(
                 "didReceivePrimaryColour",
                 "#${Integer.toHexString(resources.getColor(R.color.colorPrimary)).substring(2)}"
             )
            // Maps each command Flutter sends to a native screen or action; unknown commands only
            // read a "serviceID" entry from a map argument and print it.
            channel.setMethodCallHandler { call, result ->
                when (call.method) {
                   "Close" -> {
                        navigateToFragment(
                            when {
                                CoreVelocityService.instance.isSingleCustomer() -> Fragments.LoginFragment
                                else -> Fragments.CustomerSelect
                            }
                        )
                    }
                   "OPEN_FILE" -> {
                       // Resolves the argument as a path relative to "./" and shares it through
                       // the FileProvider authority "<package>.fileProvider". Any exception, such
                       // as a path not covered by that provider, ends in the "No Application"
                       // toast.
                       val file = File("./${call.arguments}")
                       try {
                       val pdfOpenIntent = Intent(Intent.ACTION_VIEW).apply {
                           val uri = FileProvider.getUriForFile(this@VelocityActivity,"${this@VelocityActivity.packageName}.fileProvider",file)
                           addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                           setDataAndType(uri, "application/pdf")
                       }
                           // Existence is checked only after the URI is built; a missing file
                           // shows the "corrupted" toast instead of the chooser.
                           if (file.exists()) {
                               startActivity(Intent.createChooser(pdfOpenIntent, "Open"))
                           } else {
                               Toast.makeText(this, "File is corrupted", Toast.LENGTH_LONG).show()
                           }

                      } catch (e : Exception) {
                           Toast.makeText(this,"No Application is found to open this file." , Toast.LENGTH_LONG).show()
                      }
                    }

                    "FAIL" -> {
                        showAlert(this@VelocityActivity,"Error","Issue retrieving positions...")
                    }
                    "NETWORK" -> navigateToFragment(Fragments.Network)
                    "VELOS" -> navigateToFragment(Fragments.Velos)
                    "FUEL_PRICES" -> navigateToFragment(Fragments.Pricing)
                    "CONTACT_US" -> navigateToFragment(Fragments.ContactUsMenu)
                    "MANAGE_CARDS" -> navigateToFragment(Fragments.CardMenu)
                    "REPORTS" -> navigateToFragment(Fragments.ReportsMenu)
                    "INVOICES" -> navigateToFragment(Fragments.InvoicesMenu)
                    "NOTIFICATION_OPTIONS" -> navigateToFragment(Fragments.Settings)
                    "WEEKLY_PRICING" -> navigateToFragment(Fragments.WeeklyPricing)
                    else -> {
                        val serviceId = "${(call.arguments as Map<String, String> )["serviceID"] ?: ""}"
                        print("service_id is ${serviceId}")
                    }
                }
            }
       }
    }

    /**
     * Builds a native dialog on the UI thread; its OK button only dismisses it.
     */
    override fun showDelegatedAlert(title : String, body : String) {
        runOnUiThread {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(body)

            builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            }

            builder.show()
        }
    }

    /**
     * Keeps the application's current-activity reference in step with the lifecycle; a null value
     * clears it.
     */
    private fun setApplication(activity: VelocityActivity?) {
        val application = applicationContext as VelocityApplication
        application.currentActivity = activity
    }

    /**
     * Drops any pending notification without opening a screen.
     */
    fun openScreen() {
        selectedNotificationType = null
        notificationCustomer = ""
    }

    fun startRating() {
    }

    /**
     * Any exception while building or showing the dialog, such as a context that can no longer
     * show windows, is ignored.
     */
    fun showAlert(theContext: Context, header : String, body : String) {
        try {
            val builder = AlertDialog.Builder(theContext)
                .setTitle(header).setMessage(body).setPositiveButton(theContext.getString(
                    R.string.ok)) { _, _ -> }
            builder.show()
        } catch (err: Exception) { }
    }

    fun showAlert(theContext: Context, header : Int, body : Int) {
        showAlert(theContext, theContext.getString(header), theContext.getString(body))
    }

    private fun compileIgnoreList() {

    }


    /**
     * One database instance per process, reassigned on every `onCreate`; reading it before the
     * first `onCreate` throws because it is lateinit.
     */
    companion object {
        lateinit var velocityDatabase: VelocityDatabase
    }

}
