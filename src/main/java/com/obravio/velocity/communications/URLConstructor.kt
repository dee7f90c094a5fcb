/*
 * Builds the full request URLs used by the networking code. Each method joins a server root from
 * baseUrl, a version prefix from serverString and an endpoint path constant. Some methods also
 * append the customer ID, which they fetch from CoreVelocityService at call time. The root is
 * filled in lazily in the mutable server field, so a value set there before the first call changes
 * every URL. A shared instance sits in the companion object.
 */
package com.obravio.velocity.communications

import com.obravio.velocity.services.CoreVelocityService

class URLConstructor{
    lateinit var baseURL: String

    var DEBUG_SERVER = "";

    var LIVE_SERVER = "http://www.fleet-portal.example/"

    val ENDPOINT_EXAMPLE = "api/v4/mobile/endpoint"

    val ENDPOINT_LOGIN = "login/?app_platform=android&bundle_id="

    val ENDPOINT_CONFIG = "get_config"

    val ENDPOINT_VELOS = "velos/callback/"

    val ENDPOINT_CONTACT_US = "contacts/contactus/email/"

    val ENDPOINT_NPS = "contacts/contactus/nps/"

    val ENDPOINT_OBRAVIO = "cards/?customer="

    val ENDPOINT_INVOICES = "invoices/?customer="

    val ENDPOINT_INVOICE_LINK = "invoices/pdf_url/"

    val ENDPOINT_INVOICE_SEARCH = "invoices/search/"

    val ENDPOINT_FETCH_REPORT = "report/"

    val ENDPOINT_PRICE_LIST = "fuel/prices/?customer="

    val ENDPOINT_PRICE_BANDS = "current_price_for_customer/?customer="

    val ENDPOINT_CONFIRM_PRICE_BAND = "price/targethistory/create/?customer="

    val ENDPOINT_STOP_CARD = "stopcards/"

    val ENDPOINT_ORDER_CARDS = "ordercards/"

    val ENDPOINT_NOTIFICATIONS_TOKEN = "telematics/alerts/token/"

    val ENDPOINT_NOTIFICATIONS_TOGGLE = "telematics/notifications/togglereceive/"

    var server = ""

    var userToken = ""

    fun example():String { return serverString() + ENDPOINT_EXAMPLE }

    /**
     * With no apiVersion the mobile v4 prefix is used; otherwise the number goes into a vapi path,
     * so serverString(2) gives baseUrl() followed by vapi/v2/.
     */
    fun serverString(apiVersion : Int? = null):String{
        return if (apiVersion == null) baseUrl() + "api/v4/mobile/" else baseUrl() + "vapi/v$apiVersion/"
    }

    fun baseUrl() : String {
        // An empty server is replaced by the built-in HTTPS root and kept, so later calls reuse
        // it; a non-empty value set earlier is returned unchanged.
        if(server==""){
            server = "https://www.fleet-portal.example/"
        }
        return server
    }

    /**
     * Returns the stored token, or an empty string when none has been set.
     */
    fun validToken() : String {
        if(userToken.length>0){
            return userToken
        }
        return ""
    }


    //region Login And Config
    fun login(bundle: String):String{
        // The bundle identifier is appended as given after the query string, with no URL encoding
        // here.
        return serverString() + ENDPOINT_LOGIN + bundle
    }


    /**
     * The map value becomes a path segment between the v4 prefix and get_config.
     */
    fun fetchConfig(map: String) : String { return serverString() + map + "/" + ENDPOINT_CONFIG }


    //endregion

    fun velosURL() : String { return serverString() + ENDPOINT_VELOS }

    //region Contact Us
    fun getContactUsNew() : String { return serverString(2) + ENDPOINT_CONTACT_US }
    //endregion

    //region NPS
    fun getNPS() : String { return serverString(2) + ENDPOINT_NPS }
    //endregion


    //region Invoices
    fun fetchCards() : String { return serverString() + ENDPOINT_OBRAVIO + CoreVelocityService.instance.fetchCustomerID() }


    /**
     * The customer ID is read on every call, so the URL follows whichever customer is current at
     * that moment.
     */
    fun fetchInvoices() : String { return serverString() + ENDPOINT_INVOICES + CoreVelocityService.instance.fetchCustomerID()}

    fun fetchInvoiceLink() : String { return serverString() + ENDPOINT_INVOICE_LINK }

    fun fetchInvoiceSearch() : String {return serverString() + ENDPOINT_INVOICE_SEARCH }


    //endregion

    //region Reports
    fun fetchReport(value:String) : String{ return serverString() + ENDPOINT_FETCH_REPORT + value }
    //endregion

    //region  Price Change

    fun fetchPrices() : String { return serverString(2) + ENDPOINT_PRICE_LIST + CoreVelocityService.instance.fetchCustomerID() }


    fun fetchPriceBands() : String { return serverString() + ENDPOINT_PRICE_BANDS + CoreVelocityService.instance.fetchCustomerID() }


    fun fetchConfirmPriceBands() : String { return serverString() + ENDPOINT_CONFIRM_PRICE_BAND + CoreVelocityService.instance.fetchCustomerID() }


    //endregion

    //region Stop Card

    fun fetchStopCard() : String { return serverString() + ENDPOINT_STOP_CARD }


    //endregion


    //region Order Cards

    fun fetchOrderCards() : String { return serverString() + ENDPOINT_ORDER_CARDS}

    //endregion

    fun sendPushToken() : String { return serverString(1) + ENDPOINT_NOTIFICATIONS_TOKEN }


    /**
     * The token and toggle URLs use API version 1, unlike the contact, NPS and price-list calls,
     * which use version 2.
     */
    fun toggleAlertID() : String { return serverString(1) + ENDPOINT_NOTIFICATIONS_TOGGLE }


    companion object {
        /**
         * Because this is a var, the shared instance can be replaced, and code that reads
         * constructor afterwards sees the new server and token.
         */
        var constructor = URLConstructor()
    }
}
