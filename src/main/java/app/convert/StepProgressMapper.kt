/*
 * Builds the app's StepProgress from a Mapbox RouteStepProgress and the current Step. Remaining
 * distance and duration are taken from the Mapbox values in meters and seconds. The step's
 * polyline is passed through GeoUtils.nearbyPolyline. The step edge closest to the current
 * location is chosen by comparing edge endpoints.
 */
package app.convert

import app.geo.GeoUtils
import app.navigation4.StepProgress
import units.DistanceUnit
import app.util.LogTags
import com.mapbox.services.android.navigation.v5.routeprogress.RouteStepProgress
import models.Distance
import models.Duration
import models.LatLng
import navigation.route.EdgeInfo
import navigation.route.Step
import java.util.concurrent.TimeUnit

class StepProgressMapper()
{
    companion object
    {
        private val TAG = LogTags.tagFor(StepProgressMapper::class.java)
    }

    private fun toDuration(routeStepProgress: RouteStepProgress): Duration
    {
        val seconds = routeStepProgress.durationRemaining().toLong()
        return Duration(seconds, TimeUnit.SECONDS)
    }

    private fun nearestEdge(edgeInfos: List<EdgeInfo>, location: LatLng): EdgeInfo
    {
        // With no edges, returns a zero-length edge at the location whose two nullable fields are
        // null.
        if( edgeInfos.isEmpty() )
            return EdgeInfo(location,location,null,null)

        // The list is non-empty here, so both minByOrNull lookups return an element.
        val nearest1 = edgeInfos.minByOrNull { e -> e.start.distanceTo(location) }!!
        val nearest2 = edgeInfos.minByOrNull { e -> e.end.distanceTo(location) }!!
        // Keeps whichever endpoint is closer. For example, a nearest start 40 away and a nearest
        // end 25 away picks nearest2, while a tie keeps nearest1.
        return if( nearest1.start.distanceTo(location) > nearest2.end.distanceTo(location)) nearest2 else nearest1
    }

    private fun toDistance(routeStepProgress: RouteStepProgress): Distance
    {
        return Distance(routeStepProgress.distanceRemaining(), DistanceUnit.METERS)
    }

    fun toStepProgress(
        currentLocation: LatLng,
        currentStep: Step,
        value: RouteStepProgress
    ): StepProgress
    {
        val distanceRemaining = toDistance(value)
        val durationRemaining = toDuration(value)
        val polyline = GeoUtils.nearbyPolyline(currentStep.routeTrace.polyline,currentLocation)
        val currentEdgeInfo = nearestEdge(currentStep.routeTrace.edgeInfos, currentLocation)

        return StepProgress(
            remainingDistance = distanceRemaining,
            remainingDuration = durationRemaining,
            remainingPolyline = polyline,
            currentEdgeInfo = currentEdgeInfo,
        )
    }

}
