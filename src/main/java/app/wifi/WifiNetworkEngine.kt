/*
 * Drives a single Wi-Fi connection through WifiConnector and passes its outcome on to the
 * registered WifiNetworkListener instances. connect first tears down any request still active,
 * then turns a WifiNetworkConfiguration into WifiNetworkOptions and hands networkCallback to the
 * connector. When the network comes up, the callback publishes the remembered SSID to the
 * application, resolves the link's IPv4 address and notifies listeners. On error it clears the
 * published SSID and reports the failure. Two flags track state: requestActive marks a request
 * handed to the connector, and connected marks that onAvailable has fired.
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.util.Log
import com.galletor.reprime.application.REApplication
import connectivity.ConnectivityState
import app.wifi2.WifiConnectionCallback
import app.wifi2.WifiConnector
import app.wifi2.WifiNetworkOptions
import java.net.Inet4Address

class WifiNetworkEngine(context: Context) {
    
    /**
     * Remembered at connect time and published to the application only once onAvailable fires.
     */
    private var connectedSsid: String = ""
    private val context = context.applicationContext
    private val wifiConnector = WifiConnector(this.context)
    private var connected = false
    private var requestActive = false
    private var listeners: MutableList<WifiNetworkListener> = ArrayList()

    /**
     * Callback for network state changes.
     */
    private val networkCallback = object : WifiConnectionCallback {
        override fun onAvailable(network: Network) {
            REApplication.getInstance().setConnectedWifiSsid(connectedSsid)
            val networkIpAddress = resolveIpv4Address(network)
            // Listeners are notified only when an IPv4 address was found; with none, no listener
            // hears of the network, yet connected still becomes true.
            repeat(listeners.size) {
                networkIpAddress?.let { nip ->
                    listeners[it].onNetworkAvailable(network, nip)
                }
            }
            connected = true
        }

        override fun onError(connectionError: ConnectivityState, message: String) {
            REApplication.getInstance().setConnectedWifiSsid("")
            connected = false
            repeat(listeners.size) {
                listeners[it].onConnectionError(connectionError, message)
            }
        }
    }

    /**
     * Returns the first IPv4 address among the network's link addresses, or null when none is
     * found or a NullPointerException is caught.
     */
    private fun resolveIpv4Address(network: Network): String? {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val linkProperties = connectivityManager.getLinkProperties(network)
                    as LinkProperties
            Log.d("NetworkEngine", "LinkProperties: $linkProperties")
            linkProperties.linkAddresses.forEach {
                it.address?.let { address ->
                    if(address is Inet4Address)
                        // Because forEach is inline, this return leaves resolveIpv4Address itself
                        // and ends the scan at the first IPv4 match.
                        return address.hostAddress
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Acts only while a request is active and, unlike disconnect, neither clears connected nor
     * notifies listeners.
     */
    private fun unregisterNetworkCallback() {
        if(requestActive) {
            Log.d("NavigationRootFragment","RemoveNetworkCallback Called")
            wifiConnector.disconnect()
            requestActive = false
        }

    }

    /**
     * Does nothing unless onAvailable has fired, so a request that is still pending is left in
     * place.
     */
    fun disconnect() {
        if(connected) {
            wifiConnector.disconnect()
            connected = false
            requestActive = false
            for(listener in listeners) {
                listener.onConnectionError(ConnectivityState.UNAVAILABLE, ConnectivityState.UNAVAILABLE.toString())
            }
        }
    }

    fun connect(networkConfiguration: WifiNetworkConfiguration) {
        try {
            Log.d("initWifiNetworkRequest", "Called: ${networkConfiguration.bssid}")
            unregisterNetworkCallback()
            connectedSsid = networkConfiguration.ssid
            // For example "A0B1C2D3E4F5" becomes "a0:b1:c2:d3:e4:f5", while an already
            // colon-separated "aa:bb:cc:dd:ee:ff" has 17 characters and yields an empty BSSID.
            val formattedBssid = networkConfiguration.bssid.lowercase()
            // Only a 12-character BSSID is formatted as colon-separated pairs
            val bssidAddress = if (formattedBssid.length == 12) {
                formattedBssid.chunked(2).joinToString(":")
            } else {
                ""
            }
            Log.d("initWifiNetworkRequest", "BSSID: $bssidAddress")

            var options = WifiNetworkOptions.WifiNetworkOptionsBuilder()
                .setSsid(networkConfiguration.ssid)
                .setPassphrase(networkConfiguration.passphrase)
                .setBssid(bssidAddress)
                .setAutoConnect(networkConfiguration.isAutoConnect())
                .setSecurityType(networkConfiguration.securityType)
                .setCallback(networkCallback)
                .build()
           wifiConnector.connect(options)
           // Set only after connect returns without throwing, so a failed attempt leaves
           // requestActive false.
           requestActive = true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during setup reaches listeners as UNAVAILABLE, with the exception's
            // message when it has one.
            for(listener in listeners) {
                listener.onConnectionError(ConnectivityState.UNAVAILABLE, e.message ?: ConnectivityState.UNAVAILABLE.toString())
            }
        }
    }
    
    /**
     * There is no duplicate check: a listener added twice is called twice per event, and
     * removeListener drops only one occurrence.
     */
    fun addListener(listener: WifiNetworkListener) {
        this.listeners.add(listener)
    }

    fun removeListener(listener: WifiNetworkListener) {
        listeners.remove(listener)
    }
}
