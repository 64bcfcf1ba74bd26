/*
 * Gives geo.GeoUtils a second name in this package and defines nothing new.
 */
package app.geo

typealias GeoUtils = geo.GeoUtils
