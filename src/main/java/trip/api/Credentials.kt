/*
 * Sealed base type with no members; TripsApi stores one for its requests.
 */
package trip.api

sealed class Credentials
