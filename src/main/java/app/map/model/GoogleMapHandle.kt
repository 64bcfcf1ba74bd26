/*
 * Another name for the Maps SDK's GoogleMap type, with no new type created.
 */
package app.map.model

typealias GoogleMapHandle = com.google.android.gms.maps.GoogleMap
