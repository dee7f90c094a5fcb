/*
 * Holds shared session state for the chosen customer, a pending card order, invoice and report
 * selections and menu badges, reached through one instance. Choosing a customer saves its ID and
 * auto-login in settings, formats the customer services number, then starts a card fetch. Later
 * lookups use the in-memory customer first and fall back to the database using the stored ID. The
 * home tile and the single-customer check are both worked out from that data.
 */
package com.obravio.velocity.services

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.SettingsConstants.SettingsKeys
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.models.cards.NewCardModel
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.models.invoices.InvoiceReportItem
import com.obravio.velocity.models.invoices.SelectedInvoiceModel
import com.obravio.velocity.models.reports.SelectedReportModel

class CoreVelocityService: ServiceInterface {

    companion object {
        val instance = CoreVelocityService()
    }

    /**
     * Null after a restart until selectNewCustomer runs; fetchSelectedCustomer covers that gap
     * from settings and the database.
     */
    var selectedCustomer: Customer? = null
    var additionalInfo: String = ""
    var badgeForInvoices: Boolean = false
    var badgeForPricing: Boolean = false
    var selectedReportFormat: MenuItem = MenuItem.No_Tag

    var cardList:List<String> = listOf("")
    var cardListString:String = ""

    //VelOS Invoicing
    var currentInvoiceReport: ArrayList<InvoiceReportItem> = ArrayList<InvoiceReportItem>()

    val selectedInvoiceModel = SelectedInvoiceModel()
    val selectedReportModel = SelectedReportModel()
    var selectedInvoiceNumber:String = ""

    var theSelectedBrand:String = ""

    val cardsToOrder = ArrayList<NewCardModel>()

    var currentContactUsQuery:MenuItem = MenuItem.No_Tag

    /**
     * Saves auto-login and the customer ID, then builds a dialable number as "+" + country code +
     * number. For example, code "44" with "0123456" gives "+44123456".
     */
    fun selectNewCustomer(thisCustomer:Customer) {
        settings.writeBool(SettingsKeys.AutoLogin, true)
        selectedCustomer = thisCustomer
        // A card order still being put together belongs to the customer it was started for.
        if (thisCustomer.customer_id != fetchCustomerID()) { cardsToOrder.clear(); additionalInfo = "" }
        // This write must follow the comparison above, which reads the ID stored before this call;
        // writing first would make the IDs always match and keep the previous customer's order.
        settings.writeString(SettingsKeys.CustomerID, thisCustomer.customer_id)

        val phoneNumber:String
        var customerTel: String = thisCustomer.customer_services_tel_no

        // The display copy is saved before the trunk digit is stripped, so it keeps the number as
        // stored.
        settings.writeString(SettingsKeys.Customer_Services_Phone_Display, customerTel)
        // For these countries the leading (trunk) digit of the stored number is dropped
        if (thisCustomer.country_code in listOf("32", "33", "44", "49") && customerTel.isNotEmpty()) {
            // The non-empty check keeps substring(1) from throwing on an empty number. Other codes
            // keep every digit: "1" with "5551234" gives "+15551234".
            customerTel = customerTel.substring(1)
        }
        phoneNumber = "+" + thisCustomer.country_code + customerTel

        settings.writeString(SettingsKeys.Customer_Services_Phone, phoneNumber)

        // Refreshes the card table for the new customer; the reply is handled in
        // FuelCardDataService.parseSuccess.
        FuelCardDataService.instance.fetchCards()
    }

    fun fetchSelectedCustomer(): Customer? {
        // The database result is not cached here, so each call repeats the lookup until
        // selectNewCustomer runs. Null when no ID is stored or no row matches it.
        return if (selectedCustomer == null) {
            val customerID = fetchCustomerID()
            log.Log("No selected customer - Looking for customer = $customerID")
            if (customerID.isNotEmpty()) {
                val theCustomer = database.customerDao().findCustomerByID(customerID)
                log.Log("New selected customer = ${theCustomer?.customer_name}")
                theCustomer
            } else {
                null
            }
        } else {
            log.Log("Selected customer = ${selectedCustomer!!.customer_name}")
            selectedCustomer
        }
    }

    fun fetchCustomerID(): String {
        return settings.readString(SettingsKeys.CustomerID, "")
    }

    fun velosButtonContent() : MenuModel {
        val theCustomer = fetchSelectedCustomer()

        return if (theCustomer != null) {
            // Branch order sets priority: a customer with the smartfuels, smartdiesel or crystal
            // feature gets weekly pricing even when the fuel price or velos flags are also set.
            when {
                (theCustomer.features.contains("smartfuels") || theCustomer.features.contains("smartdiesel") || theCustomer.features.contains("crystal")) -> MenuModel(
                    MenuItem.VelocityWeeklyPricing,
                    R.string.weekly_price,
                    R.drawable.ic_tileicon_pricing
                )
                // The fourth argument is true when the permissions lack can_view_api_fuel_prices;
                // the fifth passes the pricing badge flag.
                theCustomer.show_fuel_prices_feature -> MenuModel(
                    MenuItem.VelocityPricing,
                    R.string.fuel_prices,
                    R.drawable.ic_tileicon_pricing,
                    theCustomer.permissions.contains("can_view_api_fuel_prices").not(),
                    core.badgeForPricing
                )
                theCustomer.show_velos_feature -> MenuModel(
                    MenuItem.VelocityVelos,
                    R.string.velos,
                    R.drawable.ic_tileicon_velos
                )
                else -> MenuModel(
                    MenuItem.VelocityComingSoon,
                    R.string.coming_soon,
                    R.drawable.ic_tileicon_velos,
                    false,
                    false,
                    false
                )
            }
        } else {
            // With no customer at all the tile matches the final else branch.
            MenuModel(MenuItem.VelocityComingSoon,
                R.string.coming_soon,
                R.drawable.ic_tileicon_velos,
                false,
                false,
                false)
        }
    }

    /**
     * Counts customer groups: each distinct master_customer_id counts once, and each customer
     * without a master adds its own ID. Example: A and B under master M plus standalone C give [M,
     * C], count 2, so false. An empty table gives 0, so true.
     */
    fun isSingleCustomer(): Boolean {

        val thisIDList = ArrayList<String>()
        val customers = database.customerDao().getAllCustomers()
        customers.forEach {
            if (it.master_customer_id.isNotEmpty()) {
                if (it.master_customer_id !in thisIDList) {
                    thisIDList.add(it.master_customer_id)
                }
            } else {
                thisIDList.add(it.customer_id)
            }
        }

        return thisIDList.count() < 2
    }
}
