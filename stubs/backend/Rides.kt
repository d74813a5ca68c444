package backend

import java.time.Instant
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.serialization.json.JsonObject

class ServiceClass(val id: String, val seats: Int, val factor: Double)

val SERVICE_CLASSES = listOf(ServiceClass("ECONOMY", 4, 1.0), ServiceClass("XL", 6, 1.5))

/** Fare in minor units: base + per km + per minute, times the class factor. */
fun fare(distanceM: Double, durationS: Double, sc: ServiceClass): Map<String, Long> {
    val base = (9000 * sc.factor).roundToLong()
    val distance = (distanceM / 1000.0 * 3500 * sc.factor).roundToLong()
    val time = (durationS / 60.0 * 600 * sc.factor).roundToLong()
    return linkedMapOf("BASE" to base, "DISTANCE" to distance, "TIME" to time)
}

const val SPEED_MPS = 8.0

class Quote(
    val id: String, val riderId: String, val city: GridCity, val pickup: JsonObject, val dropoff: JsonObject,
    val sc: ServiceClass, val components: Map<String, Long>, val discount: Long, val promo: String?,
    val distanceM: Double, val durationS: Double, val createdMs: Long, val expiresMs: Long,
) {
    var used = false
    val total get() = components.values.sum() - discount

    fun json(options: List<JsonObject>) = obj(
        "quote_id" to id, "id" to id, "city_id" to city.id, "pickup" to pickup, "dropoff" to dropoff,
        "service_class" to sc.id, "service" to obj("service_class" to sc.id, "name_key" to "service.${sc.id.lowercase()}", "seats" to sc.seats),
        "distance_m" to distanceM.roundToInt(), "duration_s" to durationS.roundToInt(), "currency" to city.currency,
        "total" to obj("amount" to total, "currency" to city.currency),
        "components" to components.map { (k, v) -> obj("code" to k, "amount" to v, "included" to true) } +
            listOfNotNull(if (discount > 0) obj("code" to "PROMO", "amount" to -discount, "included" to true) else null),
        "promo_code" to promo, "options" to options,
        "demand" to obj("active" to false, "multiplier" to 1.0),
        "created_at" to iso(createdMs), "expires_at" to iso(expiresMs),
    )
}

/** A stand-in driver, made up from the ride's id. */
class Driver(seed: Int) {
    private val r = kotlin.random.Random(seed)
    val userId = "drv_${(seed.toLong() and 0xffffff).toString(16)}"
    val firstName = listOf("Lucia", "Mateo", "Sofia", "Hugo", "Martina", "Pablo", "Elena", "Daniel")[r.nextInt(8)]
    val rating = (45 + r.nextInt(6)) / 10.0
    val trips = 100 + r.nextInt(3000)
    val make = listOf("Toyota" to "Corolla", "Seat" to "Leon", "Kia" to "Niro", "Skoda" to "Octavia")[r.nextInt(4)]
    val color = listOf("white", "black", "grey", "blue")[r.nextInt(4)]
    val plate = "%04d %s".format(r.nextInt(10000), (1..3).map { "BCDFGHJKLMNPRSTVWXYZ"[r.nextInt(20)] }.joinToString(""))
}

/**
 * A ride request and, once matched, its trip. Its state follows the clock: [advance] moves it
 * SEARCHING -> MATCHED (trip DRIVER_EN_ROUTE) -> DRIVER_ARRIVED -> IN_PROGRESS -> COMPLETED, a
 * step of [stepMs] for each phase (the drive to the pickup and the ride take several steps, the
 * vehicle moving along the route).
 */
