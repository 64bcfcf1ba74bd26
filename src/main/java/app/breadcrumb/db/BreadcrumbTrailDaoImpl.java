/*
 * Maps BreadcrumbTrailDto objects to rows of the BreadcrumbTrail table and back through Room. The
 * constructor builds reusable insert, update and delete statement holders whose bind methods
 * flatten a trail and its optional nested ride summary into 18 positional columns. The three query
 * methods read those same columns back, rebuilding nested value objects only when their columns
 * hold data. Each write method runs its whole list inside one transaction, so an exception on any
 * item leaves none of that list applied. Every column value passes through Converters in both
 * directions, so the string forms written and parsed there must stay in step.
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

import app.db.Converters;
import app.dto.AccelerationDto;
import app.dto.BreadcrumbTrailDto;
import app.dto.DistanceDto;
import app.dto.DurationDto;
import app.dto.RideSummaryDto;
import app.dto.SpeedDto;

import units.AccelerationUnit;
import units.DistanceUnit;
import units.SpeedUnit;

import ride.track.TrailSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements BreadcrumbTrailDao over one RoomDatabase. All SQL text, column names and parameter
 * positions live in this class, so a change to the BreadcrumbTrail schema must be mirrored in
 * every createQuery string, every bind method and every getColumnIndexOrThrow lookup below.
 */
public final class BreadcrumbTrailDaoImpl implements BreadcrumbTrailDao {
  /**
   * Database that every adapter and query here runs against; the write methods open their
   * transactions on it and the read methods pass it to DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Insert holder built once in the constructor; insert hands it the whole list, so each trail
   * reuses the same statement with fresh bindings.
   */
  private final EntityInsertionAdapter<BreadcrumbTrailDto> __insertionAdapterOfBreadcrumbTrailDto;

  /**
   * Delete holder keyed only on the breadcrumbTrailId column, so a trail's other fields play no
   * part in which row it removes.
   */
  private final EntityDeletionOrUpdateAdapter<BreadcrumbTrailDto> __deletionAdapterOfBreadcrumbTrailDto;

  /**
   * Update holder that rewrites all 18 columns of the row whose breadcrumbTrailId matches; it
   * binds positions 1 to 18 in the insert's order and adds the key at position 19.
   */
  private final EntityDeletionOrUpdateAdapter<BreadcrumbTrailDto> __updateAdapterOfBreadcrumbTrailDto;

