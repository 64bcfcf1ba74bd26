/*
 * Groups Location entries under a section title.
 */
package com.galletor.reprime.places.dummydata

data class RePois(val section: String, val list: List<Location>)
