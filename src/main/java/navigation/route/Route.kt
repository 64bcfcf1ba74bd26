/*
 * Parcelable bundle of one computed route, with its options, endpoint data, map-match
 * capabilities, legs, total distance and duration, and trace.
 */
package navigation.route

import android.os.Parcelable
import app.matching.MapMatchParcelable
import kotlinx.parcelize.Parcelize
import models.Distance
import models.Duration

@Parcelize
data class Route(val routeOptions: RouteOptions2,
                 val routeData: RouteData,
                 val routeCapabilities: MapMatchParcelable,
                 val legs: MutableList<RouteLeg2>,
                 val distance: Distance,
                 val duration: Duration,
                 val routeTrace: RouteTrace) : Parcelable
