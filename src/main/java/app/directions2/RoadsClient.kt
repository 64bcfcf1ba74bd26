/*
 * Sends Google Roads snap-to-roads requests through a Retrofit RoadsService. Its OkHttp client is
 * set up like DirectionsClient's, with AuthInterceptor and optional SSL configuration. snapToRoads
 * returns an unexecuted Call.
 */
package app.directions2

import directions.DirectionsConfiguration
import directions.RoadsService
import models.LatLng
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class RoadsClient(
    private val apiKey: String,
    private val configuration: DirectionsConfiguration
) {
    private val converterFactory: JacksonConverterFactory = JacksonConverterFactory.create()
    private val authInterceptor: AuthInterceptor = AuthInterceptor(configuration)

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .hostnameVerifier(OkHostnameVerifier)
        .addInterceptor(authInterceptor)
        .also { builder ->
            configuration.sslConfiguration?.let {
                builder.sslSocketFactory(it.socketFactory, it.trustManager)
            }
        }
        .build()

    private val roadService: RoadsService =
        Retrofit.Builder().baseUrl(configuration.googleRoadsApiBaseUrl)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(RoadsService::class.java)

    fun snapToRoads(latLngs: List<LatLng>): Call<ResponseBody> {
        // Points are joined as latitude,longitude pairs separated by a pipe, so (1.0, 2.0) and
        // (3.0, 4.0) give 1.0,2.0|3.0,4.0.
        val latLngString = latLngs.joinToString(separator = "|", transform = { "${it.latitude},${it.longitude}"})

        // More than 100 points throw IllegalArgumentException before any Call is created; the
        // limit matches GoogleRouteCalculator's chunk size of 100.
        require(latLngs.size <= 100) {
            "Too many coordinates; max number of coordinates is 100"
        }

        return roadService.mapMatching(
            configuration.googleSnapToRoadsEndpoint,
            apiKey,
            latLngString
        )
    }
}
