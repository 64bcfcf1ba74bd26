/*
 * Starts a TrafficMonitor, stops it, then starts it twice in a row and stops again, with a
 * listener that ignores both callbacks. There are no assertions: the test passes as long as no
 * call throws, including a start on an already started monitor.
 */
package reroute

import navigation.route.Route
import navigation.route.RoutingError
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import traffic.TrafficChange

/** Traffic checks start with a navigation session and can start again for the next one. */
@RunWith(RobolectricTestRunner::class)
class TrafficMonitorTest {

    /**
     * Host.start runs before the monitor exists because it fails the test if Retrofit was used
     * earlier.
     */
    @Before
    fun host() = rk.Host.start()

    @Test
    fun monitoringStartsAgainAfterStop() {
        val monitor = TrafficMonitor(object : TrafficListener {
            override fun onTrafficError(routeCalculationError: RoutingError, msg: String?) {}
            override fun onTrafficUpdate(route: Route, trafficChange: TrafficChange) {}
        })
        monitor.start(RouteFixtures.liveTrafficOptions, RouteFixtures.navigationOptions())
        monitor.stop()
        monitor.start(RouteFixtures.liveTrafficOptions, RouteFixtures.navigationOptions())
        monitor.start(RouteFixtures.liveTrafficOptions, RouteFixtures.navigationOptions())
        monitor.stop()
    }
}
