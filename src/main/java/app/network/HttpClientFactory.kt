/*
 * Pairs the shared factory's socket factory and trust manager as an SslConfig, callable statically
 * from Java.
 */
package app.network

import app.places.SslConfig
import network.HttpClientFactory as SharedFactory

object HttpClientFactory {
    @JvmStatic
    fun getSslConfig(): SslConfig = SslConfig(SharedFactory.socketFactory, SharedFactory.trustManager)
}
