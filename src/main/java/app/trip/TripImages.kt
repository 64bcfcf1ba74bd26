package app.trip

import app.trip2.Trip

/**
 * Hrefs of this trip's links whose rel is "image"; empty if the trip has no links.
 */
fun Trip.getImageIds(): List<String> =
    links?.filter { it.rel == "image" }?.map { it.href } ?: emptyList()
