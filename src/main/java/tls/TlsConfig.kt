/*
 * Bundles an SSL socket factory with an X.509 trust manager, exposing both as read-only properties
 * set once at construction.
 */
package tls

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class TlsConfig constructor(sslSocketFactory: SSLSocketFactory, x509TrustManager: X509TrustManager) {
    public val socketFactory: SSLSocketFactory
    public val trustManager: X509TrustManager

    init {
        this.socketFactory = sslSocketFactory
        this.trustManager = x509TrustManager
    }
}
