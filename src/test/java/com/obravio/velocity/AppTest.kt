package com.obravio.velocity

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import io.flutter.plugin.common.MethodCall
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.activities.VelocityActivity
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.usermanagement.login.LoginFragment
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part for the job tests: the backend stand-in, Firebase as the host would set it up,
 * and the app launched from its manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val backend: BackendServer by lazy { BackendServer.start() }
    }

    lateinit var activity: VelocityActivity

    @Before
    fun host() {
        URLConstructor.constructor.server = backend.url()
        URLConstructor.constructor.userToken = ""
        CoreVelocityService.instance.selectedCustomer = null
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // Library manifests are not merged: the host starts Picasso's provider itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Each test is a new process with its own data folder: forget the FileProvider roots of the last one.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    }

    /** Starts the app and waits for the screen that follows the splash. */
    fun launch(): VelocityActivity {
        activity = Robolectric.buildActivity(VelocityActivity::class.java).setup().get()
        return activity
    }

    /** Runs the main looper, moving its clock on, until the condition holds (network replies arrive meanwhile). */
    fun waitUntil(what: String, seconds: Long = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    inline fun <reified T : Fragment> waitForScreen(): T {
        waitUntil(T::class.java.simpleName) { screen() is T && screen()!!.isResumed }
        return screen() as T
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)

    /** Logs in as alice (one customer, so the Flutter main menu opens) and, once its handler is installed, sends a menu call as Dart does. */
    fun openFromMainMenu(method: String) {
        login("alice", "fuel123")
        waitForScreen<VelocityFlutterFragment>()
        val dart = (activity.application as VelocityApplication).flutterEngine.dartExecutor.binaryMessenger
        waitUntil("the Dart handler") { dart.sendFromDart("radius.solutions.telematics/token", MethodCall(method, null)) }
    }

    /** Launches the app, waits for the login screen and logs in as a user would. */
    fun login(user: String, password: String, launch: Boolean = true) {
        if (launch) launch()
        waitForScreen<LoginFragment>()
        view<EditText>(R.id.login_username).setText(user)
        view<EditText>(R.id.login_password).setText(password)
        view<View>(R.id.login_button).performClick()
    }
}
