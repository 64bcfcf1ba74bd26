/*
 * Tracks which route waypoints a moving location reaches. setRoute replaces the stored route
 * unless it counts as the same, bumps a generation counter, and snaps each waypoint onto the
 * polyline, on a background thread when there are waypoints. Snap results are kept only if no
 * newer route was set meanwhile. Each progress update marks the nearest unvisited snap within 40
 * meters as visited and passes that waypoint to every listener. snappedWayPoints is a
 * CopyOnWriteArrayList so the worker thread's appends do not break iteration by readers.
 */
package route.waypoint

import app.listener2.ResultListener
import app.navigation4.RouteProgress2
import app.util.LogTags
import models.Distance
import models.LatLng
import models.LocationFix
import navigation.route.Polyline
import navigation.route.WayPoint
import units.DistanceUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class RouteTracker : ResultListener {

    companion object {
        private val TAG = LogTags.tagFor(RouteTracker::class.java)
    }

    private var wayPoints: MutableList<WayPoint> =  mutableListOf()
    private var snappedWayPoints: MutableList<Pair<WayPoint, LatLng>> = CopyOnWriteArrayList()
    /**
     * Incremented on each accepted setRoute; a snap result tagged with an older value is dropped.
     */
    private var routeGeneration = 0
    /**
     * Snap pairs already reached, in visit order; remainingSnaps removes them by equality.
     */
    private var visitedWayPoints: MutableList<Pair<WayPoint, LatLng>> = mutableListOf()
    private var listeners: HashSet<WayPointListener> = hashSetOf()


    private val resultsListener = object : ResultsCallback {
        override fun onResults(results: List<Pair<WayPoint, LatLng>>) {
            snappedWayPoints.addAll(results)
        }
    }

    /**
     * Returns the closest remaining snap only if it lies within 40 meters: a 35 m snap is
     * returned, a 41 m snap gives null.
     */
    private fun findNearestSnap(currentLocation: LatLng): Pair<WayPoint, LatLng>? {

        val nearest = remainingSnaps().minByOrNull { currentLocation.distanceTo(it.second) }

        if (nearest != null) {
            val meters = currentLocation.distanceTo(nearest.second).meters
            if (meters <= 40) {
                return nearest
            }
        }
        return null
    }

    private fun remainingSnaps(): MutableList<Pair<WayPoint, LatLng>> {
        // Works on a copy so visited pairs are removed without changing snappedWayPoints.
        val copy = ArrayList(snappedWayPoints)
        copy.removeAll(visitedWayPoints)
        return copy
    }

    private fun computeSnapsAsync(wayPoints: List<WayPoint>, polylinePoints: List<LatLng>, callback: ResultsCallback) {
        //make sure callback is called before returning
        if(wayPoints.isEmpty()) {
            // With no waypoints the callback runs synchronously on the calling thread.
            callback.onResults(emptyList())
            return
        }
        thread {
            val results = snapWayPoints(polylinePoints, wayPoints)
            callback.onResults(results)
        }
    }

    private  fun notifyListeners(wayPoint: WayPoint, routeProgress: RouteProgress2) {
        for (listener in listeners) {
            listener.onProgress(wayPoint, routeProgress)
        }
    }

    /**
     * An empty list never counts as the same route, so setting no waypoints always resets state.
     */
    private fun isSameRoute(wayPoints: List<WayPoint>): Boolean {
        val remainingSnaps = snappedWayPoints.map { it.second }
        val newSnaps = wayPoints.map { it.latLng }

        // Either a non-empty subset of the current waypoints or coordinates matching stored snaps keeps the
        // current state.
        return wayPoints.isNotEmpty() && (this.wayPoints.containsAll(wayPoints)
                || remainingSnaps.containsAll(newSnaps))

    }

    /**
     * Walks waypoints in order, scanning polyline points from the previous match onward; with
     * lastPos 4 and nine points it checks indices 4, 6 and 8. With `<=`, a later equally close
     * point wins. An empty polyline pairs every waypoint with LatLng(0.0, 0.0).
     */
    fun snapWayPoints(polylinePoints: List<LatLng>, wayPoints: List<WayPoint>): List<Pair<WayPoint, LatLng>> {
        val results = mutableListOf<Pair<WayPoint, LatLng>>()
        var lastPos = 0
        for (waypoint in wayPoints) {
            var minLatLng = LatLng(0.0, 0.0)
            var min: Distance = Distance(Int.MAX_VALUE, DistanceUnit.METERS)
            // Search resumes at the last snapped index and checks every second point.
            val indices = lastPos.until(polylinePoints.size).step(2)
            for (index in indices) {
                val latLng = polylinePoints[index]
                val distance = waypoint.latLng.distanceTo(latLng)
                if (distance <= min) {
                    lastPos = index
                    min = distance
                    minLatLng = latLng
                }
            }
            val result = waypoint to minLatLng
            results.add(result)
        }
        return results
    }

    fun getVisitedWayPoints(): List<WayPoint> {
        return visitedWayPoints.map { it.first }
    }

    fun getRemainingWayPoints(): List<WayPoint> {
        return remainingSnaps().map { it.first }
    }

    fun setRoute(wayPoints: List<WayPoint>, polyline: Polyline) {
        if (isSameRoute(wayPoints)) return
        // Reset and generation bump share the lock with the snap callback, so a stale callback
        // sees the new generation.
        val generation = synchronized(this) {
            this.wayPoints.clear()
            this.wayPoints.addAll(wayPoints)
            this.snappedWayPoints.clear()
            this.visitedWayPoints.clear()
            ++routeGeneration
        }

        computeSnapsAsync(wayPoints, polyline.pointList, object : ResultsCallback {
            override fun onResults(results: List<Pair<WayPoint, LatLng>>) {
                synchronized(this@RouteTracker) {
                    if (generation == routeGeneration) resultsListener.onResults(results)
                }
            }
        })
    }


    override fun onRouteProgressChanged(currentLocation: LocationFix, routeProgress: RouteProgress2) {

        val closestWayPoint = findNearestSnap(currentLocation)

        if (closestWayPoint != null) {
            // Added before notifying, so getVisitedWayPoints().last() is this waypoint.
            visitedWayPoints.add(closestWayPoint)

            val wayPoint = closestWayPoint.first
            val progress = routeProgress.copy(lastVisitedWayPoint = getVisitedWayPoints().last())

            notifyListeners(wayPoint, progress)
        }
    }

    /**
     * A HashSet rejects duplicates, returning false, and gives no notification order.
     */
    fun addListener(wayPointListener: WayPointListener): Boolean {
        return listeners.add(wayPointListener)
    }

    fun removeListener(wayPointListener: WayPointListener): Boolean {
        return listeners.remove(wayPointListener)
    }

    /**
     * Receives waypoint-to-snapped-point pairs, possibly on a worker thread.
     */
    interface ResultsCallback {
        fun onResults(results: List<Pair<WayPoint, LatLng>>)
    }
}
