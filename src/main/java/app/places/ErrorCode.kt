/*
 * Enumerates the failure kinds passed with a message to PlacesCallback.onFailure.
 */
package app.places

enum class ErrorCode {
    NO_INTERNET,
    UNAUTHORIZED,
    TIMEOUT,
    SERVICE_UNAVAILABLE,
    QUOTA_EXCEEDED,
    REQUEST_DENIED,
    INVALID_REQUEST,
    MISC
}
