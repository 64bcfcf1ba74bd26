/*
 * Checks that MapViewModel's directions client, cast to DirectionsRouteCalculator, turns one stop
 * into a route of two legs. The route's distance must be ApiServer.metres from origin to stop plus
 * ApiServer.metres from stop to destination.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The tab's directions client (MapViewModel, shipped configuration) against the directions service of the server replacement. */
@RunWith(RobolectricTestRunner::class)
class StraightLegDirectionsTest {

    @Test
    fun aStopSplitsTheRouteIntoTwoLegsOfTheirDistance() {
        // The host is started inside the test, as this class has no @Before.
        rk.Host.start()
        val calculator = MapViewModel().buildDirectionsClient() as DirectionsRouteCalculator
        val data = RouteData(LocationFix(12.9716, 77.5946), LatLng(13.3702, 77.6835), RouteUpdateReason.INITIAL,
            listOf(WayPoint(LatLng(13.0358, 77.5970), true)))
        // Either callback counts the latch down, giving the wait a 10-second limit; assertTrue
        // fails if that runs out.
        val latch = CountDownLatch(1)
        var routes: List<Route?>? = null
        var error: RoutingError? = null
        calculator.matchRoute(data, RouteOptions2.Builder().setRouteLimit(1).build(), object : MatchCallback {
            override fun onSuccess(result: List<Route?>?) { routes = result; latch.countDown() }
            override fun onError(reason: RoutingError?, url: String?) { error = reason; latch.countDown() }
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertEquals(null, error)
        val route = routes!!.single()!!
        assertEquals(2, route.legs.size)
        // The expected distance adds both legs' ApiServer.metres, with a 2 m tolerance.
        assertEquals(ApiServer.metres(12.9716, 77.5946, 13.0358, 77.5970) + ApiServer.metres(13.0358, 77.5970, 13.3702, 77.6835),
            route.distance.meters, 2.0)
    }
}
