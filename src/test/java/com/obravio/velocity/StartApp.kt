/*
 * start() waits for each screen to settle and calls show() on the splash, the login screen and
 * then the main menu or customer list, so one run writes three numbered pictures; show() reads the
 * texts of the window's view tree and draws that same tree into a PNG.
 */
package com.obravio.velocity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obravio.velocity.views.flutter.VelocityFlutterFragment
import com.obravio.velocity.views.fragments.usermanagement.login.LoginFragment
import com.obravio.velocity.views.fragments.usermanagement.selectcustomer.SelectCustomerFragment
import com.obravio.velocity.views.fragments.usermanagement.splashfragment.SplashFragment
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not part of the normal test run): `mvn -B test -Dtest=StartApp [-Duser=.. -Dpassword=..]`.
 * Runs the app under Robolectric against the backend stand-in, logs in, and for each screen it
 * reaches prints its name and visible texts and saves a picture under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        launch()
        waitUntil("splash") { screen() is SplashFragment }
        show()
        waitForScreen<LoginFragment>()
        show()
        // Without -Duser and -Dpassword the alice account is used; launch = false because launch()
        // already ran above.
        login(System.getProperty("user", "alice"), System.getProperty("password", "fuel123"), launch = false)
        // Either screen may follow login (in UserTest alice reaches the main menu, bob and carol
        // the list); isResumed and, for the list, its first rows keep show() from catching a
        // half-built screen.
        waitUntil("the main menu or the customer list") {
            (screen() is VelocityFlutterFragment || screen() is SelectCustomerFragment) && screen()!!.isResumed
        }
        (screen() as? SelectCustomerFragment)?.let { list ->
            waitUntil("the customer rows") { list.listAdapter != null && list.listView.childCount > 0 }
        }
        show()
    }

    private var count = 0

    private fun show() {
        val name = screen()?.tag ?: "none"
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        // coerceAtLeast(1) keeps createBitmap from throwing while the decor view still reports a
        // size of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The prefix ++count numbers the files 1, 2, 3 in visiting order, and the path is relative
        // to the working directory.
        val file = File("target/screens/${++count}-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN $name: ${texts.joinToString(" | ")}  ($file)")
    }
}
