/*
 * Holds an SSLSocketFactory and an X509TrustManager together as one immutable value.
 */
package app.places

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class SslConfig (val sslSocketFactory: SSLSocketFactory, val x509TrustManager: X509TrustManager)
