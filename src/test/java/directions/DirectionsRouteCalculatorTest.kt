/*
 * Calls the directions client that MapViewModel builds, after rk.Host.start(), and checks the
 * single route it reports. Separately, it checks how RequestSplitter cuts a request with five way
 * points into two.
 */
package directions

import app.matching.MatchCallback
import app.viewmodel2.MapViewModel
import models.LatLng
import models.LocationFix
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.RouteUpdateReason
import navigation.route.RoutingError
import navigation.route.WayPoint
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.RequestSplitter

/** Route calculation against the directions server as the app builds its client: request, JSON parsing and split requests. */
@RunWith(RobolectricTestRunner::class)
class DirectionsRouteCalculatorTest {

    @Before
    fun host() = rk.Host.start()

    /** From the city centre to Nandi Hills. */
    private fun routeData(wayPoints: List<WayPoint> = emptyList()) =
        RouteData(LocationFix(12.9716, 77.5946), LatLng(13.3702, 77.6835), RouteUpdateReason.INITIAL, wayPoints)

    @Test
    fun calculatesRouteFromServerResponse() {
        // Either callback sets done, and rk.Host.await waits on it. The outcome is kept in routes
        // or error for the assertions.
        var done = false
        var routes: List<Route?>? = null
        var error: RoutingError? = null
        MapViewModel().buildDirectionsClient().matchRoute(routeData(), RouteOptions2.Builder().setRouteLimit(1).build(), object : MatchCallback {
            override fun onSuccess(result: List<Route?>?) { routes = result; done = true }
            override fun onError(reason: RoutingError?, url: String?) { error = reason; done = true }
        })
        rk.Host.await { done }
        assertEquals(null, error)
        val route = routes!!.single()!!
        // About 45.3 km with a 500 m tolerance. The trace must end at the destination latitude,
        // 13.3702, within 0.001.
        assertEquals(45_300.0, route.distance.meters, 500.0)
        assertEquals(13.3702, route.routeTrace.polyline.pointList.last().latitude, 0.001)
    }

    @Test
    fun splitRequestsJoinAtWaypoints() {
        // Way points at latitudes 40 to 44, all on longitude -120.
        val wayPoints = (1..5).map { WayPoint(LatLng(39.0 + it, -120.0), true) }
        // Splitting with 2 gives two requests. The first ends at the third way point, latitude
        // 42.0, and the second starts there and carries the two after it, 43.0 and 44.0.
        val requests = RequestSplitter().split(routeData(wayPoints), RouteOptions2.Builder().build(), 2)
        assertEquals(2, requests.size)
        assertEquals(42.0, requests[0].routeData.destination.latitude, 0.0)
        assertEquals(42.0, requests[1].routeData.origin.latitude, 0.0)
        assertEquals(listOf(43.0, 44.0), requests[1].routeData.wayPoints.map { it.latLng.latitude })
    }
}
