/*
 * Builds one fixed route between two points about 149 m apart on latitude 48, plus traffic-aware
 * rerouting options with one-hour intervals and a match service whose methods do nothing. route
 * and liveTrafficOptions are single shared values. navigationOptions builds a new options object
 * on each call.
 */
package reroute

import android.os.Parcel
import app.matching.MapMatchParcelable
import app.matching.MatchCallback
import app.matching.MatchListener
import app.matching.MatchService
import app.navigation4.FasterRouteConfiguration
import app.navigation4.NavigationOptions
import app.navigation4.TrafficAwareReroutingConfiguration
import models.Distance
import models.Duration
import models.Interval
import models.LatLng
import models.LocationFix
import navigation.route.Polyline
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.RouteTrace
import navigation.route.RouteUpdateReason
import ride.track.BreadcrumbTrail
import units.DistanceUnit
import java.util.concurrent.TimeUnit

/** A live-traffic route and options whose checks run once an hour and ask a provider that never answers. */
internal object RouteFixtures {
    /**
     * Each method ignores its callback or listener, so no match result or error ever reaches the
     * code under test.
     */
    private val silentProvider = object : MatchService {
        override fun matchTrace(trace: BreadcrumbTrail, options: RouteOptions2?, callback: MatchCallback) {}
        override fun matchRoute(routeData: RouteData, routeOptions: RouteOptions2?, callback: MatchCallback) {}
        override fun matchPoints(route: Route, matchListener: MatchListener) {}
    }

    /**
     * The same object is the route's options here and the options TrafficMonitorTest passes to
     * start.
     */
    val liveTrafficOptions: RouteOptions2 = RouteOptions2.Builder().setUseLiveTraffic(true).build()

    val route = Route(
        liveTrafficOptions,
        RouteData(LocationFix(48.0, 11.0), LatLng(48.0, 11.002), RouteUpdateReason.INITIAL, emptyList()),
        object : MapMatchParcelable() {
            // No contents and an empty writeToParcel: the match parcelable writes nothing if the
            // route is parcelled.
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        },
        mutableListOf(),
        Distance(150, DistanceUnit.METERS),
        Duration(60, TimeUnit.SECONDS),
        RouteTrace(Polyline(listOf(LatLng(48.0, 11.0), LatLng(48.0, 11.002))), emptyList()),
    )

    /**
     * A fresh builder per call, so each start in a test receives its own configuration object.
     */
    fun navigationOptions(): NavigationOptions = NavigationOptions.Builder()
        .setTrafficAwareReroutingConfiguration(
            TrafficAwareReroutingConfiguration(
                silentProvider,
                Interval(1, TimeUnit.HOURS),
                FasterRouteConfiguration(Interval(1, TimeUnit.HOURS), Duration(1, TimeUnit.MINUTES)),
            )
        )
        .build()
}
