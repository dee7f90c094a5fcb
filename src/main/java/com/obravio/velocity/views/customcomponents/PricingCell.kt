package com.obravio.velocity.views.customcomponents

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obravio.velocity.R
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.extensions.toTwoPlaceString
import com.obravio.velocity.models.fuelprices.FuelContainer
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * use this to dumb display a pricing cell in a page. It is not configured to interact with any user
 * interface objects. It just lays out the cell and displays it.
 */
class PricingCell(context: Context?, container: FuelContainer, isGross: Boolean) : LinearLayout(context) {

    private val networkImage: ImageView
    private val pricingImage: ImageView
    private val networkName: TextView
    private val fuelName: TextView
    private val price: TextView
    private val date: TextView


    init {
        //load the view from XML
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, so the layout params are given when it is added below.
        val theView = layoutInflater.inflate(R.layout.list_pricing, null) as LinearLayout

        //get and maintain references to the views.
        networkImage = theView.findViewById(R.id.pricing_logo)
        networkName = theView.findViewById(R.id.pricing_network)
        pricingImage = theView.findViewById(R.id.pricing_pump)
        fuelName = theView.findViewById(R.id.pricing_fuel)
        price = theView.findViewById(R.id.pricing_price)
        date = theView.findViewById(R.id.pricing_date)

        addView(theView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // View references are assigned above, so populate can run here and again later to refill
        // the cell.
        populate(container, isGross, context)
    }

    /**
     * get the page looking correct.
     */
    fun populate(container: FuelContainer, isGross: Boolean, context: Context?) {
        //start setting up views
        networkName.text = container.network_description
        fuelName.text = container.product_description
        price.text = (container.let {
            // The gross or net price is chosen by isGross and always shown to two decimal places.
            if (isGross) it.gross_price else it.net_price
        }).toDouble().toTwoPlaceString()

        //set up the date
        val timestampFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")

        try {
            // date_as_long is in seconds and Date takes milliseconds, e.g. 86400 becomes
            // 86,400,000 ms, one day after the epoch.
            val timestamp = Date(container.date_as_long * 1000)
            // Formatting uses the device's default time zone and locale.
            date.text = timestampFormat.format(timestamp)
        } catch (e: Exception) {
            //leave the date blank if it can't be formatted
        }

        //what type of fuel is being shown?
        val fuelType = container.product_description.lowercase(Locale.getDefault())

        // Case-insensitive match: any description containing "diesel" gets diesel styling, and
        // everything else is shown as unleaded.
        if (fuelType.contains("diesel")) {
            fuelName.setTextColor(Color.BLACK)
            pricingImage.setImageResource(R.drawable.ic_fuel_pump_diesel)
        } else {
            fuelName.setTextColor(ContextCompat.getColor(context!!, R.color.unleaded_green))
            pricingImage.setImageResource(R.drawable.ic_fuel_pump_unleaded)
        }

        if (context != null) {
            // Picasso loads the logo asynchronously into networkImage, and it is requested only
            // when a context exists.
            Picasso.get().load(URLConstructor.constructor.baseUrl().trimEnd('/') + "/" + container.network_url.trimStart('/')).into(networkImage)
        }
    }

}
