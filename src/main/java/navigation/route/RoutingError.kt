package navigation.route

/**
 * The routing error.
 */
enum class RoutingError {

    /**
     * The user has no data access.
     */
    NO_INTERNET,
    /**
     * The request was not authorized.
     */
    UNAUTHORIZED,
    /**
     * The routing engine encountered a timeout calculating routes
     */
    TIMEOUT,
    /**
     * The routing service is unavailable.
     */
    SERVICE_UNAVAILABLE,
    /**
     * No route could be found between the origin and destination.
     */
    NO_ROUTES,
    /**
     * Quota exceeded.
     */
    QUOTA_EXCEEDED,
    /**
     * The request was denied.
     */
    REQUEST_DENIED,
    /**
     * The request was invalid.
     */
    INVALID_REQUEST,
    /**
     * Miscellaneous
     */
    MISC

}
