package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.BrandButtonInterface
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.models.reports.ReportBrand

/**
 * Toggle for one brand; the shown state always follows model.visible.
 */
class BrandButton : LinearLayout, ServiceInterface {
    lateinit var button: TextView

    lateinit var label: TextView
    var model: ReportBrand = ReportBrand()
    var delegate: BrandButtonInterface? = null
    var buttonWidth: Int = 120
    var textColour: Int = Color.WHITE
    var offTextColour: Int = Color.BLACK

    // Called when the view is created each time
    constructor(context: Context) : super(context) {
        // Without a delegate and with a default ReportBrand, clicks only flip the local state.
        setUpView(context)
    }

    // Called when the button is created each time
    constructor(context: Context, buttonDelegate: BrandButtonInterface, model: ReportBrand, expectedWidth: Int) : super(context) {
        delegate = buttonDelegate
        this.model = model
        buttonWidth = expectedWidth
        setUpView(context)
    }

    private fun setUpView(context: Context) {

        // Setup button colours
        offTextColour = ContextCompat.getColor(context, R.color.header_title)

        // A brand named shell, in any letter case, keeps the off text colour even when on.
        if (model.brandName.equals("shell", true)) {
            textColour = offTextColour}

        // Padding to make sure that the background colour does not touch
        // other views
        val quaterPad = context.resources.getDimension(R.dimen.quater_padding).toInt()
        setPadding(quaterPad, quaterPad, quaterPad, quaterPad)

        // Setup the toggle button
        button = TextView(context)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        button.gravity = Gravity.CENTER
        button.typeface = Typeface.DEFAULT_BOLD
        button.text = model.brandName

        // Must run after button is created, since it sets the button's background and text colour.
        adjustToggleState()
        addView(button, MATCH_PARENT, MATCH_PARENT)

        setOnClickListener {
            // The ReportBrand passed in is changed in place, so the caller's object sees the flip
            // before the delegate is told.
            model.visible = !model.visible
            adjustToggleState()
            delegate?.brandToggled(model)
        }
    }

    // Turns the button on or off
    private fun adjustToggleState() {
        if (model.visible){
            button.background = RoundedRectangle(model.brandColour)
            button.setTextColor(textColour)
        } else {
            button.setBackgroundResource(R.drawable.brand_toggle_selected)
            button.setTextColor(offTextColour)
        }
    }

    // Setter for use when not wanting the use of a delegate
    fun setToggle(b:Boolean) {
        // Does not notify the delegate.
        model.visible = b
        adjustToggleState()
    }

}