class Ride(
    val requestId: String, val tripId: String, val rider: Account, val quote: Quote, val commandId: String?,
    val methodType: String, val methodId: String?, val createdMs: Long, val stepMs: Long,
) {
    val city get() = quote.city
    val driver = Driver(requestId.hashCode())
    var requestState = "SEARCHING"
    var searchUntilMs = createdMs + 60_000
    var extended = false
    var tripState: String? = null
    var phaseStartMs = createdMs
    var pickup: JsonObject = quote.pickup
    var dropoff: JsonObject = quote.dropoff
    val stops = mutableListOf<JsonObject>()
    var routeVersion = 1
    var path: List<Xy> = emptyList()
    var along = 0.0
    var vehicle: Xy = city.fleet.minByOrNull { GridCity.dist(it, city.xy(quote.pickup.point()!!)) } ?: Xy(0.0, 0.0)
    var quotedTotal = quote.total
    var finalTotal: Long? = null
    var cancelActor: String? = null
    var cancelReason: String? = null
    var cancellationFee = 0L
    var completedMs: Long? = null
    var askedRiderMs: Long? = null
    var paidWaitMs: Long? = null
    var endedHere: Boolean? = null
    var payment: JsonObject? = null
    var paymentMethodId = methodId
    var paymentType = methodType
    var tip: JsonObject? = null
    var rating: JsonObject? = null
    var ratingDismissed = false
    val pin = "%04d".format((requestId.hashCode() and 0x7fffffff) % 10000)
    val pinRequired = quote.sc.id == "XL"
    val messages = mutableListOf<JsonObject>()
    val attachments = mutableMapOf<String, Pair<JsonObject, ByteArray>>()
    var share: JsonObject? = null
    var onArrived: (Ride) -> Unit = {}

    val active get() = tripState in ACTIVE || requestState == "SEARCHING"

    fun point(o: JsonObject) = o.point()!!

    /** The route the vehicle drives now: to the pickup, or to the stops and the drop-off. */
    fun plan() {
        path = when (tripState) {
            "DRIVER_EN_ROUTE" -> city.route(city.geo(vehicle), point(pickup))
            "IN_PROGRESS" -> (listOf(pickup) + stops + dropoff).zipWithNext().flatMap { (a, b) -> city.route(point(a), point(b)) }
            else -> emptyList()
        }
        along = 0.0
    }

    /** Moves the ride to where the clock says; returns the event types that changed. */
    fun advance(now: Long): Set<String> {
        val changed = linkedSetOf<String>()
        while (true) {
            val elapsed = now - phaseStartMs
            when {
                requestState == "SEARCHING" && now >= searchUntilMs -> {
                    requestState = "EXPIRED"; changed += "RideRequestState"
                }
                requestState == "SEARCHING" && elapsed >= stepMs -> {
                    requestState = "MATCHED"; tripState = "DRIVER_EN_ROUTE"
                    phaseStartMs += stepMs; plan(); changed += setOf("RideRequestState", "TripState", "RouteUpdate")
                }
                tripState == "DRIVER_EN_ROUTE" || tripState == "IN_PROGRESS" -> {
                    val len = city.length(path)
                    val steps = if (tripState == "DRIVER_EN_ROUTE") 3 else 4
                    val doneMs = phaseStartMs + steps * stepMs
                    val target = if (now >= doneMs) len else len * elapsed / (steps * stepMs)
                    if (target > along) {
                        along = target; vehicle = city.pointAlong(path, along); changed += setOf("VehiclePosition", "ETAUpdate")
                    }
                    if (tripState == "IN_PROGRESS" && askedRiderMs == null && now >= doneMs - stepMs) {
                        askedRiderMs = now; changed += "TripState"
                    }
                    if (now < doneMs && endedHere != true) return changed
                    phaseStartMs = if (endedHere == true) now else doneMs
                    changed += "TripState"
                    if (tripState == "DRIVER_EN_ROUTE") {
                        tripState = "DRIVER_ARRIVED"; path = emptyList()
                        onArrived(this)
                    } else complete(phaseStartMs)
                }
                tripState == "DRIVER_ARRIVED" && paidWaitMs == null && elapsed >= stepMs / 2 -> {
                    paidWaitMs = phaseStartMs + stepMs / 2; changed += "TripState"
                }
                tripState == "DRIVER_ARRIVED" && elapsed >= stepMs -> {
                    tripState = "IN_PROGRESS"; phaseStartMs += stepMs; plan(); changed += setOf("TripState", "RouteUpdate")
                }
                else -> return changed
            }
        }
    }

    fun complete(now: Long) {
        tripState = "COMPLETED"; completedMs = now; path = emptyList()
        val paidWait = 0L
        finalTotal = quotedTotal + paidWait
        settle(now)
    }

    /** Charges the trip with the chosen method: cash is due in hand, a card or the wallet is charged. */
    fun settle(now: Long) {
        val due = if (tripState == "CANCELLED") cancellationFee else finalTotal ?: quotedTotal
        val method = rider.methods.firstOrNull { it.str("payment_method_id") == paymentMethodId }
        val state = when (paymentType) {
            "CASH" -> "CASH_DUE"
            "ABTX", "WALLET" -> if (rider.walletAvailable >= due) "SETTLED".also { rider.walletMove(-due, "RIDE", "Trip $tripId", now) } else "PAYMENT_FAILED"
            else -> if (method == null || method.str("last4") == "0002") "PAYMENT_FAILED" else "SETTLED"
        }
        payment = obj(
            "trip_id" to tripId, "state" to state, "method_type" to paymentType, "payment_method_id" to paymentMethodId,
            "amount" to due, "captured_amount" to if (state == "SETTLED") due else 0, "currency" to city.currency,
            "next_action" to if (state == "PAYMENT_FAILED") "CHOOSE_METHOD" else null, "updated_at" to iso(now),
        )
    }

    fun etaS() = ((city.length(path) - along) / SPEED_MPS).roundToInt().coerceAtLeast(0)

    fun routeJson() = obj(
        "trip_id" to tripId, "route_version" to routeVersion, "points" to path.map { city.geo(it).let { g -> listOf(g.lng, g.lat) } },
        "distance_m" to city.length(path).roundToInt(), "duration_s" to (city.length(path) / SPEED_MPS).roundToInt(),
    )

    fun etaJson() = obj(
        "trip_id" to tripId, "route_version" to routeVersion, "eta_s" to etaS(), "along_m" to along.roundToInt(),
        "distance_m" to (city.length(path) - along).roundToInt(),
        "display" to obj("range" to (etaS() > 180), "min_s" to etaS() * 9 / 10, "max_s" to etaS() * 13 / 10),
    )

    fun vehicleJson(now: Long) = city.geo(vehicle).let {
        obj("trip_id" to tripId, "lat" to it.lat, "lng" to it.lng, "freshness" to "LIVE", "location_age_s" to 0, "updated_at" to iso(now),
            "distance_from_destination_m" to GridCity.dist(vehicle, city.xy(point(dropoff))).roundToInt())
    }

    fun chatOpen(now: Long) = tripState in ACTIVE || (tripState == "COMPLETED" && now < (completedMs ?: 0) + 15 * 60_000)

    fun requestJson() = obj(
        "ride_request_id" to requestId, "id" to requestId, "state" to requestState, "quote_id" to quote.id,
        "pickup" to pickup, "dropoff" to dropoff, "service_class" to quote.sc.id, "payment_method_type" to paymentType,
        "payment_method_id" to paymentMethodId, "created_at" to iso(createdMs), "expires_at" to iso(searchUntilMs),
        "can_extend" to !extended, "extended" to extended, "notified_drivers" to city.fleet.size / 2,
        "trip_id" to if (tripState != null) tripId else null,
    )

    fun tripJson(now: Long): JsonObject? {
        val state = tripState ?: return null
        return obj(
            "trip_id" to tripId, "id" to tripId, "ride_request_id" to requestId, "state" to state, "city_id" to city.id,
            "pickup" to pickup, "dropoff" to dropoff, "destination" to dropoff, "stops" to stops, "service_class" to quote.sc.id,
            "driver" to obj(
                "user_id" to driver.userId, "first_name" to driver.firstName,
                "rating" to obj("rating" to driver.rating, "positive_tags" to listOf("CLEAN_CAR", "SMOOTH_DRIVING")),
                "completed_trips" to driver.trips,
                "photo_url" to null, "call" to "IN_APP", "call_channel_id" to "call_$tripId", "chat" to chatOpen(now),
            ),
            "vehicle" to obj(
                "make" to driver.make.first, "model" to driver.make.second, "color" to driver.color,
                "license_plate" to driver.plate, "service_class" to quote.sc.id,
            ),
            "pin" to pin, "pin_required" to pinRequired, "pin_verified" to (pinRequired && state in setOf("IN_PROGRESS", "COMPLETED")),
            "vehicle_position" to if (state in ACTIVE) vehicleJson(now) else null,
            "route" to routeJson(), "eta" to etaJson(), "freshness" to "LIVE",
            "quoted_total" to quotedTotal, "final_total" to finalTotal, "currency" to city.currency,
            "payment_method_type" to paymentType, "payment_method_id" to paymentMethodId, "payment" to payment,
            "chat" to chatOpen(now), "closes_at" to completedMs?.let { iso(it + 15 * 60_000) },
            "reason" to if (chatOpen(now)) null else if (state == "COMPLETED") "AFTER_TRIP" else state,
            "cancel_actor" to cancelActor, "cancel_reason" to cancelReason,
            "fare" to obj("cancellation_fee" to cancellationFee, "currency" to city.currency, "total" to (finalTotal ?: quotedTotal)),
            "asked_rider_at" to askedRiderMs?.let { iso(it) }, "paid_wait_started_at" to paidWaitMs?.let { iso(it) },
            "created_at" to iso(createdMs), "completed_at" to completedMs?.let { iso(it) },
            "distance_m" to quote.distanceM.roundToInt(), "duration_s" to quote.durationS.roundToInt(),
            "tip" to tip, "rating" to rating, "comments_enabled" to true,
            "rating_tags" to listOf("CLEAN_CAR", "SMOOTH_DRIVING", "FRIENDLY", "KNEW_ROUTE"),
            "cancel_reasons" to CANCEL_REASONS, "share" to share,
        )
    }

    /** A row of the trips list, as its readers (RideCardContent) read it: places as their addresses, the total at the top. */
    fun rowJson(): JsonObject? = tripState?.let { state ->
        obj(
            "trip_id" to tripId, "state" to state, "pickup" to pickup.str("address"), "dropoff" to dropoff.str("address"),
            "total" to (if (state == "CANCELLED") cancellationFee else finalTotal ?: quotedTotal), "currency" to city.currency,
            "created_at" to iso(createdMs), "completed_at" to completedMs?.let { iso(it) },
        )
    }

    fun receiptJson(): JsonObject {
        val comps = quote.components.map { (k, v) -> obj("code" to k, "amount" to v, "included" to true) } +
            listOfNotNull(
                if (quote.discount > 0) obj("code" to "PROMO", "amount" to -quote.discount, "included" to true) else null,
                tip?.let { obj("code" to "TIP", "amount" to it.long("amount"), "included" to false) },
            )
        return obj(
            "trip_id" to tripId, "currency" to city.currency, "pickup" to pickup, "dropoff" to dropoff,
            "completed_at" to completedMs?.let { iso(it) }, "distance_m" to quote.distanceM.roundToInt(),
            "duration_s" to quote.durationS.roundToInt(), "basis" to "QUOTED", "components" to comps,
            "total" to (if (tripState == "CANCELLED") cancellationFee else finalTotal ?: quotedTotal),
            "payment_method_type" to paymentType, "payment" to payment,
        )
    }

    companion object {
        val ACTIVE = setOf("DRIVER_EN_ROUTE", "DRIVER_ARRIVED", "IN_PROGRESS")
        val CANCEL_REASONS = listOf("DRIVER_LATE", "CHANGED_MIND", "WRONG_PICKUP", "OTHER")
    }
}

fun iso(ms: Long): String = Instant.ofEpochMilli(ms).toString()
