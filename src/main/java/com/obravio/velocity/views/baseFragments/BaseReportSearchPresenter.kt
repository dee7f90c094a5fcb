/*
 * Builds a selectable list of fuel cards for a report search, grouped by card holder. Cards are
 * loaded once from the fuel card DAO into fullList. They may be limited to cards that are neither
 * stopped nor expired, then sorted by holder, and each holder's run gets a synthetic header
 * FuelCard first. updateList carries ticks over from the shown list, while selectAll sets every
 * tick to one value; both rebuild selectedCardsToShow and then call showCardList. fetchData passes
 * the ticked real cards to core and opens the date range page, or calls alertNoSelection when none
 * are ticked.
 */
package com.obravio.velocity.views.baseFragments

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.database.entities.FuelCard
import java.lang.ref.WeakReference

open class BaseReportSearchPresenter (private val activityDelegate: ActivityInterface)
    : BasePresenter(WeakReference(activityDelegate)) {

    /**
     * Header entries interleaved with real cards; cleared and refilled in place rather than
     * replaced, so holders of this reference see each rebuild.
     */
    var selectedCardsToShow: ArrayList<FuelCard> = ArrayList<FuelCard>()
    /**
     * Cache of every card; the database is read again only while it is empty, and filtering makes
     * a new list, so this cache is never trimmed.
     */
    var fullList: ArrayList<FuelCard> = ArrayList()

    @Override
    override fun parseSuccess(response: String){

    }

    open fun alertNoData() {

    }

    /**
     * Hook that subclasses may override; by default it returns the same list object unchanged.
     */
    open fun sortSelection(allItems: ArrayList<FuelCard>): ArrayList<FuelCard> {
        return allItems
    }

    /**
     * A header keeps the tick of the previous header with the same holder, or false if there is
     * none. A card keeps the tick of the previous card with the same cardID, or else takes its
     * header's tick, so a new card under a ticked holder comes in ticked.
     */
    fun updateList(includeInactive: Boolean, currentList: ArrayList<FuelCard> = ArrayList()) {

        if (fullList.isEmpty()) {
            fullList = ArrayList(database.fuelCardDao().getAllCardsAsArray())
        }

        var allItems = fullList

        if (!includeInactive) {
            // Only cards whose stopped and expired are both exactly false remain.
            val filtered = allItems.filter { (it.stopped == false) && (it.expired == false)  }
            allItems = ArrayList(filtered)
        }
        // Grouping below depends on equal holders being adjacent, which this sort guarantees.
        val newest = allItems.sortedBy { it.card_holder }
        // The shown list may be selectedCardsToShow itself, so the ticks are read from a copy
        // (cards first taking their header's tick where the subclass works by header).
        val previous = ArrayList(sortSelection(currentList))
        selectedCardsToShow.clear()

        var lastCardHolder = ""
        var selectType = false
        for (card in newest) {

            // A header is emitted whenever the holder differs from the preceding card's.
            if (lastCardHolder != card.card_holder) {
                val selectAll = FuelCard()
                selectAll.card_holder = card.card_holder
                selectAll.isHeader = true
                val exists = previous.firstOrNull { it.isHeader && it.card_holder == card.card_holder }
                selectType = exists?.selected ?: false
                selectAll.selected = selectType
                selectedCardsToShow.add(selectAll)
                lastCardHolder = card.card_holder
            }

            selectedCardsToShow.add(card)
            // The card objects are the ones held in fullList, so this tick is also written into
            // the cache.
            card.selected = previous.firstOrNull { !it.isHeader && it.cardID() == card.cardID() }?.selected ?: selectType
        }

        showCardList()
    }

    open fun showCardList() {

    }

    open fun openDateRangePage() {

    }

    open fun alertNoSelection() {

    }

    // Select all cards for current selection
    fun selectAll(includeInactive: Boolean, allSelected: Boolean) {

        // Same grouping as updateList, but previous ticks are ignored and every header and card
        // gets allSelected.
        if (fullList.isEmpty()) {
            fullList = ArrayList(database.fuelCardDao().getAllCardsAsArray())
        }

        var allItems = fullList

        if (!includeInactive) {
            val filtered = allItems.filter { (it.stopped == false) && (it.expired == false)  }
            allItems = ArrayList(filtered)
        }
        val newest = allItems.sortedBy { it.card_holder }
        selectedCardsToShow.clear()

        var lastCardHolder = ""
        for (cardSet in newest) {

            if (lastCardHolder != cardSet.card_holder) {
                val selectAll = FuelCard()
                selectAll.card_holder = cardSet.card_holder
                selectAll.isHeader = true
                selectAll.selected = allSelected
                selectedCardsToShow.add(selectAll)
                lastCardHolder = cardSet.card_holder
            }

            cardSet.selected = allSelected
            selectedCardsToShow.add(cardSet)
        }

        showCardList()

    }

    fun searchInvoice() {

    }

    // Open date range page for the selected cards
    fun fetchData(allItems: ArrayList<FuelCard>) {

        // Headers are dropped, and only cards whose selected is exactly true are kept.
        val listOfCards = sortSelection(allItems).filter { (it.selected == true) && (it.isHeader == false) }.toList()

        // With nothing ticked, core is left untouched.
        if (listOfCards.count() < 1) {
            alertNoSelection()
        } else {
            core.cardList = listOfCards.map { it.pan }
            // joinToString separates with ", " and then every space is removed, so pans 1234 and
            // 5678 give "1234,5678".
            core.selectedReportModel.cards = listOfCards.joinToString { it.pan.toString() }.replace(" ","")

            openDateRangePage()
        }
    }
}
