/*
 * Groups two nested enums, one of settings keys and one of value kinds. The outer class has no
 * members, so both enums are reached through it, e.g. SettingsConstants.SettingsKeys.Username.
 */
package com.obravio.velocity.constants

class SettingsConstants {
    enum class SettingsKeys{
        Username,
        Password,
        User_ID,
        First_Name,
        Surname,
        Email_Address,
        Distance_Unit,
        CustomerID,
        Customer_Services_Phone_Display,
        Customer_Services_Phone,
        UserPermissions,
        AutoLogin,
        Update_Token,
        Push_Token,
        Push_Token_User
    }

    enum class SettingsDataTypes{
        Settings_String,
        Settings_Integer,
        Settings_Boolean,
        Settings_Float,
        Settings_Long,
        }
}
