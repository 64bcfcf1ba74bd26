package app.trip

import app.trip2.Trip

object TripImages {
    /**
     * Hrefs of this trip's links whose rel is "image"; empty if the trip has no links.
     */
    @JvmStatic
    fun getImageIds(trip: Trip): List<String> =
        trip.links?.filter { it.rel == "image" }?.map { it.href } ?: emptyList()
}
