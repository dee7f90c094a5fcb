/*
 * Names the contact form inputs that validation can flag as errors.
 */
package com.obravio.velocity.views.fragments.contact.contactfragment

enum class ContactField {
    Username, Email, Phone, Invoice, Details
}
