/*
 * Wi-Fi connection settings that can only be created through WifiNetworkOptionsBuilder, since the
 * constructor and every property setter are private. build copies the builder's values across, and
 * WifiConnector.connect then reads them.
 */
package app.wifi2

class WifiNetworkOptions private constructor() {
    lateinit var ssid: String
        private set
    lateinit var bssid: String
        private set
    lateinit var passphrase: String
        private set
    var isAutoConnect: Boolean = false
        private set
    lateinit var securityType: String
        private set
    lateinit var callback: WifiConnectionCallback
        private set


    /**
     * Each setter returns the builder so calls can be chained; autoConnect stays false when
     * setAutoConnect is not called.
     */
    class WifiNetworkOptionsBuilder {
        private lateinit var ssid: String
        private lateinit var bssid: String
        private lateinit var passphrase: String
        private var autoConnect: Boolean = false
        private lateinit var securityType: String
        private lateinit var callback: WifiConnectionCallback

        fun setSsid(ssid: String): WifiNetworkOptionsBuilder {
            this.ssid = ssid
            return this
        }

        fun setAutoConnect(autoConnect: Boolean): WifiNetworkOptionsBuilder {
            this.autoConnect = autoConnect
            return this
        }

        fun setBssid(bssid: String): WifiNetworkOptionsBuilder {
            this.bssid = bssid
            return this
        }

        fun setPassphrase(passphrase: String): WifiNetworkOptionsBuilder {
            this.passphrase = passphrase
            return this
        }

        fun setSecurityType(securityType: String): WifiNetworkOptionsBuilder {
            this.securityType = securityType
            return this
        }

        fun setCallback(callback: WifiConnectionCallback): WifiNetworkOptionsBuilder {
            this.callback = callback
            return this
        }

        /**
         * build reads every lateinit field, so ssid, bssid, passphrase, securityType and callback
         * must all be set first, or UninitializedPropertyAccessException is thrown; when no BSSID
         * is wanted, an empty string can be passed, which WifiConnector skips.
         */
        fun build(): WifiNetworkOptions {
            val options = WifiNetworkOptions()
            options.ssid = this.ssid
            options.bssid = this.bssid
            options.passphrase = this.passphrase
            options.isAutoConnect = this.autoConnect
            options.securityType = this.securityType
            options.callback = this.callback
            return options
        }
    }
}
