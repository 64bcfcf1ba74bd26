/*
 * Room type converters that store a list of breadcrumb ids as a single comma-separated string and
 * each unit or trail source enum as text, reading the enums back through their valueOf.
 */
package app.db

import androidx.room.TypeConverter
import java.util.concurrent.TimeUnit
import units.AccelerationUnit
import units.DistanceUnit
import units.SpeedUnit
import ride.track.TrailSource

object Converters {
    @JvmStatic
    @TypeConverter
    fun parseBreadcrumbIds(data: String): List<Long> = if (data.isEmpty())
        listOf()
    else data.split(", ").map {
        it.toLong()
    }

    @JvmStatic
    @TypeConverter
    fun breadcrumbIdsToString(breadcrumbIds: List<Long>): String = breadcrumbIds.joinToString()


    /**
     * valueOf throws IllegalArgumentException when the stored text is not the name of one of the
     * enum's constants.
     */
    @JvmStatic
    @TypeConverter
    fun toSourceType(data: String) = TrailSource.valueOf(data)

    @JvmStatic
    @TypeConverter
    fun sourceTypeToString(sourceType: TrailSource) = sourceType.toString()

    @JvmStatic
    @TypeConverter
    fun toSpeedUnit(data: String) = SpeedUnit.valueOf(data)

    @JvmStatic
    @TypeConverter
    fun speedUnitToString(speedUnit: SpeedUnit) = speedUnit.toString()

    @JvmStatic
    @TypeConverter
    fun toAccelerationUnit(data: String) = AccelerationUnit.valueOf(data)

    @JvmStatic
    @TypeConverter
    fun accelerationUnitToString(accelerationUnit: AccelerationUnit) = accelerationUnit.toString()

    @JvmStatic
    @TypeConverter
    fun toLengthUnit(data:String) = DistanceUnit.valueOf(data)
    @JvmStatic
    @TypeConverter
    fun lengthUnitToString(lengthUnit: DistanceUnit) = lengthUnit.toString()


    @JvmStatic
    @TypeConverter
    fun toTimeUnit(timeUnitString: String) = TimeUnit.valueOf(timeUnitString)

    @JvmStatic
    @TypeConverter
    fun timeUnitToString(timeUnit: TimeUnit) = timeUnit.name
}
