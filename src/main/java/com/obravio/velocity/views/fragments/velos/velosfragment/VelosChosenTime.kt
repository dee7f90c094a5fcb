/*
 * Time slots a customer can pick; value is sent as time_to_call.
 */
package com.obravio.velocity.views.fragments.velos.velosfragment

enum class VelosChosenTime(val value: String){
    Anytime ("ANYTIME"),
    Am ("AM"),
    Pm ("PM")
}
