/*
 * Lets the user build a list of cards to order, held in getCore().cardsToOrder, and hands the
 * order to OrderCardsPresenter. onCreateView reads the distinct card brands from the database,
 * binds the views and shows the list through OrderCardsAdapter. Row clicks on that list either
 * open the entry form prefilled for editing or ask to delete the card. The shared selectedCard
 * index links these flows: -1 means the next confirm appends a new card, while a row position
 * makes confirm overwrite that entry or lets a positive alert answer remove it. Every change to
 * the list is followed by showCardList, which switches between the empty-state image and the list
 * with its confirm area.
 */
package com.obravio.velocity.views.fragments.managecards.ordercards

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.R
import com.obravio.velocity.constants.AlertType
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.extensions.setFocusFieldState
import com.obravio.velocity.models.cards.NewCardModel
import com.obravio.velocity.views.baseFragments.BaseFragment

class OrderCardsFragment: BaseFragment(), OrderCardsInterface {

    lateinit var newCardLayout: LinearLayout
    lateinit var confirmLayout: LinearLayout
    lateinit var newCardTitle: TextView
    lateinit var orderEmboss: EditText
    lateinit var orderDetails: EditText
    lateinit var noCardsLayout: LinearLayout
    lateinit var additionalInfo: LinearLayout
    lateinit var orderType: TextView
    lateinit var typeContainer: LinearLayout
    lateinit var confirmButton: Button
    lateinit var addButton: Button
    lateinit var recycler: RecyclerView
    lateinit var orderButton: Button
    lateinit var updateButton: Button

    var adapter: OrderCardsAdapter? = null
    var presenter: OrderCardsPresenter? = null
    /**
     * Position in getCore().cardsToOrder being edited or about to be deleted; -1 means none. It is
     * reset after any alert answer and after a confirmed card, so a later confirm adds a card
     * rather than overwriting one.
     */
    private var selectedCard: Int = -1
    /**
     * Distinct card brands from the database, sorted and rebuilt on each onCreateView; they are
     * the dialog choices and, when there is only one, the automatic selection.
     */
    private val theBrands = ArrayList<String>()

