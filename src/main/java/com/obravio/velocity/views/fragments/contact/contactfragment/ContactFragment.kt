/*
 * Builds a contact form, pre-filled from stored profile settings, plus an 11-position rating panel
 * that only appears after a submission succeeds with a non-empty feedback id. Form and rating
 * submissions go through ContactPresenter, which calls back into the ContactInterface methods
 * here: resetErrors and setFieldAsError mark fields, forceFocus moves to the first marked one, and
 * reactToReply routes the server reply onto the UI thread. The three rating view lists are
 * index-aligned, so shiftViewsTo paints position i using element i of each list. A rating can only
 * be sent after the first touch on the slider has activated it.
 */
package com.obravio.velocity.views.fragments.contact.contactfragment

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.extensions.setFocusFieldState
import com.obravio.velocity.models.contactus.ContactUsModel
import com.obravio.velocity.views.baseFragments.BaseFragment
import com.obravio.velocity.views.customcomponents.ComboEditBox

import java.util.ArrayList

/**
 * Handles the Contact/enquiry screen, from which the user can send details to the helpdesk, and also the
 * Net Promoter Score survey shown after a successful submission.
 *
 */

class ContactFragment : BaseFragment(), ContactInterface {
    /**
     * First field marked as an error since the last resetErrors. It is only set while null, so
     * later errors never replace it, and forceFocus uses it to move focus there.
     */
    var focusableView: ContactField? = null
    private lateinit var mSubmitButton: Button
    private lateinit var mNameView: ComboEditBox
    private lateinit var mEmailView: ComboEditBox
    private lateinit var mPhoneView: ComboEditBox
    private lateinit var mDescriptionView: ComboEditBox
    private lateinit var mInvoiceLayout: LinearLayout
    private lateinit var mInvoiceView: ComboEditBox

    private lateinit var notLikely: TextView
    private lateinit var veryLikely: TextView

    private lateinit var slider: SeekBar
    /**
     * Empty until showThanks stores the feedback id from a successful reply. It is then sent along
     * with the rating in tryToSubmit.
     */
    private var npsID: String = ""
    var presenter: ContactPresenter? = null
    var ratingView: LinearLayout? = null
    /**
     * Stays false until the first touch on the slider. The rating submit button ignores clicks
     * until then.
     */
    var sliderIsActive: Boolean = false
    private lateinit var submit: Button

    /**
     * Each list holds eleven views in order 0 to 10, one per slider position. shiftViewsTo depends
     * on all three lists staying the same length and order.
     */
    var arrayOfMinBG = ArrayList<View>()
    var arrayOfDots = ArrayList<ImageView>()
    var arrayOfValues = ArrayList<TextView>()

    /**
     * When the fragment has no activity, a fixed placeholder string is returned instead of
     * throwing.
     */
    override val packageName: String get() = mActivity?.packageName ?: "NO_PACKAGE_NAME_SET"

    /**
     * These defaults are only used if onCreateView runs without a context. Otherwise they are
     * replaced with the resource colours.
     */
    var unselectedValueColour: Int = Color.BLACK
    var selectedValueColour: Int = Color.BLUE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val myView = inflater.inflate(R.layout.fragment_contact_us, container, false)

        context?.let {
            unselectedValueColour = ContextCompat.getColor(it, R.color.grey_80)
            selectedValueColour = ContextCompat.getColor(it, R.color.blue_4fa6d1)
        }

        val emailAddress = settings.readString(SettingsConstants.SettingsKeys.Email_Address)
        // The two parts are joined with a space and trimmed, so an empty profile leaves the name empty.
        val realName = (settings.readString(SettingsConstants.SettingsKeys.First_Name) + " " + settings.readString(SettingsConstants.SettingsKeys.Surname)).trim()

        mSubmitButton = myView.findViewById(R.id.button_cuf_submit)
        // The field values are read when the button is clicked, not when the listener is set. The
        // later lateinit fields are therefore assigned by then. If presenter is null the click
        // does nothing.
        mSubmitButton.setOnClickListener { presenter?.submitClicked(mNameView.getText(), mEmailView.getText(), mPhoneView.getText(), mDescriptionView.getText(), mInvoiceView.getText()) }
        mNameView = myView.findViewById(R.id.text_cuf_name)
        mNameView.setText(realName)
        mEmailView = myView.findViewById(R.id.text_cuf_email)
        mEmailView.setText(emailAddress)

        mPhoneView = myView.findViewById(R.id.text_cuf_phone)
        // Numeric keyboard with the signed flag, so the phone field accepts digits and a sign.
        mPhoneView.edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        mDescriptionView = myView.findViewById(R.id.text_cuf_description)
        mInvoiceLayout = myView.findViewById(R.id.invoice_layout)
        mInvoiceView = myView.findViewById(R.id.text_cuf_invoice)

