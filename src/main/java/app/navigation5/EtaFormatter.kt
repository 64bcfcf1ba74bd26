/*
 * Turns raw navigation figures into DistanceValue, Eta and RemainingTravelTime objects, each
 * carrying an integer format code next to the numbers. Distance is first rounded by
 * AlertThresholds and then given a unit code based on its size and the unit system. Arrival time
 * adds the remaining seconds to the current clock and passes the result to toTwelveHourTime when
 * the device is not in 24-hour mode. The cluster flag only changes which format codes are emitted.
 */
package app.navigation5

import android.content.Context
import android.text.format.DateFormat
import app.picture.DistanceValue
import app.picture.Eta
import app.picture.RemainingTravelTime
import dorvalia.AlertThresholds
import java.util.Calendar
import java.util.concurrent.TimeUnit

object EtaFormatter {
    // unit codes: 1 = meters, 2 = hundreds of meters, 3 = tenths of a mile, 4 = feet
    fun formatDistance(distanceToCurrentStepMeters: Int, isMilesUnitSelected: Boolean): DistanceValue {
        var value = AlertThresholds.roundDistanceToInt(distanceToCurrentStepMeters)
        var unit: Int
        // For a rounded value of 200, miles give 656 feet (code 4); for 1000, 3281 feet exceeds
        // 550, so it becomes 1000 × 0.000621371192 × 10 = 6.2, truncated to 6 tenths of a mile
        // (code 3).
        if (isMilesUnitSelected) {
            unit = 4
            val meters = value
            value = (3.281 * meters).toInt()
            if(value > 550) {
                value = (meters * 0.000621371192 * 10).toInt()
                unit = 3
            }
        } else {
            // Above 999 m the value is truncated to hundreds, so 1550 becomes 15 with code 2.
            if(value > 999) {
                value /= 100
                unit = 2
            } else {
                unit = 1
            }
        }
        return DistanceValue(value, unit)
    }

    private fun getAmCode(isCluster: Boolean): Int {
        return if(isCluster) 10 else 1
    }

    private fun getPmCode(isCluster: Boolean): Int {
        return if(isCluster) 20 else 2
    }

    /**
     * Midnight maps to 12 with the AM code and noon stays 12 with the PM code; hours 13 to 23 drop
     * by 12, so 17:05 gives 5, 5 and the PM code (2, or 20 for the cluster).
     */
    fun toTwelveHourTime(hoursIn24HourFormat: Int, minutes: Int, isCluster: Boolean): Eta {
        var hourInt : Int = hoursIn24HourFormat
        val etaFormat: Int
        if (hourInt == 0) {
            hourInt = 12
            etaFormat = getAmCode(isCluster)
        } else if (hourInt < 12) {
            etaFormat = getAmCode(isCluster)
        } else if (hourInt == 12) {
            etaFormat = getPmCode(isCluster)
        } else {
            hourInt -= 12
            etaFormat = getPmCode(isCluster)
        }
        return Eta(hourInt, minutes, etaFormat)
    }

    fun formatArrivalTime(context: Context, timeToDestinationInSeconds: Int, isCluster: Boolean): Eta {

        // This code is used only on the 24-hour path; the 12-hour path takes its codes from
        // toTwelveHourTime.
        val etaFormat = if (isCluster) 30 else 0
        val calendar = Calendar.getInstance()

        val date = calendar.time

        // Adding milliseconds to the Date and setting it back lets Calendar roll over the hour and
        // day; the day itself is not returned.
        date.time = date.time + TimeUnit.SECONDS.toMillis(timeToDestinationInSeconds.toLong())

        calendar.time = date

        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)

        val applicationContext = context.applicationContext

        return if (DateFormat.is24HourFormat(applicationContext)) {
            Eta(hours, minutes, etaFormat)
        } else {
            toTwelveHourTime(hours, minutes, isCluster)
        }
    }

    /**
     * Hours are what remains after whole days, so 90000 s gives 1 day, 1 hour and 0 minutes with
     * code 30. Code 10 applies with no days and at least one hour, otherwise 20; negative input
     * gives negative parts and code 20.
     */
    fun toDurationParts(timeToDestinationInSeconds: Int): RemainingTravelTime {
        val days = timeToDestinationInSeconds / 86400
        val remainingSeconds = timeToDestinationInSeconds % 86400
        val hours = remainingSeconds / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val durationFormat = when {
            days > 0 -> 30
            hours in 1..23 -> 10
            else -> 20
        }
        return RemainingTravelTime(hours, minutes, days, durationFormat)
    }
}