    // VIEW ------------------------------------------------------------------------------------------------------------------

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_manage_cards_order, container, false)

        context?.let {

            // Must run before the single-brand check below, which relies on theBrands being
            // filled.
            createBrandList()

            confirmLayout = rootView.findViewById(R.id.confirm_layout)
            newCardLayout = rootView.findViewById(R.id.popover_new_card)
            newCardTitle = rootView.findViewById(R.id.banner_text)
            orderEmboss = rootView.findViewById(R.id.order_emboss)
            orderDetails = rootView.findViewById(R.id.order_other_details)
            noCardsLayout = rootView.findViewById(R.id.order_image)
            orderType = rootView.findViewById(R.id.order_type_button)
            confirmButton = rootView.findViewById(R.id.confirm_popup)
            updateButton = rootView.findViewById(R.id.update_popup)
            typeContainer = rootView.findViewById(R.id.order_type_container)
            orderButton = rootView.findViewById(R.id.order_cards_confirm_button)
            // The entry form starts hidden; addACard and editCard reveal it.
            newCardLayout.visibility = View.GONE
            rootView.findViewById<Button>(R.id.order_cards_add_button).setOnClickListener { addACard() }
            orderButton.setOnClickListener { orderCards() }
            confirmButton.setOnClickListener { confirmNewCard() }
            updateButton.setOnClickListener { updateNewCard() }
            // A single brand is picked automatically, otherwise the user chooses one from a dialog
            if(theBrands.size == 1) {
                getCore().theSelectedBrand = theBrands[0]
                orderType.text = getCore().theSelectedBrand
            } else {
                orderType.setOnClickListener {
                    showBrandDialog()
                    typeContainer.setFocusFieldState(true)
                }
            }

            recycler = rootView.findViewById<RecyclerView>(R.id.recycler)
            adapter = OrderCardsAdapter(arrayListOf(), it)
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(it)
            // Action 0 edits and 1 deletes; any other value is handled as an edit too.
            adapter?.onItemClick = { _, position, action ->
                when(action) {
                    0 -> editCard(position)
                    1 -> deleteCard(position)
                    else -> editCard(position)
                }
            }
            // Draws whatever getCore().cardsToOrder already holds; a non-empty list needs a
            // presenter here, which newInstance provides, since onResume has not yet run.
            showCardList()
        }

        // Both fields start in the unfocused style; on any focus change a field's style follows
        // its focus, and the type container's highlight set by the brand picker is cleared.
        listOf(orderEmboss, orderDetails).forEach { field ->
            field.setFocusFieldState(false)
            field.setOnFocusChangeListener { v, hasFocus ->
                v.setFocusFieldState(hasFocus)
                typeContainer.setFocusFieldState(false)
            }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // A new presenter replaces the one from newInstance each time the fragment resumes.
        presenter = OrderCardsPresenter(this, this)
    }

    // LISTENERS -------------------------------------------------------------------------------------------------------------

    private fun editCard(position: Int) {
        // Storing the position makes confirmNewCard update this entry in place.
        selectedCard = position
        val card = getCore().cardsToOrder[selectedCard]
        orderType.text = card.card_type
        orderEmboss.setText(card.card_emboss)
        orderDetails.setText(card.product_options)
        // Reuses the add flow to show the form, now prefilled with the card's values.
        addACard()
    }

    private fun deleteCard(position: Int) {
        // Marks the alert as a delete so positiveClicked knows to remove selectedCard.
        customAlertID = AlertType.Delete_Card
        selectedCard = position
        showAlert(R.string.really_delete_card, negative = R.string.cancel)
    }

    override fun positiveClicked(editText: String) {
        super.positiveClicked(editText)
        // Positive answers to other alerts only reset selectedCard.
        if(customAlertID == AlertType.Delete_Card) {
            if(selectedCard > -1) {
                // Removing shifts later entries down, so the list is redrawn at once to keep
                // adapter positions in line with the core list.
                getCore().cardsToOrder.removeAt(selectedCard)
                showCardList()
            }
        }
        // Cleared on every answer so a cancelled delete cannot leave a position behind for a later
        // confirm.
        selectedCard = -1
    }

    override fun negativeClicked() {
        super.negativeClicked()
        selectedCard = -1
    }

    // THE MAGIC -------------------------------------------------------------------------------------------------------------

    private fun createBrandList() {
        theBrands.clear()
        // Example: cards with brands B, A, B give theBrands [A, B] after the sort.
        getDatabase().fuelCardDao().getAllCardsAsArray().forEach { card ->
            if (!theBrands.contains(card.brand)) {
                theBrands.add(card.brand)
            }
        }
        theBrands.sort()
    }

    private fun showCardList() {
        // With cards present the adapter gets presenter.cards(); if the presenter is null nothing
        // changes. An empty list clears the adapter and shows the no-cards image.
        if (getCore().cardsToOrder.isNotEmpty()) {
            presenter?.let { presenter ->
                adapter?.update(presenter.cards())
                noCardsLayout.visibility = View.GONE
                confirmLayout.visibility = View.VISIBLE
            }
        } else {
            adapter?.update(ArrayList())
            confirmLayout.visibility = View.GONE
            noCardsLayout.visibility = View.VISIBLE
        }
    }

    private fun confirmNewCard() {
        when {
            // A type and an emboss are required; the other details may be empty.
            orderType.text.length == 0 -> showAlert(R.string.select_card_type_to_continue)
            orderEmboss.text.toString().isEmpty() -> showAlert(R.string.enter_emboss_to_continue)
            else -> {
                // Overwrites only when the stored position still exists. Example: with two cards,
                // selectedCard 1 updates the second card, while selectedCard -1 appends a third.
                if (selectedCard != -1 && getCore().cardsToOrder.size > selectedCard) {
                    getCore().cardsToOrder[selectedCard].apply {
                        card_type = orderType.text.toString()
                        card_emboss = orderEmboss.text.toString()
                        product_options = orderDetails.text.toString()
                    }
                } else {
                    getCore().cardsToOrder.add(
                        NewCardModel(
                            card_type = orderType.text.toString(),
                            card_emboss = orderEmboss.text.toString(),
                            product_options = orderDetails.text.toString(), // other_details
                        ),
                    )
                }
                // Hides the form and resets selectedCard before the list is redrawn.
                closeAddACard()
                showCardList()
            }
        }
    }

    private fun updateNewCard() {}
    /**
     * With no presenter, nothing is sent.
     */
    private fun orderCards() { presenter?.orderCards() }

    private fun addACard() {
        newCardLayout.visibility = View.VISIBLE
        // Confirm and update buttons are swapped here and swapped back in closeAddACard.
        confirmButton.visibility = View.VISIBLE
        updateButton.visibility = View.GONE
    }

    private fun closeAddACard() {
        newCardLayout.visibility = View.GONE
        confirmButton.visibility = View.GONE
        updateButton.visibility = View.VISIBLE
        // Clearing the text keeps the next add from starting with old values; orderType keeps its
        // text.
        orderEmboss.setText("")
        orderDetails.setText("")
        // The edit is done, so the next confirm adds a card again.
        selectedCard = -1
        // Hides the keyboard through orderDetails after the form closes.
        this.closeKeyboard(orderDetails)
    }

    private val mEmbossTextEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length >= 99) {
                showAlert(R.string.emboss_long_warning)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private val mAddInfoTextEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length >= 199) {
                showAlert(R.string.info_long_warning)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Kept so the item click handler can dismiss the dialog it belongs to.
     */
    private var brandDialog: AlertDialog? = null

    private fun showBrandDialog() {
        val mBuilder = AlertDialog.Builder(ContextThemeWrapper(activity!!.window.context, R.style.AppTheme))
        mBuilder.setTitle(getString(R.string.choose_query_type))
        // No item is preselected (-1); a pick stores the brand in getCore().theSelectedBrand and
        // shows it on orderType.
        mBuilder.setSingleChoiceItems(theBrands.toTypedArray(), -1) { _, which ->
            getCore().theSelectedBrand = theBrands[which]
            orderType.text = getCore().theSelectedBrand
            // brandDialog is assigned before show(), so it is set by the time an item can be
            // clicked.
            brandDialog!!.dismiss()
        }
        // Cancel only closes the dialog, leaving any earlier brand in place.
        mBuilder.setNegativeButton(getString(R.string.cancel)) { _, _ -> }
        brandDialog = mBuilder.create()
        brandDialog?.show()
    }

    // OVER RIDES ------------------------------------------------------------------------------------------------------------

    override fun showAlertOnView(alert: Int) {
        // The alert and the list redraw run on the activity's UI thread; if mActivity is null,
        // neither happens.
        mActivity?.runOnUiThread {
            showAlert(alert)
            showCardList()
        }
    }

    // COMPANION OBJECT ------------------------------------------------------------------------------------------------------

    companion object {
        /**
         * Stores the Fragments value both as fragmentID and as its ordinal under "index" in the
         * arguments, and attaches a presenter before any view exists.
         */
        fun newInstance(index: Fragments): OrderCardsFragment {
            val myFragment = OrderCardsFragment()
            val args = Bundle()
            myFragment.fragmentID = index
            args.putInt("index", index.ordinal)
            myFragment.arguments = args
            myFragment.presenter = OrderCardsPresenter(myFragment, myFragment)
            return myFragment
        }
    }
}
