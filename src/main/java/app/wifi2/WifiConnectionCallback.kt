/*
 * Receives the available Wi-Fi network, or a ConnectivityState and message on failure.
 */
package app.wifi2

import android.net.Network
import connectivity.ConnectivityState

interface WifiConnectionCallback {
    fun onAvailable(network: Network)

    fun onError(status: ConnectivityState, message: String)
}
