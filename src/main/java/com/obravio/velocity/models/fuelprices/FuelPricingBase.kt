package com.obravio.velocity.models.fuelprices

import java.util.Collections

/**
 * Builds one FuelPricingGroup per network_pricing_group value, in ascending group order.
 */
class FuelPricingBase(prices: List<FuelPriceItem>) {
    var groups: ArrayList<FuelPricingGroup>

    init {
        groups = ArrayList()
        groups.clear()
        // return is not allowed in init, so the early exit leaves this run block instead.
        run {
        if (prices.isNullOrEmpty())
            return@run

        // Sorts the given list in place so that items of one pricing group are adjacent
        if (prices.size > 1)
            Collections.sort(prices) { item1, item2 -> item1.network_pricing_group.compareTo(item2.network_pricing_group) }

        // -1 makes the first item start a group; with mTmp still empty nothing is added yet.
        var mLastGroup = -1
        val mTmp = ArrayList<FuelContainer>()

        for (i in prices.indices) {
            val item = prices[i].toFuelContainer()

            if (prices[i].network_pricing_group != mLastGroup) {
                if (mTmp.size > 0) {
                    groups.add(FuelPricingGroup(mTmp))
                    mTmp.clear()
                }
                mLastGroup = prices[i].network_pricing_group
            }
            mTmp.add(item)
        }

        // The loop only adds a group when the next one begins, so the last group is added here.
        if (mTmp.size > 0) {
            groups.add(FuelPricingGroup(mTmp))
            mTmp.clear()
        }

        }
    }
}
