/*
 * Shows the cards queued for ordering, followed by a footer with a free-text additional-info
 * field. Each item's status is its view type: the footer marker with status -2 gets the footer
 * layout, and other statuses get a card row. Edit and delete taps report the item, its position
 * and an action code through onItemClick. The footer reads and writes
 * CoreVelocityService.instance.additionalInfo directly and keeps a character counter up to date.
 */
package com.obravio.velocity.views.fragments.managecards.ordercards

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.models.cards.NewCardModel
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.views.customcomponents.BaseViewHolder

class OrderCardsAdapter(private var items: ArrayList<NewCardModel>, private val context : Context) :
    RecyclerView.Adapter<BaseViewHolder<NewCardModel>>() {

    /**
     * The arguments are the item, the adapter position and an action code: 0 for edit, 1 for
     * delete.
     */
    var onItemClick : ((NewCardModel, Int, Int) -> Unit)? = null


    /**
     * Swaps in the new list reference and redraws every row.
     */
    fun update(_items: ArrayList<NewCardModel>) {
        items = _items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NewCardModel> {
        // Statuses above -2 get a card row; -2 or lower gets the footer. For example, status 0
        // gives a row and the -2 marker gives the footer.
        if (viewType > -2) {
            return ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_card_order, parent, false)
            )
        } else {
                return FooterViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.order_cards_additional_info, parent, false)
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list falls back to type 0, a card row.
        if (items.size > position) {
            val model = items[position]
            return model.status
        } else {
            return 0
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder<NewCardModel>, position: Int) {
        val itm = items[position]
        // Only statuses from -1 upward are filled in as card rows. The -2 footer is skipped here
        // because its holder fills itself in init.
        when (itm.status) {
            in -1..Int.MAX_VALUE -> (holder as ViewHolder).apply {
                cardName.text = itm.card_emboss
                network.text = itm.card_type
            }
        }
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(view: View) : BaseViewHolder<NewCardModel>(view) {
        val cardName: TextView = view.findViewById(R.id.card_emboss)
        val network: TextView = view.findViewById(R.id.card_brand)
        val edit: ImageView = view.findViewById(R.id.edit_card)
        val delete: ImageView = view.findViewById(R.id.delete_card)
        init {

            edit.setOnClickListener {
                // The indices check drops clicks when adapterPosition is -1 or past the current
                // list, for example just after update or while the row is detached.
                if (items.indices.contains(adapterPosition)) onItemClick?.invoke( items[adapterPosition], adapterPosition, 0)
            }

            delete.setOnClickListener {
                if (items.indices.contains(adapterPosition)) onItemClick?.invoke( items[adapterPosition], adapterPosition, 1)
            }

        }

        override fun bind(item: NewCardModel) {

        }
    }

    inner class FooterViewHolder(view: View) : BaseViewHolder<NewCardModel>(view) {
        val infoCount: TextView = view.findViewById(R.id.additional_info_count)
        val info: EditText = view.findViewById(R.id.additional_info_text)
        /**
         * This limit appears only in the counter text; 37 typed characters show as "37/200".
         */
        val _maxLength = 200

        fun updateCount(length : Int) {
            infoCount.text = "$length/$_maxLength"
        }

        init {
            // The field is filled from the service once, when the holder is created; bind is
            // empty, so rebinding does not refresh it.
            info.setText(CoreVelocityService.instance.additionalInfo)
            updateCount(info.text.length)
            info.addTextChangedListener(object: TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                // Each edit writes the full text back to the service and updates the counter to
                // the new length.
                override fun afterTextChanged(s: Editable) {
                    CoreVelocityService.instance.additionalInfo = s.toString()
                    updateCount(s.length)
                }

            })
        }

        override fun bind(item: NewCardModel) {

        }
    }
}
