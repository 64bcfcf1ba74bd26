/*
 * Converts dp to pixels by screen density, truncating fractions toward zero.
 */
package app.view2

import android.content.Context

fun Context.dpToPx(valueInDp: Int): Int {
    val density = resources.displayMetrics.density
    return (valueInDp.toFloat() * density).toInt()
}
