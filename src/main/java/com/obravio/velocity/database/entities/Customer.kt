/*
 * Holds one customer's record: contact numbers, links, feature flags, permission lists and an
 * update time. It can be turned into a CustomerModel, which receives every field except
 * last_updated.
 */
package com.obravio.velocity.database.entities

import com.obravio.velocity.models.usermodels.CustomerModel
import java.util.Date

/**
 * Every property has a default, so an empty Customer can be built and filled in later.
 * last_updated takes the time of construction in epoch milliseconds, and country_code starts as
 * "44".
 */
data class Customer(
    var customer_id: String = "",
    var customer_name: String = "",
    var graphql_token:String = "",
    var kinesis_cust_service_tel_no: String = "",
    var telematics_fleet_type: Int = 0,
    var customer_services_tel_no: String = "",
    var master_customer_id: String = "",
    var eroute_app_url: String = "",
    var multi_brand_customer: Boolean = false,
    var show_velos_feature: Boolean = false,
    var kinesis_core_customer: Boolean = false,
    var country_code: String = "44",
    var show_telematics_mpg_feature: Boolean = false,
    var show_fuel_prices_feature: Boolean = false,
    var features: ArrayList<String> = arrayListOf(),
    var permissions: ArrayList<String> = arrayListOf(),
    var last_updated: Long = Date().time,
    var has_live_map: Boolean = false,
    var has_journey_history: Boolean = false,
    var has_driver_performance: Boolean = false,
    var has_group_manage: Boolean = false,
    var atom_only_customer: Boolean = false

){
    fun CreateCustomerModel():CustomerModel{
        // Arguments go by position, with customer_name before customer_id and graphql_token last.
        // Reordering CustomerModel's parameters would silently swap same-typed values.
        return CustomerModel(customer_name,customer_id,kinesis_cust_service_tel_no,telematics_fleet_type,customer_services_tel_no,master_customer_id,eroute_app_url,multi_brand_customer,show_velos_feature,kinesis_core_customer,country_code,show_telematics_mpg_feature,show_fuel_prices_feature,features,permissions,has_live_map,has_journey_history,has_driver_performance,has_group_manage,atom_only_customer,graphql_token)
    }
}
