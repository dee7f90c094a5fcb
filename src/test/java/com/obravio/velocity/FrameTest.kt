/*
 * Checks the activity's shared frame views after launch, and checks that every layout file in the
 * module inflates.
 */
package com.obravio.velocity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obravio.velocity.views.customcomponents.ComboEditBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.io.File

class FrameTest : AppTest() {

    @Test
    fun activityFrameHoldsNavBarAlertAndSpinner() {
        launch()
        assertNotNull(view<View>(R.id.nav_bar))
        assertNotNull(view<ComboEditBox>(R.id.alert_input))
        assertEquals(View.GONE, view<View>(R.id.alert_view).visibility)
        activity.startSpinner()
        waitUntil("spinner") { view<View>(R.id.spinner_layout).visibility == View.VISIBLE }
    }

    @Test
    fun everyLayoutInflates() {
        launch()
        val inflater = LayoutInflater.from(activity)
        File("src/main/res/layout").list()!!.forEach {
            // Each file name maps to its R.layout id by reflection; inflating with a throwaway
            // FrameLayout parent and attachToRoot false resolves layout params without attaching
            // the view.
            inflater.inflate(R.layout::class.java.getField(it.removeSuffix(".xml")).getInt(null), FrameLayout(activity), false)
        }
    }
}
