/*
 * Turns a Distance into a localized string in imperial or metric units. Each formatter first
 * rounds the value up through convertDistance, whose step grows with the value, then picks a
 * string resource by range. withIn selects the variant resource with the "in" wording.
 */
package app.trip

import android.content.Context
import com.galletor.reprime.R
import models.Distance
import units.DistanceUnit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private fun formatNumber(roundedBigDistance: Double): String {

    // Values up to 100 keep one decimal and larger values print whole; the default-locale symbols
    // may make the decimal separator a comma.
    val format = if (roundedBigDistance <= 100)
        "#.#"
    else
        "#"

    val symbols =
        DecimalFormatSymbols(Locale.getDefault())
    return DecimalFormat(format, symbols)
        .format(roundedBigDistance)
}

fun Distance.formatImperialDistance(
    context: Context,
    withIn: Boolean,
): String {


    if (meters < 1) {
        return ""
    }

    val feetDistance = convertDistance(this, DistanceUnit.FEET)
    // Feet are already rounded up here: 480 ft becomes 500 and prints as feet, while 510 ft
    // becomes 550 and goes on to miles.
    if (feetDistance.feet <= 300) {
        return context.getString(R.string.distance_now)
    }
    if (feetDistance.feet <= 500) {
        return if (withIn) {
            context.getString(
                R.string.distance_in_x_feet,
                "${feetDistance.feet.toInt()}"
            )
        } else {
            context.getString(
                R.string.distance_x_feet,
                "${feetDistance.feet.toInt()}"
            )
        }
    }
    // Below 100 miles the value rounds up to a tenth, so 0.34 prints as 0.4.
    val milesDistance = convertDistance(this, DistanceUnit.MILES)
    return if (withIn) {
        context.getString(
            R.string.distance_in_x_miles,
            formatNumber(milesDistance.miles)
        )
    } else {
        context.getString(
            R.string.distance_x_miles,
            formatNumber(milesDistance.miles)
        )
    }

}

fun Distance.formatMetricDistance(
    context: Context,
    withIn: Boolean,
): String {

    // Anything up to 100 m returns empty, unlike the imperial "now" string.
    if (meters <= 100) {
        return ""
    }

    val metersDistance = convertDistance(this, DistanceUnit.METERS)

    if (metersDistance.meters <= 1000) {
        // Fifty-meter rounding can lift 960 m to exactly 1000, which is shown as one kilometer
        // rather than 1000 meters.
        if (metersDistance.meters == 1_000.0) {
            return if (withIn) {
                context.getString(
                    R.string.distance_in_x_kilometer,
                    context.getString(R.string.one)
                )
            } else {
                context.getString(
                    R.string.distance_x_kilometer,
                    context.getString(R.string.one)
                )
            }
        } else {
            return if (withIn) {
                context.getString(
                    R.string.distance_in_x_meter,
                    "${metersDistance.meters.toInt()}"
                )
            } else {
                context.getString(
                    R.string.distance_x_meter,
                    "${metersDistance.meters.toInt()}"
                )
            }
        }
    }
    // 1.23 km rounds up to 1.3; from 100 km on it uses whole units, so 150.2 becomes 151.
    val kilometersDistance = convertDistance(this, DistanceUnit.KILOMETERS)
    return if (withIn) {
        context.getString(
            R.string.distance_in_x_kilometer,
            formatNumber(kilometersDistance.kilometers)
        )
    } else {
        context.getString(
            R.string.distance_x_kilometer,
            formatNumber(kilometersDistance.kilometers)
        )
    }

}

/* Common logic */
private fun convertDistance(distance: Distance, lengthUnit: DistanceUnit): Distance {
    return when (lengthUnit) {
        DistanceUnit.METERS -> Distance(roundMeters(distance.meters), DistanceUnit.METERS)
        DistanceUnit.FEET -> Distance(roundMeters(distance.feet), DistanceUnit.FEET)
        DistanceUnit.KILOMETERS -> Distance(roundKilometers(distance.kilometers), DistanceUnit.KILOMETERS)
        DistanceUnit.MILES -> Distance(roundKilometers(distance.miles), DistanceUnit.MILES)
    }
}

private fun roundKilometers(distance: Double): Double {
    // The value is scaled to thousandths so the integer round-ups give tenths below 100 and whole
    // units above; the division back is on a Double.
    val uDistance = (distance * 1_000).toInt()
    return if (uDistance < 100_000) {
        roundUpToHundred(uDistance) / 1_000
    } else {
        roundUpToThousand(uDistance) / 1_000
    }
}

private fun roundMeters(distance: Double): Double {
    // toInt drops the fraction first; values up to 100 round up to tens and larger ones to
    // fifties, so 94 gives 100 and 101 gives 150.
    val uDistance = distance.toInt()
    return if (uDistance <= 100) {
        roundUpToTen(uDistance)
    } else {
        roundUpToFifty(uDistance)
    }
}

/**
 * Integer ceiling: adding the step minus one before dividing lifts any remainder to the next step,
 * and negative input gives 0. The three helpers below follow the same pattern.
 */
fun roundUpToThousand(distance: Int): Double {
    return if (distance < 0) {
        0.0
    } else {
        ((distance + 999) / (1000) * 1000).toDouble()
    }
}

fun roundUpToFifty(distance: Int): Double {
    return if (distance < 0) {
        0.0
    } else {
        ((distance + 49) / 50 * 50).toDouble()
    }
}

fun roundUpToHundred(distance: Int): Double {
    return if (distance < 0) {
        0.0
    } else {
        ((distance + 99) / 100 * 100).toDouble()
    }
}

fun roundUpToTen(distance: Int): Double {
    return if (distance < 0) {
        0.0
    } else {
        ((distance + 9) / 10 * 10).toDouble()
    }
}
