/*
 * Moves the database from schema version 1 to 2 by adding ride summary columns to the
 * BreadcrumbTrail table. No ALTER TABLE here adds a NOT NULL constraint or a default, so rows
 * already stored get NULL in every new column. Each measurement is split into a numeric value
 * column and a TEXT unit column.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * Room runs this only when it opens a version 1 database with this migration registered, and
     * SQLite's ALTER TABLE adds one column per statement, so each column needs its own call.
     */
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new columns to existing table
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_min_lean_angle REAL")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_max_lean_angle REAL")
            // Distance, duration and moving time pair a number with a unit name stored as text,
            // which is the form the unit converters in Converters read and write.
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_total_distance_distanceValue REAL")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_total_distance_lengthUnit TEXT")
            // Durations are stored as INTEGER, while distances, speeds, accelerations and lean
            // angles are stored as REAL.
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_total_duration_durationValue INTEGER")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_total_duration_timeUnit TEXT")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_total_moving_time_durationValue INTEGER")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_total_moving_time_timeUnit TEXT")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_avg_speed_speedValue REAL")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_avg_speed_speedUnit TEXT")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_max_speed_speedValue REAL")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_max_speed_speedUnit TEXT")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_max_acceleration_accelerationValue REAL")
            database.execSQL("ALTER TABLE BreadcrumbTrail ADD COLUMN ride_summary_max_acceleration_accelerationUnit TEXT")
        }
    }
}
