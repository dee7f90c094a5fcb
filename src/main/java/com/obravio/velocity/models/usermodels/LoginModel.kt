/*
 * Holds a login response and, on success, turns it into the stored session. updateOrAdd sets the
 * shared request token and counts distinct customers to decide whether the login is
 * multi-customer. For a single customer it selects that customer through core. It then builds a
 * User, writes the user's fields to settings, and replaces the stored user inside
 * singleThreadAsync. Finally it hands the login-level permissions to UserModel.writeCustomers to
 * store every customer.
 */
package com.obravio.velocity.models.usermodels

import com.obravio.velocity.app_interfaces.ServiceInterface
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.database.entities.User
import com.obravio.velocity.helperclasses.singleThreadAsync

data class LoginModel (
    val token : String = "",
    val detail : String = "",
    val user_config : UserModel,
    val permissions : ArrayList<String> = arrayListOf(),
    val success : Boolean = false
) : ServiceInterface {
    /**
     * Returns null without touching the token, settings or database when success is false;
     * otherwise returns the User it stored.
     */
    fun updateOrAdd() : User? {
        if (!success) {
            return null
        }

        URLConstructor.constructor.userToken = "Token $token"

        //Customers sharing a master customer are counted once
        val cleanCustomers = ArrayList<String>()

        // Customers with a master id add that id once; customers without one add their own id with
        // no duplicate check. Example: A and B under master M plus C with none gives [M, C], size
        // 2, so the login is multi-customer; A and B alone give [M].
        for (customer in user_config.customer_list)
        {
            if (customer.master_customer_id.isNotEmpty())
            {
                if (!cleanCustomers.contains(customer.master_customer_id))
                {
                    cleanCustomers.add(customer.master_customer_id)
                }
            }
            else
            {
                cleanCustomers.add(customer.customer_id)
            }
        }

        val isMultiCustomerLogin = cleanCustomers.size >= 2

        val customerId : String

        if (user_config.customer_list != null && user_config.customer_list.isNotEmpty())
        {
            customerId = user_config.customer_list[0].customer_id

            if (!isMultiCustomerLogin)
            {
                val mainCustomer = user_config.customer_list[0]

                // A main customer with no permissions of its own falls back to the login-level
                // permissions list.
                val customerPermissions = if (mainCustomer.permissions.size == 0) {
                    permissions
                } else {
                    mainCustomer.permissions
                }

                val customer = Customer(mainCustomer.customer_id, mainCustomer.customer_name,
                    mainCustomer.graphql_token, mainCustomer.kinesis_cust_service_tel_no,
                    mainCustomer.telematics_fleet_type, mainCustomer.customer_services_tel_no,
                    mainCustomer.master_customer_id, mainCustomer.eroute_app_url,
                    mainCustomer.is_multi_brand_customer, mainCustomer.show_velos_feature,
                    mainCustomer.is_kinesis_core_customer, mainCustomer.country_code,
                    mainCustomer.show_telematics_mpg_feature, mainCustomer.show_fuel_prices_feature,
                    mainCustomer.features as ArrayList<String>, customerPermissions as ArrayList<String>,
                    atom_only_customer = mainCustomer.is_atom_only_customer)
                // Only a single-customer login selects a customer here; with two or more distinct
                // customers nothing is selected.
                core.selectNewCustomer(customer)
            }
        }
        else
        {
            customerId = ""
        }

        val currentUser = User(user_config.user_id, user_config.user_first_name,
            user_config.user_last_name, user_config.user_distance_unit, user_config.user_email,
            token, customerId, isMultiCustomerLogin)

        settings.writeInt(SettingsConstants.SettingsKeys.User_ID, user_config.user_id)
        settings.writeString(SettingsConstants.SettingsKeys.First_Name, user_config.user_first_name)
        settings.writeString(SettingsConstants.SettingsKeys.Surname, user_config.user_last_name)
        settings.writeString(SettingsConstants.SettingsKeys.Email_Address, user_config.user_email)
        settings.writeString(SettingsConstants.SettingsKeys.Distance_Unit,
            user_config.user_distance_unit.toString())

        // Users are cleared before the insert runs, so the previous login's user is replaced
        // rather than kept alongside.
        singleThreadAsync {
            database.userDao().clearUsers()

            database.userDao().insertUser(currentUser)
        }

        user_config.writeCustomers(permissions)

        return currentUser
    }
}
