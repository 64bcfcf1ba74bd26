/*
 * Builds TLS settings from the platform's default trust store and passes client creation on to
 * rk.HttpClientFactory. The trust manager and socket factory are lazy and computed once. The
 * socket factory is built from that trust manager, so getSslConfiguration returns a matching pair.
 */
package network

import android.content.Context
import okhttp3.OkHttpClient
import tls.TlsConfig
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Shared OkHttp clients (see rk.HttpClientFactory) and the platform's default TLS settings.
 */
object HttpClientFactory {
    internal val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    internal val socketFactory: SSLSocketFactory by lazy {
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
    }

    @JvmStatic
    fun createClient(context: Context, useCache: Boolean): OkHttpClient = rk.HttpClientFactory.create(context, useCache)

    @JvmStatic
    fun getSslConfiguration(): TlsConfig = TlsConfig(socketFactory, trustManager)
}
