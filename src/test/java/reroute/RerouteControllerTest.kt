package reroute

import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Checks for a faster route start with a navigation session and can start again for the next one. */
@RunWith(RobolectricTestRunner::class)
class RerouteControllerTest {

    @Before
    fun host() = rk.Host.start()

    @Test
    fun rerouteStartsAgainAfterStop() {
        val controller = RerouteController()
        controller.startReroute(RouteFixtures.route, RouteFixtures.navigationOptions())
        controller.stopReroute()
        controller.startReroute(RouteFixtures.route, RouteFixtures.navigationOptions())
        controller.startReroute(RouteFixtures.route, RouteFixtures.navigationOptions())
        controller.stopReroute()
    }
}
