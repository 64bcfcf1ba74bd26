package directions

import android.util.Log
import app.directions2.GoogleRouteCalculator
import app.engine.BaseRouteCallback
import app.engine.RouteCalculator
import app.matching.MapMatchParcelable
import app.matching.MatchCallback
import app.matching.MatchListener
import app.translation2.Translator
import app.util.LogTags
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2 as RouteOptions
import ride.track.BreadcrumbTrail
import java.util.Locale

/**
 * Calculates routes using the Google Directions service.
 */
class DirectionsRouteCalculator(
    private val apiCredentials: GoogleDirectionsApiCredentials,
    configuration: DirectionsConfiguration
) : BaseRouteCallback() {

    /**
     * This must stay declared before directionsService, whose initializer reads projection;
     * initializers run in declaration order, so moving it later would pass null.
     */
    private val mapProjection: MapMatchParcelable = MapProjection()

    val projection: MapMatchParcelable
        get() = mapProjection

    /**
     * The service that calculates routes for the given options.
     */
    var directionsService: RouteCalculator = GoogleRouteCalculator(apiCredentials, configuration, projection)
        private set

    /**
     * Attribution to display when presenting results given by this client
     */
    private val attribution = PoweredByGoogle();

    /**
     * Calculates a route given a set of directions.
     *
     * @param breadcrumbTrail                 set of directions for which the route wil be calculated
     * @param routeOptions                    optional arguments to modify the route
     * @param routeCalculationCallback        the callback with either a response if successful or throwable if not
     */
    override fun matchTrace(breadcrumbTrail: BreadcrumbTrail, routeOptions: RouteOptions?, routeCalculationCallback: MatchCallback) {
        // The locale is normalised before delegating; matchPoints passes no options and skips this
        // step.
        val fixedOptions = ensureSupportedLocale(routeOptions)
        directionsService.calculateRouteAsync(breadcrumbTrail, fixedOptions, routeCalculationCallback)
    }

    override fun matchRoute(routeData: RouteData, routeOptions: RouteOptions?, routeCalculationCallback: MatchCallback) {
        val fixedOptions = ensureSupportedLocale(routeOptions)
        directionsService.calculateRouteDataAsync(routeData, fixedOptions, routeCalculationCallback)
    }

    override fun matchPoints(oldRoute: Route, trafficUpdateCallback: MatchListener) {
        directionsService.updateTraffic(oldRoute, trafficUpdateCallback)
    }

    /**
     * Change an input locale to a supported translation locale.
     */
    fun ensureSupportedLocale(routeOptions: RouteOptions?): RouteOptions {
        // A null argument becomes default-built options.
        if (routeOptions == null) {
            return RouteOptions.Builder().build();
        }
        val inputLocale = routeOptions.directionsLocale

        if (Translator.isSupported(inputLocale)) {
            // If there's translation support then the locale is supported
            return routeOptions
        }

        // If whatever locale passed in is not supported, fall back to English
        val fallbackLocale = Locale.ENGLISH
        Log.w(TAG, "The RouteOptions#directionsLocale $inputLocale is not supported." +
                " Falling back to $fallbackLocale.")
        // Builds new options from routeOptions with only the locale replaced by English.
        return RouteOptions.Builder()
                .copyFrom(routeOptions)
                .setDirectionsLocale(fallbackLocale)
                .build();
    }

    companion object {
        private val TAG = LogTags.tagFor(DirectionsRouteCalculator::class.java)
    }
}
