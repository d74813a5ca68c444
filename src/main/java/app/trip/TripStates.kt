package app.trip

/** Trip states: a trip counts as active from the driver's assignment until it ends. */
object TripStates {
    private val ACTIVE = setOf("DRIVER_EN_ROUTE", "DRIVER_ARRIVED", "IN_PROGRESS")

    @JvmStatic
    fun isActive(state: String?): Boolean = state in ACTIVE
}
