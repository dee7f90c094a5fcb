/*
 * Supplies the Contact Us menu buttons and handles their presses. Each query tag is stored as the
 * core's current contact query before the presenter navigates to the shared Contact screen, so
 * that screen is reached with the chosen query recorded. The Call_Us tag instead builds a dial
 * intent from the customer services number in settings and hands it to the view through makeCall.
 */
package com.obravio.velocity.views.fragments.menus.contactusmenu

import android.content.Intent
import android.net.Uri

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

class ContactUsMenuPresenter(private var viewDelegate: ContactUsMenuInterface,
                             var activityDelegate: ActivityInterface) : BasePresenter(WeakReference<ActivityInterface>(activityDelegate)) {

    fun addButtons() : ArrayList<MenuModel>{
        val tmp = arrayListOf<MenuModel>()
        tmp.add(MenuModel(MenuItem.VelocityCardQuery,R.string.card_query, R.drawable.ic_tileicon_card_query))
        tmp.add(MenuModel(MenuItem.VelocityPriceQuery,R.string.price_query, R.drawable.ic_tileicon_price_query))
        tmp.add(MenuModel(MenuItem.VelocityInvoiceQuery,R.string.invoice_query, R.drawable.ic_tileicon_invoice_query))
        tmp.add(MenuModel(MenuItem.VelocityCreditQuery,R.string.credit_query, R.drawable.ic_tileicon_credit_query))
        tmp.add(MenuModel(MenuItem.VelocityRequestCallback,R.string.request_callback, R.drawable.ic_tileicon_request_a_query))
        tmp.add(MenuModel(MenuItem.VelocitySuggestFeature,R.string.suggest_feature, R.drawable.ic_tileicon_suggest_improvement))
        tmp.add(MenuModel(MenuItem.VelocityOtherQuery,R.string.other_query ,R.drawable.ic_tileicon_other_query))
        // Call_Us is the only entry given 0 for both its text and icon resources.
        tmp.add(MenuModel(MenuItem.Call_Us, 0,0))

        return tmp
    }

    fun buttonPressed(tag : MenuItem){
        when (tag){
            MenuItem.Call_Us -> { startCallToCustomerServices()}
            else -> {
                    // Any tag other than Call_Us, including ones not in addButtons, is recorded
                    // here before navigating to Contact.
                    getCore().currentContactUsQuery = tag
                viewDelegate.navigate(Fragments.Contact)
            }
        }
    }

    //region call
    private fun getPhoneNumber() : String{
        return getSettings().readString(SettingsConstants.SettingsKeys.Customer_Services_Phone)
    }

    private fun startCallToCustomerServices(){
        val phoneNumStr = "tel:${getPhoneNumber()}"
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse(phoneNumStr))
        viewDelegate.makeCall(intent)


    }
    //endregion
}
