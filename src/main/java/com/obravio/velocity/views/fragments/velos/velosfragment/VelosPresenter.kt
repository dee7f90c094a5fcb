/*
 * Checks and sends a Velos call-back request, then shows the server's answer. submit checks the
 * name, then the phone number. It fills the params shared from BasePresenter, sets networkCall and
 * posts. parseSuccess decodes the reply into SuccessCheck and picks which message to show.
 * selectedTimeSlot starts at Anytime and changes only through selectTime.
 */
package com.obravio.velocity.views.fragments.velos.velosfragment

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.app_interfaces.NetworkInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.extensions.isValidPhoneNumber
import com.obravio.velocity.models.SuccessCheck
import com.obravio.velocity.views.baseFragments.BasePresenter
import java.lang.ref.WeakReference

class VelosPresenter(private val viewDelegate: VelosInterface, var activityDelegate: ActivityInterface) : BasePresenter(WeakReference(activityDelegate)) {

    var selectedTimeSlot: VelosChosenTime = VelosChosenTime.Anytime

    /**
     * The checks run in order, so only the first failure is shown. A blank name (including "   ")
     * with a bad number shows only the name alert.
     */
    fun submit(name: String, number: String){
        // Check variables entered are valid
        if(name.isBlank()) {
            viewDelegate.showVelosAlert(R.string.enter_valid_name)
        }else if(!number.isValidPhoneNumber()){
            viewDelegate.showVelosAlert(R.string.enter_valid_number)
        }else {
            // Send Velos request to back-end
            params.clear()
            // params is cleared just above so keys from an earlier request are not posted.
            // time_to_call gets the enum's value, for example "AM".
            params["customer"] = core.fetchCustomerID()
            params["customer_name"] = name
            params["phone_number"] = number
            params["time_to_call"] = selectedTimeSlot.value
            networkCall = NetworkCalls.VelosRequest
            sendPostNetworkRequest(urlConstructor.velosURL(), getPostData())
        }
    }

    // If request is successful, show message
    override fun parseSuccess(response: String) {
        // Progress stops first, whatever the reply says.
        this.stopProgress()
        val successCheck = gson.fromJson(response, SuccessCheck::class.java)

        // There are three outcomes: success shows the fixed ok text, a failure with a detail shows
        // the server's detail, and any other failure shows the fixed fail text.
        if(successCheck.success){
            // Show success message
            viewDelegate.showVelosAlert(R.string.sendvelosmessageok)

        }else if(successCheck.detail.isNotEmpty()){
            // Show failure message
            viewDelegate.showVelosAlert(successCheck.detail)
        }else{
            // Show failure message
            viewDelegate.showVelosAlert(R.string.sendvelosmessagefail)
        }
    }

    // Arrange the time slots that the customer will be called in
    fun selectTime(timeSlot: VelosChosenTime){
        // The slot is stored before the view updates, so the ticked box and a later submit agree.
        selectedTimeSlot = timeSlot
        viewDelegate.arrangeTimeSlots(selectedTimeSlot)
    }
}
