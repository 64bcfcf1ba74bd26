/*
 * Holds the base URL, endpoint path, optional authentication string and optional SSL settings for
 * a places search client, and can travel through an Android Parcel. Instances come from the nested
 * builder, which starts from the public service defaults and copies every value into a fresh
 * object in build(), so both lateinit fields are always set. Parceling goes through the
 * companion's writeConfiguration and readConfiguration, which must keep the same order: base URL,
 * endpoint, then authentication.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

/**
 * Places configuration that is used by [PlacesSearchClient]
 */
class PlacesConfiguration private constructor() : Parcelable {

    /**
     * Base URL for Places REST requests
     */
    lateinit var googlePlacesApiBaseUrl: String
        private set

    /**
     * API service end point
     */
    lateinit var placeNearbySearchEndpoint: String
        private set

    /**
     * Authentication string for Places REST requests
     */
    var authentication: String? = null
        private set

    @Transient
    var sslConfiguration: SslConfig? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PlacesConfiguration) return false
        // Objects.equals tolerates the nullable authentication and SSL fields; all four fields
        // must match, the SSL setting included.
        return (Objects.equals(googlePlacesApiBaseUrl, other.googlePlacesApiBaseUrl)
                    && Objects.equals(placeNearbySearchEndpoint, other.placeNearbySearchEndpoint)
                    && Objects.equals(authentication, other.authentication)
                    && Objects.equals(sslConfiguration, other.sslConfiguration))
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, which keeps the two consistent for use
        // in hash-based collections.
        return Objects.hash(
            googlePlacesApiBaseUrl, placeNearbySearchEndpoint, authentication,
            sslConfiguration
        )!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Delegates to the companion's extension so that the write order sits next to the matching
        // read order.
        this.writeConfiguration(out, flags)
    }

    class PlacesConfigurationBuilder {
        /**
         * Starting from the public service defaults means a builder that never sets a URL or
         * endpoint still yields a complete configuration.
         */
        private var googlePlacesApiBaseUrl: String = DEFAULT_GOOGLE_PLACES_API_BASE_URL
        private var placeNearbySearchEndpoint: String = DEFAULT_PLACE_NEARBY_SEARCH_ENDPOINT
        private var authentication: String? = null
        private var sslConfiguration: SslConfig? = null

        /**
         * Creates a new instance of [PlacesConfiguration]
         */
        fun build(): PlacesConfiguration {
            val placesConfiguration = PlacesConfiguration()
            placesConfiguration.googlePlacesApiBaseUrl = googlePlacesApiBaseUrl
            placesConfiguration.placeNearbySearchEndpoint = placeNearbySearchEndpoint
            placesConfiguration.authentication = authentication
            placesConfiguration.sslConfiguration = sslConfiguration
            return placesConfiguration
        }

        /**
         * Sets authentication string
         */
        fun setAuthentication(authentication: String?): PlacesConfigurationBuilder {
            this.authentication = authentication
            return this
        }

        /**
         * Sets Google Places API Base URL
         *
         * @throws NullPointerException if `googlePlacesApiBaseUrl`
         * is `null`
         */
        fun setGooglePlacesApiBaseUrl(googlePlacesApiBaseUrl: String): PlacesConfigurationBuilder {
            this.googlePlacesApiBaseUrl = googlePlacesApiBaseUrl
            return this
        }

        /**
         * Sets Place Nearby Search Endpoint
         *
         * @throws NullPointerException if `placeNearbySearchEndpoint`
         * is `null`
         */
        fun setPlaceNearbySearchEndpoint(placeNearbySearchEndpoint: String): PlacesConfigurationBuilder {
            this.placeNearbySearchEndpoint = placeNearbySearchEndpoint
            return this
        }

        /**
         * Sets SSL configuration
         *
         * If `sslConfiguration` is `null`, then the default
         * ones will be used
         *
         */
        fun setSslConfiguration(sslConfiguration: SslConfig?): PlacesConfigurationBuilder {
            this.sslConfiguration = sslConfiguration
            return this
        }
    }

    class PlacesConfigurationCreator :
        Parcelable.Creator<PlacesConfiguration> {
        /**
         * Reading goes through the companion so that it mirrors writeConfiguration field for
         * field.
         */
        override fun createFromParcel(parcel: Parcel) =
            PlacesConfigurationParcelHelper.readConfiguration(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PlacesConfiguration>(size)
    }

    companion object PlacesConfigurationParcelHelper {

        @JvmField
        val CREATOR: Parcelable.Creator<PlacesConfiguration> = PlacesConfiguration.PlacesConfigurationCreator()

        const val DEFAULT_GOOGLE_PLACES_API_BASE_URL = "https://maps.googleapis.com/"
        const val DEFAULT_PLACE_NEARBY_SEARCH_ENDPOINT = "maps/api/place/nearbysearch/json"

        private val DEFAULT_CONFIGURATION = PlacesConfigurationBuilder().build()

        /**
         * Reads fields in the order they were written; the two !! calls throw if the parcel holds
         * null where a URL or endpoint string is expected, and sslConfiguration stays null because
         * it is never written.
         */
        fun readConfiguration(parcel: Parcel): PlacesConfiguration {
            val placesConfiguration = PlacesConfiguration()
            placesConfiguration.googlePlacesApiBaseUrl = parcel.readString()!!
            placesConfiguration.placeNearbySearchEndpoint = parcel.readString()!!
            // Authentication may legitimately be null, since writeString accepts null and
            // readString hands it back.
            placesConfiguration.authentication = parcel.readString()
            return placesConfiguration
        }

        // The SSL configuration is transient and is not written to the parcel
        fun PlacesConfiguration.writeConfiguration(parcel: Parcel, flags: Int) {
            parcel.writeString(googlePlacesApiBaseUrl)
            parcel.writeString(placeNearbySearchEndpoint)
            parcel.writeString(authentication)
        }
    }
}
