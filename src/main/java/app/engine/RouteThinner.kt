package app.engine

import app.extensions.isApproximatelyEqual
import app.kdtree.KdTree
import app.util.LogTags
import kotlin.math.max
import models.LatLng
import polyline.match.PolylineMatcher
import polyline.match.PolylineMatcherResult

internal class RouteThinner : PolylineMatcher {

    companion object {
        /** Tag for identification of class in logs. */
        private val TAG = LogTags.tagFor(RouteThinner::class.java)
    }

    /**
     * Collects the points of [a], taken every step length, that have no nearby point in [b].
     *
     * @param threshold The threshold for which two [LatLng] should be considered to be the same coordinate.
     */
    override fun match(
        a: List<LatLng>,
        b: List<LatLng>,
        threshold: Double,
    ): PolylineMatcherResult {
        val aSize = a.size
        val bSize = b.size
        val longestRouteSize = max(aSize, bSize)

        val unmatched = mutableListOf<LatLng>()
        // The tree holds every point of b; only a is sampled by step.
        val bTree = buildKdTree(latLngs = b)

        // Because we don't want to consider all points we use `stepLength` to move faster when encountering long routes.
        val step = stepLength(
            a = a, b = b
        )

        // With 2500 points in a and 800 in b, step = max(3, 1) = 3, so indices 0, 3, 6 and so on
        // are checked. The last point of a may be skipped. If a is empty the range is empty and
        // nothing is unmatched; if b is empty, every sampled point is unmatched.
        for (index in 0..a.lastIndex step step) {
            val point = a[index]
            if (!hasNearbyPoint(kdTree = bTree, latLng = point, threshold = threshold)) {
                unmatched.add(point)
            }
        }

        return PolylineMatcherResult(a, b, step, unmatched.toList())
    }

    /**
     * The step length to make when considering points in the routes in order to improve speed for long routes.
     * @param a the first route.
     * @param b the second route.
     *
     * @return the step length to make when considering the routes. Routes with fewer than 1000 points
     * have every element considered.
     */
    override fun stepLength(
        a: List<LatLng>,
        b: List<LatLng>,
    ): Int = max(a.size / 1000 + 1, b.size / 1000 + 1)

    fun buildKdTree(latLngs: Collection<LatLng>): KdTree<LatLng> {
        // Two dimensions, matching the latitude and longitude pair from toCoordinates.
        return KdTree<LatLng>(2).apply {
            latLngs.forEach { latLng ->
                insert(latLng.toCoordinates(), latLng)
            }
        }
    }

    /**
     * Method for checking if the k-d tree holds a point close to [latLng] among its five nearest neighbours.
     * @param kdTree the k-d tree to search.
     * @param latLng the point to look for.
     * @param threshold The threshold within which we consider two points to be equal.
     * @return true if a close point exists, otherwise false.
     */
    fun hasNearbyPoint(kdTree: KdTree<LatLng>, latLng: LatLng, threshold: Double): Boolean {
        // Only the five Euclidean-nearest points are tested. A point inside the per-axis threshold
        // box can be missed if five nearer points all fall outside it.
        val neighbors = kdTree.nearest(latLng.toCoordinates(), 5)

        var hasNearbyPoint = false
        // Stops at the first neighbour found close enough.
        while (!hasNearbyPoint && !neighbors.isEmpty()) {
            val maxNeighbor = neighbors.next()
            hasNearbyPoint = latLng.isClose(maxNeighbor, threshold)
        }

        return hasNearbyPoint
    }

    /**
     * Checks proximity to another [LatLng] within the provided [threshold].
     *
     * @param threshold The threshold within which we consider two points to be equal.
     * @param other The other point to check closeness to.
     */
    fun LatLng.isClose(other: LatLng, threshold: Double): Boolean {
        // Each axis is compared against the same threshold in degrees, so the accepted area is a
        // box, not a circle.
        val longitudeClose = longitude.isApproximatelyEqual(other.longitude, threshold)
        val latitudeClose = latitude.isApproximatelyEqual(other.latitude, threshold)
        return longitudeClose && latitudeClose
    }

    /**
     * Latitude comes first; inserts and queries both use this order, so it must stay the same for
     * both.
     */
    fun LatLng.toCoordinates() = doubleArrayOf(latitude, longitude)
}
