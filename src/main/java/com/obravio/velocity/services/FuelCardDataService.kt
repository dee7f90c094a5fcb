/*
 * Fetches the customer's fuel cards over the network and replaces the local card table with the
 * reply. fetchCards sends the GET request, and the reply comes back through parseSuccess or
 * parseFailure, each of which first calls the NetworkInterface default. parseSuccess reads the
 * body in two shapes, card packs that hold cards and a flat card list. When the flat list's first
 * entry has a card number, it replaces whatever the pack pass stored.
 */
package com.obravio.velocity.services

import com.obravio.velocity.app_interfaces.NetworkInterface
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.models.cards.FuelCardNonMultibrandModel
import com.obravio.velocity.models.cards.FuelCardItem
import com.obravio.velocity.models.cards.FuelCardModel
import org.json.JSONObject

class FuelCardDataService: NetworkInterface  {
    companion object {
        val instance = FuelCardDataService()
    }

    //Network call handling
    override var networkCall: NetworkCalls = NetworkCalls.FetchCards
    override var params: HashMap<String, String> = hashMapOf()

    fun fetchCards() {
        sendGETNetworkRequest(urlConstructor.fetchCards())
    }

    override fun parseSuccess(response: String) {
        super.parseSuccess(response)
        // Error replies (any status reaches here) carry no results and leave the table as it is.
        if (!JSONObject(response).has("results")) return

        //Parse the Response
        val cardModel = gson.fromJson(response, FuelCardModel::class.java)
        val obraVio = ArrayList<FuelCard>()

        cardModel.results.forEach { theCardPacks ->

            val thePackName = theCardPacks.cardpack_details.cardpack_name
            val thePackRef = theCardPacks.cardpack_details.cardpack_ref

            theCardPacks.cards.forEach { theCard: FuelCardItem ->
                obraVio.add(
                    FuelCard(
                        theCard.pan_no,
                        thePackName,
                        theCard.card_no,
                        thePackRef,
                        theCard.brand,
                        theCard.brand_display_name,
                        theCard.expiry_date,
                        theCard.brand_colour,
                        theCard.on_stop,
                        theCard.expired,
                        theCard.pin_code,
                        theCard.iso_no)
                )
            }
        }

        // Clearing before inserting replaces the whole table, so cards missing from the reply are
        // dropped.
        database.fuelCardDao().clearCards()
        database.fuelCardDao().insertCards(obraVio)

        // The same body is read again as a flat list. Only when its first entry has a non-empty
        // card_no do these cards, with empty pack name and ref, replace the table again.
        val nonModel = gson.fromJson(response, FuelCardNonMultibrandModel::class.java)

        // The size check comes before indexing entry 0, so an empty list skips this pass.
        if (nonModel.results.size > 0) {
            if (nonModel.results[0].card_no != "") {
                val fuelNonCards = ArrayList<FuelCard>()
                nonModel.results.forEach {
                    fuelNonCards.add(
                        FuelCard(
                            it.pan_no,
                            "",
                            it.card_no,
                            "",
                            it.brand,
                            it.brand_display_name,
                            it.expiry_date,
                            it.brand_colour,
                            it.on_stop,
                            it.expired,
                            it.pin_code,
                            it.iso_no
                        )
                    )
                }
                database.fuelCardDao().clearCards()
                database.fuelCardDao().insertCards(fuelNonCards)
            }
        }
    }

    override fun parseFailure(error: String) {
        super.parseFailure(error)
        log.LogError("Card response error: $error")
    }

    /**
     * No token or progress handling happens for this request.
     */
    override fun invalidToken() {}
    override fun stopProgress() {}
    override fun startProgress() {}
}
