package app.wifi

import android.net.Network
import connectivity.ConnectivityState

/**
 * Event listener for network connection and disconnection events.
 */
interface WifiNetworkListener {
    /** Invoked when the network is available, with its IPv4 address. */
    fun onNetworkAvailable(network: Network, networkIpAddress: String?)

    /**
     * Invoked when the network connection fails or is disconnected.
     */
    fun onConnectionError(connectionError: ConnectivityState, message: String)
}
