/*
 * Makes the type network.HttpClientFactory usable in this package under the same simple name.
 */
package com.galletor.reprime.network

typealias HttpClientFactory = network.HttpClientFactory
