/*
 * Calculates routes and map matches by starting one background thread per request or chunk. A
 * CountDownLatch makes the caller wait until every thread has finished, and the results are then
 * gathered in index order. Subclasses supply the network fetches, the chunk size, the waypoint
 * limit and the stitching strategy. Every route returned by calculateRoutes has its arrival
 * adjusted by ArrivalInstructionFixer. Failures inside threads are collected in a synchronized
 * list and are logged only when a later step throws IllegalArgumentException.
 */
package app.engine

import android.util.Log
import app.matching.MapMatchResult
import app.matching.SnappedLatLng
import app.navigation.arrival.ArrivalInstructionFixer
import com.bosch.softtec.components.midgard.core.directions.RouteCalculationException
import models.LatLng
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.RoutingError
import org.json.JSONException
import routing.RequestSplitter
import routing.RouteRequest
import routing.RouteStitcher
import routing.StitchingStrategy
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * Base implementation of [RouteCalculator] to handle long requests.
 *
 * This class takes care of splitting & stitching the request.
 */
abstract class BaseRouteEngine : RouteCalculator {
    companion object {
        private const val TAG = "BaseRouteEngine"
    }

    private val responseConverter = ArrivalInstructionFixer()

    private val requestSplitter: RequestSplitter = RequestSplitter()

    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    override fun calculateRoutes(routeData: RouteData, routeOptions: RouteOptions2): List<Route> {
        // split the request into multiple smaller requests if too many waypoints are provided
        val maxWaypoints = getMaxWaypointsPerRequest(routeOptions)
        // A split request returns only the single stitched route. An unsplit request returns every
        // route from fetchRoutes, sent as one request with index 0.
        val routes: List<Route> = if (requestSplitter.shouldSplit(routeData, maxWaypoints)) {
            val requests = requestSplitter.split(routeData, routeOptions, maxWaypoints)
            listOf(stitchRoutes(requests, routeData, routeOptions))
        } else {
            fetchRoutes(RouteRequest(0, routeData, routeOptions))
        }
        return routes.map {
            responseConverter.fixArrival(it)
        }
    }

    /*
     * Stitches multiple routes together
     * fetching the individual routes occurs in separate background threads
     */
    @Throws(InterruptedException::class)
    fun stitchRoutes(
        routeRequests: List<RouteRequest>,
        routeData: RouteData,
        routeOptions: RouteOptions2
    ): Route {
        // The latch counts one per request. countDown sits in finally, so a thread that fails
        // still releases the latch and await cannot hang.
        val latch = CountDownLatch(routeRequests.size)
        val errors = Collections.synchronizedList(mutableListOf<Exception>())
        // Each thread writes only its own slot, so segments stay in request order whatever order
        // the threads finish in. A slot stays null when its fetch throws or returns no route.
        val routeSegments = arrayOfNulls<Route?>(routeRequests.size)

        routeRequests.indices.forEach { index ->
            thread {
                try {
                    val routeSegment = fetchRoutes(routeRequests[index]).firstOrNull()
                    if (routeSegment == null) {
                        Log.w(TAG, "No Route found for RouteData: $routeData and RouteOptions: $routeOptions")
                    }
                    routeSegments[index] = routeSegment
                } catch (e: Exception) {
                    errors.add(e)
                } finally {
                    latch.countDown()
                }
            }
        }

        latch.await()

        return try {
            // Null slots are removed before stitching, so a missing segment shows up only as a
            // shorter list. Only IllegalArgumentException from the stitcher becomes a
            // RouteCalculationException; any other exception propagates.
            createStitcher().stitch(routeData, routeOptions, routeSegments.mapNotNull { it })
        } catch (e: IllegalArgumentException) {
            logErrors(errors)
            throw RouteCalculationException(RoutingError.MISC, "An error occurred, while stitching multiple requests together")
        }
    }

    fun logErrors(errors: List<Exception>) {
        errors.forEach { Log.w(TAG, it.message, it) }
    }

    /*
     * Fetches multiple map matches for the provided list of unsnapped [LatLng] points
     * generates the necessary requests with a maximum of [getChunkSize] points and sequence numbers, so the
     * sequence of the points can be preserved into one full list again
     */
    @Throws(InterruptedException::class)
    open fun matchLatLngs(
        unsnappedLatLngs: List<LatLng>
    ): MapMatchResult {
        // For example, 250 points with a chunk size of 100 give three requests with chunkIndex 0,
        // 1 and 2, holding 100, 100 and 50 points. chunked throws IllegalArgumentException for a
        // size of zero or less, and that happens before any thread starts.
        val mapMatchRequests = unsnappedLatLngs.chunked(getChunkSize()).mapIndexed { index, chunk ->
            MapMatchRequest(
                chunkIndex = index,
                chunkUnsnappedLatLngs = chunk
            )
        }

        val latch = CountDownLatch(mapMatchRequests.size)
        val errors = Collections.synchronizedList(mutableListOf<Exception>())
        // Slots follow chunk order, as in stitchRoutes. A chunk whose fetch fails leaves its slot
        // null.
        val snappedPoints = arrayOfNulls<List<SnappedLatLng>?>(mapMatchRequests.size)

        mapMatchRequests.indices.forEach { index ->
            thread {
            try {
                snappedPoints[index] = fetchMatches(mapMatchRequests[index])
            } catch (e: Exception) {
                errors.add(e)
            } finally {
                latch.countDown()
            }}
        }

        latch.await()

        try {

            // Failed chunks disappear from the merged list. snappedLatLngs can therefore be
            // shorter than unsnappedLatLngs, which is why the result carries both lists.
            val mergedResults = snappedPoints.mapNotNull { it }.flatten()
            return MapMatchResult(
                snappedLatLngs = mergedResults,
                unsnappedLatLngs = unsnappedLatLngs
            )
        } catch (e: IllegalArgumentException) {
            logErrors(errors)
            throw RouteCalculationException(RoutingError.MISC, "An error occurred, while stitching multiple requests together")
        }
    }

    @Throws(IOException::class, JSONException::class)
    abstract fun fetchRoutes(routeRequest: RouteRequest): List<Route>

    /**
     * May return null, and the null is passed unchanged to RouteStitcher.
     */
    abstract fun getStitchingStrategy(): StitchingStrategy?

    @Throws(IOException::class, JSONException::class)
    abstract fun fetchMatches(mapMatchRequest: MapMatchRequest): List<SnappedLatLng>

    /**
     * Must be positive, since matchLatLngs passes it to chunked.
     */
    abstract fun getChunkSize(): Int

    /**
     * Used as the threshold for deciding whether to split and as the size of each split request.
     */
    abstract fun getMaxWaypointsPerRequest(routeOptions: RouteOptions2): Int

    /**
     * A new stitcher is built on every call, using the strategy returned at that moment.
     */
    fun createStitcher() = RouteStitcher(getStitchingStrategy())
}
