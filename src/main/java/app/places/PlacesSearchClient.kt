package app.places

import java.io.IOException
import mx.a0_2
import mx.f0_2
import mx.g0_2
import mx.x_2
import models.LatLng
import poi.PoiCategoryMapper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import xx.d_2

/**
 * [PlacesSearchClient] is used for performing HTTP requests which communicate
 * with the Places REST API.
 */
class PlacesSearchClient(private val configuration: PlacesConfiguration) {

    /**
     * Created once per client and shared by the Retrofit instance built in init.
     */
    private val converterFactory: JacksonConverterFactory = JacksonConverterFactory.create()
    private val authInterceptor: AuthInterceptor = AuthInterceptor(
        configuration
    )
    private val client: a0_2
    private val poiCategoryMapper: PoiCategoryMapper = PoiCategoryMapper()

    /**
     * A REST Service adapter for the nearby search requests.
     */
    private val api: NearbySearchApi

    init {
        val clientBuilder = a0_2.a_2()
            .L(d_2.a)
            .a(authInterceptor)

        // Only a non-null SSL configuration is applied. Otherwise the builder keeps its own
        // settings.
        val sslConfig = configuration.sslConfiguration
        if (sslConfig != null) {
            clientBuilder.P(sslConfig.sslSocketFactory, sslConfig.trustManager)
        }
        this.client = clientBuilder.c()

        // baseUrl comes from the configuration, and the endpoint is passed per call. Retrofit
        // resolves the endpoint against this base URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(configuration.googlePlacesApiBaseUrl)
            .addConverterFactory(converterFactory)
            .client(client)
            .build()

        this.api = retrofit.create(
            NearbySearchApi::class.java
        )
    }

    /**
     * Performs search of places nearby the specified point on map.
     *
     * @param poiCategory of places to be found
     * @param latLng a point where places are searched nearby
     *
     * @return a [Call] object which is used for executing the http request
     * to the Places REST API.
     */
    fun searchNearby(
        poiCategory: PoiCategory, latLng: LatLng,
        searchOptions: NearbySearchOptions
    ): Call<g0_2> {
        // Category is turned into the request type value by PoiCategoryMapper.
        val type = poiCategoryMapper.toValue(poiCategory)
        // Only the language code is sent, e.g. "en" for Locale.US. The country part is dropped.
        val searchLanguage = searchOptions.searchLocale.language


        // Latitude then longitude, comma-joined with no space: (52.52, 13.405) gives
        // "52.52,13.405".
        val location1 = latLng.latitude.toString() + "," + latLng.longitude.toString()

        // Arguments are positional and must follow the NearbySearchApi parameter order. Unused
        // ones are null, and "distance" is a fixed argument.
        return api.searchNearby(
            configuration.placeNearbySearchEndpoint,
            "",
            location1,
            null,
            null,
            searchLanguage.toString(),
            null,
            null,
            null,
            null,
            "distance",
            type,
            null
        )
    }

    /**
     * Reads authentication from the configuration on every request. When it is null, the request
     * goes on unaltered.
     */
    private class AuthInterceptor(private val configuration: PlacesConfiguration) : x_2 {
        @Throws(IOException::class)
        override fun intercept(chain: x_2.a_2): f0_2 {
            val request = chain.request()
            val authentication = configuration.authentication
            // The configured string is used as the whole Authorization value, with no scheme
            // prefix added.
            if (authentication != null) {
                return chain.e(
                    request.i().d("Authorization", authentication)
                        .b()
                )
            }
            return chain.e(request)
        }
    }
}
