/*
 * A longitude/latitude pair; lat, lng and lon only alias its fields.
 */
package app.geo

data class GeoPoint(@JvmField val longitude: Double, @JvmField val latitude: Double) {
    val lat: Double get() = latitude
    val lng: Double get() = longitude
    val lon: Double get() = longitude
}
