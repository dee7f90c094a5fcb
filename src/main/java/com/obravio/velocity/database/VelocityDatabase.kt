/*
 * Declares the Room database with the fuel card, user and customer tables at schema version 5. It
 * registers two converters so that Boolean and ArrayList<String> fields can be stored. Room
 * generates the implementation, and callers reach each table through the three DAO accessors.
 */
package com.obravio.velocity.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obravio.velocity.database.converters.ArrayListConverter
import com.obravio.velocity.database.converters.BooleanConverter
import com.obravio.velocity.database.dao.CustomerDao
import com.obravio.velocity.database.dao.FuelCardDao
import com.obravio.velocity.database.dao.UserDao
import com.obravio.velocity.database.entities.Customer
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.database.entities.User

@Database(entities = [FuelCard::class, User::class, Customer::class], version = 5)
@TypeConverters(BooleanConverter::class, ArrayListConverter::class)
abstract class VelocityDatabase : RoomDatabase() {
    abstract fun fuelCardDao(): FuelCardDao
    abstract fun userDao(): UserDao
    abstract fun customerDao(): CustomerDao
}
