package app.geo

/** Where a marker is drawn at one moment: normalised Web Mercator position and heading in degrees. */
class VehicleFix(@JvmField val x: Double, @JvmField val y: Double, @JvmField val heading: Double)
