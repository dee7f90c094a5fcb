/*
 * Validates a contact form, builds a JSON contact request and posts it; it also posts NPS scores.
 * The current query type in core decides which fields are required, the form code sent and the
 * page title. Each send sets networkCall first, so the shared parseSuccess and parseFailure
 * callbacks know which request answered and call the matching view method.
 */
package com.obravio.velocity.views.fragments.contact.contactfragment

import android.text.TextUtils

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.extensions.isValidEmailAddress
import com.obravio.velocity.extensions.isValidPhoneNumber
import com.obravio.velocity.models.contactus.ContactUsModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference

import org.json.JSONObject

class ContactPresenter(private var viewDelegate: ContactInterface, var activityDelegate: ActivityInterface) :
BasePresenter(WeakReference(activityDelegate)) {

	//  Validates the form and sends the contact request
	fun submitClicked(name: String, email: String, phone: String, description: String, invoice: String) {
		// Clears marks from a previous attempt before re-checking.
		viewDelegate.resetErrors()

		// Every check runs without returning early, so all bad fields are marked in one pass; this
		// flag records whether any check failed.
		var toReturn = false

		//  Validate
		if (TextUtils.isEmpty(name)) { viewDelegate.setFieldAsError(ContactField.Username); toReturn = true }
		if (!email.isValidEmailAddress()) { viewDelegate.setFieldAsError(ContactField.Email); toReturn = true }
		// The invoice number is required only for invoice queries, and the phone only for callback
		// requests.
		if (core.currentContactUsQuery == MenuItem.VelocityInvoiceQuery) {
			if (TextUtils.isEmpty(invoice)) { viewDelegate.setFieldAsError(ContactField.Invoice); toReturn = true }
		}
		if (core.currentContactUsQuery == MenuItem.VelocityRequestCallback) {
			if (!phone.isValidPhoneNumber()) { viewDelegate.setFieldAsError(ContactField.Phone); toReturn = true }
		}
		if (TextUtils.isEmpty(description)) { viewDelegate.setFieldAsError(ContactField.Details); toReturn = true }


		// On failure, focus is forced and nothing is sent; input is disabled only when a request
		// goes out.
		if (toReturn) {
			viewDelegate.forceFocus()
		}
		else {
			//  Send it
			viewDelegate.enableViews(false)

			val newRequest = JSONObject()

			//  User profile
			newRequest.put("user", settings.readInt(SettingsConstants.SettingsKeys.User_ID))
			newRequest.put("customer", settings.readString(SettingsConstants.SettingsKeys.CustomerID))

			//  Basic Contact and user data
			newRequest.put("comments", description)
			newRequest.put("name", name)
			newRequest.put("created_by", "fuel")
			newRequest.put("email_address", email)
			newRequest.put("contact_form_type", formType())
			// The phone is sent whenever it is given, even for query types that did not validate
			// it.
			if (phone.isNotEmpty()) newRequest.put("contact_number", phone)

			//  If filed for an invoice
			if (core.currentContactUsQuery == MenuItem.VelocityInvoiceQuery) {
				newRequest.put("invoice", invoice)
			}

			// Must be set before sending so the reply is routed to the contact handlers.
			networkCall = NetworkCalls.Send_Contact_Request
			this.sendPostNetworkRequest(urlConstructor.getContactUsNew(), newRequest.toString())
		}
	}

	/**
	 * Maps the query type to the code sent as contact_form_type, e.g. a price query gives "FP";
	 * VelocityOtherQuery and any unlisted type fall to "O".
	 */
	fun formType(): String {
		return when (core.currentContactUsQuery) {
			MenuItem.VelocityRequestCallback -> {"C"}
			MenuItem.VelocityInvoiceQuery -> {"Q"}
			MenuItem.VelocityPriceQuery -> {"FP"}
			MenuItem.VelocityCardQuery -> {"FD"}
			MenuItem.VelocityCreditQuery -> {"FR"}
			MenuItem.VelocitySuggestFeature -> {"F"}
			else -> {"O"}
		}
	}

	//  Sends the NPS score for the given feedback
	fun tryToSubmit(progress: Int, id: String) {
		// Any exception while building or sending is logged, not passed to the caller.
		try {
			val newRequest = JSONObject()

			newRequest.put("feedback_id", id)
			newRequest.put("score", progress)

			// Tags the call so both success and failure take the NPS branch and return to the main
			// screen.
			networkCall = NetworkCalls.Send_NPS
			this.sendPostNetworkRequest(urlConstructor.getNPS(), newRequest.toString())
		}
		catch (e: Exception) { log.LogError("Error creating NPS JSON") }
	}

	/**
	 * Picks the title string resource for the query type; unlisted types get a blank string.
	 */
	fun pageTitle(): Int {
		return when (core.currentContactUsQuery) {
			MenuItem.VelocityRequestCallback -> { R.string.request_callback }
			MenuItem.VelocityInvoiceQuery -> { R.string.invoice_query }
			MenuItem.VelocityPriceQuery -> { R.string.price_query }
			MenuItem.VelocityCardQuery -> { R.string.card_query }
			MenuItem.VelocityCreditQuery -> { R.string.credit_query }
			MenuItem.VelocitySuggestFeature -> { R.string.suggest_feature }
			MenuItem.VelocityOtherQuery -> { R.string.other_query }
			else -> { R.string.blank }
		}
	}

	/// Network Delegate Methods
	///////  Network delegate functions...  ///////
	override fun parseSuccess(response: String) {
		//	Called when received data from server, parses the JSON and passes the reply on to the delegate...

		activityDelegate.stopSpinner()

		// A contact reply is parsed with Gson into ContactUsModel for the view; an NPS reply needs
		// no parsing.
		if (networkCall == NetworkCalls.Send_Contact_Request) { viewDelegate.reactToReply(gson.fromJson(response, ContactUsModel::class.java)) }
		else if (networkCall == NetworkCalls.Send_NPS) { viewDelegate.goBackToMain() }
	}

	/**
	 * A contact failure is reported to the view, while an NPS failure still returns to main.
	 */
	override fun parseFailure(error: String) {
		stopProgress()
		if (networkCall == NetworkCalls.Send_Contact_Request) { viewDelegate.contactUsFailed() }
		else if (networkCall == NetworkCalls.Send_NPS) { viewDelegate.goBackToMain() }
	}
}
