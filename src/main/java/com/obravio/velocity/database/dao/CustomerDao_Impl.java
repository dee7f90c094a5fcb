/*
 * Persists Customer rows in a Room-managed SQLite table named Customer and reads them back as
 * Customer objects. The constructor builds one statement holder per kind of write: an INSERT OR
 * REPLACE adapter, a delete-by-customer_id adapter, an UPDATE OR REPLACE adapter and a shared
 * DELETE-all statement. Each public write method wraps its holder in a begin, mark-successful, end
 * transaction on the same RoomDatabase. The two readers run SELECT queries, look up column indexes
 * by name, and copy each column into a new Customer through its setters. One ArrayListConverter
 * instance turns the features and permissions lists into strings on the way in and back into
 * ArrayList<String> on the way out, while booleans are stored as 1 or 0.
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

import com.obravio.velocity.database.converters.ArrayListConverter;
import com.obravio.velocity.database.entities.Customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CustomerDao against the RoomDatabase passed to the constructor; every query and write
 * goes through that one instance and the statement holders built from it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // Database used by every method to open transactions, acquire compiled statements and run SELECT
  // queries; it is final and assigned once, so the adapters and the methods all work on the same
  // database.
  private final RoomDatabase __db;

  // Binds all 22 Customer columns and runs INSERT OR REPLACE; insertCustomer and insertCustomers
  // both use it.
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  // Binds only customer_id and deletes the matching row; used by deleteCustomer.
  private final EntityDeletionOrUpdateAdapter<Customer> __deletionAdapterOfCustomer;

  // Binds all 22 columns plus the key for the WHERE clause; used by updateCustomer.
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  // Reusable statement for clearCustomers; each acquire must be paired with a release so the
  // holder can lend the same compiled statement out again.
  private final SharedSQLiteStatement __preparedStmtOfClearCustomers;

  // Builds the four statement holders once per DAO. Here each holder only supplies SQL text and
  // binding logic; the library compiles the SQL when a statement is acquired, not in this
  // constructor.
  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that would break a uniqueness constraint (for example an
        // existing customer_id, if that column is the key) is removed and the new row is written,
        // so inserting a known customer overwrites it instead of failing. The 22 placeholders are
        // positional and must stay in the same order as the column list and the bind indexes
        // below.
        return "INSERT OR REPLACE INTO `Customer` (`customer_id`,`customer_name`,`graphql_token`,`kinesis_cust_service_tel_no`,`telematics_fleet_type`,`customer_services_tel_no`,`master_customer_id`,`eroute_app_url`,`multi_brand_customer`,`show_velos_feature`,`kinesis_core_customer`,`country_code`,`show_telematics_mpg_feature`,`show_fuel_prices_feature`,`features`,`permissions`,`last_updated`,`has_live_map`,`has_journey_history`,`has_driver_performance`,`has_group_manage`,`atom_only_customer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 22 in column-list order. A new column has to go into this SQL,
      // into this method, into the update adapter and into both readers, at matching positions in
      // each.
      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // A nullable String property is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.getCustomer_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomer_id());
        }
        if (value.getCustomer_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomer_name());
        }
        if (value.getGraphql_token() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGraphql_token());
        }
        if (value.getKinesis_cust_service_tel_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKinesis_cust_service_tel_no());
        }
        // The int fleet type is widened to long, the only integer type the statement binds.
        stmt.bindLong(5, value.getTelematics_fleet_type());
        if (value.getCustomer_services_tel_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomer_services_tel_no());
        }
        if (value.getMaster_customer_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaster_customer_id());
        }
        if (value.getEroute_app_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEroute_app_url());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which is the form the readers
        // decode with a nonzero test.
        _tmp = value.getMulti_brand_customer() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShow_velos_feature() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getKinesis_core_customer() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getCountry_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry_code());
        }
        final int _tmp_3;
        _tmp_3 = value.getShow_telematics_mpg_feature() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getShow_fuel_prices_feature() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // The shared converter turns the features list into a single string. If the converter
        // returns null, the column is written as NULL, so how a null or empty list is stored
        // depends on ArrayListConverter.
        final String _tmp_5 = arrayListConverter.listToJson(value.getFeatures());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        // Permissions take the same list-to-string path as features and land in placeholder 16.
        final String _tmp_6 = arrayListConverter.listToJson(value.getPermissions());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        // last_updated is a long and is bound with no conversion, so the stored value is exactly
        // what the getter returns.
        stmt.bindLong(17, value.getLast_updated());
        final int _tmp_7;
        _tmp_7 = value.getHas_live_map() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getHas_journey_history() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getHas_driver_performance() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getHas_group_manage() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getAtom_only_customer() ? 1 : 0;
        stmt.bindLong(22, _tmp_11);
      }
    };
    this.__deletionAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by customer_id alone. With a null id the comparison customer_id = NULL
        // is never true in SQL, so nothing is deleted.
        return "DELETE FROM `Customer` WHERE `customer_id` = ?";
      }

      // Only the key is bound; the Customer's other properties have no effect on which row is
      // deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        if (value.getCustomer_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomer_id());
        }
      }
    };
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE sets all 22 columns on the row whose customer_id equals the 23rd
        // placeholder. If the new values collide with a uniqueness constraint on another row,
        // SQLite removes that other row rather than failing. If no row matches, nothing is
        // written, unlike the insertion adapter.
        return "UPDATE OR REPLACE `Customer` SET `customer_id` = ?,`customer_name` = ?,`graphql_token` = ?,`kinesis_cust_service_tel_no` = ?,`telematics_fleet_type` = ?,`customer_services_tel_no` = ?,`master_customer_id` = ?,`eroute_app_url` = ?,`multi_brand_customer` = ?,`show_velos_feature` = ?,`kinesis_core_customer` = ?,`country_code` = ?,`show_telematics_mpg_feature` = ?,`show_fuel_prices_feature` = ?,`features` = ?,`permissions` = ?,`last_updated` = ?,`has_live_map` = ?,`has_journey_history` = ?,`has_driver_performance` = ?,`has_group_manage` = ?,`atom_only_customer` = ? WHERE `customer_id` = ?";
      }

      // Placeholders 1 to 22 are bound exactly as in the insertion adapter, and placeholder 23
      // carries the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        if (value.getCustomer_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomer_id());
        }
        if (value.getCustomer_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomer_name());
        }
        if (value.getGraphql_token() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGraphql_token());
        }
        if (value.getKinesis_cust_service_tel_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKinesis_cust_service_tel_no());
        }
        stmt.bindLong(5, value.getTelematics_fleet_type());
        if (value.getCustomer_services_tel_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomer_services_tel_no());
        }
        if (value.getMaster_customer_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaster_customer_id());
        }
        if (value.getEroute_app_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEroute_app_url());
        }
        final int _tmp;
        _tmp = value.getMulti_brand_customer() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShow_velos_feature() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getKinesis_core_customer() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getCountry_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry_code());
        }
        final int _tmp_3;
        _tmp_3 = value.getShow_telematics_mpg_feature() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getShow_fuel_prices_feature() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final String _tmp_5 = arrayListConverter.listToJson(value.getFeatures());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final String _tmp_6 = arrayListConverter.listToJson(value.getPermissions());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        stmt.bindLong(17, value.getLast_updated());
        final int _tmp_7;
        _tmp_7 = value.getHas_live_map() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getHas_journey_history() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getHas_driver_performance() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getHas_group_manage() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getAtom_only_customer() ? 1 : 0;
        stmt.bindLong(22, _tmp_11);
        // The WHERE key comes from the same getter as placeholder 1. This update can therefore
        // rewrite every other column but cannot move a row to a new customer_id: a Customer with
        // id A updates the row already stored under A.
        if (value.getCustomer_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCustomer_id());
        }
      }
    };
    this.__preparedStmtOfClearCustomers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. The lowercase table name still
        // resolves to Customer because SQLite compares identifiers without regard to case.
        final String _query = "DELETE FROM customer";
        return _query;
      }
    };
  }

  // One converter serves both directions and every row. As an instance field initializer it is set
  // before the constructor body runs, and the adapters only read it when bind is called.
  private final ArrayListConverter arrayListConverter = new ArrayListConverter();

  // Writes one customer inside its own transaction, replacing any conflicting row.
  @Override
  public void insertCustomer(final Customer customer) {
    // Throws IllegalStateException if a suspending transaction is active on this database, because
    // this blocking path cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomer.insert(customer);
      // Marked successful only after the insert returns. If insert throws, this line is skipped
      // and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and exception paths, so the transaction is either committed or
      // rolled back and never left open holding the database.
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so a failure on any element also rolls back the
  // elements before it. An empty list commits with no rows written.
  @Override
  public void insertCustomers(final ArrayList<Customer> customers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, in iteration order. If two
      // elements share an id, the later one replaces the earlier because of OR REPLACE.
      __insertionAdapterOfCustomer.insert(customers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the stored row that has this customer's id. A missing row or a null id is not an
  // error; the statement simply affects zero rows.
  @Override
  public void deleteCustomer(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has this customer's id, using all of the customer's properties.
  // Nothing is inserted when no row matches; insertCustomer is the method that writes whether or
  // not the row exists.
  @Override
  public void updateCustomer(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update; it returns the count of affected rows, which
      // this method discards.
      __updateAdapterOfCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the customer table in one transaction, reusing the shared compiled statement.
  @Override
  public void clearCustomers() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and handed back in the finally block
    // after the transaction ends, so it is released even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next call can reuse the same compiled statement. If
      // it were never released, later acquires would compile a fresh statement each time.
      __preparedStmtOfClearCustomers.release(_stmt);
    }
  }

  // Reads every stored row into a new list of Customer objects. An empty table yields an empty
  // list, not null.
  @Override
  public List<Customer> getAllCustomers() {
    // There is no ORDER BY, so the list order is whatever SQLite returns and is not fixed by this
    // query.
    final String _sql = "select * from customer";
    // Borrows a pooled query object sized for zero arguments; the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so reading each row is a
      // plain index access. A missing column throws here instead of producing wrong data.
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfGraphqlToken = CursorUtil.getColumnIndexOrThrow(_cursor, "graphql_token");
      final int _cursorIndexOfKinesisCustServiceTelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "kinesis_cust_service_tel_no");
      final int _cursorIndexOfTelematicsFleetType = CursorUtil.getColumnIndexOrThrow(_cursor, "telematics_fleet_type");
      final int _cursorIndexOfCustomerServicesTelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_services_tel_no");
      final int _cursorIndexOfMasterCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_customer_id");
      final int _cursorIndexOfErouteAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eroute_app_url");
      final int _cursorIndexOfMultiBrandCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_brand_customer");
      final int _cursorIndexOfShowVelosFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "show_velos_feature");
      final int _cursorIndexOfKinesisCoreCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "kinesis_core_customer");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfShowTelematicsMpgFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "show_telematics_mpg_feature");
      final int _cursorIndexOfShowFuelPricesFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "show_fuel_prices_feature");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfHasLiveMap = CursorUtil.getColumnIndexOrThrow(_cursor, "has_live_map");
      final int _cursorIndexOfHasJourneyHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "has_journey_history");
      final int _cursorIndexOfHasDriverPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "has_driver_performance");
      final int _cursorIndexOfHasGroupManage = CursorUtil.getColumnIndexOrThrow(_cursor, "has_group_manage");
      final int _cursorIndexOfAtomOnlyCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "atom_only_customer");
      // Capacity is set to the row count, so the list does not need to grow while rows are added.
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of the loop handles one row and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final Customer _item;
        _item = new Customer();
        final String _tmp;
        // A String column is read only when it is not NULL, so a NULL column becomes a null
        // property rather than a string.
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _item.setCustomer_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomer_name(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGraphqlToken)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGraphqlToken);
        }
        _item.setGraphql_token(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfKinesisCustServiceTelNo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfKinesisCustServiceTelNo);
        }
        _item.setKinesis_cust_service_tel_no(_tmp_3);
        final int _tmp_4;
        // Int and long columns are read directly, with no NULL check.
        _tmp_4 = _cursor.getInt(_cursorIndexOfTelematicsFleetType);
        _item.setTelematics_fleet_type(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCustomerServicesTelNo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCustomerServicesTelNo);
        }
        _item.setCustomer_services_tel_no(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMasterCustomerId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMasterCustomerId);
        }
        _item.setMaster_customer_id(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfErouteAppUrl)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfErouteAppUrl);
        }
        _item.setEroute_app_url(_tmp_7);
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMultiBrandCustomer);
        // Any nonzero value decodes as true: a stored 1 reads back true, 0 reads back false, and a
        // value such as 2 would also read true.
        _tmp_8 = _tmp_9 != 0;
        _item.setMulti_brand_customer(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShowVelosFeature);
        _tmp_10 = _tmp_11 != 0;
        _item.setShow_velos_feature(_tmp_10);
        final boolean _tmp_12;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfKinesisCoreCustomer);
        _tmp_12 = _tmp_13 != 0;
        _item.setKinesis_core_customer(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountry_code(_tmp_14);
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfShowTelematicsMpgFeature);
        _tmp_15 = _tmp_16 != 0;
        _item.setShow_telematics_mpg_feature(_tmp_15);
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfShowFuelPricesFeature);
        _tmp_17 = _tmp_18 != 0;
        _item.setShow_fuel_prices_feature(_tmp_17);
        final ArrayList<String> _tmp_19;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfFeatures);
        }
        // A NULL column reaches the converter as null, so what the features property then holds
        // depends on ArrayListConverter.jsonToList.
        _tmp_19 = arrayListConverter.jsonToList(_tmp_20);
        _item.setFeatures(_tmp_19);
        final ArrayList<String> _tmp_21;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfPermissions);
        }
        _tmp_21 = arrayListConverter.jsonToList(_tmp_22);
        _item.setPermissions(_tmp_21);
        final long _tmp_23;
        _tmp_23 = _cursor.getLong(_cursorIndexOfLastUpdated);
        _item.setLast_updated(_tmp_23);
        final boolean _tmp_24;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfHasLiveMap);
        _tmp_24 = _tmp_25 != 0;
        _item.setHas_live_map(_tmp_24);
        final boolean _tmp_26;
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfHasJourneyHistory);
        _tmp_26 = _tmp_27 != 0;
        _item.setHas_journey_history(_tmp_26);
        final boolean _tmp_28;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfHasDriverPerformance);
        _tmp_28 = _tmp_29 != 0;
        _item.setHas_driver_performance(_tmp_28);
        final boolean _tmp_30;
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfHasGroupManage);
        _tmp_30 = _tmp_31 != 0;
        _item.setHas_group_manage(_tmp_30);
        final boolean _tmp_32;
        final int _tmp_33;
        _tmp_33 = _cursor.getInt(_cursorIndexOfAtomOnlyCustomer);
        _tmp_32 = _tmp_33 != 0;
        _item.setAtom_only_customer(_tmp_32);
        // Each row is added as its own Customer instance, built fresh on this pass of the loop.
        _result.add(_item);
      }
      return _result;
    } finally {
      // On every path, including when a column lookup throws, the cursor is closed and the pooled
      // query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one customer by id and returns it, or returns null when no row matches.
  @Override
  public Customer findCustomerByID(final String id) {
    final String _sql = "select * from customer where customer_id = ?";
    // Pooled query with one argument slot, which is filled just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and customer_id = NULL never matches in SQL, so a null id yields
    // a null result rather than rows whose id is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfGraphqlToken = CursorUtil.getColumnIndexOrThrow(_cursor, "graphql_token");
      final int _cursorIndexOfKinesisCustServiceTelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "kinesis_cust_service_tel_no");
      final int _cursorIndexOfTelematicsFleetType = CursorUtil.getColumnIndexOrThrow(_cursor, "telematics_fleet_type");
      final int _cursorIndexOfCustomerServicesTelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_services_tel_no");
      final int _cursorIndexOfMasterCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_customer_id");
      final int _cursorIndexOfErouteAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eroute_app_url");
      final int _cursorIndexOfMultiBrandCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_brand_customer");
      final int _cursorIndexOfShowVelosFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "show_velos_feature");
      final int _cursorIndexOfKinesisCoreCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "kinesis_core_customer");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfShowTelematicsMpgFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "show_telematics_mpg_feature");
      final int _cursorIndexOfShowFuelPricesFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "show_fuel_prices_feature");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfHasLiveMap = CursorUtil.getColumnIndexOrThrow(_cursor, "has_live_map");
      final int _cursorIndexOfHasJourneyHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "has_journey_history");
      final int _cursorIndexOfHasDriverPerformance = CursorUtil.getColumnIndexOrThrow(_cursor, "has_driver_performance");
      final int _cursorIndexOfHasGroupManage = CursorUtil.getColumnIndexOrThrow(_cursor, "has_group_manage");
      final int _cursorIndexOfAtomOnlyCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "atom_only_customer");
      final Customer _result;
      // Only the first row is mapped. If several rows share the id, the query does not fix which
      // one comes first, and the others are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Customer();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _result.setCustomer_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.setCustomer_name(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGraphqlToken)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGraphqlToken);
        }
        _result.setGraphql_token(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfKinesisCustServiceTelNo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfKinesisCustServiceTelNo);
        }
        _result.setKinesis_cust_service_tel_no(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTelematicsFleetType);
        _result.setTelematics_fleet_type(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCustomerServicesTelNo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCustomerServicesTelNo);
        }
        _result.setCustomer_services_tel_no(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMasterCustomerId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMasterCustomerId);
        }
        _result.setMaster_customer_id(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfErouteAppUrl)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfErouteAppUrl);
        }
        _result.setEroute_app_url(_tmp_7);
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMultiBrandCustomer);
        _tmp_8 = _tmp_9 != 0;
        _result.setMulti_brand_customer(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShowVelosFeature);
        _tmp_10 = _tmp_11 != 0;
        _result.setShow_velos_feature(_tmp_10);
        final boolean _tmp_12;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfKinesisCoreCustomer);
        _tmp_12 = _tmp_13 != 0;
        _result.setKinesis_core_customer(_tmp_12);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountry_code(_tmp_14);
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfShowTelematicsMpgFeature);
        _tmp_15 = _tmp_16 != 0;
        _result.setShow_telematics_mpg_feature(_tmp_15);
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfShowFuelPricesFeature);
        _tmp_17 = _tmp_18 != 0;
        _result.setShow_fuel_prices_feature(_tmp_17);
        final ArrayList<String> _tmp_19;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfFeatures);
        }
        _tmp_19 = arrayListConverter.jsonToList(_tmp_20);
        _result.setFeatures(_tmp_19);
        final ArrayList<String> _tmp_21;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfPermissions);
        }
        _tmp_21 = arrayListConverter.jsonToList(_tmp_22);
        _result.setPermissions(_tmp_21);
        final long _tmp_23;
        _tmp_23 = _cursor.getLong(_cursorIndexOfLastUpdated);
        _result.setLast_updated(_tmp_23);
        final boolean _tmp_24;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfHasLiveMap);
        _tmp_24 = _tmp_25 != 0;
        _result.setHas_live_map(_tmp_24);
        final boolean _tmp_26;
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfHasJourneyHistory);
        _tmp_26 = _tmp_27 != 0;
        _result.setHas_journey_history(_tmp_26);
        final boolean _tmp_28;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfHasDriverPerformance);
        _tmp_28 = _tmp_29 != 0;
        _result.setHas_driver_performance(_tmp_28);
        final boolean _tmp_30;
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfHasGroupManage);
        _tmp_30 = _tmp_31 != 0;
        _result.setHas_group_manage(_tmp_30);
        final boolean _tmp_32;
        final int _tmp_33;
        _tmp_33 = _cursor.getInt(_cursorIndexOfAtomOnlyCustomer);
        _tmp_32 = _tmp_33 != 0;
        _result.setAtom_only_customer(_tmp_32);
      } else {
        // When no row has this id, the method returns null instead of an empty Customer, so a
        // caller has to check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this class creates its converter directly instead of having it
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
