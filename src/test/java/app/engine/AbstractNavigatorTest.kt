/*
 * Stops navigation and starts it again at once. A subclass slows the stop callback and records the
 * order of the stop and guidance callbacks. The test waits for two guidance starts and then for
 * the stop to finish. It then expects the order guided, stopped, guided, with the navigator still
 * among its own route-progress listeners.
 */
package app.engine

import app.navigation4.NavigationOptions
import navigation.route.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reroute.RouteFixtures
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Navigation stopped and started again at once keeps the new session's listeners and guidance. */
@RunWith(RobolectricTestRunner::class)
class AbstractNavigatorTest {

    @Before
    fun host() = rk.Host.start()

    private class RecordingNavigator : AbstractNavigator(RuntimeEnvironment.getApplication()) {
        // A synchronized list, because the test reads it while callbacks on other threads may
        // still be adding to it.
        val events: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
        // Counts down once per startGuidance, so it opens after both starts.
        val guided = CountDownLatch(2)

        override fun onNavigationStopped() {
            // Holding the stop callback for 200 ms makes sure the second start arrives while the
            // stop is still being handled.
            Thread.sleep(200)
            events += "stopped"
        }

        override fun startGuidance(route: Route, options: NavigationOptions) {
            events += "guided"
            guided.countDown()
        }
    }

    @Test
    fun restartRightAfterStopKeepsTheNewSession() {
        val navigator = RecordingNavigator()
        navigator.startNavigation(RouteFixtures.route, NavigationOptions.Builder().build())
        navigator.stopNavigation()
        navigator.startNavigation(RouteFixtures.route, NavigationOptions.Builder().build())
        assertTrue(navigator.guided.await(5, TimeUnit.SECONDS))
        // 300 ms outlasts the 200 ms sleep, so the delayed "stopped" has been added before the
        // checks run.
        Thread.sleep(300)
        // The first session's stop must not remove the listener registered for the new session.
        assertTrue(navigator.routeProgressListeners.contains(navigator))
        assertEquals(listOf("guided", "stopped", "guided"), navigator.events.toList())
    }
}
