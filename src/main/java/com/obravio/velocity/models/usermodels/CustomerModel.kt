/*
 * Holds a flat record of identifiers, contact numbers, a URL, feature switches, feature and
 * permission name lists and a token, with a default for every field so it can be built with no
 * arguments.
 */
package com.obravio.velocity.models.usermodels

/**
 * Only the four has_ flags are var and can change after construction; other fields change only
 * through copy(), and country_code alone defaults to a non-empty string.
 */
data class CustomerModel(
    val customer_name: String = "",
    val customer_id: String = "",
    val kinesis_cust_service_tel_no: String = "",
    val telematics_fleet_type: Int = 0,
    val customer_services_tel_no: String = "",
    val master_customer_id: String = "",
    val eroute_app_url: String = "",
    val is_multi_brand_customer: Boolean = false,
    val show_velos_feature: Boolean = false,
    val is_kinesis_core_customer: Boolean = false,
    val country_code: String = "44",
    val show_telematics_mpg_feature: Boolean = false,
    val show_fuel_prices_feature: Boolean = false,
    val features: List<String> = mutableListOf(),
    val permissions: List<String> = mutableListOf(),
    var has_live_map: Boolean = false,
    var has_journey_history: Boolean = false,
    var has_driver_performance: Boolean = false,
    var has_group_manage: Boolean = false,
    val is_atom_only_customer: Boolean = false,
    val graphql_token: String = ""
)
