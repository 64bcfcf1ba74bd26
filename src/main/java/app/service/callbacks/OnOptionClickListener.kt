package app.service.callbacks

import com.galletor.reprime.places.dummydata.Location

/**
 * An entry of the more-options menu opened for a location was chosen.
 */
interface OnOptionClickListener<T> {
    fun onOptionClick(position: Int, option: T, selectedLocation: Location)
}