        // Closing the rating panel goes to the main menu and sends no rating.
        myView.findViewById<ImageView>(R.id.close_nps).setOnClickListener {view ->
            navigateTo(Fragments.MainMenu)
        }
        notLikely = myView.findViewById(R.id.not_likely)
        veryLikely = myView.findViewById(R.id.very_likely)

        // Tapping this area hides the keyboard. The safe call skips the listener if the layout has
        // no such view.
        myView.findViewById<LinearLayout>(R.id.closekbarea)?.setOnClickListener {
            closeKBNoFocus()
        }

        slider = myView.findViewById(R.id.nps_rating)
        // The lists are recreated rather than appended to, so a recreated view does not leave
        // eleven stale views ahead of the new ones.
        arrayOfMinBG = ArrayList()
        arrayOfDots = ArrayList()
        arrayOfValues = ArrayList()

        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_0))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_1))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_2))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_3))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_4))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_5))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_6))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_7))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_8))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_9))
        arrayOfMinBG.add(myView.findViewById(R.id.min_bg_10))

        arrayOfMinBG.forEach {
            it.visibility = View.INVISIBLE
        }

        arrayOfDots.add(myView.findViewById(R.id.nps_dot_0))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_1))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_2))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_3))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_4))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_5))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_6))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_7))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_8))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_9))
        arrayOfDots.add(myView.findViewById(R.id.nps_dot_10))

        arrayOfDots.forEach {
            it.setImageResource(R.drawable.nps_dot)
        }

        arrayOfValues.add(myView.findViewById(R.id.nps_value_0))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_1))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_2))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_3))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_4))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_5))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_6))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_7))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_8))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_9))
        arrayOfValues.add(myView.findViewById(R.id.nps_value_10))

        // The slider starts fully transparent at position 0. The listener is attached afterwards,
        // so this reset triggers no repaint; the explicit shiftViewsTo(-1) below does that.
        slider.alpha = 0.0f
        slider.progress = 0

        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This fires for any progress change, not only user drags, and repaints every
                // time.
                shiftViewsTo(seekBar.progress)
            }

            // The first touch activates the slider. The repaint is needed here because a touch
            // that does not move the thumb does not fire onProgressChanged, so the current
            // position would otherwise stay unpainted.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                activateSlider()
                shiftViewsTo(seekBar.progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        ratingView = myView.findViewById(R.id.slider_layout)
        ratingView?.visibility = View.GONE

        submit = myView.findViewById(R.id.nps_submit)

        sliderIsActive = false
        // The dimmed alpha only signals the inactive state; the sliderIsActive check in the click
        // listener is what actually blocks the submit.
        submit.alpha = 0.4f

        submit.setOnClickListener{
            if (sliderIsActive) {
                presenter?.tryToSubmit(slider.progress, npsID)
            }
        }

        // show the query hint in the description field.
        mDescriptionView.edit.setHint(R.string.enterquery)

        // reset the slider.
        shiftViewsTo(-1)

        // set all fields to the unfocused state and track focus changes.
        val eFields = arrayOf(mNameView, mDescriptionView, mEmailView, mInvoiceView, mPhoneView)
        // Every field starts unfocused, and the extension restyles each field's edit whenever its
        // focus changes.
        for (field in eFields) {
            field.edit.setFocusFieldState(false)
            field.edit.setOnFocusChangeListener { v, hasFocus -> v.setFocusFieldState(hasFocus) }
        }
        return myView
    }

    override fun onResume() {
        super.onResume()
        // A new presenter is made on each resume, replacing the one built in newInstance.
        presenter = ContactPresenter(this, this)
        presenter?.let { addTitle(it.pageTitle()) }
        // show the invoice number field for invoice queries.
        if (core.currentContactUsQuery == MenuItem.VelocityInvoiceQuery) {
            // The invoice row is only ever made visible here. For other query types its visibility
            // is whatever the layout sets.
            mInvoiceLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Makes the slider and rating submit button fully opaque and unlocks submission. It always
     * returns true.
     */
    private fun activateSlider() : Boolean {
        slider.alpha = 1.0f
        sliderIsActive = true
        submit.alpha = 1.0f
        return true
    }

    /**
     * Example, progress 3: backgrounds 0 to 3 shown and 4 to 10 hidden; dots 0 to 2 use the min
     * drawable, dot 3 is hidden, dots 4 to 10 are normal; value 3 and the not-likely label are
     * highlighted. With -1, every background is hidden, every dot is normal, and nothing is
     * highlighted.
     */
    private fun shiftViewsTo(progress: Int) {

        // change colours to be unselected. (we can turn them back to the 'selected' colour if one is picked.)
        notLikely.setTextColor(unselectedValueColour)
        veryLikely.setTextColor(unselectedValueColour)

        var count = 0
        arrayOfMinBG.forEach {
            // Uses <= so the background at the selected position itself is also shown.
            if (count <= progress) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.INVISIBLE
            }
            count++
        }

        count = 0
        arrayOfDots.forEach {
            it.visibility = View.VISIBLE
            if (count < progress) {
                // min dot
                it.setImageResource(R.drawable.nps_dot_min)
            } else {
                // normal dot
                it.setImageResource(R.drawable.nps_dot)
            }
            // The dot at the selected position is hidden. This comes after the visibility reset
            // above, so it overrides it.
            if (count == progress) {
                it.visibility = View.INVISIBLE
            }
            count++
        }

        count = 0
        // change the value text colours.
        arrayOfValues.forEach {
            // selected item, highlight it.
            if (count == progress) {
                it.setTextColor(selectedValueColour)
            } else {
                it.setTextColor(unselectedValueColour)
            }
            count++
        }
        // highlight the end label matching the selected range.
        if (progress in 0..6) {
            // Positions 7 and 8 match neither branch, so neither end label is highlighted for
            // them.
            notLikely.setTextColor(selectedValueColour)
        } else if (progress > 8) {
            veryLikely.setTextColor(selectedValueColour)
        }
    }

    /**
     * The focus target is cleared first, so the first error marked after a reset becomes the new
     * target.
     */
    override fun resetErrors() {
        focusableView = null

        // reset all row details
        for (field in ContactField.values()) {
            setFieldAsError(field, false)
        }
    }

    /**
     * An error is marked by passing an empty string to the field and cleared by passing null. Only
     * the first error since the last reset is recorded for focus.
     */
    override fun setFieldAsError(field: ContactField, isError: Boolean) {
        val errorString: String?
        if (isError) {
            if (focusableView == null) {
                focusableView = field
            }
            errorString = ""
        } else {
            errorString = null
        }

        when (field) {
            ContactField.Username -> mNameView.setError(errorString)
            ContactField.Email -> mEmailView.setError(errorString)
            ContactField.Phone -> mPhoneView.setError(errorString)
            ContactField.Invoice -> mInvoiceView.setError(errorString)
            ContactField.Details -> mDescriptionView.setError(errorString)
        }
    }

    override fun enableViews(enabled: Boolean) {
        // no views to enable or disable at this point.
    }

    /**
     * Does nothing when no field has been marked since the last reset.
     */
    override fun forceFocus() {
        focusableView?.let {
            when (it) {
                ContactField.Username -> mNameView.requestFocus()
                ContactField.Email -> mEmailView.requestFocus()
                ContactField.Phone -> mPhoneView.requestFocus()
                ContactField.Invoice -> mInvoiceView.requestFocus()
                ContactField.Details -> mDescriptionView.requestFocus()
            }
        }
    }

    /**
     * Each outcome is posted to the UI thread, and nothing is shown if there is no activity. A
     * null reply gives the generic alert, success goes to showThanks, and anything else goes to
     * showFormError.
     */
    override fun reactToReply(returnedJSON: ContactUsModel?) {
        if (returnedJSON == null) {
            mActivity?.runOnUiThread {
                showAlert(R.string.unspecifiederror)
            }
            return
        }

        if (returnedJSON.success) {
            mActivity?.runOnUiThread {
                showThanks(returnedJSON.feedback_id)
            }

        } else {
            mActivity?.runOnUiThread {
                showFormError(returnedJSON)
            }
        }
    }

    /**
     * Maps server error keys to fields: contact_number to phone, user_id to name, comments to
     * description, invoice to invoice. Email has no server key. If errors is null or none of the
     * four keys is present, the generic failure alert is shown instead.
     */
    fun showFormError(model: ContactUsModel) {

        var errorFound = false

        model.errors?.let {
            if (it.contact_number != null) {
                mPhoneView.setError("")
                errorFound = true
            }
            if (it.user_id != null) {
                mNameView.setError("")
                errorFound = true
            }
            if (it.comments != null) {
                mDescriptionView.setError("")
                errorFound = true
            }
            if (it.invoice != null) {
                mInvoiceView.setError("")
                errorFound = true
            }
        }

        if (!errorFound) {
            contactUsFailed()
        }

        // enableViews has an empty body here, so this call changes nothing.
        enableViews(true)
    }

    override fun contactUsFailed() {
        mActivity?.runOnUiThread {
            showAlert(R.string.unspecifiederror)
        }
    }

    override fun goBackToMain() {
        navigateTo(Fragments.MainMenu)
    }

    /**
     * Example: a non-empty id is stored and the rating panel is shown. An empty id goes straight
     * to the main menu, so a rating can never be sent without an id.
     */
    private fun showThanks(feedback_id: String) {

        if (feedback_id.isNotEmpty()) {
            npsID = feedback_id

            ratingView?.visibility = View.VISIBLE
        } else {
            navigateTo(Fragments.MainMenu)
        }
    }

    companion object {
        /**
         * Stores the fragment id and puts its enum ordinal in the arguments under "index". The
         * presenter built here is replaced in onResume.
         */
        fun newInstance(index: Fragments): ContactFragment {
            return ContactFragment().apply {
                this.fragmentID = index
                arguments = Bundle().apply {
                    putInt("index", index.ordinal)
                }
                presenter = ContactPresenter(this, this)
            }
        }
    }
}
