/*
 * Checks app pieces that need no screen: the Room database and its DAOs, the time helpers, the
 * single-customer rule in CoreVelocityService, URL building in URLConstructor and login JSON
 * parsing through LoginHelper's Gson. It runs under Robolectric directly rather than through
 * AppTest. A fresh database goes into VelocityActivity's static field before each test, and the
 * service's answers change with the rows inserted into it.
 */
package com.obravio.velocity

import androidx.room.Room
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.database.VelocityDatabase
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.database.entities.User
import com.obravio.velocity.helperclasses.LoginHelper
import com.obravio.velocity.helperclasses.TimeAndDateHelper
import com.obravio.velocity.models.usermodels.LoginModel
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.activities.VelocityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CoreTest {

    @Before
    fun openDatabase() {
        // Main-thread queries are allowed because the tests call the DAOs directly on the test
        // thread.
        VelocityActivity.velocityDatabase = Room.databaseBuilder(
            RuntimeEnvironment.getApplication(), VelocityDatabase::class.java, "VelocityDB"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }

    @Test
    fun databaseStoresCustomerCardAndUser() {
        val db = VelocityActivity.velocityDatabase
        db.customerDao().insertCustomers(arrayListOf(Customer("C1", "Acme", features = arrayListOf("crystal"))))
        db.fuelCardDao().insertCards(arrayListOf(FuelCard("7001", "Van 1", "0001", stopped = true, iso_number = 7)))
        db.userDao().insertUser(User(5, "Ann", "Lee", 1, "ann@example.com", "tok"))

        val customer = db.customerDao().findCustomerByID("C1")
        assertEquals("Acme", customer?.customer_name)
        assertEquals(arrayListOf("crystal"), customer?.features)
        // single() fails unless exactly one card is stored.
        val card = db.fuelCardDao().getAllCardsAsArray().single()
        assertEquals("Van 1", card.card_holder)
        assertTrue(card.stopped)
        assertEquals(7, card.iso_number)
        // Read while only one user exists; the second insert below is then found by its id.
        assertEquals("ann@example.com", db.userDao().getCurrentUserList().single().user_email)
        db.userDao().insertUser(User(6, "Bo", "Ray", 1, "bo@example.com", "tok2"))
        assertEquals("bo@example.com", db.userDao().findUserByID(6)?.user_email)
        db.userDao().clearUsers()
        assertTrue(db.userDao().getAllUsers().isEmpty())
    }

    @Test
    fun timeHelpersCountMinutesAndFindTheTime() {
        val app = RuntimeEnvironment.getApplication()
        val (h, m) = app.getString(R.string.hours_initial) to app.getString(R.string.minutes_initial)
        // 90 minutes is 1 hour and 30, and the string form is parsed the same way, so 150 gives 2
        // and 30; the unit letters come from string resources.
        assertEquals("1$h 30$m", TimeAndDateHelper.readableTimeFromMinutes(90, app))
        assertEquals("2$h 30$m", TimeAndDateHelper.readableTimeFromMinutes("150", app))
        val inHalfAnHour = { SimpleDateFormat("hh:mm a").format(Date(System.currentTimeMillis() + 30 * 60_000)) }
        val before = inHalfAnHour()
        // The expected time is taken both before and after the call, so a minute that turns over
        // between them still passes.
        assertTrue(TimeAndDateHelper.convertMinutesToNowTime(30).let { it == before || it == inHalfAnHour() })
        assertEquals("14:30", TimeAndDateHelper.extractTimeFromStringDate(" 2024-01-05 14:30:00 "))
        // A date with no time part yields the empty result.
        assertEquals("", TimeAndDateHelper.extractTimeFromStringDate("2024-01-05"))
    }

    @Test
    fun singleCustomerCountsMasterIds() {
        val dao = VelocityActivity.velocityDatabase.customerDao()
        val core = CoreVelocityService.instance
        // With no customers stored the service reports a single customer; two customers sharing
        // master M1 still count as one, and a third with no master id makes more than one.
        assertTrue(core.isSingleCustomer())
        dao.insertCustomers(arrayListOf(Customer("C1", master_customer_id = "M1"), Customer("C2", master_customer_id = "M1")))
        assertTrue(core.isSingleCustomer())
        dao.insertCustomers(arrayListOf(Customer("C3")))
        assertFalse(core.isSingleCustomer())
    }

    @Test
    fun urlsFollowTheServerSetting() {
        val urls = URLConstructor().apply { server = "http://127.0.0.1:8080/" }
        assertEquals("http://127.0.0.1:8080/api/v4/mobile/login/?app_platform=android&bundle_id=com.x", urls.login("com.x"))
        assertEquals("http://127.0.0.1:8080/vapi/v2/contacts/contactus/nps/", urls.getNPS())
        assertEquals("http://127.0.0.1:8080/api/v4/mobile/report/map/", urls.fetchReport("map/"))
        // Without a server set, the default address is used.
        assertEquals("https://www.fleet-portal.example/api/v4/mobile/", URLConstructor().serverString())
    }

    @Test
    fun loginReplyParsesThroughTheAppGson() {
        val json = """{"token":"abc","success":true,"permissions":[],
            "user_config":{"user_id":"12","user_first_name":null,"user_last_name":"Lee","user_distance_unit":"3.5",
            "user_email":"a@b.c","customer_list":[{"customer_id":44,"customer_name":"Acme","features":[],"permissions":[]}]}}"""
        val login = LoginHelper.gson.fromJson(json, LoginModel::class.java)
        assertEquals("abc", login.token)
        // The app's Gson turns the string "12" into 12, a null first name into an empty string,
        // the "3.5" distance unit into 0 and the numeric customer id 44 into "44".
        assertEquals(12, login.user_config.user_id)
        assertEquals("", login.user_config.user_first_name)
        assertEquals(0, login.user_config.user_distance_unit)
        assertEquals("44", login.user_config.customer_list[0].customer_id)
    }
}
