/*
 * Collects the points of a traveled route and reports elapsed time, distance along the points and
 * average speed. start() clears earlier data and stamps the start time, and addRoute appends
 * points in the order given. summary() computes every figure fresh from that state on each call.
 */
package app.more

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import models.Distance
import models.Duration
import models.Speed
import units.DistanceUnit
import units.SpeedUnit
import java.util.concurrent.TimeUnit

class RouteTracker {

  private val traveledRoute = mutableListOf<LatLng>()
  private val speeds = mutableListOf<Speed>()
  private var startTimeMillis: Long = 0

  private fun averageSpeed(): Speed = Speed(speeds.map { (it.kilometersPerHour) }.average(), SpeedUnit.KILOMETERS_PER_HOUR)

  /**
   * Sums the distances between consecutive points: for A, B, C it is d(A,B)+d(B,C), and fewer than
   * two points give 0 meters.
   */
  private fun totalDistance(): Distance {
    val distance = traveledRoute.foldIndexed(0.0f) { index, acc: Float, latLng ->
      val nextRouteProgress = traveledRoute.getOrNull(index + 1) ?: return@foldIndexed acc
      acc + distanceBetween(latLng, nextRouteProgress)
    }
    return Distance(distance, DistanceUnit.METERS)
  }

  /**
   * Before start() the start time is 0, so the duration is counted from the epoch.
   */
  private fun totalDuration(): Duration = Duration(System.currentTimeMillis() - startTimeMillis, TimeUnit.MILLISECONDS)

  private fun distanceBetween(from: LatLng, to: LatLng): Float = from.toLocation().distanceTo(to.toLocation())

  private fun reset() {
    startTimeMillis = 0
    traveledRoute.clear()
    speeds.clear()
  }

  private fun LatLng.toLocation(): Location = Location("").also {
    it.latitude = latitude
    it.longitude = longitude
  }

  fun start() {
    reset()
    startTimeMillis = System.currentTimeMillis()
  }

  /**
   * traveledRoute is passed as the tracker's own list, so later addRoute or start calls change it.
   */
  fun summary(): Summary = Summary(
    totalDuration = totalDuration(),
    totalDistance = totalDistance(),
    avgSpeed = averageSpeed(),
    traveledRoute = traveledRoute
  )

  fun addRoute(route: List<LatLng>) {
    traveledRoute.addAll(route)
  }

  data class Summary(
    val totalDuration: Duration,
    val totalDistance: Distance,
    val avgSpeed: Speed,
    val traveledRoute: List<LatLng>
  )
}
