/*
 * Checks that GeoUtils.trimPolyline drops the points before the one nearest a given position.
 */
package geo

import models.LatLng
import navigation.route.Polyline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeoUtilsTest {
    @Test
    fun trimPolylineStartsAtNearestPoint() {
        val points = listOf(LatLng(12.90, 77.50), LatLng(12.95, 77.55), LatLng(13.00, 77.60))
        // The cut position lies closest to the middle point, so only the first point must be
        // dropped.
        val trimmed = GeoUtils.trimPolyline(Polyline(points), LatLng(12.951, 77.551))
        assertEquals(points.subList(1, 3), trimmed.pointList)
    }
}
