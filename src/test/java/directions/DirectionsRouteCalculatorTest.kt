package directions

import app.matching.MatchCallback
import com.sun.net.httpserver.HttpServer
import models.LatLng
import models.LocationFix
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.RouteUpdateReason
import navigation.route.RoutingError
import navigation.route.WayPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.RequestSplitter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Route calculation against the directions server: request, JSON parsing and split requests. */
@RunWith(RobolectricTestRunner::class)
class DirectionsRouteCalculatorTest {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var query: String? = null
    private var body = """{"status":"OK","routes":[{"legs":[{"duration":{"value":60},"steps":[
        {"html_instructions":"Head north","maneuver":"","polyline":{"points":"_p~iF~ps|U_ulLnnqC"},
         "end_location":{"lat":40.7,"lng":-120.95},"distance":{"value":1000},"duration":{"value":60}}]}]}]}"""

    private fun calculator(): DirectionsRouteCalculator {
        server.createContext("/") { exchange ->
            query = exchange.requestURI.rawQuery
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val base = "http://localhost:${server.address.port}/"
        val config = DirectionsConfiguration.Builder()
            .withGoogleDirectionsApiBaseUrl(base).withGoogleDirectionsEndpoint("tbt/directions/json")
            .withGoogleRoadsApiBaseUrl(base).build()
        return DirectionsRouteCalculator(GoogleDirectionsApiCredentials("test-key"), config)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun routeData(wayPoints: List<WayPoint> = emptyList()) =
        RouteData(LocationFix(38.5, -120.2), LatLng(40.7, -120.95), RouteUpdateReason.INITIAL, wayPoints)

    private fun match(calculator: DirectionsRouteCalculator): Pair<List<Route?>?, RoutingError?> {
        val latch = CountDownLatch(1)
        var routes: List<Route?>? = null
        var error: RoutingError? = null
        calculator.matchRoute(routeData(), RouteOptions2.Builder().setRouteLimit(1).build(), object : MatchCallback {
            override fun onSuccess(result: List<Route?>?) { routes = result; latch.countDown() }
            override fun onError(reason: RoutingError?, url: String?) { error = reason; latch.countDown() }
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return routes to error
    }

    @Test
    fun calculatesRouteFromServerResponse() {
        val (routes, error) = match(calculator())
        assertEquals(null, error)
        val route = routes!!.single()!!
        assertEquals(1000.0, route.distance.meters, 0.1)
        assertEquals(40.7, route.routeTrace.polyline.pointList.last().latitude, 0.001)
        assertTrue(query!!.contains("key=test-key"))
        assertTrue(query!!.contains("origin=38.5"))
    }

    @Test
    fun deniedRequestReportsError() {
        body = """{"status":"REQUEST_DENIED","error_message":"bad key"}"""
        assertEquals(RoutingError.REQUEST_DENIED, match(calculator()).second)
    }

    @Test
    fun splitRequestsJoinAtWaypoints() {
        val wayPoints = (1..5).map { WayPoint(LatLng(39.0 + it, -120.0), true) }
        val requests = RequestSplitter().split(routeData(wayPoints), RouteOptions2.Builder().build(), 2)
        assertEquals(2, requests.size)
        assertEquals(42.0, requests[0].routeData.destination.latitude, 0.0)
        assertEquals(42.0, requests[1].routeData.origin.latitude, 0.0)
        assertEquals(listOf(43.0, 44.0), requests[1].routeData.wayPoints.map { it.latLng.latitude })
    }
}
