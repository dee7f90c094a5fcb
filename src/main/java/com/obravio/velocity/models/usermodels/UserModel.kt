/*
 * Holds the user part of a login response. writeCustomers turns every entry in customer_list into
 * a Customer entity that shares one permission list and one set of access flags, then replaces the
 * stored customers inside singleThreadAsync.
 */
package com.obravio.velocity.models.usermodels

import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.helperclasses.singleThreadAsync
import java.util.Date

data class UserModel(
    val user_id: Int,
    val user_first_name: String = "",
    val user_last_name: String = "",
    val user_distance_unit: Int,
    val user_email: String = "",
    val customer_list: List<CustomerModel> = arrayListOf()
) : ServiceInterface
{
    // The list is the login-level permissions, not per-customer ones, so each stored customer gets
    // the same permissions and flags.
    fun writeCustomers(list: ArrayList<String>)
    {
        val customers = customer_list
        
        val customerEntities = arrayListOf<Customer>()
        
        //Set to true if the permission list contains that permission, otherwise false
        var canAccessLiveMap = false
        var canAccessJourneyHistory = false
        var canAccessDriverPerformance = false
        var canManageKinesisGroups = false
        
        // A flag becomes true if its exact string appears anywhere in the list; other strings are
        // ignored and duplicates change nothing, so an empty list leaves all four false.
        for (permission in list)
        {
            when (permission)
            {
                "can_access_live_map" -> {
                    canAccessLiveMap = true
                }
                "can_access_journey_history" -> {
                    canAccessJourneyHistory = true
                }
                "can_access_driver_performance" -> {
                    canAccessDriverPerformance = true
                }
                "can_manage_kinesis_groups" -> {
                    canManageKinesisGroups = true
                }
            }
        }
        
        for (customer in customers)
        {
            // A null graphql_token is stored as an empty string, and Date().time is read per
            // customer, so timestamps may differ by milliseconds.
            val customerEntity = Customer(customer.customer_id, customer.customer_name,
                customer.graphql_token ?: "", customer.kinesis_cust_service_tel_no,
                customer.telematics_fleet_type, customer.customer_services_tel_no,
                customer.master_customer_id, customer.eroute_app_url,
                customer.is_multi_brand_customer, customer.show_velos_feature,
                customer.is_kinesis_core_customer, customer.country_code,
                customer.show_telematics_mpg_feature, customer.show_fuel_prices_feature,
                customer.features as ArrayList<String>, list, Date().time,
                canAccessLiveMap, canAccessJourneyHistory,
                canAccessDriverPerformance, canManageKinesisGroups,
                customer.is_atom_only_customer)
            
            customerEntities.add(customerEntity)
        }
        
        // Customers are cleared before the new set is inserted, so stored customers match this
        // login's list; an empty customer_list leaves none.
        singleThreadAsync {
            database.customerDao().clearCustomers()
            
            database.customerDao().insertCustomers(customerEntities)
        }
    }
}
