package app.directions2

import directions.DirectionsConfiguration
import mx.f0_2
import mx.x_2

class AuthInterceptor(private val configuration: DirectionsConfiguration) : x_2 {
    override fun intercept(chain: x_2.a_2): f0_2 {
        val originalRequest = chain.request()

        // With no authentication header, the original request goes out unchanged; otherwise the
        // header value is sent as Authorization.
        val authRequest: f0_2 = configuration.getAuthenticationHeader()?.let {
            originalRequest.i()
                .d("Authorization", it)
                .b()
                .let { chain.e(it) }
        } ?: chain.e(originalRequest)

        return authRequest
    }

}
