/*
 * Callbacks a contact screen implements so its presenter can mark invalid fields, toggle input,
 * and report server replies or failures.
 */
package com.obravio.velocity.views.fragments.contact.contactfragment

import com.obravio.velocity.models.contactus.ContactUsModel

interface ContactInterface {
	fun resetErrors()
	fun setFieldAsError(field: ContactField, isError: Boolean = true)
	fun forceFocus()
	fun enableViews(enabled: Boolean)

	fun reactToReply(returnedJSON: ContactUsModel?)
	fun goBackToMain()
	fun contactUsFailed()
}
