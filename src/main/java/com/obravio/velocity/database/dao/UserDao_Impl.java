/*
 * Maps User objects to rows of the currentUser table and back. The constructor builds three
 * statement adapters, one each for insert, delete and update, and each write runs in its own
 * transaction on the shared database. Insert and update share bindUser for the nine column values.
 * Every read goes through the private query helper, which binds integer arguments, turns each row
 * into a new User, and always frees the cursor and the statement. findUserByID and
 * getCurrentUserList narrow a query's result to at most one user.
 */
package com.obravio.velocity.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obravio.velocity.database.entities.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the form Room's compiler gives (see CustomerDao_Impl), for the table
 * currentUser.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // All adapters share this database's transactions and statement pool.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // This is a compiled DELETE with no arguments that is reused between calls. Each acquire must be
  // paired with a release, as clearUsers does.
  private final SharedSQLiteStatement __preparedStmtOfClearUsers;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // A plain @Insert aborts on a primary-key clash.
        return "INSERT OR ABORT INTO `currentUser` (`user_id`,`user_first_name`,`user_last_name`,`user_distance_unit`,`user_email`,`token`,`default_customer`,`multi_customer`,`last_accessed`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Positions 1 to 9 follow the column order in the INSERT above.
        bindUser(stmt, value);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on the primary key alone, so the user's other fields are ignored. A
        // user with no matching row deletes nothing.
        return "DELETE FROM `currentUser` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUser_id());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder is the WHERE key. The row is found by the user's id, and user_id
        // is rewritten with that same value.
        return "UPDATE OR ABORT `currentUser` SET `user_id` = ?,`user_first_name` = ?,`user_last_name` = ?,`user_distance_unit` = ?,`user_email` = ?,`token` = ?,`default_customer` = ?,`multi_customer` = ?,`last_accessed` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
        // This fills position 10, the WHERE user_id, after bindUser has filled positions 1 to 9.
        stmt.bindLong(10, value.getUser_id());
      }
    };
    this.__preparedStmtOfClearUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currentUser";
        return _query;
      }
    };
  }

  // The positions here follow the column order of both the INSERT string and the UPDATE string, so
  // both adapters can share this binding.
  private static void bindUser(SupportSQLiteStatement stmt, User value) {
    stmt.bindLong(1, value.getUser_id());
    stmt.bindString(2, value.getUser_first_name());
    stmt.bindString(3, value.getUser_last_name());
    stmt.bindLong(4, value.getUser_distance_unit());
    stmt.bindString(5, value.getUser_email());
    stmt.bindString(6, value.getToken());
    stmt.bindString(7, value.getDefault_customer());
    // A boolean is stored as 1 for true and 0 for false. query reads any non-zero value back as
    // true.
    stmt.bindLong(8, value.getMulti_customer() ? 1 : 0);
    stmt.bindLong(9, value.getLast_accessed());
  }

  @Override
  public void insertUser(final User user) {
    // This guard is checked before each blocking write, and query checks it before each read.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR ABORT, an existing user_id makes the insert throw. The finally block then
      // ends the transaction without marking it successful, so it rolls back.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This runs the UPDATE for the user's id. If no row has that id, nothing changes and no
      // error is raised.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User findUserByID(final int id) {
    final List<User> _users = query("SELECT * FROM currentUser WHERE user_id = ?", id);
    // user_id is the primary key, so the list holds zero rows or one. With zero rows the result is
    // null.
    return _users.isEmpty() ? null : _users.get(0);
  }

  @Override
  public List<User> getAllUsers() {
    return query("SELECT * FROM currentUser");
  }

  @Override
  public List<User> getCurrentUserList() {
    // This returns at most one row. An empty table gives an empty list.
    return query("SELECT * FROM currentUser LIMIT 1");
  }

  @Override
  public void clearUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after it
    // ends, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUsers.release(_stmt);
    }
  }

  private List<User> query(final String _sql, final int... _args) {
    // The number of arguments sets the query's argument count, and each int is bound as a long at
    // positions 1, 2 and so on. For example, findUserByID(7) binds 7 at position 1, and
    // getAllUsers binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      _statement.bindLong(_i + 1, _args[_i]);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than filling the wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
      final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
      final int _cursorIndexOfUserDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "user_distance_unit");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfDefaultCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "default_customer");
      final int _cursorIndexOfMultiCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_customer");
      final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
      // getCount sets the list's starting capacity. An empty table gives an empty list, never
      // null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item = new User();
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setUser_first_name(_cursor.getString(_cursorIndexOfUserFirstName));
        _item.setUser_last_name(_cursor.getString(_cursorIndexOfUserLastName));
        _item.setUser_distance_unit(_cursor.getInt(_cursorIndexOfUserDistanceUnit));
        _item.setUser_email(_cursor.getString(_cursorIndexOfUserEmail));
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setDefault_customer(_cursor.getString(_cursorIndexOfDefaultCustomer));
        _item.setMulti_customer(_cursor.getInt(_cursorIndexOfMultiCustomer) != 0);
        _item.setLast_accessed(_cursor.getLong(_cursorIndexOfLastAccessed));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
