/*
 * Supplies the Room plumbing for three tables, FuelCard, currentUser and Customer.
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 5 that creates or drops
 * those tables, and on open hands the live connection to the base class and starts invalidation
 * tracking. createInvalidationTracker watches the same three table names. Each DAO getter builds
 * its implementation lazily on first call and returns that same object afterwards, bound to this
 * database. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.obravio.velocity.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obravio.velocity.database.dao.CustomerDao;
import com.obravio.velocity.database.dao.CustomerDao_Impl;
import com.obravio.velocity.database.dao.FuelCardDao;
import com.obravio.velocity.database.dao.FuelCardDao_Impl;
import com.obravio.velocity.database.dao.UserDao;
import com.obravio.velocity.database.dao.UserDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room's compiler gives, as the entities carry no Room annotations:
 * the tables are those that CustomerDao_Impl and FuelCardDao_Impl read and write, plus currentUser.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VelocityDatabase_Impl extends VelocityDatabase {
  // volatile is needed because fuelCardDao reads this field without a lock, and that read must see
  // an instance another thread has fully built.
  private volatile FuelCardDao _fuelCardDao;

  private volatile UserDao _userDao;

  private volatile CustomerDao _customerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version 5 and the identity string "velocity_schema_5" go to RoomOpenHelper, which uses
    // them to decide how to treat a file that already exists.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These column names must match the names the DAOs bind and read, or their queries fail.
        // Every column is NOT NULL, and pan is the primary key, so no two cards can share a pan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FuelCard` (`pan` TEXT NOT NULL, `card_holder` TEXT NOT NULL, `card_number` TEXT NOT NULL, `cardpack` TEXT NOT NULL, `brand` TEXT NOT NULL, `brand_display_name` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `brand_colour` TEXT NOT NULL, `stopped` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `pin_code` TEXT NOT NULL, `iso_number` INTEGER NOT NULL, `isHeader` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `stopping` INTEGER NOT NULL, PRIMARY KEY(`pan`))");
        // There is no boolean column type: flags such as multi_customer are INTEGER 0 or 1, as
        // UserDao_Impl writes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentUser` (`user_id` INTEGER NOT NULL, `user_first_name` TEXT NOT NULL, `user_last_name` TEXT NOT NULL, `user_distance_unit` INTEGER NOT NULL, `user_email` TEXT NOT NULL, `token` TEXT NOT NULL, `default_customer` TEXT NOT NULL, `multi_customer` INTEGER NOT NULL, `last_accessed` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`customer_id` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `graphql_token` TEXT NOT NULL, `kinesis_cust_service_tel_no` TEXT NOT NULL, `telematics_fleet_type` INTEGER NOT NULL, `customer_services_tel_no` TEXT NOT NULL, `master_customer_id` TEXT NOT NULL, `eroute_app_url` TEXT NOT NULL, `multi_brand_customer` INTEGER NOT NULL, `show_velos_feature` INTEGER NOT NULL, `kinesis_core_customer` INTEGER NOT NULL, `country_code` TEXT NOT NULL, `show_telematics_mpg_feature` INTEGER NOT NULL, `show_fuel_prices_feature` INTEGER NOT NULL, `features` TEXT NOT NULL, `permissions` TEXT NOT NULL, `last_updated` INTEGER NOT NULL, `has_live_map` INTEGER NOT NULL, `has_journey_history` INTEGER NOT NULL, `has_driver_performance` INTEGER NOT NULL, `has_group_manage` INTEGER NOT NULL, `atom_only_customer` INTEGER NOT NULL, PRIMARY KEY(`customer_id`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The drop order does not matter, since none of the tables declares a foreign key.
        db.execSQL("DROP TABLE IF EXISTS `FuelCard`");
        db.execSQL("DROP TABLE IF EXISTS `currentUser`");
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
      }

      // No rows are seeded when the file is first created.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The base class keeps this as its current connection. The invalidation tracker is then
        // set up on it, so writes to the three tables can notify observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Validation always reports a match, so any existing file is opened whatever its table
        // layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "velocity_schema_5");
    // The file name comes from the configuration that the database builder passed in, and that
    // configuration's factory builds the real SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these table names can be observed. Neither shadow tables nor views exist, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FuelCard","currentUser","Customer");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and VACUUM both block, so running on the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together, or none of them does if one throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FuelCard`");
      _db.execSQL("DELETE FROM `currentUser`");
      _db.execSQL("DELETE FROM `Customer`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the changes into the main
      // file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped
      // while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No type converters, auto-migration specs or auto-migrations are needed, because every column
    // maps to a plain SQLite type.
    return new HashMap<Class<?>, List<Class<?>>>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Collections.emptyList();
  }

  @Override
  public FuelCardDao fuelCardDao() {
    // This is double-checked locking. The fast path reads the field without a lock, and the second
    // null check inside synchronized stops two threads that both saw null from each building a
    // DAO.
    if (_fuelCardDao != null) {
      return _fuelCardDao;
    } else {
      synchronized(this) {
        if(_fuelCardDao == null) {
          _fuelCardDao = new FuelCardDao_Impl(this);
        }
        return _fuelCardDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // This uses the same build-once pattern as fuelCardDao.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    // This uses the same build-once pattern as fuelCardDao.
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }
}
