/*
 * Asks Android's ConnectivityManager for a specific Wi-Fi network described by WifiNetworkOptions
 * and reports the outcome through the caller's WifiConnectionCallback. connect turns the options
 * into a WifiNetworkSpecifier and NetworkRequest, then registers a ConnectivityCallback that
 * forwards availability and failures. disconnect unregisters the callback stored by the latest
 * connect. The network most recently made available is kept in a companion field shared by all
 * instances.
 */
package app.wifi2

import android.content.Context
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.util.Log
import connectivity.ConnectivityState

/**
 * Connector implementation for Android 10 and higher
 */
class WifiConnector(private val context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Before the first connect this holds a callback that was never passed to requestNetwork.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback =
        ConnectivityManager.NetworkCallback()

    private fun requestNetwork(
        networkRequest: NetworkRequest, connectivityManager: ConnectivityManager,
        callback: WifiConnectionCallback,
    ) {
        // Each call replaces the stored callback, so disconnect can only unregister the one from
        // the latest connect.
        networkCallback = ConnectivityCallback(callback)
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    fun connect(wifiNetworkOptions: WifiNetworkOptions) {
        Log.d("securityType", ": ${wifiNetworkOptions.securityType}")
        val wifiSpecifierBuilder =
            WifiNetworkSpecifier.Builder().setSsid(wifiNetworkOptions.ssid)

        // Configure security based on the requested security type
        val formattedSecurityType = wifiNetworkOptions.securityType
        // The comparison is exact and case-sensitive: only "wpa3" selects WPA3, and any other
        // value, such as "WPA3", sets a WPA2 passphrase.
        if (formattedSecurityType == "wpa3") {
            wifiSpecifierBuilder.setWpa3Passphrase(wifiNetworkOptions.passphrase)
        } else {
            wifiSpecifierBuilder.setWpa2Passphrase(wifiNetworkOptions.passphrase)
        }
        if (wifiNetworkOptions.isAutoConnect) {
            // A BSSID is pinned only when auto-connect is on and the string is non-empty;
            // MacAddress.fromString throws IllegalArgumentException on a malformed address.
            if (wifiNetworkOptions.bssid.isNotEmpty()) {
                val macAddress = MacAddress.fromString(wifiNetworkOptions.bssid)
                wifiSpecifierBuilder.setBssid(macAddress)
            }
        }
        val wifiNetworkSpecifier = wifiSpecifierBuilder.build()
        // Removing the internet capability lets the request match a Wi-Fi network that offers no
        // internet access.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(wifiNetworkSpecifier).build()
        requestNetwork(networkRequest, connectivityManager, wifiNetworkOptions.callback)
    }

    fun disconnect() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    class ConnectivityCallback(private val callback: WifiConnectionCallback) :
        ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Stored before the caller is notified; onLost does not clear it.
            boundNetwork = network
            callback.onAvailable(network)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            callback.onError(ConnectivityState.NETWORK_LOSING, "Network is about to be lost")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            callback.onError(ConnectivityState.NETWORK_LOST, "Network disconnected")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            callback.onError(ConnectivityState.UNAVAILABLE, "No network found")
        }
    }

    companion object {
        var boundNetwork: Network? = null
    }
}
