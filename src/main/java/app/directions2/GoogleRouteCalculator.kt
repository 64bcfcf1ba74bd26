/*
 * Plugs Google's Directions and Roads services into BaseRouteEngine. fetchRoutes and fetchMatches
 * implement the engine's network hooks through DirectionsClient and RoadsClient, both built once
 * in init from the same API key and configuration. calculateRoute collects a breadcrumb trail's
 * locations and map matches them through the inherited matchLatLngs. It then builds a RouteData
 * whose waypoints are the matched navigation points and calculates with a route limit of 1. HTTP
 * codes and the Directions status field become RouteCalculationException or HttpException; only
 * ZERO_RESULTS yields an empty result.
 */
package app.directions2

import android.util.Log
import app.engine.BaseRouteEngine
import app.engine.MapMatchRequest
import app.extensions.take
import app.matching.MapMatchParcelable
import app.matching.MapMatchResult
import app.matching.SnappedLatLng
import app.traffic.LiveTrafficChecker
import app.util.LogTags
import com.bosch.softtec.components.midgard.core.directions.RouteCalculationException
import directions.DirectionsConfiguration
import directions.GoogleDirectionsApiCredentials
import directions.google.RoutesParser
import directions.google.SnappedPointsParser
import models.LocationFix
import okhttp3.ResponseBody
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.RouteUpdateReason
import navigation.route.RoutingError
import navigation.route.WayPoint
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail
import routing.RouteRequest
import routing.StitchingStrategy

