/*
 * Compares and rounds doubles and floats through their decimal string form, so rounding follows
 * the printed digits rather than the binary value.
 */
package app.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * The difference is rounded to precision places first, so 0.1 + 0.2 against 0.3 gives 0.0 and
 * passes with zero tolerance.
 */
fun Double.isApproximatelyEqual(other: Double, tolerance: Double, precision: Int = 12): Boolean =
    abs(this - other).roundToDouble(precision) <= tolerance

fun Double.roundToDouble(precision: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): Double =
    BigDecimal(toString()).setScale(precision, roundingMode).toDouble()

fun Float.roundToFloat(precision: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float =
    BigDecimal(toString()).setScale(precision, roundingMode).toFloat()
