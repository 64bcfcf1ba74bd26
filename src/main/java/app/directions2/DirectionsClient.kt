/*
 * Sends Google Directions requests. A Retrofit DirectionsService is built at construction time on
 * an OkHttp client that carries the AuthInterceptor and an optional custom SSL setup. fetchRoute
 * converts a RouteData and RouteOptions2 pair into query values through the converter fields and
 * LocaleMapper. It returns an unexecuted Call, so the caller decides how to run it;
 * GoogleRouteCalculator executes it synchronously.
 */
package app.directions2

import converter.AvoidConverter
import converter.CoordinateConverter
import converter.LocaleConverter
import converter.RouteParamFormatter
import converter.TravelModeConverter
import converter.UnitsConverter
import converter.ViaConverter
import directions.DirectionsConfiguration
import directions.DirectionsService
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.ResponseBody
import navigation.route.RouteData
import navigation.route.RouteOptions2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class DirectionsClient(
    private val apiKey: String,
    private val configuration: DirectionsConfiguration
) {
    private val converterFactory: JacksonConverterFactory = JacksonConverterFactory.create()
    private val authInterceptor: AuthInterceptor = AuthInterceptor(configuration)

    /**
     * Without an sslConfiguration, the builder keeps OkHttp's default socket factory and trust
     * manager; when one is present, both come from it.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .hostnameVerifier(OkHostnameVerifier)
        .addInterceptor(authInterceptor)
        .also { builder ->
            configuration.sslConfiguration?.let {
                builder.sslSocketFactory(it.socketFactory, it.trustManager)
            }
        }
        .build()

    private val directionsService: DirectionsService =
        Retrofit.Builder().baseUrl(configuration.googleDirectionsApiBaseUrl)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(DirectionsService::class.java)

    /**
     * Go by the call sites in fetchRoute, not the field names: for example, unitsMapper builds the
     * mode value, alternativesMapper the units value and departureTimeMapper the waypoints value.
     */
    private val departureMapper = CoordinateConverter()
    private val travelModeMapper = RouteParamFormatter()
    private val languageMapper = LocaleConverter()
    private val unitsMapper = TravelModeConverter()
    private val avoidMapper = AvoidConverter()
    private val departureTimeMapper = ViaConverter()
    private val alternativesMapper = UnitsConverter()

    fun fetchRoute(
        routeData: RouteData,
        routeOptions: RouteOptions2
    ): Call<ResponseBody> {
        val directionsLocale = LocaleMapper.normalizeLocale(routeOptions.directionsLocale)

        // Alternatives are requested only when more than one route is wanted: a routeLimit of 3
        // gives true, and 1 gives false.
        val wantsAlternatives = routeOptions.routeLimit > 1

        // Departure time and traffic model are set together and only when live traffic is on;
        // otherwise both are passed as null.
        return directionsService.calculateRoute(
            endpointUrl = configuration.googleDirectionsEndpoint,
            apiKey = apiKey,
            origin = travelModeMapper.formatWaypoint(
                value = routeData.origin,
                routeCalculationMode = routeOptions.routeCalculationMode
            ),
            destination = departureMapper.convert(routeData.destination),
            waypoints = departureTimeMapper.joinVias(routeData.wayPoints),
            mode = unitsMapper.convert(routeOptions.routeCalculationMode),
            alternatives = wantsAlternatives,
            avoid = avoidMapper.toAvoidString(routeOptions.roadPreferences),
            language = languageMapper.convert(directionsLocale),
            units = alternativesMapper.convert(routeOptions.distanceUnit),
            departureTime = if (routeOptions.useLiveTraffic) "now" else null,
            trafficModel = if (routeOptions.useLiveTraffic) "best_guess" else null
        )
    }
}
