/*
 * Adds the configured authentication header as Authorization to each request passing through this
 * OkHttp interceptor, replacing any existing value. Without a configured header, the request
 * proceeds unchanged.
 */
package app.directions2

import directions.DirectionsConfiguration
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val configuration: DirectionsConfiguration) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val authRequest: Response = configuration.authenticationHeader?.let {
            originalRequest.newBuilder()
                .header("Authorization", it)
                .build()
                .let { chain.proceed(it) }
        } ?: chain.proceed(originalRequest)

        return authRequest
    }

}
