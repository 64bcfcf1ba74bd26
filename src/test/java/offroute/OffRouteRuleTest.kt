/*
 * Measures each fix's distance from a three-point line with OffRouteDetector and feeds it to
 * CountingOffRouteChecker, collecting what its callback reports. Two fixes on the line's last
 * vertex report nothing. Two fixes 0.001° further north, about 111 m away, report the away fix
 * exactly once.
 */
package offroute

import app.navigation4.OffRouteConfiguration
import models.Distance
import models.Duration
import models.LatLng
import models.LocationFix
import navigation.route.Polyline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import units.DistanceUnit
import java.util.concurrent.TimeUnit

/** A rider is off route after two fixes beyond the off-route distance from the line, not while on it. */
@RunWith(RobolectricTestRunner::class)
class OffRouteRuleTest {
    /**
     * Both 50 m and 20 m lie between the on-line fix's distance (it is a vertex) and the away
     * fix's roughly 111 m, so each case falls clearly on one side.
     */
    private val config = OffRouteConfiguration(Distance(50, DistanceUnit.METERS), null,
        Distance(20, DistanceUnit.METERS), Duration(5, TimeUnit.SECONDS))
    /**
     * Consecutive points lie 0.001° of longitude apart, about 74 m at latitude 48 (111.3 km × cos
     * 48° × 0.001).
     */
    private val line = Polyline(listOf(LatLng(48.0, 11.0), LatLng(48.0, 11.001), LatLng(48.0, 11.002)))

    @Test
    fun offRouteOnlyBeyondTheDistance() {
        val detector = OffRouteDetector()
        val reported = mutableListOf<LocationFix>()
        val checker = CountingOffRouteChecker(object : OffRouteCallback {
            override fun onOffRouteDetected(userLocation: LocationFix) { reported += userLocation }
        })
        val onLine = LocationFix(48.0, 11.002)
        val away = LocationFix(48.001, 11.002)
        // Two calls per case: even a second consecutive on-line check must not report.
        repeat(2) { checker.checkOffRoute(onLine, detector.checkPolyline(line, onLine, config).distance, config) }
        assertEquals(emptyList<LocationFix>(), reported)
        repeat(2) { checker.checkOffRoute(away, detector.checkPolyline(line, away, config).distance, config) }
        // One element after two away fixes: the checker reports once rather than once per fix.
        assertEquals(listOf(away), reported)
    }
}
