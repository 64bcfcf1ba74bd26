/*
 * Stores VehicleDataDto objects in the VehicleData table and reads them back through the Room
 * runtime, in the same way as the breadcrumb DAO. The constructor prepares insert, update and
 * delete adapters over one RoomDatabase. Each write method runs an adapter over a whole list
 * inside one transaction, and findByIds maps the result of an IN query back to DTOs. A DTO's
 * timestampMillis fills the vehicleDataId column, which serves as the match key for update and
 * delete, and an optional acceleration is flattened into a value column and a unit column.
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
import app.dto.AccelerationDto;
import app.dto.VehicleDataDto;
import units.AccelerationUnit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDataDaoImpl implements VehicleDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleDataDto> __insertionAdapterOfVehicleDataDto;

  private final EntityDeletionOrUpdateAdapter<VehicleDataDto> __deletionAdapterOfVehicleDataDto;

  private final EntityDeletionOrUpdateAdapter<VehicleDataDto> __updateAdapterOfVehicleDataDto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VehicleDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleDataDto = new EntityInsertionAdapter<VehicleDataDto>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders. nullif(?, 0) writes a timestampMillis of 0 as NULL in vehicleDataId
        // and keeps any other value as is.
        return "INSERT OR ABORT INTO `VehicleData` (`leanAngle`,`vehicleDataId`,`acceleration_accelerationValue`,`acceleration_accelerationUnit`) VALUES (?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleDataDto value) {
        // The float lean angle is widened to a double for binding; findByIds narrows it back with
        // getFloat.
        stmt.bindDouble(1, value.getLeanAngle());
        stmt.bindLong(2, value.getTimestampMillis());
        final AccelerationDto _tmpAcceleration = value.getAcceleration();
        // A missing acceleration nulls both columns 3 and 4, matching the both-NULL test in
        // findByIds. A unit that the converter maps to null nulls only column 4.
        if (_tmpAcceleration != null) {
          stmt.bindDouble(3, _tmpAcceleration.getAccelerationValue());
          final Converters _tmpConverters = Converters.INSTANCE;
          final String _tmp = _tmpConverters.accelerationUnitToString(_tmpAcceleration.getAccelerationUnit());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
      }
    };
    this.__deletionAdapterOfVehicleDataDto = new EntityDeletionOrUpdateAdapter<VehicleDataDto>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose vehicleDataId equals the DTO's timestampMillis, the only value its
        // bind supplies.
        return "DELETE FROM `VehicleData` WHERE `vehicleDataId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleDataDto value) {
        stmt.bindLong(1, value.getTimestampMillis());
      }
    };
    this.__updateAdapterOfVehicleDataDto = new EntityDeletionOrUpdateAdapter<VehicleDataDto>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all four columns of the row whose vehicleDataId equals timestampMillis. Index 2
        // has no nullif here, so 0 is written as 0, and index 5 repeats the key, so the id never
        // changes.
        return "UPDATE OR ABORT `VehicleData` SET `leanAngle` = ?,`vehicleDataId` = ?,`acceleration_accelerationValue` = ?,`acceleration_accelerationUnit` = ? WHERE `vehicleDataId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleDataDto value) {
        stmt.bindDouble(1, value.getLeanAngle());
        stmt.bindLong(2, value.getTimestampMillis());
        final AccelerationDto _tmpAcceleration = value.getAcceleration();
        if (_tmpAcceleration != null) {
          stmt.bindDouble(3, _tmpAcceleration.getAccelerationValue());
          final Converters _tmpConverters = Converters.INSTANCE;
          final String _tmp = _tmpConverters.accelerationUnitToString(_tmpAcceleration.getAccelerationUnit());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        stmt.bindLong(5, value.getTimestampMillis());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VehicleData";
        return _query;
      }
    };
  }

  @Override
  public List<VehicleDataDto> findByIds(final List<Long> ids) {
    // One placeholder per id, e.g. two ids give IN (?,?). An empty list gives IN () with no
    // arguments, and a null id binds as NULL and matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM VehicleData WHERE vehicleDataId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so rows come back in SQLite's order rather than the order of ids.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLeanAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "leanAngle");
      // The vehicleDataId column is read back into timestampMillis.
      final int _cursorIndexOfTimestampMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleDataId");
      final int _cursorIndexOfAccelerationAccelerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration_accelerationValue");
      final int _cursorIndexOfAccelerationAccelerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration_accelerationUnit");
      final List<VehicleDataDto> _result = new ArrayList<VehicleDataDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final float _tmpLeanAngle;
        _tmpLeanAngle = _cursor.getFloat(_cursorIndexOfLeanAngle);
        final AccelerationDto _tmpAcceleration;
        // Acceleration is null only when both of its columns are NULL. A value with no unit still
        // builds an AccelerationDto, with its unit converted from null.
        if (_cursor.isNull(_cursorIndexOfAccelerationAccelerationValue) && _cursor.isNull(_cursorIndexOfAccelerationAccelerationUnit)) {
          _tmpAcceleration = null;
        } else {
          final double _tmpAccelerationValue;
          _tmpAccelerationValue = _cursor.getDouble(_cursorIndexOfAccelerationAccelerationValue);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAccelerationAccelerationUnit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAccelerationAccelerationUnit);
          }
          final AccelerationUnit _tmpAccelerationUnit;
          final Converters _tmpConverters = Converters.INSTANCE;
          _tmpAccelerationUnit = _tmpConverters.toAccelerationUnit(_tmp);
          _tmpAcceleration = new AccelerationDto(_tmpAccelerationValue, _tmpAccelerationUnit);
        }
        // timestampMillis is not a constructor argument, so it is set after the DTO is built.
        final VehicleDataDto _item_1 = new VehicleDataDto(_tmpLeanAngle, _tmpAcceleration);
        final long _tmpTimestampMillis;
        _tmpTimestampMillis = _cursor.getLong(_cursorIndexOfTimestampMillis);
        _item_1.setTimestampMillis(_tmpTimestampMillis);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even if a row fails to map, so the cursor is closed and the query returns to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // All updates share one transaction, so a single failing UPDATE rolls back the whole batch; a
  // key that matches no row changes nothing.
  @Override
  public void update(final List<VehicleDataDto> vehicleData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicleDataDto.handleMultiple(vehicleData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid of each inserted DTO, in list order, all within one transaction that rolls
  // back if any insert aborts.
  @Override
  public List<Long> insert(final List<VehicleDataDto> vehicleData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfVehicleDataDto.insertAndReturnIdsList(vehicleData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each DTO's row by key within one transaction; DTOs that match no row have no effect.
  @Override
  public void delete(final List<? extends VehicleDataDto> vehicleData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicleDataDto.handleMultiple(vehicleData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
