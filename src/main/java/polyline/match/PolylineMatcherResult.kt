/*
 * Holds both input lists, the step length used and the differences found, and derives a similarity
 * score from them.
 */
package polyline.match

import app.extensions.roundToFloat
import models.LatLng

data class PolylineMatcherResult(
    val a: Collection<LatLng>,
    val b: Collection<LatLng>,
    val usedStepLength: Int,
    val differences: Collection<LatLng>
) {

    val similarity: Float
        get() {
            if (differences.isEmpty()) return 1.0f
            val allPointsCount = a.size + b.size
            if (allPointsCount == 0) return 1.0f
            // Each difference is weighted by the step length: 3 differences with step 2 over 10
            // points give 0.6, so similarity 0.4.
            val percent: Float = (differences.size * usedStepLength).toFloat() / allPointsCount
            return (1.0f - percent).roundToFloat(4)
        }
}
