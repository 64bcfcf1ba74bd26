/*
 * Compares two routes' point lists with a shared matcher. It gives one score for the whole lines
 * and one for just the points within a fixed range of the current location.
 */
package navigation.route

import android.os.Parcelable
import units.DistanceUnit
import kotlinx.parcelize.Parcelize
import models.Distance
import models.LatLng
import models.LocationFix
import polyline.match.PolylineMatchFacade

@Parcelize
data class Polyline(val pointList: List<LatLng>) : Parcelable {

    /**
     * Keeps points whose distance to the fix is at most the threshold, so with 3000 m a point 2.5
     * km away stays and one 3.2 km away is dropped.
     */
    private fun filterWithin(polyline: Polyline, currentLocation: LocationFix, threshold: Distance): List<LatLng> =
        if (polyline.pointList.isEmpty()) emptyList() else polyline.pointList.filter {
            currentLocation.distanceTo(it) <= threshold
        }

    @Throws(InterruptedException::class)
    private fun thresholdSimilarity(otherPolyline: Polyline, currentLocation: LocationFix): Float {
        val threshold = thresholdDistance
        val leftClip: List<LatLng> = filterWithin(this, currentLocation, threshold)
        val rightClip: List<LatLng> = filterWithin(otherPolyline, currentLocation, threshold)
        // Both clips can be empty, for example when the device is far from both lines, and the
        // matcher then gets two empty lists.
        return matcher.match(leftClip, rightClip).similarity
    }

    @Throws(InterruptedException::class)
    private fun similarity(otherPolyline: Polyline) = matcher.match(pointList, otherPolyline.pointList).similarity

    @Throws(InterruptedException::class)
    fun compare(otherPolyline: Polyline, currentLocation: LocationFix) =
        RouteSimilarity(similarity(otherPolyline), thresholdSimilarity(otherPolyline, currentLocation))

    private companion object {
        @Deprecated("")
        private val matcher = PolylineMatchFacade()
        @Deprecated("")
        private val thresholdDistance = Distance(3000, DistanceUnit.METERS)
    }

}
