package app.places

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.tls.OkHostnameVerifier
import models.LatLng
import poi.PoiCategoryMapper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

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
    private val client: OkHttpClient
    private val poiCategoryMapper: PoiCategoryMapper = PoiCategoryMapper()

    /**
     * A REST Service adapter for the nearby search requests.
     */
    private val api: NearbySearchApi

    init {
        val clientBuilder = OkHttpClient.Builder()
            .hostnameVerifier(OkHostnameVerifier)
            .addInterceptor(authInterceptor)

        // Only a non-null SSL configuration is applied. Otherwise the builder keeps its own
        // settings.
        val sslConfig = configuration.sslConfiguration
        if (sslConfig != null) {
            clientBuilder.sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.x509TrustManager)
        }
        this.client = clientBuilder.build()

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
    ): Call<ResponseBody> {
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
    private class AuthInterceptor(private val configuration: PlacesConfiguration) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val authentication = configuration.authentication
            // The configured string is used as the whole Authorization value, with no scheme
            // prefix added.
            if (authentication != null) {
                return chain.proceed(
                    request.newBuilder().header("Authorization", authentication)
                        .build()
                )
            }
            return chain.proceed(request)
        }
    }
}
