/*
 * Immutable holder for a single token string, with no checks on it.
 */
package trip.api

class AccessToken(val token: String)
