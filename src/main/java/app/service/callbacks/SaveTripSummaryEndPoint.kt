package app.service.callbacks

import java.io.Serializable

/**
 * Where a ride ended, handed to the trip summary screen.
 */
data class SaveTripSummaryEndPoint(val latitude: Double, val longitude: Double) : Serializable
