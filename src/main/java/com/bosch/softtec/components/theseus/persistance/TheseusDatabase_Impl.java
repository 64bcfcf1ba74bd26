/*
 * Backs a Room database of three tables: BreadcrumbTrail, Breadcrumb and VehicleData.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper, and that delegate
 * creates, drops, opens and checks the schema. When the database opens, onOpen stores the handle,
 * turns on foreign keys and starts change tracking before any registered callbacks run. Each DAO
 * getter builds its DAO lazily with double-checked locking on a volatile field, under the shared
 * instance monitor, so each DAO is created at most once per database object. clearAllTables
 * empties all three tables in one transaction and then compacts the file.
 */
package com.bosch.softtec.components.theseus.persistance;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.breadcrumb.db.BreadcrumbDao;
import app.breadcrumb.db.BreadcrumbDaoImpl;
import app.breadcrumb.db.BreadcrumbTrailDao;
import app.breadcrumb.db.BreadcrumbTrailDaoImpl;
import app.breadcrumb.db.VehicleDataDao;
import app.breadcrumb.db.VehicleDataDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheseusDatabase_Impl extends TheseusDatabase {
  // The cached DAO fields are volatile so that the unlocked first read in each getter sees a fully
  // constructed DAO published by another thread.
  private volatile BreadcrumbTrailDao breadcrumbTrailDao;

  private volatile BreadcrumbDao breadcrumbDao;

  private volatile VehicleDataDao vehicleDataDao;

  // Returns the BreadcrumbDao, building it on first use. Later calls return at the unlocked null
  // check. The second check inside synchronized(this) stops two racing first callers from each
  // creating a BreadcrumbDaoImpl and handing out different instances.
  @Override
  public BreadcrumbDao getLocationDao() {
    if (breadcrumbDao != null) {
        return breadcrumbDao;
    } else {
      synchronized(this) {
        if(breadcrumbDao == null) {
            breadcrumbDao = new BreadcrumbDaoImpl(this);
        }
        return breadcrumbDao;
      }
    }
  }

  // Same double-checked pattern for BreadcrumbTrailDao. It locks the same monitor as the other
  // getters, so the first creation of one DAO briefly blocks first calls to the others.
  @Override
  public BreadcrumbTrailDao getActivityDao() {
    if (breadcrumbTrailDao != null) {
        return breadcrumbTrailDao;
    } else {
      synchronized(this) {
        if(breadcrumbTrailDao == null) {
            breadcrumbTrailDao = new BreadcrumbTrailDaoImpl(this);
        }
        return breadcrumbTrailDao;
      }
    }
  }

  // Deletes every row from the three tables while keeping the schema. assertNotMainThread makes a
  // call from the main thread fail before any work is done.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred to commit, so the order of the DELETEs does not matter. By
      // commit time no Breadcrumb row still points at a deleted VehicleData row.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `BreadcrumbTrail`");
      _db.execSQL("DELETE FROM `Breadcrumb`");
      _db.execSQL("DELETE FROM `VehicleData`");
      // This only marks the transaction as successful. If any DELETE throws, endTransaction in the
      // finally block rolls all three deletions back together.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a FULL WAL checkpoint copies the log back into the main
      // database file. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction. If an outer transaction is still open on this
      // connection, the rows are still gone but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables or views. The tracker therefore
    // watches only the three tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BreadcrumbTrail","Breadcrumb","VehicleData");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration configuration) {
    // The delegate is built for schema version 2. RoomOpenHelper calls createAllTables on first
    // creation and checks the result with onValidateSchema. It calls dropAllTables when a
    // destructive migration is needed. The first trailing string is the same identity hash that
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The first four columns are NOT NULL, but every ride_summary_ column is nullable. A trail
        // row can therefore be inserted with all summary values NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreadcrumbTrail` (`breadcrumbIds` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `isPaused` INTEGER NOT NULL, `breadcrumbTrailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ride_summary_min_lean_angle` REAL, `ride_summary_max_lean_angle` REAL, `ride_summary_total_distance_distanceValue` REAL, `ride_summary_total_distance_lengthUnit` TEXT, `ride_summary_total_duration_durationValue` INTEGER, `ride_summary_total_duration_timeUnit` TEXT, `ride_summary_total_moving_time_durationValue` INTEGER, `ride_summary_total_moving_time_timeUnit` TEXT, `ride_summary_avg_speed_speedValue` REAL, `ride_summary_avg_speed_speedUnit` TEXT, `ride_summary_max_speed_speedValue` REAL, `ride_summary_max_speed_speedUnit` TEXT, `ride_summary_max_acceleration_accelerationValue` REAL, `ride_summary_max_acceleration_accelerationUnit` TEXT)");
        // vehicleDataId is nullable, so a breadcrumb does not have to link to vehicle data. When
        // it is set, it must match an existing VehicleData row once onOpen enables foreign keys.
        // With NO ACTION, deleting a referenced VehicleData row fails at check time instead of
        // cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Breadcrumb` (`vehicleDataId` INTEGER, `isNavigationPoint` INTEGER NOT NULL, `breadcrumbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `location_bearing` REAL, `location_timestamp` INTEGER NOT NULL, `location_altitude_distanceValue` REAL, `location_altitude_lengthUnit` TEXT, `location_speed_speedValue` REAL, `location_speed_speedUnit` TEXT, `location_accuracy_accuracyValue` REAL, `location_accuracy_lengthUnit` TEXT, FOREIGN KEY(`vehicleDataId`) REFERENCES `VehicleData`(`vehicleDataId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // This index covers the foreign key column. onValidateSchema expects exactly this name,
        // column and ASC order, so changing the index here alone makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Breadcrumb_vehicleDataId` ON `Breadcrumb` (`vehicleDataId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleData` (`leanAngle` REAL NOT NULL, `vehicleDataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `acceleration_accelerationValue` REAL NOT NULL, `acceleration_accelerationUnit` TEXT NOT NULL)");
        // room_master_table holds the schema identity hash. Room compares it on open to detect a
        // schema that differs from the one this class expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d352e8577479a5a24a71758e4de902b')");
      }

      // Drops the three tables when a destructive migration is needed. The registered callbacks
      // are told only after the tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BreadcrumbTrail`");
        _db.execSQL("DROP TABLE IF EXISTS `Breadcrumb`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleData`");
        // mCallbacks is null when no callbacks were registered. Otherwise each one is notified
        // once, in list order.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database and forwards the event to every
      // registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first so the base class has a handle. Foreign key enforcement is
        // then switched on for this connection, because SQLite leaves it off by default.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is set up before the user onOpen callbacks run. Those callbacks
        // therefore already see foreign keys enforced and invalidation active.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After any migration, DBUtil.dropFtsSyncTriggers removes the full-text search sync
        // triggers it targets. This schema has no such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the live database. It returns a failure with the expected and found descriptions
      // for the first table that differs, and later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 18 equals the number of BreadcrumbTrail columns put below.
        final HashMap<String, TableInfo.Column> _columnsBreadcrumbTrail = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are name, type, notNull, primary key position, default value and
        // origin. For example, breadcrumbTrailId has notNull true and position 1, meaning it is
        // the first and only key column. A position of 0 means the column is not part of the key.
        _columnsBreadcrumbTrail.put("breadcrumbIds", new TableInfo.Column("breadcrumbIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("breadcrumbTrailId", new TableInfo.Column("breadcrumbTrailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_min_lean_angle", new TableInfo.Column("ride_summary_min_lean_angle", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_max_lean_angle", new TableInfo.Column("ride_summary_max_lean_angle", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_total_distance_distanceValue", new TableInfo.Column("ride_summary_total_distance_distanceValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_total_distance_lengthUnit", new TableInfo.Column("ride_summary_total_distance_lengthUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_total_duration_durationValue", new TableInfo.Column("ride_summary_total_duration_durationValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_total_duration_timeUnit", new TableInfo.Column("ride_summary_total_duration_timeUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_total_moving_time_durationValue", new TableInfo.Column("ride_summary_total_moving_time_durationValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_total_moving_time_timeUnit", new TableInfo.Column("ride_summary_total_moving_time_timeUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_avg_speed_speedValue", new TableInfo.Column("ride_summary_avg_speed_speedValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_avg_speed_speedUnit", new TableInfo.Column("ride_summary_avg_speed_speedUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_max_speed_speedValue", new TableInfo.Column("ride_summary_max_speed_speedValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_max_speed_speedUnit", new TableInfo.Column("ride_summary_max_speed_speedUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_max_acceleration_accelerationValue", new TableInfo.Column("ride_summary_max_acceleration_accelerationValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumbTrail.put("ride_summary_max_acceleration_accelerationUnit", new TableInfo.Column("ride_summary_max_acceleration_accelerationUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreadcrumbTrail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreadcrumbTrail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreadcrumbTrail = new TableInfo("BreadcrumbTrail", _columnsBreadcrumbTrail, _foreignKeysBreadcrumbTrail, _indicesBreadcrumbTrail);
        // equals compares name, columns, foreign keys and indices. A single differing type or
        // nullability makes this table fail validation.
        final TableInfo _existingBreadcrumbTrail = TableInfo.read(_db, "BreadcrumbTrail");
        if (! _infoBreadcrumbTrail.equals(_existingBreadcrumbTrail)) {
          return new RoomOpenHelper.ValidationResult(false, "BreadcrumbTrail(com.bosch.softtec.components.theseus.persistance.dto.BreadcrumbTrailDto).\n"
                  + " Expected:\n" + _infoBreadcrumbTrail + "\n"
                  + " Found:\n" + _existingBreadcrumbTrail);
        }
        // The capacity of 13 matches the Breadcrumb columns below. Each flag must mirror the
        // Breadcrumb CREATE TABLE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsBreadcrumb = new HashMap<String, TableInfo.Column>(13);
        _columnsBreadcrumb.put("vehicleDataId", new TableInfo.Column("vehicleDataId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("isNavigationPoint", new TableInfo.Column("isNavigationPoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("breadcrumbId", new TableInfo.Column("breadcrumbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_bearing", new TableInfo.Column("location_bearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_timestamp", new TableInfo.Column("location_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_altitude_distanceValue", new TableInfo.Column("location_altitude_distanceValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_altitude_lengthUnit", new TableInfo.Column("location_altitude_lengthUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_speed_speedValue", new TableInfo.Column("location_speed_speedValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_speed_speedUnit", new TableInfo.Column("location_speed_speedUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_accuracy_accuracyValue", new TableInfo.Column("location_accuracy_accuracyValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreadcrumb.put("location_accuracy_lengthUnit", new TableInfo.Column("location_accuracy_lengthUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreadcrumb = new HashSet<TableInfo.ForeignKey>(1);
        // This must match the FOREIGN KEY clause of the Breadcrumb CREATE TABLE: target table,
        // both NO ACTION rules, and vehicleDataId on both sides.
        _foreignKeysBreadcrumb.add(new TableInfo.ForeignKey("VehicleData", "NO ACTION", "NO ACTION", Arrays.asList("vehicleDataId"), Arrays.asList("vehicleDataId")));
        final HashSet<TableInfo.Index> _indicesBreadcrumb = new HashSet<TableInfo.Index>(1);
        // The expected index is not unique, covers vehicleDataId and is sorted ASC, matching the
        // CREATE INDEX statement.
        _indicesBreadcrumb.add(new TableInfo.Index("index_Breadcrumb_vehicleDataId", false, Arrays.asList("vehicleDataId"), Arrays.asList("ASC")));
        final TableInfo _infoBreadcrumb = new TableInfo("Breadcrumb", _columnsBreadcrumb, _foreignKeysBreadcrumb, _indicesBreadcrumb);
        final TableInfo _existingBreadcrumb = TableInfo.read(_db, "Breadcrumb");
        if (! _infoBreadcrumb.equals(_existingBreadcrumb)) {
          return new RoomOpenHelper.ValidationResult(false, "Breadcrumb(com.bosch.softtec.components.theseus.persistance.dto.BreadcrumbDto).\n"
                  + " Expected:\n" + _infoBreadcrumb + "\n"
                  + " Found:\n" + _existingBreadcrumb);
        }
        // VehicleData has no foreign keys or indices, so only its four NOT NULL columns and the
        // key position are compared.
        final HashMap<String, TableInfo.Column> _columnsVehicleData = new HashMap<String, TableInfo.Column>(4);
        _columnsVehicleData.put("leanAngle", new TableInfo.Column("leanAngle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleData.put("vehicleDataId", new TableInfo.Column("vehicleDataId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleData.put("acceleration_accelerationValue", new TableInfo.Column("acceleration_accelerationValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleData.put("acceleration_accelerationUnit", new TableInfo.Column("acceleration_accelerationUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleData = new TableInfo("VehicleData", _columnsVehicleData, _foreignKeysVehicleData, _indicesVehicleData);
        final TableInfo _existingVehicleData = TableInfo.read(_db, "VehicleData");
        if (! _infoVehicleData.equals(_existingVehicleData)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleData(com.bosch.softtec.components.theseus.persistance.dto.VehicleDataDto).\n"
                  + " Expected:\n" + _infoVehicleData + "\n"
                  + " Found:\n" + _existingVehicleData);
        }
        // All three tables matched their expected definitions, so the open goes ahead with no
        // error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4d352e8577479a5a24a71758e4de902b", "33aac182e4aac0aa1ef0f9008f594b80");
    // The factory from the configuration builds the SQLite helper with the RoomOpenHelper as its
    // callback. SQLite create, upgrade and open events therefore all pass through the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Same double-checked, lazily created pattern for VehicleDataDao, sharing the instance monitor
  // with the other two getters.
  @Override
  public VehicleDataDao getSyncDao() {
    if (vehicleDataDao != null) {
        return vehicleDataDao;
    } else {
      synchronized(this) {
        if(vehicleDataDao == null) {
            vehicleDataDao = new VehicleDataDaoImpl(this);
        }
        return vehicleDataDao;
      }
    }
  }

}