  /**
   * Shared statement that removes every row of BreadcrumbTrail at once, with no parameters to
   * bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Creates the four statement holders against the given database. Each only supplies query text
   * and, for the entity adapters, binding rules; Room prepares the statements from these when a
   * write runs.
   */
  public BreadcrumbTrailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert holder: createQuery gives SQL with 18 placeholders and bind fills them from one
    // trail, in exactly the column order listed in the INSERT.
    this.__insertionAdapterOfBreadcrumbTrailDto = new EntityInsertionAdapter<BreadcrumbTrailDto>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a repeated breadcrumbTrailId, fail the
        // statement; inside insert's transaction that abandons the whole list. nullif(?, 0) sends
        // a bound 0 in the fourth position as NULL, so a trail whose getElapsedTime is 0 is
        // written with NULL in breadcrumbTrailId instead of 0.
        return "INSERT OR ABORT INTO `BreadcrumbTrail` (`breadcrumbIds`,`sourceType`,`isPaused`,`breadcrumbTrailId`,`ride_summary_min_lean_angle`,`ride_summary_max_lean_angle`,`ride_summary_total_distance_distanceValue`,`ride_summary_total_distance_lengthUnit`,`ride_summary_total_duration_durationValue`,`ride_summary_total_duration_timeUnit`,`ride_summary_total_moving_time_durationValue`,`ride_summary_total_moving_time_timeUnit`,`ride_summary_avg_speed_speedValue`,`ride_summary_avg_speed_speedUnit`,`ride_summary_max_speed_speedValue`,`ride_summary_max_speed_speedUnit`,`ride_summary_max_acceleration_accelerationValue`,`ride_summary_max_acceleration_accelerationUnit`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one trail to positions 1 to 18. A null from any Converters call becomes SQL NULL,
      // and each nested value object fills its pair of positions together: value and unit both
      // come from the object, or both are NULL when the object is absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, BreadcrumbTrailDto value) {
        final String _tmp;
        // Position 1 holds the breadcrumb id list in the string form
        // Converters.breadcrumbIdsToString produces; the readers use
        // Converters.parseBreadcrumbIds, so the two must remain inverses of each other.
        _tmp = Converters.breadcrumbIdsToString(value.getBreadcrumbIds());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        // Position 2 stores the source type as the string Converters.sourceTypeToString returns,
        // and the readers turn it back with Converters.toSourceType.
        _tmp_1 = Converters.sourceTypeToString(value.getSourceType());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final int _tmp_2;
        // The boolean is stored as an integer, true as 1 and false as 0; the readers treat any
        // non-zero value as true.
        _tmp_2 = value.isPaused() ? 1 : 0;
        stmt.bindLong(3, _tmp_2);
        // Position 4 is the breadcrumbTrailId column, filled from getElapsedTime; the readers put
        // the same column back through setElapsedTime, so this one long serves as the row key and
        // as the value that getter and setter pair holds.
        stmt.bindLong(4, value.getElapsedTime());
        // A null summary takes the else branch at the end, which sets positions 5 to 18 to NULL; a
        // present summary binds its fields one by one, each nullable field falling back to NULL on
        // its own.
        final RideSummaryDto _tmpRideSummary = value.getRideSummaryDto();
        if (_tmpRideSummary != null) {
          // Lean angles are nullable Float objects; a null angle is bound as NULL, any other value
          // is widened to double for bindDouble.
          if (_tmpRideSummary.getMinLeanAngle() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindDouble(5, _tmpRideSummary.getMinLeanAngle());
          }
          if (_tmpRideSummary.getMaxLeanAngle() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpRideSummary.getMaxLeanAngle());
          }
          // Distance fills positions 7 and 8. For example a DistanceDto holding 12.5 and a unit
          // that converts to a string binds 12.5 and that string; a null DistanceDto binds NULL to
          // both, and a unit that converts to null leaves only position 8 NULL.
          final DistanceDto _tmpTotalDistanceDto = _tmpRideSummary.getTotalDistanceDto();
          if (_tmpTotalDistanceDto != null) {
            stmt.bindDouble(7, _tmpTotalDistanceDto.getDistanceValue());
            final String _tmp_3;
            _tmp_3 = Converters.lengthUnitToString(_tmpTotalDistanceDto.getLengthUnit());
            if (_tmp_3 == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmp_3);
            }
          } else {
            stmt.bindNull(7);
            stmt.bindNull(8);
          }
          // Total duration and total moving time use the same pair layout with a long value, at
          // positions 9 and 10 and at 11 and 12; both units go through
          // Converters.timeUnitToString.
          final DurationDto _tmpTotalDurationDto = _tmpRideSummary.getTotalDurationDto();
          if (_tmpTotalDurationDto != null) {
            stmt.bindLong(9, _tmpTotalDurationDto.getDurationValue());
            final String _tmp_4;
            _tmp_4 = Converters.timeUnitToString(_tmpTotalDurationDto.getTimeUnit());
            if (_tmp_4 == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmp_4);
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
          }
          final DurationDto _tmpTotalMovingTimeDto = _tmpRideSummary.getTotalMovingTimeDto();
          if (_tmpTotalMovingTimeDto != null) {
            stmt.bindLong(11, _tmpTotalMovingTimeDto.getDurationValue());
            final String _tmp_5;
            _tmp_5 = Converters.timeUnitToString(_tmpTotalMovingTimeDto.getTimeUnit());
            if (_tmp_5 == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmp_5);
            }
          } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
          }
          // Average speed takes positions 13 and 14 and maximum speed 15 and 16, both with
          // Converters.speedUnitToString for the unit.
          final SpeedDto _tmpAverageSpeedDto = _tmpRideSummary.getAverageSpeedDto();
          if (_tmpAverageSpeedDto != null) {
            stmt.bindDouble(13, _tmpAverageSpeedDto.getSpeedValue());
            final String _tmp_6;
            _tmp_6 = Converters.speedUnitToString(_tmpAverageSpeedDto.getSpeedUnit());
            if (_tmp_6 == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmp_6);
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          final SpeedDto _tmpMaxSpeedDto = _tmpRideSummary.getMaxSpeedDto();
          if (_tmpMaxSpeedDto != null) {
            stmt.bindDouble(15, _tmpMaxSpeedDto.getSpeedValue());
            final String _tmp_7;
            _tmp_7 = Converters.speedUnitToString(_tmpMaxSpeedDto.getSpeedUnit());
            if (_tmp_7 == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmp_7);
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          // Maximum acceleration fills the last pair, positions 17 and 18.
          final AccelerationDto _tmpMaxAccelerationDto = _tmpRideSummary.getMaxAccelerationDto();
          if (_tmpMaxAccelerationDto != null) {
            stmt.bindDouble(17, _tmpMaxAccelerationDto.getAccelerationValue());
            final String _tmp_8;
            _tmp_8 = Converters.accelerationUnitToString(_tmpMaxAccelerationDto.getAccelerationUnit());
            if (_tmp_8 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmp_8);
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // With no summary all fourteen summary positions are bound NULL explicitly; the readers
          // treat a row whose fourteen summary columns are all NULL as having no summary, so a
          // null summary comes back as null.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    // Delete holder: one placeholder, compared with breadcrumbTrailId.
    this.__deletionAdapterOfBreadcrumbTrailDto = new EntityDeletionOrUpdateAdapter<BreadcrumbTrailDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BreadcrumbTrail` WHERE `breadcrumbTrailId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreadcrumbTrailDto value) {
        // The key bound here comes from getElapsedTime, the same value insert writes at position
        // 4; a trail whose value matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getElapsedTime());
      }
    };
    // Update holder: 18 SET placeholders in the insert's column order plus one WHERE placeholder
    // at position 19.
    this.__updateAdapterOfBreadcrumbTrailDto = new EntityDeletionOrUpdateAdapter<BreadcrumbTrailDto>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, which inside update's
        // transaction undoes the whole list. Setting breadcrumbTrailId from position 4 and
        // matching it at position 19 with the same value leaves the key unchanged.
        return "UPDATE OR ABORT `BreadcrumbTrail` SET `breadcrumbIds` = ?,`sourceType` = ?,`isPaused` = ?,`breadcrumbTrailId` = ?,`ride_summary_min_lean_angle` = ?,`ride_summary_max_lean_angle` = ?,`ride_summary_total_distance_distanceValue` = ?,`ride_summary_total_distance_lengthUnit` = ?,`ride_summary_total_duration_durationValue` = ?,`ride_summary_total_duration_timeUnit` = ?,`ride_summary_total_moving_time_durationValue` = ?,`ride_summary_total_moving_time_timeUnit` = ?,`ride_summary_avg_speed_speedValue` = ?,`ride_summary_avg_speed_speedUnit` = ?,`ride_summary_max_speed_speedValue` = ?,`ride_summary_max_speed_speedUnit` = ?,`ride_summary_max_acceleration_accelerationValue` = ?,`ride_summary_max_acceleration_accelerationUnit` = ? WHERE `breadcrumbTrailId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreadcrumbTrailDto value) {
        // Positions 1 to 18 are bound as in the insert holder's bind, so a change to one must be
        // made to the other or updated rows would differ from inserted ones. Unlike insert there
        // is no nullif here, so a getElapsedTime of 0 is set and matched as 0.
        final String _tmp;
        _tmp = Converters.breadcrumbIdsToString(value.getBreadcrumbIds());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.sourceTypeToString(value.getSourceType());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isPaused() ? 1 : 0;
        stmt.bindLong(3, _tmp_2);
        stmt.bindLong(4, value.getElapsedTime());
        final RideSummaryDto _tmpRideSummary = value.getRideSummaryDto();
        if (_tmpRideSummary != null) {
          if (_tmpRideSummary.getMinLeanAngle() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindDouble(5, _tmpRideSummary.getMinLeanAngle());
          }
          if (_tmpRideSummary.getMaxLeanAngle() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpRideSummary.getMaxLeanAngle());
          }
          final DistanceDto _tmpTotalDistanceDto = _tmpRideSummary.getTotalDistanceDto();
          if (_tmpTotalDistanceDto != null) {
            stmt.bindDouble(7, _tmpTotalDistanceDto.getDistanceValue());
            final String _tmp_3;
            _tmp_3 = Converters.lengthUnitToString(_tmpTotalDistanceDto.getLengthUnit());
            if (_tmp_3 == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmp_3);
            }
          } else {
            stmt.bindNull(7);
            stmt.bindNull(8);
          }
          final DurationDto _tmpTotalDurationDto = _tmpRideSummary.getTotalDurationDto();
          if (_tmpTotalDurationDto != null) {
            stmt.bindLong(9, _tmpTotalDurationDto.getDurationValue());
            final String _tmp_4;
            _tmp_4 = Converters.timeUnitToString(_tmpTotalDurationDto.getTimeUnit());
            if (_tmp_4 == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmp_4);
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
          }
          final DurationDto _tmpTotalMovingTimeDto = _tmpRideSummary.getTotalMovingTimeDto();
          if (_tmpTotalMovingTimeDto != null) {
            stmt.bindLong(11, _tmpTotalMovingTimeDto.getDurationValue());
            final String _tmp_5;
            _tmp_5 = Converters.timeUnitToString(_tmpTotalMovingTimeDto.getTimeUnit());
            if (_tmp_5 == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmp_5);
            }
          } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
          }
          final SpeedDto _tmpAverageSpeedDto = _tmpRideSummary.getAverageSpeedDto();
          if (_tmpAverageSpeedDto != null) {
            stmt.bindDouble(13, _tmpAverageSpeedDto.getSpeedValue());
            final String _tmp_6;
            _tmp_6 = Converters.speedUnitToString(_tmpAverageSpeedDto.getSpeedUnit());
            if (_tmp_6 == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmp_6);
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          final SpeedDto _tmpMaxSpeedDto = _tmpRideSummary.getMaxSpeedDto();
          if (_tmpMaxSpeedDto != null) {
            stmt.bindDouble(15, _tmpMaxSpeedDto.getSpeedValue());
            final String _tmp_7;
            _tmp_7 = Converters.speedUnitToString(_tmpMaxSpeedDto.getSpeedUnit());
            if (_tmp_7 == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmp_7);
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          final AccelerationDto _tmpMaxAccelerationDto = _tmpRideSummary.getMaxAccelerationDto();
          if (_tmpMaxAccelerationDto != null) {
            stmt.bindDouble(17, _tmpMaxAccelerationDto.getAccelerationValue());
            final String _tmp_8;
            _tmp_8 = Converters.accelerationUnitToString(_tmpMaxAccelerationDto.getAccelerationUnit());
            if (_tmp_8 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmp_8);
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Position 19 feeds the WHERE clause; it repeats position 4's value so the row is found by
        // the key it already has.
        stmt.bindLong(19, value.getElapsedTime());
      }
    };
    // Parameterless statement deleting every row; as a SharedSQLiteStatement its compiled form can
    // be reused across calls.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BreadcrumbTrail";
        return _query;
      }
    };
  }

  /**
   * Returns the trails whose breadcrumbTrailId is in the given list. The query has no ORDER BY, so
   * the order is whatever SQLite yields; a repeated id adds a placeholder but its row still
   * appears once.
   */
  @Override
  public List<BreadcrumbTrailDto> findByIds(List<Long> ids) {
    // The SQL is built per call because the number of placeholders follows the list size: ids [5,
    // 9, 12] give IN (?,?,?). A null list throws NullPointerException at ids.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BreadcrumbTrail WHERE breadcrumbTrailId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every argument is an id; RoomSQLiteQuery.acquire takes a pooled query object sized for that
    // many bindings, and release in the finally block hands it back.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at position 1. A null entry is bound as NULL, and
    // because NULL never compares equal in SQL it matches no row.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Cursor over the matching rows; it and the pooled statement are freed in the finally block
    // whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if any of the 18 columns is missing from the result instead of reading the wrong column.
      final int _cursorIndexOfBreadcrumbIds = CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumbIds");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfBreadcrumbTrailId = CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumbTrailId");
      final int _cursorIndexOfMinLeanAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_min_lean_angle");
      final int _cursorIndexOfMaxLeanAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_lean_angle");
      final int _cursorIndexOfDistanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_distance_distanceValue");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_distance_lengthUnit");
      final int _cursorIndexOfDurationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_duration_durationValue");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_duration_timeUnit");
      final int _cursorIndexOfDurationValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_moving_time_durationValue");
      final int _cursorIndexOfTimeUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_moving_time_timeUnit");
      final int _cursorIndexOfSpeedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_avg_speed_speedValue");
      final int _cursorIndexOfSpeedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_avg_speed_speedUnit");
      final int _cursorIndexOfSpeedValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_speed_speedValue");
      final int _cursorIndexOfSpeedUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_speed_speedUnit");
      final int _cursorIndexOfAccelerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_acceleration_accelerationValue");
      final int _cursorIndexOfAccelerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_acceleration_accelerationUnit");
      // Capacity is preset to the row count; no matches yields an empty list, not null.
      final List<BreadcrumbTrailDto> _result = new ArrayList<BreadcrumbTrailDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreadcrumbTrailDto _item_1;
        final List<Long> _tmpBreadcrumbIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBreadcrumbIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBreadcrumbIds);
        }
        // A NULL breadcrumbIds column is passed on as null rather than skipped, so what a missing
        // list becomes is decided by Converters.parseBreadcrumbIds.
        _tmpBreadcrumbIds = Converters.parseBreadcrumbIds(_tmp);
        final TrailSource _tmpSourceType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSourceType);
        }
        _tmpSourceType = Converters.toSourceType(_tmp_1);
        final boolean _tmpIsPaused;
        final int _tmp_2;
        // Reads the 0 or 1 integer written by bind; any non-zero value counts as paused.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaused);
        _tmpIsPaused = _tmp_2 != 0;
        final RideSummaryDto _tmpRideSummaryDto;
        // A ride summary whose columns are all null is read as no summary
        if (_cursor.isNull(_cursorIndexOfMinLeanAngle) && _cursor.isNull(_cursorIndexOfMaxLeanAngle) && _cursor.isNull(_cursorIndexOfDistanceValue) && _cursor.isNull(_cursorIndexOfLengthUnit) && _cursor.isNull(_cursorIndexOfDurationValue) && _cursor.isNull(_cursorIndexOfTimeUnit) && _cursor.isNull(_cursorIndexOfDurationValue_1) && _cursor.isNull(_cursorIndexOfTimeUnit_1) && _cursor.isNull(_cursorIndexOfSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedUnit) && _cursor.isNull(_cursorIndexOfSpeedValue_1) && _cursor.isNull(_cursorIndexOfSpeedUnit_1) && _cursor.isNull(_cursorIndexOfAccelerationValue) && _cursor.isNull(_cursorIndexOfAccelerationUnit)) {
          _tmpRideSummaryDto = null;
        } else {
          // Once any summary column is non-NULL a RideSummaryDto is built, and each part is then
          // decided separately, so a row with only a maximum speed yields a summary whose other
          // fields are null.
          final Float _tmpMinLeanAngle;
          if (_cursor.isNull(_cursorIndexOfMinLeanAngle)) {
            _tmpMinLeanAngle = null;
          } else {
            _tmpMinLeanAngle = _cursor.getFloat(_cursorIndexOfMinLeanAngle);
          }
          final Float _tmpMaxLeanAngle;
          if (_cursor.isNull(_cursorIndexOfMaxLeanAngle)) {
            _tmpMaxLeanAngle = null;
          } else {
            _tmpMaxLeanAngle = _cursor.getFloat(_cursorIndexOfMaxLeanAngle);
          }
          final DistanceDto _tmpTotalDistanceDto;
          // A distance is rebuilt when either its value or its unit column is non-NULL. The value
          // is read with getDouble even when that column is the NULL one, and a NULL unit is
          // passed to Converters.toLengthUnit as null.
          if (_cursor.isNull(_cursorIndexOfDistanceValue) && _cursor.isNull(_cursorIndexOfLengthUnit)) {
            _tmpTotalDistanceDto = null;
          } else {
            final double _tmpDistanceValue;
            _tmpDistanceValue = _cursor.getDouble(_cursorIndexOfDistanceValue);
            final DistanceUnit _tmpLengthUnit;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            _tmpLengthUnit = Converters.toLengthUnit(_tmp_3);
            _tmpTotalDistanceDto = new DistanceDto(_tmpDistanceValue,_tmpLengthUnit);
          }
          final DurationDto _tmpTotalDurationDto;
          // Durations are read as long values, matching bindLong on the write side; the
          // moving-time pair below follows the same rule with its own columns.
          if (_cursor.isNull(_cursorIndexOfDurationValue) && _cursor.isNull(_cursorIndexOfTimeUnit)) {
            _tmpTotalDurationDto = null;
          } else {
            final long _tmpDurationValue;
            _tmpDurationValue = _cursor.getLong(_cursorIndexOfDurationValue);
            final TimeUnit _tmpTimeUnit;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTimeUnit);
            }
            _tmpTimeUnit = Converters.toTimeUnit(_tmp_4);
            _tmpTotalDurationDto = new DurationDto(_tmpDurationValue,_tmpTimeUnit);
          }
          final DurationDto _tmpTotalMovingTimeDto;
          if (_cursor.isNull(_cursorIndexOfDurationValue_1) && _cursor.isNull(_cursorIndexOfTimeUnit_1)) {
            _tmpTotalMovingTimeDto = null;
          } else {
            final long _tmpDurationValue_1;
            _tmpDurationValue_1 = _cursor.getLong(_cursorIndexOfDurationValue_1);
            final TimeUnit _tmpTimeUnit_1;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeUnit_1)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeUnit_1);
            }
            _tmpTimeUnit_1 = Converters.toTimeUnit(_tmp_5);
            _tmpTotalMovingTimeDto = new DurationDto(_tmpDurationValue_1,_tmpTimeUnit_1);
          }
          final SpeedDto _tmpAverageSpeedDto;
          // Both speed pairs and the acceleration pair below follow the same either-column-present
          // rule, with double values and their own unit converters.
          if (_cursor.isNull(_cursorIndexOfSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedUnit)) {
            _tmpAverageSpeedDto = null;
          } else {
            final double _tmpSpeedValue;
            _tmpSpeedValue = _cursor.getDouble(_cursorIndexOfSpeedValue);
            final SpeedUnit _tmpSpeedUnit;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSpeedUnit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSpeedUnit);
            }
            _tmpSpeedUnit = Converters.toSpeedUnit(_tmp_6);
            _tmpAverageSpeedDto = new SpeedDto(_tmpSpeedValue,_tmpSpeedUnit);
          }
          final SpeedDto _tmpMaxSpeedDto;
          if (_cursor.isNull(_cursorIndexOfSpeedValue_1) && _cursor.isNull(_cursorIndexOfSpeedUnit_1)) {
            _tmpMaxSpeedDto = null;
          } else {
            final double _tmpSpeedValue_1;
            _tmpSpeedValue_1 = _cursor.getDouble(_cursorIndexOfSpeedValue_1);
            final SpeedUnit _tmpSpeedUnit_1;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSpeedUnit_1)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSpeedUnit_1);
            }
            _tmpSpeedUnit_1 = Converters.toSpeedUnit(_tmp_7);
            _tmpMaxSpeedDto = new SpeedDto(_tmpSpeedValue_1,_tmpSpeedUnit_1);
          }
          final AccelerationDto _tmpMaxAccelerationDto;
          if (_cursor.isNull(_cursorIndexOfAccelerationValue) && _cursor.isNull(_cursorIndexOfAccelerationUnit)) {
            _tmpMaxAccelerationDto = null;
          } else {
            final double _tmpAccelerationValue;
            _tmpAccelerationValue = _cursor.getDouble(_cursorIndexOfAccelerationValue);
            final AccelerationUnit _tmpAccelerationUnit;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAccelerationUnit)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAccelerationUnit);
            }
            _tmpAccelerationUnit = Converters.toAccelerationUnit(_tmp_8);
            _tmpMaxAccelerationDto = new AccelerationDto(_tmpAccelerationValue,_tmpAccelerationUnit);
          }
          // The constructor's argument order differs from the column order: distance, duration,
          // moving time, the two lean angles, then average speed, maximum speed and acceleration.
          _tmpRideSummaryDto = new RideSummaryDto(_tmpTotalDistanceDto,_tmpTotalDurationDto,_tmpTotalMovingTimeDto,_tmpMinLeanAngle,_tmpMaxLeanAngle,_tmpAverageSpeedDto,_tmpMaxSpeedDto,_tmpMaxAccelerationDto);
        }
        // The constructor takes no key; breadcrumbTrailId is applied afterwards through
        // setElapsedTime.
        _item_1 = new BreadcrumbTrailDto(_tmpBreadcrumbIds,_tmpSourceType,_tmpIsPaused,_tmpRideSummaryDto);
        final long _tmpElapsedTime;
        // Reverses the write side: the breadcrumbTrailId column becomes the elapsed-time value, so
        // a trail read here and passed to update or delete targets the same row.
        _tmpElapsedTime = _cursor.getLong(_cursorIndexOfBreadcrumbTrailId);
        _item_1.setElapsedTime(_tmpElapsedTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed first, then release returns the query object to Room's pool, after
      // which it must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites every trail in the list in one transaction: either all updates commit or, if any
   * throws, none do.
   */
  @Override
  public void update(List<BreadcrumbTrailDto> trails) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction must be paired with the endTransaction in the finally block; if
    // setTransactionSuccessful is not reached, endTransaction rolls the changes back.
    __db.beginTransaction();
    try {
      // Runs the update statement once per trail; a trail matching no row changes nothing and
      // raises no error.
      __updateAdapterOfBreadcrumbTrailDto.handleMultiple(trails);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing or rolling back according to whether setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  /**
   * Returns every trail, highest breadcrumbTrailId first; each row is mapped exactly as in
   * findByIds.
   */
  @Override
  public List<BreadcrumbTrailDto> getAll() {
    // Fixed query with no parameters, so acquire is asked for zero bindings.
    final String _sql = "SELECT * FROM BreadcrumbTrail ORDER BY breadcrumbTrailId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBreadcrumbIds = CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumbIds");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfBreadcrumbTrailId = CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumbTrailId");
      final int _cursorIndexOfMinLeanAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_min_lean_angle");
      final int _cursorIndexOfMaxLeanAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_lean_angle");
      final int _cursorIndexOfDistanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_distance_distanceValue");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_distance_lengthUnit");
      final int _cursorIndexOfDurationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_duration_durationValue");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_duration_timeUnit");
      final int _cursorIndexOfDurationValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_moving_time_durationValue");
      final int _cursorIndexOfTimeUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_moving_time_timeUnit");
      final int _cursorIndexOfSpeedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_avg_speed_speedValue");
      final int _cursorIndexOfSpeedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_avg_speed_speedUnit");
      final int _cursorIndexOfSpeedValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_speed_speedValue");
      final int _cursorIndexOfSpeedUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_speed_speedUnit");
      final int _cursorIndexOfAccelerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_acceleration_accelerationValue");
      final int _cursorIndexOfAccelerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_acceleration_accelerationUnit");
      // An empty table gives an empty list.
      final List<BreadcrumbTrailDto> _result = new ArrayList<BreadcrumbTrailDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreadcrumbTrailDto _item;
        final List<Long> _tmpBreadcrumbIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBreadcrumbIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBreadcrumbIds);
        }
        _tmpBreadcrumbIds = Converters.parseBreadcrumbIds(_tmp);
        final TrailSource _tmpSourceType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSourceType);
        }
        _tmpSourceType = Converters.toSourceType(_tmp_1);
        final boolean _tmpIsPaused;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaused);
        _tmpIsPaused = _tmp_2 != 0;
        final RideSummaryDto _tmpRideSummaryDto;
        // A ride summary whose columns are all null is read as no summary
        if (_cursor.isNull(_cursorIndexOfMinLeanAngle) && _cursor.isNull(_cursorIndexOfMaxLeanAngle) && _cursor.isNull(_cursorIndexOfDistanceValue) && _cursor.isNull(_cursorIndexOfLengthUnit) && _cursor.isNull(_cursorIndexOfDurationValue) && _cursor.isNull(_cursorIndexOfTimeUnit) && _cursor.isNull(_cursorIndexOfDurationValue_1) && _cursor.isNull(_cursorIndexOfTimeUnit_1) && _cursor.isNull(_cursorIndexOfSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedUnit) && _cursor.isNull(_cursorIndexOfSpeedValue_1) && _cursor.isNull(_cursorIndexOfSpeedUnit_1) && _cursor.isNull(_cursorIndexOfAccelerationValue) && _cursor.isNull(_cursorIndexOfAccelerationUnit)) {
          _tmpRideSummaryDto = null;
        } else {
          final Float _tmpMinLeanAngle;
          if (_cursor.isNull(_cursorIndexOfMinLeanAngle)) {
            _tmpMinLeanAngle = null;
          } else {
            _tmpMinLeanAngle = _cursor.getFloat(_cursorIndexOfMinLeanAngle);
          }
          final Float _tmpMaxLeanAngle;
          if (_cursor.isNull(_cursorIndexOfMaxLeanAngle)) {
            _tmpMaxLeanAngle = null;
          } else {
            _tmpMaxLeanAngle = _cursor.getFloat(_cursorIndexOfMaxLeanAngle);
          }
          final DistanceDto _tmpTotalDistanceDto;
          if (_cursor.isNull(_cursorIndexOfDistanceValue) && _cursor.isNull(_cursorIndexOfLengthUnit)) {
            _tmpTotalDistanceDto = null;
          } else {
            final double _tmpDistanceValue;
            _tmpDistanceValue = _cursor.getDouble(_cursorIndexOfDistanceValue);
            final DistanceUnit _tmpLengthUnit;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            _tmpLengthUnit = Converters.toLengthUnit(_tmp_3);
            _tmpTotalDistanceDto = new DistanceDto(_tmpDistanceValue,_tmpLengthUnit);
          }
          final DurationDto _tmpTotalDurationDto;
          if (_cursor.isNull(_cursorIndexOfDurationValue) && _cursor.isNull(_cursorIndexOfTimeUnit)) {
            _tmpTotalDurationDto = null;
          } else {
            final long _tmpDurationValue;
            _tmpDurationValue = _cursor.getLong(_cursorIndexOfDurationValue);
            final TimeUnit _tmpTimeUnit;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTimeUnit);
            }
            _tmpTimeUnit = Converters.toTimeUnit(_tmp_4);
            _tmpTotalDurationDto = new DurationDto(_tmpDurationValue,_tmpTimeUnit);
          }
          final DurationDto _tmpTotalMovingTimeDto;
          if (_cursor.isNull(_cursorIndexOfDurationValue_1) && _cursor.isNull(_cursorIndexOfTimeUnit_1)) {
            _tmpTotalMovingTimeDto = null;
          } else {
            final long _tmpDurationValue_1;
            _tmpDurationValue_1 = _cursor.getLong(_cursorIndexOfDurationValue_1);
            final TimeUnit _tmpTimeUnit_1;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeUnit_1)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeUnit_1);
            }
            _tmpTimeUnit_1 = Converters.toTimeUnit(_tmp_5);
            _tmpTotalMovingTimeDto = new DurationDto(_tmpDurationValue_1,_tmpTimeUnit_1);
          }
          final SpeedDto _tmpAverageSpeedDto;
          if (_cursor.isNull(_cursorIndexOfSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedUnit)) {
            _tmpAverageSpeedDto = null;
          } else {
            final double _tmpSpeedValue;
            _tmpSpeedValue = _cursor.getDouble(_cursorIndexOfSpeedValue);
            final SpeedUnit _tmpSpeedUnit;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSpeedUnit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSpeedUnit);
            }
            _tmpSpeedUnit = Converters.toSpeedUnit(_tmp_6);
            _tmpAverageSpeedDto = new SpeedDto(_tmpSpeedValue,_tmpSpeedUnit);
          }
          final SpeedDto _tmpMaxSpeedDto;
          if (_cursor.isNull(_cursorIndexOfSpeedValue_1) && _cursor.isNull(_cursorIndexOfSpeedUnit_1)) {
            _tmpMaxSpeedDto = null;
          } else {
            final double _tmpSpeedValue_1;
            _tmpSpeedValue_1 = _cursor.getDouble(_cursorIndexOfSpeedValue_1);
            final SpeedUnit _tmpSpeedUnit_1;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSpeedUnit_1)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSpeedUnit_1);
            }
            _tmpSpeedUnit_1 = Converters.toSpeedUnit(_tmp_7);
            _tmpMaxSpeedDto = new SpeedDto(_tmpSpeedValue_1,_tmpSpeedUnit_1);
          }
          final AccelerationDto _tmpMaxAccelerationDto;
          if (_cursor.isNull(_cursorIndexOfAccelerationValue) && _cursor.isNull(_cursorIndexOfAccelerationUnit)) {
            _tmpMaxAccelerationDto = null;
          } else {
            final double _tmpAccelerationValue;
            _tmpAccelerationValue = _cursor.getDouble(_cursorIndexOfAccelerationValue);
            final AccelerationUnit _tmpAccelerationUnit;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAccelerationUnit)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAccelerationUnit);
            }
            _tmpAccelerationUnit = Converters.toAccelerationUnit(_tmp_8);
            _tmpMaxAccelerationDto = new AccelerationDto(_tmpAccelerationValue,_tmpAccelerationUnit);
          }
          _tmpRideSummaryDto = new RideSummaryDto(_tmpTotalDistanceDto,_tmpTotalDurationDto,_tmpTotalMovingTimeDto,_tmpMinLeanAngle,_tmpMaxLeanAngle,_tmpAverageSpeedDto,_tmpMaxSpeedDto,_tmpMaxAccelerationDto);
        }
        // As in findByIds, the key is set after construction.
        _item = new BreadcrumbTrailDto(_tmpBreadcrumbIds,_tmpSourceType,_tmpIsPaused,_tmpRideSummaryDto);
        final long _tmpElapsedTime;
        _tmpElapsedTime = _cursor.getLong(_cursorIndexOfBreadcrumbTrailId);
        _item.setElapsedTime(_tmpElapsedTime);
        _result.add(_item);
      }
      // Rows arrive in the query's descending key order and are appended in that order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one trail: among rows whose isPaused column compares equal to '1', the one
   * with the largest breadcrumbTrailId, or null when none qualify.
   */
  @Override
  public BreadcrumbTrailDto getLatest() {
    // ORDER BY breadcrumbTrailId DESC with LIMIT 1 keeps only the largest key among the filtered
    // rows, so at most one row is mapped.
    final String _sql = "SELECT * FROM BreadcrumbTrail WHERE isPaused = '1' ORDER BY breadcrumbTrailId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBreadcrumbIds = CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumbIds");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfBreadcrumbTrailId = CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumbTrailId");
      final int _cursorIndexOfMinLeanAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_min_lean_angle");
      final int _cursorIndexOfMaxLeanAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_lean_angle");
      final int _cursorIndexOfDistanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_distance_distanceValue");
      final int _cursorIndexOfLengthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_distance_lengthUnit");
      final int _cursorIndexOfDurationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_duration_durationValue");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_duration_timeUnit");
      final int _cursorIndexOfDurationValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_moving_time_durationValue");
      final int _cursorIndexOfTimeUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_total_moving_time_timeUnit");
      final int _cursorIndexOfSpeedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_avg_speed_speedValue");
      final int _cursorIndexOfSpeedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_avg_speed_speedUnit");
      final int _cursorIndexOfSpeedValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_speed_speedValue");
      final int _cursorIndexOfSpeedUnit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_speed_speedUnit");
      final int _cursorIndexOfAccelerationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_acceleration_accelerationValue");
      final int _cursorIndexOfAccelerationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_summary_max_acceleration_accelerationUnit");
      final BreadcrumbTrailDto _result;
      // moveToFirst is false when no row matched, which leads to the null result.
      if (_cursor.moveToFirst()) {
        final List<Long> _tmpBreadcrumbIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBreadcrumbIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBreadcrumbIds);
        }
        // From here the single row is mapped the same way as each row of getAll.
        _tmpBreadcrumbIds = Converters.parseBreadcrumbIds(_tmp);
        final TrailSource _tmpSourceType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSourceType);
        }
        _tmpSourceType = Converters.toSourceType(_tmp_1);
        final boolean _tmpIsPaused;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaused);
        _tmpIsPaused = _tmp_2 != 0;
        final RideSummaryDto _tmpRideSummaryDto;
        // A ride summary whose columns are all null is read as no summary
        if (_cursor.isNull(_cursorIndexOfMinLeanAngle) && _cursor.isNull(_cursorIndexOfMaxLeanAngle) && _cursor.isNull(_cursorIndexOfDistanceValue) && _cursor.isNull(_cursorIndexOfLengthUnit) && _cursor.isNull(_cursorIndexOfDurationValue) && _cursor.isNull(_cursorIndexOfTimeUnit) && _cursor.isNull(_cursorIndexOfDurationValue_1) && _cursor.isNull(_cursorIndexOfTimeUnit_1) && _cursor.isNull(_cursorIndexOfSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedUnit) && _cursor.isNull(_cursorIndexOfSpeedValue_1) && _cursor.isNull(_cursorIndexOfSpeedUnit_1) && _cursor.isNull(_cursorIndexOfAccelerationValue) && _cursor.isNull(_cursorIndexOfAccelerationUnit)) {
          _tmpRideSummaryDto = null;
        } else {
          final Float _tmpMinLeanAngle;
          if (_cursor.isNull(_cursorIndexOfMinLeanAngle)) {
            _tmpMinLeanAngle = null;
          } else {
            _tmpMinLeanAngle = _cursor.getFloat(_cursorIndexOfMinLeanAngle);
          }
          final Float _tmpMaxLeanAngle;
          if (_cursor.isNull(_cursorIndexOfMaxLeanAngle)) {
            _tmpMaxLeanAngle = null;
          } else {
            _tmpMaxLeanAngle = _cursor.getFloat(_cursorIndexOfMaxLeanAngle);
          }
          final DistanceDto _tmpTotalDistanceDto;
          if (_cursor.isNull(_cursorIndexOfDistanceValue) && _cursor.isNull(_cursorIndexOfLengthUnit)) {
            _tmpTotalDistanceDto = null;
          } else {
            final double _tmpDistanceValue;
            _tmpDistanceValue = _cursor.getDouble(_cursorIndexOfDistanceValue);
            final DistanceUnit _tmpLengthUnit;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLengthUnit)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLengthUnit);
            }
            _tmpLengthUnit = Converters.toLengthUnit(_tmp_3);
            _tmpTotalDistanceDto = new DistanceDto(_tmpDistanceValue,_tmpLengthUnit);
          }
          final DurationDto _tmpTotalDurationDto;
          if (_cursor.isNull(_cursorIndexOfDurationValue) && _cursor.isNull(_cursorIndexOfTimeUnit)) {
            _tmpTotalDurationDto = null;
          } else {
            final long _tmpDurationValue;
            _tmpDurationValue = _cursor.getLong(_cursorIndexOfDurationValue);
            final TimeUnit _tmpTimeUnit;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTimeUnit);
            }
            _tmpTimeUnit = Converters.toTimeUnit(_tmp_4);
            _tmpTotalDurationDto = new DurationDto(_tmpDurationValue,_tmpTimeUnit);
          }
          final DurationDto _tmpTotalMovingTimeDto;
          if (_cursor.isNull(_cursorIndexOfDurationValue_1) && _cursor.isNull(_cursorIndexOfTimeUnit_1)) {
            _tmpTotalMovingTimeDto = null;
          } else {
            final long _tmpDurationValue_1;
            _tmpDurationValue_1 = _cursor.getLong(_cursorIndexOfDurationValue_1);
            final TimeUnit _tmpTimeUnit_1;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeUnit_1)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimeUnit_1);
            }
            _tmpTimeUnit_1 = Converters.toTimeUnit(_tmp_5);
            _tmpTotalMovingTimeDto = new DurationDto(_tmpDurationValue_1,_tmpTimeUnit_1);
          }
          final SpeedDto _tmpAverageSpeedDto;
          if (_cursor.isNull(_cursorIndexOfSpeedValue) && _cursor.isNull(_cursorIndexOfSpeedUnit)) {
            _tmpAverageSpeedDto = null;
          } else {
            final double _tmpSpeedValue;
            _tmpSpeedValue = _cursor.getDouble(_cursorIndexOfSpeedValue);
            final SpeedUnit _tmpSpeedUnit;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSpeedUnit)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSpeedUnit);
            }
            _tmpSpeedUnit = Converters.toSpeedUnit(_tmp_6);
            _tmpAverageSpeedDto = new SpeedDto(_tmpSpeedValue,_tmpSpeedUnit);
          }
          final SpeedDto _tmpMaxSpeedDto;
          if (_cursor.isNull(_cursorIndexOfSpeedValue_1) && _cursor.isNull(_cursorIndexOfSpeedUnit_1)) {
            _tmpMaxSpeedDto = null;
          } else {
            final double _tmpSpeedValue_1;
            _tmpSpeedValue_1 = _cursor.getDouble(_cursorIndexOfSpeedValue_1);
            final SpeedUnit _tmpSpeedUnit_1;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSpeedUnit_1)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSpeedUnit_1);
            }
            _tmpSpeedUnit_1 = Converters.toSpeedUnit(_tmp_7);
            _tmpMaxSpeedDto = new SpeedDto(_tmpSpeedValue_1,_tmpSpeedUnit_1);
          }
          final AccelerationDto _tmpMaxAccelerationDto;
          if (_cursor.isNull(_cursorIndexOfAccelerationValue) && _cursor.isNull(_cursorIndexOfAccelerationUnit)) {
            _tmpMaxAccelerationDto = null;
          } else {
            final double _tmpAccelerationValue;
            _tmpAccelerationValue = _cursor.getDouble(_cursorIndexOfAccelerationValue);
            final AccelerationUnit _tmpAccelerationUnit;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAccelerationUnit)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAccelerationUnit);
            }
            _tmpAccelerationUnit = Converters.toAccelerationUnit(_tmp_8);
            _tmpMaxAccelerationDto = new AccelerationDto(_tmpAccelerationValue,_tmpAccelerationUnit);
          }
          _tmpRideSummaryDto = new RideSummaryDto(_tmpTotalDistanceDto,_tmpTotalDurationDto,_tmpTotalMovingTimeDto,_tmpMinLeanAngle,_tmpMaxLeanAngle,_tmpAverageSpeedDto,_tmpMaxSpeedDto,_tmpMaxAccelerationDto);
        }
        _result = new BreadcrumbTrailDto(_tmpBreadcrumbIds,_tmpSourceType,_tmpIsPaused,_tmpRideSummaryDto);
        final long _tmpElapsedTime;
        _tmpElapsedTime = _cursor.getLong(_cursorIndexOfBreadcrumbTrailId);
        // The key again goes through setElapsedTime, so the returned trail can be passed straight
        // to update or delete.
        _result.setElapsedTime(_tmpElapsedTime);
      } else {
        // No matching row: callers get null rather than an empty trail.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as the list queries, on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts the list in one transaction and returns one id per trail, in list order; a conflict on
   * any trail throws and rolls back those inserted before it.
   */
  @Override
  public List<Long> insert(List<BreadcrumbTrailDto> trails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the insert once per trail and collects the row id each insert
      // reports.
      List<Long> _result = __insertionAdapterOfBreadcrumbTrailDto.insertAndReturnIdsList(trails);
      // Marked successful only after every insert ran; the return inside try still passes through
      // finally, so endTransaction commits before the list reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each trail by its breadcrumbTrailId in one transaction; the wildcard type lets callers
   * pass lists of any BreadcrumbTrailDto subtype.
   */
  @Override
  public void delete(List<? extends BreadcrumbTrailDto> trails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per trail, binding only its key.
      __deletionAdapterOfBreadcrumbTrailDto.handleMultiple(trails);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached, otherwise rolls back every delete made in
      // this call.
      __db.endTransaction();
    }
  }
}
