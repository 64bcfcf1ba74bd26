/*
 * Converts trips between the API model and the local BreadcrumbTrail. toTrack wraps each point's
 * optional altitude, speed and accuracy in unit-tagged values and flags points that also appear in
 * the trip's directions. toTripBody goes the other way through toBodyPoint, sending every
 * breadcrumb as track and the flagged ones again as directions.
 */
package app.trip.mapping

import app.trip2.GpsPoint
import app.trip2.Trip
import app.trip2.TripBodyWithImage
import models.Accuracy
import models.Distance
import models.LocationFix
import models.Speed
import units.DistanceUnit
import units.SpeedUnit
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail
import ride.track.RideSummary
import ride.track.TrailSource

/** Convert a [trip] into an imported, not completed [BreadcrumbTrail]. */
fun toTrack(trip: Trip): BreadcrumbTrail {
	// A point is a navigation point when trip.directions contains it, checked against the whole
	// list for each point.
	val breadcrumbs = trip.track.map { p ->
		Breadcrumb(
			location = LocationFix(
				latitude = p.latitude,
				longitude = p.longitude,
				altitude = p.altitude?.let { Distance(it, DistanceUnit.METERS) },
				speed = p.speed?.let { Speed(it, SpeedUnit.METERS_PER_SECOND) },
				accuracy = p.accuracy?.let { Accuracy(it, DistanceUnit.METERS) },
				bearing = p.bearing,
				timestamp = p.time
			),
			null,
			isNavigationPoint = p in trip.directions
		)
	}
	return BreadcrumbTrail(breadcrumbs).apply {
		completed = false
		source = TrailSource.IMPORTED
		summary = RideSummary.build(breadcrumbs, null)
	}
}

private fun toBodyPoint(breadcrumb: Breadcrumb): GpsPoint {
	val gpsPoint = GpsPoint()
		.latitude(breadcrumb.location.latitude)
		.longitude(breadcrumb.location.longitude)
	// Optional fields are set only when present, accuracy and speed are narrowed to Float, and
	// time is always set.
	breadcrumb.location.altitude?.let { gpsPoint.altitude(it.meters) }
	breadcrumb.location.accuracy?.let { gpsPoint.accuracy(it.meters.toFloat()) }
	breadcrumb.location.bearing?.let { gpsPoint.bearing(it) }
	breadcrumb.location.speed?.let { gpsPoint.speed(it.metersPerSecond.toFloat()) }
	gpsPoint.time(breadcrumb.location.timestamp)
	return gpsPoint
}

/** Convert a [BreadcrumbTrail] into a request body with all points as track and the navigation points as directions. */
fun toTripBody(trail: BreadcrumbTrail): TripBodyWithImage {
	val track = trail.breadcrumbs.map(::toBodyPoint)
	// Navigation points are converted a second time, so directions gets its own GpsPoint objects.
	val directions = trail.breadcrumbs
		.filter { it.isNavigationPoint }
		.map(::toBodyPoint)
	return TripBodyWithImage()
		.track(track)
		.directions(directions)
}
