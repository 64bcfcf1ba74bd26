/*
 * Maps BreadcrumbDto objects to rows of the Breadcrumb table and back through the Room runtime.
 * The constructor prepares insert, update and delete adapters over one RoomDatabase. Each
 * list-based write method runs its adapter over the whole list inside a single transaction, while
 * findByIds builds an IN query and rebuilds DTOs from the cursor. A DTO's recordedAt value fills
 * the breadcrumbId column, which is also the key that update and delete match on. A nested
 * LocationDto, with its altitude, speed and accuracy parts, is flattened into prefixed columns on
 * write and folded back on read.
 */
package app.breadcrumb.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.db.Converters;
import app.dto.AccuracyDto;
import app.dto.BreadcrumbDto;
import app.dto.DistanceDto;
import app.dto.LocationDto;
import app.dto.SpeedDto;
import units.DistanceUnit;
import units.SpeedUnit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BreadcrumbDaoImpl implements BreadcrumbDao {
  // Database that every adapter and query in this class runs against; the write methods also use
  // it to open and end their transactions.
  private final RoomDatabase __db;

  // Holds the INSERT statement that insert() executes once per DTO of the list it is given.
  private final EntityInsertionAdapter<BreadcrumbDto> __insertionAdapterOfBreadcrumbDto;

  private final EntityDeletionOrUpdateAdapter<BreadcrumbDto> __deletionAdapterOfBreadcrumbDto;

  private final EntityDeletionOrUpdateAdapter<BreadcrumbDto> __updateAdapterOfBreadcrumbDto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BreadcrumbDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreadcrumbDto = new EntityInsertionAdapter<BreadcrumbDto>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders in the column order listed, so bind() must fill indexes 1 to 13 in
        // exactly that order. nullif(?, 0) stores a recordedAt of 0 as NULL in breadcrumbId, while
        // any other value is kept as is, e.g. 0 gives NULL and 42 gives 42.
        return "INSERT OR ABORT INTO `Breadcrumb` (`vehicleDataId`,`isNavigationPoint`,`breadcrumbId`,`location_latitude`,`location_longitude`,`location_bearing`,`location_timestamp`,`location_altitude_distanceValue`,`location_altitude_lengthUnit`,`location_speed_speedValue`,`location_speed_speedUnit`,`location_accuracy_accuracyValue`,`location_accuracy_lengthUnit`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreadcrumbDto value) {
        // A null vehicleDataId is bound as NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (value.getVehicleDataId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVehicleDataId());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; findByIds reads any
        // non-zero value back as true.
        final int _tmp = value.isNavigationPoint() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Index 3 is breadcrumbId, filled from recordedAt; the nullif in the query turns a 0 here
        // into NULL.
        stmt.bindLong(3, value.getRecordedAt());
        final LocationDto _tmpLocationDto = value.getLocationDto();
        // With no location, the else branch sets all ten location columns (4 to 13) to NULL, which
        // is exactly the pattern findByIds tests for to rebuild a null LocationDto.
        if (_tmpLocationDto != null) {
          stmt.bindDouble(4, _tmpLocationDto.getLatitude());
          stmt.bindDouble(5, _tmpLocationDto.getLongitude());
          // Bearing is an optional Float, so it gets its own null check while latitude, longitude
          // and timestamp are bound directly.
          if (_tmpLocationDto.getBearing() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpLocationDto.getBearing());
          }
          stmt.bindLong(7, _tmpLocationDto.getTimestamp());
          // Altitude is split into a value and a unit string. A missing altitude nulls both
          // columns 8 and 9, while a unit that Converters maps to null nulls only column 9.
          final DistanceDto _tmpAltitude = _tmpLocationDto.getAltitude();
          if (_tmpAltitude != null) {
            stmt.bindDouble(8, _tmpAltitude.getDistanceValue());
            final Converters _tmpConverters = Converters.INSTANCE;
            final String _tmp_1 = _tmpConverters.lengthUnitToString(_tmpAltitude.getLengthUnit());
            if (_tmp_1 == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmp_1);
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
          // Speed follows the same two-column rule as altitude, using columns 10 and 11 and the
          // speed-unit converter.
          final SpeedDto _tmpSpeed = _tmpLocationDto.getSpeed();
          if (_tmpSpeed != null) {
            stmt.bindDouble(10, _tmpSpeed.getSpeedValue());
            final Converters _tmpConverters_1 = Converters.INSTANCE;
            final String _tmp_2 = _tmpConverters_1.speedUnitToString(_tmpSpeed.getSpeedUnit());
            if (_tmp_2 == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmp_2);
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
          // Accuracy uses columns 12 and 13 and shares the length-unit converter with altitude.
          final AccuracyDto _tmpAccuracy = _tmpLocationDto.getAccuracy();
          if (_tmpAccuracy != null) {
            stmt.bindDouble(12, _tmpAccuracy.getAccuracyValue());
            final Converters _tmpConverters_2 = Converters.INSTANCE;
            final String _tmp_3 = _tmpConverters_2.lengthUnitToString(_tmpAccuracy.getLengthUnit());
            if (_tmp_3 == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmp_3);
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    // Deletes by key alone: bind supplies only recordedAt, so the DTO's other fields play no part
    // in which row is removed.
    this.__deletionAdapterOfBreadcrumbDto = new EntityDeletionOrUpdateAdapter<BreadcrumbDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Breadcrumb` WHERE `breadcrumbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreadcrumbDto value) {
        stmt.bindLong(1, value.getRecordedAt());
      }
    };
    this.__updateAdapterOfBreadcrumbDto = new EntityDeletionOrUpdateAdapter<BreadcrumbDto>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose breadcrumbId equals the DTO's recordedAt.
        // Placeholders 1 to 13 mirror the insert and 14 is the WHERE key. OR ABORT makes a
        // constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `Breadcrumb` SET `vehicleDataId` = ?,`isNavigationPoint` = ?,`breadcrumbId` = ?,`location_latitude` = ?,`location_longitude` = ?,`location_bearing` = ?,`location_timestamp` = ?,`location_altitude_distanceValue` = ?,`location_altitude_lengthUnit` = ?,`location_speed_speedValue` = ?,`location_speed_speedUnit` = ?,`location_accuracy_accuracyValue` = ?,`location_accuracy_lengthUnit` = ? WHERE `breadcrumbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreadcrumbDto value) {
        if (value.getVehicleDataId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVehicleDataId());
        }
        final int _tmp = value.isNavigationPoint() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Unlike the insert, this index has no nullif, so a recordedAt of 0 is written as 0.
        stmt.bindLong(3, value.getRecordedAt());
        final LocationDto _tmpLocationDto = value.getLocationDto();
        if (_tmpLocationDto != null) {
          stmt.bindDouble(4, _tmpLocationDto.getLatitude());
          stmt.bindDouble(5, _tmpLocationDto.getLongitude());
          if (_tmpLocationDto.getBearing() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpLocationDto.getBearing());
          }
          stmt.bindLong(7, _tmpLocationDto.getTimestamp());
          final DistanceDto _tmpAltitude = _tmpLocationDto.getAltitude();
          if (_tmpAltitude != null) {
            stmt.bindDouble(8, _tmpAltitude.getDistanceValue());
            final Converters _tmpConverters = Converters.INSTANCE;
            final String _tmp_1 = _tmpConverters.lengthUnitToString(_tmpAltitude.getLengthUnit());
            if (_tmp_1 == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmp_1);
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
          final SpeedDto _tmpSpeed = _tmpLocationDto.getSpeed();
          if (_tmpSpeed != null) {
            stmt.bindDouble(10, _tmpSpeed.getSpeedValue());
            final Converters _tmpConverters_1 = Converters.INSTANCE;
            final String _tmp_2 = _tmpConverters_1.speedUnitToString(_tmpSpeed.getSpeedUnit());
            if (_tmp_2 == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmp_2);
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
          final AccuracyDto _tmpAccuracy = _tmpLocationDto.getAccuracy();
          if (_tmpAccuracy != null) {
            stmt.bindDouble(12, _tmpAccuracy.getAccuracyValue());
            final Converters _tmpConverters_2 = Converters.INSTANCE;
            final String _tmp_3 = _tmpConverters_2.lengthUnitToString(_tmpAccuracy.getLengthUnit());
            if (_tmp_3 == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmp_3);
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The WHERE key is the same recordedAt bound at index 3, so an update never moves a row to
        // a different breadcrumbId.
        stmt.bindLong(14, value.getRecordedAt());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Breadcrumb";
        return _query;
      }
    };
  }

  @Override
  public List<BreadcrumbDto> findByIds(final List<Long> ids) {
    // Builds one placeholder per id, e.g. three ids give IN (?,?,?) with three arguments. An empty
    // list gives IN () and no arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Breadcrumb WHERE breadcrumbId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Takes a query object from Room's shared pool; the finally block must release it so it goes
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, which an IN comparison never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Throws if this thread is inside a suspending transaction, before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. There is no ORDER
    // BY, so rows come back in SQLite's order rather than the order of ids, and a duplicated id
    // still yields its row only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // rather than letting a wrong field be read.
      final int _cursorIndexOfVehicleDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleDataId");
      final int _cursorIndexOfIsNavigationPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "isNavigationPoint");
      // The breadcrumbId column is read back into the DTO's recordedAt.
      final int _cursorIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumbId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "location_bearing");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "location_timestamp");
      final int _cursorIndexOfAltitudeDistanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "location_altitude_distanceValue");
      final int _cursorIndexOfAltitudeLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "location_altitude_lengthUnit");
      final int _cursorIndexOfSpeedSpeedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "location_speed_speedValue");
      final int _cursorIndexOfSpeedSpeedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "location_speed_speedUnit");
      final int _cursorIndexOfAccuracyAccuracyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy_accuracyValue");
      final int _cursorIndexOfAccuracyLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "location_accuracy_lengthUnit");
      // Sized to the row count so that the list does not have to grow while it is filled.
      final List<BreadcrumbDto> _result = new ArrayList<BreadcrumbDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpVehicleDataId;
        if (_cursor.isNull(_cursorIndexOfVehicleDataId)) {
          _tmpVehicleDataId = null;
        } else {
          _tmpVehicleDataId = _cursor.getLong(_cursorIndexOfVehicleDataId);
        }
        final boolean _tmpIsNavigationPoint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNavigationPoint);
        // Any non-zero stored value counts as true, e.g. both 1 and 2 give true.
        _tmpIsNavigationPoint = _tmp != 0;
        final LocationDto _tmpLocationDto;
        // LocationDto is null only when all ten location columns are NULL. If even one of them
        // holds a value, a LocationDto is built, and latitude, longitude and timestamp are read
        // with no null check.
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfBearing) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfAltitudeDistanceValue) && _cursor.isNull(_cursorIndexOfAltitudeLengthUnit) && _cursor.isNull(_cursorIndexOfSpeedSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedSpeedUnit) && _cursor.isNull(_cursorIndexOfAccuracyAccuracyValue) && _cursor.isNull(_cursorIndexOfAccuracyLengthUnit)) {
          _tmpLocationDto = null;
        } else {
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final Float _tmpBearing;
          if (_cursor.isNull(_cursorIndexOfBearing)) {
            _tmpBearing = null;
          } else {
            _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final DistanceDto _tmpAltitude;
          // Altitude is null only when both its value and its unit are NULL. A row with a value
          // but no unit still yields a DistanceDto, whose unit is whatever Converters.toLengthUnit
          // returns for null.
          if (_cursor.isNull(_cursorIndexOfAltitudeDistanceValue) && _cursor.isNull(_cursorIndexOfAltitudeLengthUnit)) {
            _tmpAltitude = null;
          } else {
            final double _tmpDistanceValue;
            _tmpDistanceValue = _cursor.getDouble(_cursorIndexOfAltitudeDistanceValue);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAltitudeLengthUnit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAltitudeLengthUnit);
            }
            final DistanceUnit _tmpLengthUnit;
            final Converters _tmpConverters = Converters.INSTANCE;
            _tmpLengthUnit = _tmpConverters.toLengthUnit(_tmp_1);
            _tmpAltitude = new DistanceDto(_tmpDistanceValue, _tmpLengthUnit);
          }
          final SpeedDto _tmpSpeed;
          // Speed applies the same both-NULL rule, with the unit string converted by toSpeedUnit.
          if (_cursor.isNull(_cursorIndexOfSpeedSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedSpeedUnit)) {
            _tmpSpeed = null;
          } else {
            final double _tmpSpeedValue;
            _tmpSpeedValue = _cursor.getDouble(_cursorIndexOfSpeedSpeedValue);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSpeedSpeedUnit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSpeedSpeedUnit);
            }
            final SpeedUnit _tmpSpeedUnit;
            final Converters _tmpConverters_1 = Converters.INSTANCE;
            _tmpSpeedUnit = _tmpConverters_1.toSpeedUnit(_tmp_2);
            _tmpSpeed = new SpeedDto(_tmpSpeedValue, _tmpSpeedUnit);
          }
          final AccuracyDto _tmpAccuracy;
          // Accuracy applies the same rule and shares the length-unit converter with altitude.
          if (_cursor.isNull(_cursorIndexOfAccuracyAccuracyValue) && _cursor.isNull(_cursorIndexOfAccuracyLengthUnit)) {
            _tmpAccuracy = null;
          } else {
            final double _tmpAccuracyValue;
            _tmpAccuracyValue = _cursor.getDouble(_cursorIndexOfAccuracyAccuracyValue);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAccuracyLengthUnit)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAccuracyLengthUnit);
            }
            final DistanceUnit _tmpLengthUnit_1;
            final Converters _tmpConverters_2 = Converters.INSTANCE;
            _tmpLengthUnit_1 = _tmpConverters_2.toLengthUnit(_tmp_3);
            _tmpAccuracy = new AccuracyDto(_tmpAccuracyValue, _tmpLengthUnit_1);
          }
          _tmpLocationDto = new LocationDto(_tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpSpeed, _tmpAccuracy, _tmpBearing, _tmpTimestamp);
        }
        // recordedAt is not a constructor argument, so it is set from breadcrumbId after the DTO
        // is built.
        final BreadcrumbDto _item_1 = new BreadcrumbDto(_tmpLocationDto, _tmpVehicleDataId, _tmpIsNavigationPoint);
        final long _tmpRecordedAt;
        _tmpRecordedAt = _cursor.getLong(_cursorIndexOfRecordedAt);
        _item_1.setRecordedAt(_tmpRecordedAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Applies every DTO within one transaction. If any UPDATE throws, endTransaction runs without
  // the success mark and the whole batch rolls back. A DTO whose recordedAt matches no row changes
  // nothing and raises no error.
  @Override
  public void update(final List<BreadcrumbDto> breadcrumb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBreadcrumbDto.handleMultiple(breadcrumb);
      // Must come after the last write and before endTransaction, or the transaction's work is
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all DTOs in one transaction and returns one id per DTO, in list order, taken from the
  // rowid SQLite reports for each insert. An abort on any item throws, and the whole batch rolls
  // back.
  @Override
  public List<Long> insert(final List<BreadcrumbDto> breadcrumbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBreadcrumbDto.insertAndReturnIdsList(breadcrumbs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row of each DTO by its recordedAt within one transaction. DTOs with no matching
  // row are passed over without error.
  @Override
  public void delete(final List<? extends BreadcrumbDto> breadcrumb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBreadcrumbDto.handleMultiple(breadcrumb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
