/*
 * Shows a fuel price list as rows built in code inside a LinearLayout. On each resume a new
 * presenter fetches prices and calls showPrices, which clears and rebuilds every row on the UI
 * thread. Collapsed brands show one price plus a toggle cell; tapping it flips the brand's
 * expanded flag in the model and redraws from the same data. Units in the heading and strapline
 * follow the selected customer's country code.
 */
package com.obravio.velocity.views.fragments.fuelpricing.pricelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView

import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.models.fuelprices.FuelPricingBase
import com.obravio.velocity.views.baseFragments.BaseFragment
import com.obravio.velocity.views.customcomponents.PricingCell
import com.obravio.velocity.views.customcomponents.ShowPricingCell

class FuelPriceListFragment : BaseFragment(), FuelPriceListInterface {
	var presenter: FuelPriceListPresenter? = null
	lateinit var pricingList: LinearLayout
	private lateinit var strapline: TextView
	private lateinit var priceHeading: TextView

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		val view = inflater.inflate(R.layout.fragment_pricing_list, container, false)
		pricingList = view.findViewById(R.id.pricing_table)
		strapline = view.findViewById(R.id.pricing_strapline)
		priceHeading = view.findViewById(R.id.price_heading)
		// Country code "44" gives pence, anything else cents.
		priceHeading.text = getText(if (this.isEnglishCustomer()) R.string.pence_per_litre else R.string.cents_per_litre)
		return view
	}

	/**
	 * Falls back to a fixed string while no activity is attached.
	 */
	override val packageName: String get() = (mActivity?.packageName)?: "NO_PACKAGE_NAME_SET"

	override fun onResume() {
		super.onResume()
		// Replaces any presenter made in newInstance, so prices are refetched on every resume.
		presenter = FuelPriceListPresenter(this, this)
		presenter?.getPrices()
		core.badgeForPricing = false
	}

	/**
	 * A null customer or country code yields false, so such customers see cents.
	 */
	fun isEnglishCustomer() = core.fetchSelectedCustomer()?.country_code.equals("44")

	override fun showPrices(prices: FuelPricingBase) {
		// Prices arrive from a network callback, so view changes are posted to the UI thread.
		mActivity?.runOnUiThread {
			var grossCustomer = false
			val englishCustomer = this.isEnglishCustomer()
			pricingList.removeAllViews()
			if (prices.groups.size > 0) {
				// The gross flag comes from the first brand of the first group and is applied to
				// every cell; with no groups it stays false and the strapline keeps its old text.
				grossCustomer = prices.groups[0].brands[0].prices.isGrossCustomer
				strapline.text = when {
					englishCustomer && grossCustomer -> getText(R.string.including_VAT_strapline_pence)
					grossCustomer -> getText(R.string.including_VAT_strapline_cents)
					englishCustomer -> getText(R.string.excluding_VAT_strapline_pence)
					else -> getText(R.string.excluding_VAT_strapline_cents)
				}
			}
			for (group in prices.groups) {
				for (outerBrand in group.brands) {
					val brandPrices = outerBrand.prices
					if (brandPrices.isExpanded) {
						//  Draw them all
						for (container in brandPrices.prices) pricingList.addView(PricingCell(context, container, grossCustomer))
					} else {
						//  Draw the first
						if (brandPrices.prices.size > 0) {
							val container = brandPrices.prices[0]
							pricingList.addView(PricingCell(context, container, grossCustomer))
						}
					}
					// Expanded brands get no toggle, e.g. a brand with three prices shows one cell
					// and a toggle, then three cells after the tap.
					if (brandPrices.prices.size > 1 && !brandPrices.isExpanded) {
						val viewToAdd = ShowPricingCell(context, false)
						viewToAdd.setOnClickListener {
							brandPrices.toggleView()
							showPrices(prices)
						}
						pricingList.addView(viewToAdd)
					}
				}

				// Each group ends with a 16-unit spacer and a 1-unit line, both scaled by
				// displayService.
				addPause()
			}
		}
	}

	private fun addPause() {
		View(context).apply {
			this.setBackgroundResource(R.color.list_header_background)
			pricingList.addView(this, MATCH_PARENT, displayService.scaled(16))
		}
		addLine()
	}

	private fun addLine() {
		View(context).apply {
			this.setBackgroundResource(R.color.scoring_grey)
			pricingList.addView(this, MATCH_PARENT, displayService.scaled(1))
		}
	}

	companion object {
		fun newInstance(index: Fragments): FuelPriceListFragment {
			return FuelPriceListFragment().apply {
				this.fragmentID = index
				arguments = Bundle().apply {
					putInt("index", index.ordinal)
				}
				presenter = FuelPriceListPresenter(this, this)
			}
		}
	}
}
