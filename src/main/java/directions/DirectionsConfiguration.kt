package directions

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import tls.TlsConfig

/**
 * Only Builder.build and readConfiguration create instances, and both set every lateinit URL
 * property before returning.
 */
class DirectionsConfiguration private constructor() : Parcelable {
    lateinit var googleDirectionsApiBaseUrl: String
        private set
    lateinit var googleDirectionsEndpoint: String
        private set
    lateinit var googleRoadsApiBaseUrl: String
        private set
    lateinit var googleSnapToRoadsEndpoint: String
        private set
    var authenticationHeader: String? = null
        private set
    /**
     * Marked transient and left out of writeConfiguration, so an instance read back from a parcel
     * always has null here.
     */
    @Transient
    var sslConfiguration: TlsConfig? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        writeConfiguration(out, flags)
    }

    /**
     * Compares all six properties, so a parcelled copy of a configuration with a non-null
     * sslConfiguration is not equal to its source.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DirectionsConfiguration) {
            return false
        }

        return (googleDirectionsApiBaseUrl == other.googleDirectionsApiBaseUrl &&
                googleDirectionsEndpoint == other.googleDirectionsEndpoint &&
                googleRoadsApiBaseUrl == other.googleRoadsApiBaseUrl &&
                googleSnapToRoadsEndpoint == other.googleSnapToRoadsEndpoint &&
                authenticationHeader == other.authenticationHeader &&
                sslConfiguration == other.sslConfiguration)
    }

    /**
     * Hashes the same six properties that equals compares, so equal objects always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(googleDirectionsApiBaseUrl, googleDirectionsEndpoint,
                googleRoadsApiBaseUrl, googleSnapToRoadsEndpoint, authenticationHeader, sslConfiguration)
    }

    private class ConfigurationCreator : Parcelable.Creator<DirectionsConfiguration> {
        override fun createFromParcel(parcel: Parcel): DirectionsConfiguration {
            return DirectionsConfiguration.readConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<DirectionsConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every URL field starts at its Google default; only the authentication header and TLS
     * configuration start null.
     */
    class Builder {
        private var googleDirectionsApiBaseUrl: String = DEFAULT_GOOGLE_DIRECTIONS_API_BASE_URL
        private var googleDirectionsEndpoint: String = DEFAULT_GOOGLE_DIRECTIONS_ENDPOINT
        private var googleRoadsApiBaseUrl: String = DEFAULT_GOOGLE_ROADS_API_BASE_URL
        private var googleSnapToRoadsEndpoint: String = DEFAULT_GOOGLE_SNAPTO_ROADS_ENDPOINT
        private var authenticationHeader: String? = null
        private var sslConfiguration: TlsConfig? = null

        /**
         * Set the HTTP header used for authentication when making REST calls
         *
         * @param authenticationHeader the header that is used for authentication when making REST calls
         * @return this builder
         */
        fun withAuthenticationHeader(authenticationHeader: String?): Builder {
            this.authenticationHeader = authenticationHeader
            return this
        }

        /**
         * Set the base url for Google Directions service api
         *
         * @param googleDirectionsApiBaseUrl base url for Google Directions API
         * @return this builder
         */
        fun withGoogleDirectionsApiBaseUrl(googleDirectionsApiBaseUrl: String): Builder {
            this.googleDirectionsApiBaseUrl = googleDirectionsApiBaseUrl
            return this
        }

        /**
         * Set the REST endpoint for Google Directions API
         *
         * @param googleDirectionsEndpoint REST endpoint for Google Directions API
         * @return this builder
         */
        fun withGoogleDirectionsEndpoint(googleDirectionsEndpoint: String): Builder {
            this.googleDirectionsEndpoint = googleDirectionsEndpoint
            return this
        }

        /**
         * Set the base url for Google Road Snapping service api
         *
         * @param googleRoadsApiBaseUrl base url for Google Road Snapping API
         * @return this builder
         */
        fun withGoogleRoadsApiBaseUrl(googleRoadsApiBaseUrl: String): Builder {
            this.googleRoadsApiBaseUrl = googleRoadsApiBaseUrl
            return this
        }

        /**
         * Set the REST endpoint for Google Road Snapping API
         *
         * @param googleRoadSnappingEndpoint REST endpoint for Google Road Snapping API
         * @return this builder
         */
        fun withGoogleSnapToRoadsEndpoint(googleRoadSnappingEndpoint: String): Builder {
            googleSnapToRoadsEndpoint = googleRoadSnappingEndpoint
            return this
        }

        fun withSslConfiguration(sslConfiguration: TlsConfig?): Builder {
            this.sslConfiguration = sslConfiguration
            return this
        }

        /**
         * Build the DirectionsConfiguration
         *
         * @return the DirectionsConfiguration object
         */
        fun build(): DirectionsConfiguration {
            // Copies the current values into a new object, so later builder calls do not change
            // configurations already built.
            val config = DirectionsConfiguration()
            config.googleDirectionsApiBaseUrl = googleDirectionsApiBaseUrl
            config.googleDirectionsEndpoint = googleDirectionsEndpoint
            config.googleRoadsApiBaseUrl = googleRoadsApiBaseUrl
            config.googleSnapToRoadsEndpoint = googleSnapToRoadsEndpoint
            config.authenticationHeader = authenticationHeader
            config.sslConfiguration = sslConfiguration
            return config
        }

    }

    companion object {
        private const val DEFAULT_GOOGLE_DIRECTIONS_API_BASE_URL = "https://maps.googleapis.com/"
        private const val DEFAULT_GOOGLE_DIRECTIONS_ENDPOINT = "maps/api/directions/json"
        private const val DEFAULT_GOOGLE_ROADS_API_BASE_URL = "https://roads.googleapis.com/"
        private const val DEFAULT_GOOGLE_SNAPTO_ROADS_ENDPOINT = "v1/snapToRoads"

        @JvmField
        val CREATOR: Parcelable.Creator<DirectionsConfiguration> = ConfigurationCreator()
        private val DEFAULT_CONFIGURATION: DirectionsConfiguration = Builder().build()

        /**
         * Reads fields in exactly the order writeConfiguration writes them; changing one order
         * without the other shifts every later field.
         */
        fun readConfiguration(parcel: Parcel): DirectionsConfiguration {
            val config = DirectionsConfiguration()
            // The four URL strings are always written non-null, and a null read here throws.
            config.googleDirectionsApiBaseUrl = parcel.readString()!!
            config.googleDirectionsEndpoint = parcel.readString()!!
            config.googleRoadsApiBaseUrl = parcel.readString()!!
            config.googleSnapToRoadsEndpoint = parcel.readString()!!
            config.authenticationHeader = parcel.readString()
            return config
        }

        // The TLS configuration is transient and not written to the parcel
        fun DirectionsConfiguration.writeConfiguration(out: Parcel, flags: Int) {
            out.writeString(this.googleDirectionsApiBaseUrl)
            out.writeString(this.googleDirectionsEndpoint)
            out.writeString(this.googleRoadsApiBaseUrl)
            out.writeString(this.googleSnapToRoadsEndpoint)
            out.writeString(this.authenticationHeader)
        }
    }
}
