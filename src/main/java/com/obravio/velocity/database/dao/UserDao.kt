/*
 * Room-generated data access for the currentUser table, keyed by the integer user_id column.
 */
package com.obravio.velocity.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.obravio.velocity.database.entities.User

@Dao
interface UserDao
{
    @Insert
    fun insertUser(user : User)

    @Update
    fun updateUser(user: User)

    @Delete
    fun deleteUser(user: User)

    @Query("SELECT * FROM currentUser WHERE user_id = :id")
    fun findUserByID(id: Int) : User?

    @Query("SELECT * FROM currentUser")
    fun getAllUsers() : List<User>

    // Because of LIMIT 1 the list holds zero or one row. Without ORDER BY, which row is returned
    // is not defined when several exist.
    @Query("SELECT * FROM currentUser LIMIT 1")
    fun getCurrentUserList() : List<User>

    // Removes every row, which leaves getCurrentUserList empty.
    @Query("DELETE FROM currentUser")
    fun clearUsers()
}
