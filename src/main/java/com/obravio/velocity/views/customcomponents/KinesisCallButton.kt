/*
 * Shows the customer services number, inflated from contact_customer_services, as tappable text
 * inside this LinearLayout. The number is read from settings once, in setUpView, so later changes
 * to the stored value are not shown. Taps report MenuItem.Call_Us to the delegate.
 */
package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.MenuItemInterface
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.SettingsConstants

class KinesisCallButton : LinearLayout, ServiceInterface {

    lateinit var buttonText: TextView
    /**
     * Null after the one-argument constructor, so taps do nothing until a delegate is assigned.
     */
    var delegate: MenuItemInterface? = null

    // Called when the view is created each time
    constructor(context: Context) : super(context) {
        setUpView(context)
    }

    // Called when the button is created each time
    constructor(context: Context, menuDelegate: MenuItemInterface) : super(context) {
        delegate = menuDelegate
        setUpView(context)
    }

    private fun setUpView(context: Context) {
        // Inflated without attaching, so the single addView below adds it once with layout params
        // from this parent.
        val buttonView = LayoutInflater.from(context).inflate(R.layout.contact_customer_services,
                this, false)

        buttonText = buttonView.findViewById(R.id.csbutton)
        buttonText.text = getPhoneNumber()
        buttonText.setOnClickListener {
            delegate?.buttonPressed(MenuItem.Call_Us)
        }

        addView(buttonView)
    }

    private fun getPhoneNumber() = settings.readString(SettingsConstants.SettingsKeys.Customer_Services_Phone_Display)

}
