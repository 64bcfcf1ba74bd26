/*
 * Contract for comparing two coordinate lists under a threshold, where stepLength must give the
 * same value for (a, b) and (b, a).
 */
package polyline.match

import app.util.LogTags
import models.LatLng

interface PolylineMatcher {

    fun match(a: List<LatLng>, b: List<LatLng>, threshold: Double): PolylineMatcherResult

    fun stepLength(a: List<LatLng>, b: List<LatLng>): Int

    object LogTag {
        private val TAG = LogTags.tagFor(PolylineMatcher::class.java)
        @JvmStatic
        fun getTag(): String = TAG
    }
}
