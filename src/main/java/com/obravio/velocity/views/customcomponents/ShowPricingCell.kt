/*
 * Inflates the show_previous_prices_cell layout into this LinearLayout at full width and wrapped
 * height. When the cell is collapsed, it sets the label to the view-previous-prices string.
 */
package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.obravio.velocity.R

class ShowPricingCell(context: Context?, isExpanded: Boolean) : LinearLayout(context) {

    private val text: TextView


    init {
        //load the view from XML
        val layoutInflater = LayoutInflater.from(context)
        val theView = layoutInflater.inflate(R.layout.show_previous_prices_cell, null) as LinearLayout

        //get and maintain references to the views.
        text = theView.findViewById(R.id.show_pricing_tag)
        addView(theView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // When expanded, the label keeps the text the layout itself defines.
        if (!isExpanded) {
            text.setText(R.string.view_previous_prices)
        }
    }

}
