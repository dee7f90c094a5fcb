/*
 * Room-generated data access for the customer table: single and bulk inserts, update and delete of
 * one entity, blocking reads, and a full wipe.
 */
package com.obravio.velocity.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.obravio.velocity.database.entities.Customer

@Dao
interface CustomerDao {
    @Insert
    fun insertCustomer(customer : Customer)

    @Insert
    fun insertCustomers(customers : ArrayList<Customer>)

    @Update
    fun updateCustomer(customer: Customer)

    @Delete
    fun deleteCustomer(customer: Customer)

    @Query("SELECT * FROM customer")
    fun getAllCustomers() : List<Customer>

    /**
     * Matches on the userID column, not a customer key. It returns null when no row matches; if
     * several rows match, Room returns only the first.
     */
    @Query("SELECT * FROM customer WHERE userID = :id")
    fun findCustomerByID(id: String) : Customer?

    @Query("DELETE FROM customer")
    fun clearCustomers()
}
