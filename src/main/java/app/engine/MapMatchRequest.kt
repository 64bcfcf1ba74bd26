package app.engine

import models.LatLng

/**
 * A data-class for holding a chunk of unsnapped [LatLng].
 * @property chunkIndex The index of the current chunk.
 * @property chunkUnsnappedLatLngs List of unsnapped [LatLng] to process.
 */
data class MapMatchRequest(
    val chunkIndex: Int,
    val chunkUnsnappedLatLngs: List<LatLng>,
)