class GoogleRouteCalculator(
    googleDirectionsApiCredentials: GoogleDirectionsApiCredentials,
    configuration: DirectionsConfiguration,
    capabilities: MapMatchParcelable
) : BaseRouteEngine() {

    private companion object {
        @Deprecated(message = "Migration to Tag Factory class necessary. Please use internal tag factory to generate a tag for logs.")
        private val TAG = LogTags.tagFor(GoogleRouteCalculator::class.java)
    }

    private val mapMatchParser: SnappedPointsParser
    private val directionsClient: DirectionsClient
    private val roadsClient: RoadsClient
    private val routeParser: RoutesParser
    private val liveTrafficChecker: LiveTrafficChecker

    /**
     * Matches the 100-coordinate limit enforced by RoadsClient.snapToRoads; init also hands this
     * value to the snapped-points parser.
     */
    override fun getChunkSize(): Int = 100

    private var routeCache: StitchingStrategy? = null

    /**
     * Caps waypoints per request at 8: an option of 25 gives 8, and an option of 3 gives 3.
     */
    override fun getMaxWaypointsPerRequest(routeOptions: RouteOptions2): Int =
        minOf(8, routeOptions.wayPointAmountPerRouteRequest)

    override fun getStitchingStrategy(): StitchingStrategy? = this.routeCache

    init {
        mapMatchParser = SnappedPointsParser().apply {
            // Set so that the parser's chunk length equals the engine's chunk size of 100.
            val snapPointsChunkSize = this@GoogleRouteCalculator.getChunkSize()
            setChunkLength(snapPointsChunkSize)
        }

        directionsClient = DirectionsClient(
            apiKey = googleDirectionsApiCredentials.apiKey,
            configuration = configuration
        )

        roadsClient = RoadsClient(
            apiKey = googleDirectionsApiCredentials.apiKey,
            configuration = configuration
        )

        routeParser = RoutesParser(capabilities)

        liveTrafficChecker = LiveTrafficChecker()
    }

    override fun calculateRoute(
        breadcrumbTrail: BreadcrumbTrail,
        routeOptions: RouteOptions2
    ): Route? {
        // This copy with routeLimit 1 makes DirectionsClient send alternatives as false, since
        // only the first route is returned below.
        val doubleRouteRequestRouteOptions = RouteOptions2.Builder()
            .copyFrom(routeOptions)
            .setRouteLimit(1)
            .build()

        // Returns null when calculateRoutes yields no route.
        return breadcrumbTrail.breadcrumbs.mapTo(mutableListOf()) { it.location }
            .let { latLngs ->
                matchLatLngs(latLngs)
            }.let {
                buildRouteData(breadcrumbTrail, it)
            }.let {
                calculateRoutes(it, doubleRouteRequestRouteOptions)
            }.firstOrNull()
    }

    /**
     * The old route is recalculated with its own data and options and matched by its route trace.
     * The result is null if no new route has the same trace.
     */
    override fun updateRoute(oldRoute: Route): Route? {
        val routeData = oldRoute.routeData
        val routeOptions = oldRoute.routeOptions

        // The full original options are used, so several routes may come back; find returns the
        // first one with an equal trace, or null.
        return calculateRoutes(routeData, routeOptions)
            .find { it.routeTrace == oldRoute.routeTrace }
    }

    override fun calculateRoutes(
        routeData: RouteData,
        routeOptions: RouteOptions2
    ): List<Route> {
        // The check only logs inconsistencies; the request is sent either way.
        if (routeOptions.useLiveTraffic) {
            liveTrafficChecker.check(routeData, routeOptions)
                .let(::logLiveTrafficIssues)
        }

        return super.calculateRoutes(routeData, routeOptions)
    }

    /**
     * execute() runs the request synchronously on the calling thread; the response is then checked
     * and parsed by parseDirectionsResponse.
     */
    override fun fetchRoutes(routeRequest: RouteRequest): List<Route> =
        directionsClient.fetchRoute(
            routeData = routeRequest.routeData,
            routeOptions = routeRequest.routeOptions
        ).execute().takeIf { it != null }
            ?.let { routeResponse ->
                parseDirectionsResponse(
                    routeResponse = routeResponse,
                    routeData = routeRequest.routeData,
                    routeOptions = routeRequest.routeOptions
                )
            } ?: emptyList()

    override fun fetchMatches(mapMatchRequest: MapMatchRequest): List<SnappedLatLng> {
        // The request carries only this chunk's coordinates, at most 100, and the chunk's index is
        // handed to the parser with the response.
        val unMatchedRoute = mapMatchRequest.chunkUnsnappedLatLngs
        val chunkOffset = mapMatchRequest.chunkIndex

        val mapMatchResponse = roadsClient.snapToRoads(
            latLngs = unMatchedRoute
        ).execute()

        // Retrofit gives a null body for non-2xx responses, so any failed snap request ends in an
        // HttpException; a body that is not valid JSON makes JSONObject throw instead.
        val mapMatchJson = mapMatchResponse.body()?.string()
            ?.let(::JSONObject)
            ?: throw HttpException(mapMatchResponse)

        return mapMatchParser.parseSnappedPoints(mapMatchJson, chunkOffset)
    }

    private fun parseDirectionsResponse(
        routeResponse: Response<ResponseBody>,
        routeData: RouteData,
        routeOptions: RouteOptions2
    ): List<Route> {
        // Runs before the success check so that 503, 408, 524 and 401 raise a
        // RouteCalculationException with a specific RoutingError; any other non-2xx code reaches
        // the HttpException below.
        checkHttpStatus(routeResponse)

        if (!routeResponse.isSuccessful) {
            throw HttpException(routeResponse)
        }

        // string() reads and closes the body, so it can be consumed only once.
        val json: JSONObject = routeResponse.body()?.string()?.let(::JSONObject)
            ?: throw HttpException(routeResponse)

        // JSONObject.get throws JSONException when the response has no status key; ZERO_RESULTS
        // yields an empty list rather than an error.
        return when (json["status"]) {
            "OK" -> {
                routeParser.parseRoutes(
                    routeData = routeData,
                    routeOptions = routeOptions,
                    directionsResponseJson = json
                ).take(routeOptions.routeLimit)
            }

            "ZERO_RESULTS" -> emptyList()

            else -> {
                // optString gives an empty string when the response carries no error_message.
                val errorMessage = json.optString("error_message")
                // Any status not listed, including unknown ones, becomes RoutingError.MISC.
                val routingError = when (json["status"]) {
                    "OVER_QUERY_LIMIT" -> RoutingError.QUOTA_EXCEEDED
                    "REQUEST_DENIED" -> RoutingError.REQUEST_DENIED
                    "INVALID_REQUEST" -> RoutingError.INVALID_REQUEST
                    else -> RoutingError.MISC
                }

                throw RouteCalculationException(routingError, errorMessage)
            }
        }
    }

    private fun buildRouteData(
        breadcrumbTrail: BreadcrumbTrail,
        mapMatchResult: MapMatchResult
    ): RouteData {
        // Waypoints come only from the trail's navigation points; origin and destination are taken
        // from the ends of the matched data below.
        val wayPoints = matchBreadcrumbs(breadcrumbTrail, mapMatchResult)

        val location = mapMatchResult.unsnappedLatLngs
        val matches = mapMatchResult.snappedLatLngs

        // The unsnapped list is preferred, and the snapped list is used only when it is empty;
        // first() throws NoSuchElementException if both are empty. The origin is wrapped in a
        // LocationFix, while the destination is passed as the point itself.
        val originLatLng = location.firstOrNull() ?: matches.first()
        val destinationLatLng = location.lastOrNull() ?: matches.last()

        return RouteData(
            origin = LocationFix(originLatLng.latitude, originLatLng.longitude),
            destination = destinationLatLng,
            routePurpose = RouteUpdateReason.INITIAL,
            wayPoints = wayPoints
        )
    }

    /**
     * Only the listed codes throw; any other code returns without effect and is left to the
     * caller's isSuccessful check.
     */
    private fun checkHttpStatus(response: Response<ResponseBody>) =
        when (response.code()) {
            503 -> throw RouteCalculationException(
                RoutingError.SERVICE_UNAVAILABLE,
                response.message() ?: "Service unavailable"
            )

            524, 408 -> throw RouteCalculationException(
                RoutingError.TIMEOUT,
                response.message() ?: "Timeout"
            )

            401 -> throw RouteCalculationException(
                RoutingError.UNAUTHORIZED,
                response.message() ?: "Unauthorized"
            )

            else -> {}
        }

    private fun logLiveTrafficIssues(result: LiveTrafficChecker.Result) {
        // Nothing is logged when the data is consistent; otherwise one warning lists each issue on
        // its own line.
        if (result.isConsistent) return
        val lineSeparator = System.lineSeparator()
        val issueLog =
            "LiveTraffic is enabled but the provided data is inconsistent. Route will might not contain LiveTraffic information." +
                    lineSeparator + "Issues:" + lineSeparator
        val formattedIssues = buildString(result.issues.size) {
            result.issues.forEach {
                append(it)
                append(lineSeparator)
            }
        }
        val logMsg = issueLog + formattedIssues

        Log.w(TAG, logMsg)
    }

    /**
     * Returns a list of MapMatched [WayPoint]s. In case there are no MapMatches available it will return the List of [WayPoint]s based on
     * [Breadcrumb.getLocation] of the provided [Breadcrumb]s.
     *
     * @param breadcrumbTrail Provided [BreadcrumbTrail]. All [Breadcrumb]s with [Breadcrumb.isNavigationPoint] set to true will be turned
     * into [WayPoint]s.
     * @param mapMatchResult Container for MapMatch Result.
     * @return Returns a List of  [WayPoint]s. In case there are no MapMatched available it will return a List of [WayPoint]s based on
     * the [Breadcrumb.getLocation] of the provided [Breadcrumb]s.
     */
    private fun matchBreadcrumbs(
        breadcrumbTrail: BreadcrumbTrail,
        mapMatchResult: MapMatchResult
    ): List<WayPoint> {
        val breadcrumbs = breadcrumbTrail.breadcrumbs

        try {
            val snappedLatLngs = mapMatchResult.snappedLatLngs
            // Snapped points are keyed by their index in the breadcrumb list, and if two share an
            // index the later one wins. The cast throws ClassCastException for any point that is
            // not a PlacedLatLng, which sends the whole method to the fallback.
            val snappedLatLngsByOriginalIndex = snappedLatLngs.associateBy {
                (it as PlacedLatLng).originalIndex
            }

            return breadcrumbs.withIndex().filter {
                it.value.isNavigationPoint
            }.mapNotNull {
                // Navigation points without a snapped point are dropped: with navigation points at
                // indices 1 and 3 and only index 1 snapped, one WayPoint results.
                val snappedLatLng = snappedLatLngsByOriginalIndex[it.index]
                snappedLatLng?.let { snappedLatLng ->
                    WayPoint(
                        latLng = snappedLatLng,
                        isStopOver = false
                    )
                }
            }
        } catch (exception: Exception) {
            Log.w(
                TAG,
                "No Map Matching found for at least one of the chunks from the specified BreadcrumbTrail. Falling back to unmatched data. This may lead to a worse route.",
                exception
            )

            // Any exception above abandons all matching and turns every navigation point's raw
            // location into a WayPoint.
            return breadcrumbs
                .filter { it.isNavigationPoint }
                .map { breadcrumb ->
                    WayPoint(
                        latLng = breadcrumb.location,
                        isStopOver = false
                    )
                }
        }
    }

}
