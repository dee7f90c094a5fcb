/*
 * Inflates component_date_range into this LinearLayout and turns taps on its start, end and submit
 * views into delegate calls. The view holds no dates itself; callers can reach the three views
 * through the public fields.
 */
package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.DateRangeComponentInterface
import com.obravio.velocity.app_interfaces.ServiceInterface

class KinesisDateRangeComponent : LinearLayout, ServiceInterface {

    lateinit var startButton: TextView
    lateinit var endButton: TextView
    lateinit var submitButton: ImageView
    /**
     * Stays null with the one-argument constructor; each listener uses a safe call, so presses are
     * ignored until it is set.
     */
    var delegate: DateRangeComponentInterface? = null

    // Called when the view is created each time
    constructor(context: Context) : super(context) {
        setUpView(context)
    }

    // Called when the button is created each time
    constructor(context: Context, rangeDelegate: DateRangeComponentInterface) : super(context) {
        delegate = rangeDelegate
        setUpView(context)
    }

    private fun setUpView(context: Context) {
        // The three findViewById lookups need those ids in the layout; a missing one fails when
        // its listener is set.
        val buttonView = LayoutInflater.from(context).inflate(R.layout.component_date_range,
                this, false)

        startButton = buttonView.findViewById(R.id.startdatebutton)
        endButton = buttonView.findViewById(R.id.enddatebutton)
        submitButton = buttonView.findViewById(R.id.submitbutton)

        startButton.setOnClickListener {
            delegate?.startPressed()
        }

        endButton.setOnClickListener {
            delegate?.endPressed()
        }

        submitButton.setOnClickListener {
            delegate?.submitPressed()
        }

        addView(buttonView)
    }

}
