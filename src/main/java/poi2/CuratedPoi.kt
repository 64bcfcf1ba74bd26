package poi2

/**
 * A company-curated place (dealer, service centre, cafe) as the POI service returns it.
 */
data class CuratedPoi(
    val googlePlaceId: String? = null,
    val dealerName: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val distance: Double = 0.0,
    val googleRating: Double = 0.0,
    val gmbOpenStatus: String = "",
    val primaryImageMobile: String = "",
    val addressLine1: String = "",
    val addressLine2: String = ""
)
