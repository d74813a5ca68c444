package app.map

import traffic.Vehicle

/** Draw order of map markers (kind 1): vehicles first, then stops and pins, pickup/destination, and "me" on top. */
class Holder(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = layer(a).compareTo(layer(b))

    private fun layer(marker: Any?): Int = when ((marker as? Vehicle)?.label) {
        "vehicle" -> 0
        "stop", "pin", "closure", "incident" -> 1
        "pickup", "destination" -> 2
        "me" -> 3
        else -> 1
    }
}
