/*
 * Serializable place record with a name, optional coordinates, address and place ID, a SearchMode,
 * and selection and cluster flags.
 */
package com.galletor.reprime.places.dummydata

import app.places.SearchMode
import java.io.Serializable

class Location(
    var name: String,
    var latitude: Double?,
    var longitude: Double?,
    var type: String?,
    var isSelected: Boolean,
    var address: String?,
    var placeID: String?,
    val locationType: SearchMode,
    var isMarkedForCluster: Boolean = false
) :
    Serializable {
    /**
     * Alias of placeID; reads and writes go to the same stored value.
     */
    var placeId: String?
        get() = placeID
        set(value) { placeID = value }

    /** Distance text the route-details sheet shows under the address. */
    var distanceInKm: String? = null

    /**
     * Equality and hashCode use only name, so locations with the same name but different
     * coordinates are equal, and a HashSet keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {

        val otherLocation = other as? Location ?: return false
        return otherLocation.name == name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * distanceInKm is not included in this text.
     */
    override fun toString(): String {
        return "Location(name=$name, latitude=$latitude, longitude=$longitude, type=$type, isSelected=$isSelected, address=$address, placeID=$placeID, locationType=$locationType, isMarkedForCluster=$isMarkedForCluster)"
    }


}
