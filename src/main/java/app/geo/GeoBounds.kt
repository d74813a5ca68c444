/*
 * A longitude/latitude box in degrees, as TileSet.fromNetwork fills it.
 */
package app.geo

data class GeoBounds(val west: Double, val south: Double, val east: Double, val north: Double)
