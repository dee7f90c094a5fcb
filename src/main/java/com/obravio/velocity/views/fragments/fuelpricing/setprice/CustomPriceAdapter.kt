/*
 * Feeds a list of price bands to a spinner, showing each band's volume as the row text in both the
 * closed spinner and its drop-down list.
 */
package com.obravio.velocity.views.fragments.fuelpricing.setprice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.models.fuelprices.PriceBand

class CustomPriceAdapter(context: Context, resourceId: Int, private val objects: List<PriceBand>) :
    ArrayAdapter<PriceBand>(context, resourceId, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return this.getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return this.getCustomView(position, convertView, parent)
    }

    /**
     * Inflates a new price_cell row on every call instead of reusing convertView, then fills its
     * text from the band at this position, so position must be below objects.size.
     */
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row: View = inflater.inflate(R.layout.price_cell, parent, false)
        val pricingLabel = row.findViewById<TextView>(R.id.pricing_textbox)
        pricingLabel.text = "" + objects[position].volume // Shows the volume of the band at this position
        return row
    }

    /**
     * Sized from the list passed in, so the spinner shows exactly those bands.
     */
    override fun getCount(): Int {
        return objects.size
    }
}
