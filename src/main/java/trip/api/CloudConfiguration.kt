package trip.api

/**
 * Where the trip service is; baseUrl ends with a slash.
 */
class CloudConfiguration(val baseUrl: String)
