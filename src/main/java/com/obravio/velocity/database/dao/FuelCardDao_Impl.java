/*
 * Persists FuelCard objects in the SQLite table FuelCard through Room and reads them back. The
 * constructor builds four reusable statements tied to the given database: insert-or-replace,
 * delete by pan, update-or-replace by pan, and delete-all. Each write method wraps its statement
 * in a transaction that commits only if setTransactionSuccessful is reached before endTransaction.
 * Reads turn each cursor row into a fresh FuelCard column by column, storing booleans as the
 * integers 1 and 0. getAllCards returns a Flowable that reruns its query when the observed table
 * changes, while getAllCardsAsArray and fetchCardByID query once on the calling thread.
 */
package com.obravio.velocity.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obravio.velocity.database.entities.FuelCard;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of FuelCardDao in which every SQL string is fixed. Stored rows are matched
 * by the pan column for delete and update, and by card_number for the single-card lookup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FuelCardDao_Impl implements FuelCardDao {
  // The one database that all adapters, shared statements and queries below run against;
  // transactions are opened and closed on it.
  private final RoomDatabase __db;

  // Writes a whole card with INSERT OR REPLACE. When a unique constraint conflicts, SQLite removes
  // the existing row and writes the new one, so inserting a card that is already stored overwrites
  // it instead of failing.
  private final EntityInsertionAdapter<FuelCard> __insertionAdapterOfFuelCard;

  // Deletes the stored row whose pan equals the given card's pan. No other field of the card is
  // looked at.
  private final EntityDeletionOrUpdateAdapter<FuelCard> __deletionAdapterOfFuelCard;

  // Rewrites every column of the row whose pan equals the card's pan. UPDATE OR REPLACE also
  // removes any other row that the new values would collide with on a unique constraint.
  private final EntityDeletionOrUpdateAdapter<FuelCard> __updateAdapterOfFuelCard;

  // Delete-all statement, taken with acquire and handed back with release around each clearCards
  // call, so one compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearCards;

  // Only builds the adapter objects and keeps the database. Their SQL is compiled when a statement
  // is first acquired, not here.
  public FuelCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFuelCard = new EntityInsertionAdapter<FuelCard>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders. The bind indices in bind below must follow
        // this exact column order; adding or moving a column means changing both together.
        return "INSERT OR REPLACE INTO `FuelCard` (`pan`,`card_holder`,`card_number`,`cardpack`,`brand`,`brand_display_name`,`expiry_date`,`brand_colour`,`stopped`,`expired`,`pin_code`,`iso_number`,`isHeader`,`selected`,`stopping`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelCard value) {
        // String fields are bound one by one, and a null value goes through bindNull because
        // bindString does not accept null, so a missing field is stored as SQL NULL.
        if (value.getPan() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPan());
        }
        if (value.getCard_holder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCard_holder());
        }
        if (value.getCard_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCard_number());
        }
        if (value.getCardpack() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardpack());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getBrand_display_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrand_display_name());
        }
        if (value.getExpiry_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpiry_date());
        }
        if (value.getBrand_colour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrand_colour());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. For example, a card
        // with stopped true writes 1 into column 9.
        final int _tmp;
        _tmp = value.getStopped() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getExpired() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getPin_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPin_code());
        }
        // iso_number is a primitive int widened to long, so it is always bound and never stored as
        // NULL.
        stmt.bindLong(12, value.getIso_number());
        final int _tmp_2;
        _tmp_2 = value.isHeader() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getSelected() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getStopping() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    this.__deletionAdapterOfFuelCard = new EntityDeletionOrUpdateAdapter<FuelCard>(__db) {
      @Override
      public String createQuery() {
        // Only pan takes part in the match. A card built with the same pan but different other
        // fields still deletes the stored row, and a null pan matches nothing because pan = NULL
        // is never true in SQL.
        return "DELETE FROM `FuelCard` WHERE `pan` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelCard value) {
        // The deletion statement has a single placeholder, so this is the only value bound.
        if (value.getPan() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPan());
        }
      }
    };
    this.__updateAdapterOfFuelCard = new EntityDeletionOrUpdateAdapter<FuelCard>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: positions 1 to 15 are the new column values in the same order as
        // the insert, and position 16 is the pan that picks the row in the WHERE clause.
        return "UPDATE OR REPLACE `FuelCard` SET `pan` = ?,`card_holder` = ?,`card_number` = ?,`cardpack` = ?,`brand` = ?,`brand_display_name` = ?,`expiry_date` = ?,`brand_colour` = ?,`stopped` = ?,`expired` = ?,`pin_code` = ?,`iso_number` = ?,`isHeader` = ?,`selected` = ?,`stopping` = ? WHERE `pan` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelCard value) {
        // Positions 1 to 15 repeat the insert binding exactly. A change to the column list must
        // therefore be made here as well as in the insertion adapter.
        if (value.getPan() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPan());
        }
        if (value.getCard_holder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCard_holder());
        }
        if (value.getCard_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCard_number());
        }
        if (value.getCardpack() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardpack());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getBrand_display_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrand_display_name());
        }
        if (value.getExpiry_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpiry_date());
        }
        if (value.getBrand_colour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrand_colour());
        }
        final int _tmp;
        _tmp = value.getStopped() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getExpired() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getPin_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPin_code());
        }
        stmt.bindLong(12, value.getIso_number());
        final int _tmp_2;
        _tmp_2 = value.isHeader() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getSelected() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getStopping() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // Position 16 binds the WHERE pan. It is the same pan as position 1, so the row keeps its
        // key; a null pan matches no row and the update changes nothing.
        if (value.getPan() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPan());
        }
      }
    };
    this.__preparedStmtOfClearCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, header rows included.
        final String _query = "DELETE FROM fuelcard";
        return _query;
      }
    };
  }

  @Override
  public void insertCard(final FuelCard card) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // rather than let the write proceed.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful ran. If insert
    // throws, the transaction is rolled back and the exception propagates.
    __db.beginTransaction();
    try {
      // Replaces any conflicting row, as described for the insertion adapter.
      __insertionAdapterOfFuelCard.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCards(final ArrayList<FuelCard> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure partway rolls back every
      // card in the batch. An empty list executes nothing and commits.
      __insertionAdapterOfFuelCard.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCard(final FuelCard card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete by pan. handle reports how many rows it affected, but that count is
      // dropped here, so deleting a card that is not stored passes silently.
      __deletionAdapterOfFuelCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCard(final FuelCard card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update by pan. When no stored row has this pan nothing changes and nothing is
      // inserted, unlike insertCard.
      __updateAdapterOfFuelCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCards() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCards.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that number is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing last lets the next clearCards call reuse the same compiled statement.
      __preparedStmtOfClearCards.release(_stmt);
    }
  }

  @Override
  public Flowable<List<FuelCard>> getAllCards() {
    // Unfiltered query, so the list includes header rows; getAllCardsAsArray leaves those out.
    final String _sql = "select * from fuelcard";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever the named table is invalidated and emits the whole fresh
    // list each time. Passing false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"fuelcard"}, new Callable<List<FuelCard>>() {
      @Override
      public List<FuelCard> call() throws Exception {
        // A new cursor is opened on every rerun and closed in the finally block, so each emission
        // is built from a fresh read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of select *
          // does not matter. A missing column makes getColumnIndexOrThrow throw, and the Flowable
          // reports that as an error.
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCardHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "card_holder");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCardpack = CursorUtil.getColumnIndexOrThrow(_cursor, "cardpack");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfBrandDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_display_name");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfBrandColour = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_colour");
          final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "stopped");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_code");
          final int _cursorIndexOfIsoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_number");
          final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfStopping = CursorUtil.getColumnIndexOrThrow(_cursor, "stopping");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<FuelCard> _result = new ArrayList<FuelCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FuelCard _item;
            _item = new FuelCard();
            final String _tmpPan;
            // Each nullable text column is checked with isNull before getString, so a NULL in the
            // table becomes a null field on the card.
            if (_cursor.isNull(_cursorIndexOfPan)) {
              _tmpPan = null;
            } else {
              _tmpPan = _cursor.getString(_cursorIndexOfPan);
            }
            _item.setPan(_tmpPan);
            final String _tmpCard_holder;
            if (_cursor.isNull(_cursorIndexOfCardHolder)) {
              _tmpCard_holder = null;
            } else {
              _tmpCard_holder = _cursor.getString(_cursorIndexOfCardHolder);
            }
            _item.setCard_holder(_tmpCard_holder);
            final String _tmpCard_number;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCard_number = null;
            } else {
              _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
            }
            _item.setCard_number(_tmpCard_number);
            final String _tmpCardpack;
            if (_cursor.isNull(_cursorIndexOfCardpack)) {
              _tmpCardpack = null;
            } else {
              _tmpCardpack = _cursor.getString(_cursorIndexOfCardpack);
            }
            _item.setCardpack(_tmpCardpack);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item.setBrand(_tmpBrand);
            final String _tmpBrand_display_name;
            if (_cursor.isNull(_cursorIndexOfBrandDisplayName)) {
              _tmpBrand_display_name = null;
            } else {
              _tmpBrand_display_name = _cursor.getString(_cursorIndexOfBrandDisplayName);
            }
            _item.setBrand_display_name(_tmpBrand_display_name);
            final String _tmpExpiry_date;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiry_date = null;
            } else {
              _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            _item.setExpiry_date(_tmpExpiry_date);
            final String _tmpBrand_colour;
            if (_cursor.isNull(_cursorIndexOfBrandColour)) {
              _tmpBrand_colour = null;
            } else {
              _tmpBrand_colour = _cursor.getString(_cursorIndexOfBrandColour);
            }
            _item.setBrand_colour(_tmpBrand_colour);
            final boolean _tmpStopped;
            final int _tmp;
            // Any nonzero integer reads back as true: 1 gives true, 0 gives false, and a stray 2
            // would also give true.
            _tmp = _cursor.getInt(_cursorIndexOfStopped);
            _tmpStopped = _tmp != 0;
            _item.setStopped(_tmpStopped);
            final boolean _tmpExpired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
            _tmpExpired = _tmp_1 != 0;
            _item.setExpired(_tmpExpired);
            final String _tmpPin_code;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPin_code = null;
            } else {
              _tmpPin_code = _cursor.getString(_cursorIndexOfPinCode);
            }
            _item.setPin_code(_tmpPin_code);
            final int _tmpIso_number;
            // iso_number is read with getInt and copied into the card as a plain int.
            _tmpIso_number = _cursor.getInt(_cursorIndexOfIsoNumber);
            _item.setIso_number(_tmpIso_number);
            final boolean _tmpIsHeader;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHeader);
            _tmpIsHeader = _tmp_2 != 0;
            // The isHeader column is written to the card through setHeader, the counterpart of the
            // isHeader getter used when binding.
            _item.setHeader(_tmpIsHeader);
            final boolean _tmpSelected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_3 != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpStopping;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStopping);
            _tmpStopping = _tmp_4 != 0;
            _item.setStopping(_tmpStopping);
            // One new FuelCard per row, added in the order the cursor returns rows. There is no
            // ORDER BY, so that order is whatever SQLite produces.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object cannot be released after the first run because the Flowable may rerun the
      // callable many times. It is only released once the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FuelCard> getAllCardsAsArray() {
    // Keeps only rows whose isHeader column is 0, so the result holds no header rows.
    final String _sql = "select * from fuelcard WHERE isHeader=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread, after the same guard against use inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opened outside any transaction; the finally block closes the cursor whether mapping succeeds
    // or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCardHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "card_holder");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfCardpack = CursorUtil.getColumnIndexOrThrow(_cursor, "cardpack");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_display_name");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfBrandColour = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_colour");
      final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "stopped");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_code");
      final int _cursorIndexOfIsoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_number");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfStopping = CursorUtil.getColumnIndexOrThrow(_cursor, "stopping");
      // Capacity comes from the row count; when there are no non-header rows the method returns an
      // empty list.
      final List<FuelCard> _result = new ArrayList<FuelCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FuelCard _item;
        _item = new FuelCard();
        final String _tmpPan;
        // The row mapping is the same as in getAllCards: a NULL text column becomes a null field
        // on the card.
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        _item.setPan(_tmpPan);
        final String _tmpCard_holder;
        if (_cursor.isNull(_cursorIndexOfCardHolder)) {
          _tmpCard_holder = null;
        } else {
          _tmpCard_holder = _cursor.getString(_cursorIndexOfCardHolder);
        }
        _item.setCard_holder(_tmpCard_holder);
        final String _tmpCard_number;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCard_number = null;
        } else {
          _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        }
        _item.setCard_number(_tmpCard_number);
        final String _tmpCardpack;
        if (_cursor.isNull(_cursorIndexOfCardpack)) {
          _tmpCardpack = null;
        } else {
          _tmpCardpack = _cursor.getString(_cursorIndexOfCardpack);
        }
        _item.setCardpack(_tmpCardpack);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item.setBrand(_tmpBrand);
        final String _tmpBrand_display_name;
        if (_cursor.isNull(_cursorIndexOfBrandDisplayName)) {
          _tmpBrand_display_name = null;
        } else {
          _tmpBrand_display_name = _cursor.getString(_cursorIndexOfBrandDisplayName);
        }
        _item.setBrand_display_name(_tmpBrand_display_name);
        final String _tmpExpiry_date;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmpExpiry_date = null;
        } else {
          _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _item.setExpiry_date(_tmpExpiry_date);
        final String _tmpBrand_colour;
        if (_cursor.isNull(_cursorIndexOfBrandColour)) {
          _tmpBrand_colour = null;
        } else {
          _tmpBrand_colour = _cursor.getString(_cursorIndexOfBrandColour);
        }
        _item.setBrand_colour(_tmpBrand_colour);
        final boolean _tmpStopped;
        final int _tmp;
        // Each flag column is read as an integer and turned into a boolean, so only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfStopped);
        _tmpStopped = _tmp != 0;
        _item.setStopped(_tmpStopped);
        final boolean _tmpExpired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
        _tmpExpired = _tmp_1 != 0;
        _item.setExpired(_tmpExpired);
        final String _tmpPin_code;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPin_code = null;
        } else {
          _tmpPin_code = _cursor.getString(_cursorIndexOfPinCode);
        }
        _item.setPin_code(_tmpPin_code);
        final int _tmpIso_number;
        _tmpIso_number = _cursor.getInt(_cursorIndexOfIsoNumber);
        _item.setIso_number(_tmpIso_number);
        final boolean _tmpIsHeader;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHeader);
        _tmpIsHeader = _tmp_2 != 0;
        _item.setHeader(_tmpIsHeader);
        final boolean _tmpSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_3 != 0;
        _item.setSelected(_tmpSelected);
        final boolean _tmpStopping;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfStopping);
        _tmpStopping = _tmp_4 != 0;
        _item.setStopping(_tmpStopping);
        // Every matching row becomes its own FuelCard in the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, because the cursor reads through this query object.
      _statement.release();
    }
  }

  @Override
  public FuelCard fetchCardByID(final String id) {
    // The argument is compared with the card_number column, not with pan, so a card is found by
    // the value getCard_number returns.
    final String _sql = "select * from fuelcard where card_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and card_number = NULL is never true in SQL, so a null id
    // always returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as the list queries; a missing column throws before any row
      // is read.
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCardHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "card_holder");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfCardpack = CursorUtil.getColumnIndexOrThrow(_cursor, "cardpack");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_display_name");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfBrandColour = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_colour");
      final int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "stopped");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_code");
      final int _cursorIndexOfIsoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_number");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfStopping = CursorUtil.getColumnIndexOrThrow(_cursor, "stopping");
      final FuelCard _result;
      // Only the first row is read. If several rows share this card_number, which one comes back
      // depends on SQLite's row order, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new FuelCard();
        final String _tmpPan;
        // Field mapping matches the list queries: NULL text becomes null and the flags read as
        // nonzero-is-true.
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        _result.setPan(_tmpPan);
        final String _tmpCard_holder;
        if (_cursor.isNull(_cursorIndexOfCardHolder)) {
          _tmpCard_holder = null;
        } else {
          _tmpCard_holder = _cursor.getString(_cursorIndexOfCardHolder);
        }
        _result.setCard_holder(_tmpCard_holder);
        final String _tmpCard_number;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCard_number = null;
        } else {
          _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        }
        _result.setCard_number(_tmpCard_number);
        final String _tmpCardpack;
        if (_cursor.isNull(_cursorIndexOfCardpack)) {
          _tmpCardpack = null;
        } else {
          _tmpCardpack = _cursor.getString(_cursorIndexOfCardpack);
        }
        _result.setCardpack(_tmpCardpack);
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _result.setBrand(_tmpBrand);
        final String _tmpBrand_display_name;
        if (_cursor.isNull(_cursorIndexOfBrandDisplayName)) {
          _tmpBrand_display_name = null;
        } else {
          _tmpBrand_display_name = _cursor.getString(_cursorIndexOfBrandDisplayName);
        }
        _result.setBrand_display_name(_tmpBrand_display_name);
        final String _tmpExpiry_date;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmpExpiry_date = null;
        } else {
          _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _result.setExpiry_date(_tmpExpiry_date);
        final String _tmpBrand_colour;
        if (_cursor.isNull(_cursorIndexOfBrandColour)) {
          _tmpBrand_colour = null;
        } else {
          _tmpBrand_colour = _cursor.getString(_cursorIndexOfBrandColour);
        }
        _result.setBrand_colour(_tmpBrand_colour);
        final boolean _tmpStopped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStopped);
        _tmpStopped = _tmp != 0;
        _result.setStopped(_tmpStopped);
        final boolean _tmpExpired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
        _tmpExpired = _tmp_1 != 0;
        _result.setExpired(_tmpExpired);
        final String _tmpPin_code;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPin_code = null;
        } else {
          _tmpPin_code = _cursor.getString(_cursorIndexOfPinCode);
        }
        _result.setPin_code(_tmpPin_code);
        final int _tmpIso_number;
        _tmpIso_number = _cursor.getInt(_cursorIndexOfIsoNumber);
        _result.setIso_number(_tmpIso_number);
        final boolean _tmpIsHeader;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHeader);
        _tmpIsHeader = _tmp_2 != 0;
        _result.setHeader(_tmpIsHeader);
        final boolean _tmpSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_3 != 0;
        _result.setSelected(_tmpSelected);
        final boolean _tmpStopping;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfStopping);
        _tmpStopping = _tmp_4 != 0;
        _result.setStopping(_tmpStopping);
      } else {
        // No matching row gives null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object is released, the same order as in
      // getAllCardsAsArray.
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed: every column maps to a String, an
  // int or a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
