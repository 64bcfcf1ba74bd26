/*
 * Lets the http package refer to rk.HttpClientFactory by this name.
 */
package http

typealias HttpClientFactory = rk.HttpClientFactory
