/*
 * Holds the settings for one Wi-Fi network and can be created only through Builder, because the
 * constructor is private. build copies every builder field into a new instance. ssid, bssid and
 * passphrase are notNull delegates in both classes, so build throws IllegalStateException if any
 * of their setters was not called. Auto-connect defaults to false and the security type defaults
 * to "wpa3".
 */
package app.wifi

import kotlin.properties.Delegates

class WifiNetworkConfiguration private constructor() {
    var ssid by Delegates.notNull<String>()
        private set
    var bssid by Delegates.notNull<String>()
        private set
    var passphrase by Delegates.notNull<String>()
        private set
    /**
     * Kept private and read through isAutoConnect(), because a public Boolean property with this
     * name would get a JVM getter that clashes with that function.
     */
    private var isAutoConnect: Boolean = false
    var securityType: String = "wpa3"
        private set

    fun isAutoConnect(): Boolean {
        return this.isAutoConnect
    }

    class Builder {
        private var ssid by Delegates.notNull<String>()
        private var bssid by Delegates.notNull<String>()
        private var passphrase by Delegates.notNull<String>()
        private var isAutoConnect: Boolean = false
        private var securityType: String = "wpa3"

        fun setBssid(bssid: String): Builder {
            this.bssid = bssid
            return this
        }

        fun setSsid(ssid: String): Builder {
            this.ssid = ssid
            return this
        }

        fun setPassphrase(passphrase: String): Builder {
            this.passphrase = passphrase
            return this
        }

        fun setAutoConnect(autoConnect: Boolean): Builder {
            isAutoConnect = autoConnect
            return this
        }

        fun setSecurityType(securityType: String): Builder {
            this.securityType = securityType
            return this
        }

        fun build(): WifiNetworkConfiguration {
            // apply runs with the new instance as receiver, so this@Builder is needed to reach the
            // builder fields that share names with the instance's.
            return WifiNetworkConfiguration().apply {
                this.ssid = this@Builder.ssid
                this.bssid = this@Builder.bssid
                this.passphrase = this@Builder.passphrase
                this.isAutoConnect = this@Builder.isAutoConnect
                this.securityType = this@Builder.securityType

            }
        }
    }
}
