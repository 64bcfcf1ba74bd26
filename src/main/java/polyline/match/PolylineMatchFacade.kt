/*
 * Wraps one RouteThinner and forwards two coordinate lists to bidirectionalDifferences, returning
 * the merged result.
 */
package polyline.match

import app.engine.RouteThinner
import app.util.LogTags
import models.LatLng

class PolylineMatchFacade {
    private val matcher: RouteThinner = RouteThinner()

    /**
     * Default threshold is 1e-6 squared, which is 1e-12.
     */
    fun match(latLngs1: List<LatLng>, latLngs2: List<LatLng>, threshold: Double = 0.000001 * 0.000001): PolylineMatcherResult {
        return matcher.bidirectionalDifferences(latLngs1, latLngs2, threshold)
    }

    companion object {
        private val TAG = LogTags.tagFor(PolylineMatchFacade::class.java)
    }
}
