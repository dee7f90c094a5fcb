/*
 * Room-generated data access for FuelCardTable. It offers the same insert, update and delete
 * operations as the other DAOs, plus two ways to read every card and a lookup by cardID.
 */
package com.obravio.velocity.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.obravio.velocity.database.entities.FuelCard
import io.reactivex.Flowable

@Dao
interface FuelCardDao {
    @Insert
    fun insertCard(card: FuelCard)

    @Insert
    fun insertCards(cards: ArrayList<FuelCard>)

    @Update
    fun updateCard(card: FuelCard)

    @Delete
    fun deleteCard(card: FuelCard)

    /**
     * Room's Flowable emits the current rows and emits again whenever the table changes.
     */
    @Query("SELECT * FROM FuelCardTable")
    fun getAllCards(): Flowable<List<FuelCard>>

    /**
     * One blocking snapshot of the same rows, with no updates after it is returned.
     */
    @Query("SELECT * FROM FuelCardTable")
    fun getAllCardsAsArray(): List<FuelCard>

    @Query("SELECT * FROM FuelCardTable WHERE cardID = :id")
    fun fetchCardByID(id: String): FuelCard?

    @Query("DELETE FROM FuelCardTable")
    fun clearCards()
}
