package backend

import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonObject
import okhttp3.WebSocket

/** A rider account of the stand-in, with everything stored for it. */
class Account(
    val id: String, var phone: String, var email: String?, var password: String,
    var firstName: String, var lastName: String?, var locale: String, var countryCode: String,
) {
    val places = mutableListOf<JsonObject>()
    val methods = mutableListOf<JsonObject>()
    var walletAvailable = 0L
    val walletMoves = mutableListOf<JsonObject>()
    val cases = mutableListOf<JsonObject>()
    val notifications = mutableListOf<JsonObject>()
    val contacts = mutableListOf<JsonObject>()
    val consents = mutableListOf<JsonObject>()
    var photo: ByteArray? = null
    var photoVersion = 0
    val walletCode = "W" + id.filter { it.isDigit() }.padStart(6, '0')

    // realtime
    var seq = 0L
    var ackedSeq = 0L
    val versions = mutableMapOf<String, Long>()
    val latest = linkedMapOf<String, JsonObject>()
    val sockets = mutableSetOf<WebSocket>()

    fun user() = obj(
        "id" to id, "user_id" to id, "user_type" to "RIDER", "first_name" to firstName, "last_name" to lastName,
        "display_name" to listOfNotNull(firstName, lastName).joinToString(" "), "phone" to phone, "email" to email,
        "username" to phone, "locale" to locale, "country_code" to countryCode, "has_photo" to (photo != null),
        "photo_version" to photoVersion,
        "country" to obj("code" to countryCode, "emergency_number" to "911"),
    )

    fun walletMove(amount: Long, kind: String, counterparty: String, now: Long) {
        walletAvailable += amount
        walletMoves.add(0, obj(
            "move_id" to "mv_${walletMoves.size + 1}", "kind" to kind, "amount" to amount, "currency" to "UYU",
            "counterparty" to counterparty, "occurred_at" to iso(now), "unit_value" to 100,
        ))
    }
}

/** All the stand-in's state, in memory, behind one lock (the server's threads and its ticker share it). */
class Backend(val stepMs: Long, val quoteTtlMs: Long, val clock: () -> Long = System::currentTimeMillis) {
    val lock = Any()
    val cities = GridCity.generated()
    val accounts = mutableMapOf<String, Account>()
    val tokens = mutableMapOf<String, String>()
    val refreshTokens = mutableMapOf<String, String>()
    val realtimeTokens = mutableMapOf<String, String>()
    val quotes = mutableMapOf<String, Quote>()
    val rides = linkedMapOf<String, Ride>()
    val commands = mutableMapOf<String, Any>()
    private val ids = AtomicLong(1000)

    fun newId(prefix: String) = "${prefix}_${ids.incrementAndGet()}"
    fun now() = clock()
    fun city(id: String?) = cities.firstOrNull { it.id == id }
    fun cityAt(g: Geo) = cities.filter { it.contains(g) }.minByOrNull { GridCity.distM(it.center, g) }

    fun register(phone: String, password: String, email: String?, first: String, last: String?, locale: String, country: String): Account {
        if (accounts.values.any { it.phone == phone || (email != null && it.email == email) }) {
            throw ApiError(409, "ACCOUNT_EXISTS", "An account with this phone or email exists", "phone")
        }
        val a = Account(newId("usr"), phone, email, password, first, last, locale, country)
        a.methods += obj("payment_method_id" to "cash", "id" to "cash", "type" to "CASH", "is_default" to false)
        a.methods += obj("payment_method_id" to "wallet", "id" to "wallet", "type" to "ABTX", "is_default" to false)
        a.walletMove(200_000, "WELCOME_CREDIT", "Stand-in", now())
        accounts[a.id] = a
        return a
    }

    fun tokensFor(a: Account): JsonObject {
        val access = "at_" + UUID.randomUUID().toString().replace("-", "")
        val refresh = "rt_" + UUID.randomUUID().toString().replace("-", "")
        tokens[access] = a.id
        refreshTokens[refresh] = a.id
        return obj("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer", "expires_in" to 3600)
    }

    fun ridesOf(a: Account) = rides.values.filter { it.rider === a }
    fun currentRide(a: Account) = ridesOf(a).lastOrNull { it.active }

    fun findRide(a: Account, id: String) = ridesOf(a).firstOrNull { it.tripId == id || it.requestId == id }
        ?: throw ApiError(404, "NOT_FOUND", "No trip or ride request $id")

    /** Sends a versioned event frame to the account's sockets and keeps it for the poll snapshot. */
    fun emit(a: Account, type: String, key: String, payload: JsonObject) {
        val vkey = "$type|$key"
        val version = (a.versions[vkey] ?: 0L) + 1
        a.versions[vkey] = version
        val frame = obj(
            "seq" to ++a.seq, "type" to type, "key" to key, "version" to version, "payload" to payload,
            "event_ts_ms" to now(),
        )
        a.latest[vkey] = frame
        val text = frame.toString()
        a.sockets.forEach { it.send(text) }
    }

    fun notify(a: Account, template: String, title: String, body: String, data: Map<String, Any?>) {
        val n = obj(
            "notification_id" to newId("ntf"), "id" to null, "template" to template, "title" to title, "body" to body,
            "priority" to 2, "data" to data, "created_at" to iso(now()), "read_at" to null,
        )
        a.notifications.add(0, n.with("id" to n.str("notification_id")))
        emit(a, "Notification", n.str("notification_id")!!, n)
    }

    /** Frames for everything a ride's move changed. */
    fun publish(r: Ride, changed: Set<String>) {
        val a = r.rider
        val now = now()
        if ("RideRequestState" in changed) emit(a, "RideRequestState", r.requestId, r.requestJson())
        if ("RouteUpdate" in changed && r.tripState != null) emit(a, "RouteUpdate", r.tripId, r.routeJson())
        if ("TripState" in changed) r.tripJson(now)?.let { emit(a, "TripState", r.tripId, it) }
        if ("VehiclePosition" in changed && r.tripState in Ride.ACTIVE) emit(a, "VehiclePosition", r.tripId, r.vehicleJson(now))
        if ("ETAUpdate" in changed && r.tripState != null) emit(a, "ETAUpdate", r.tripId, r.etaJson())
        if ("PaymentState" in changed || ("TripState" in changed && r.payment != null)) {
            r.payment?.let { emit(a, "PaymentState", r.tripId, it) }
        }
        if ("TripState" in changed) when (r.tripState) {
            "DRIVER_EN_ROUTE" -> if (r.along == 0.0) notify(a, "trip.driver_assigned", "Driver on the way", "${r.driver.firstName} is coming", mapOf("trip_id" to r.tripId))
            "DRIVER_ARRIVED" -> notify(a, "trip.driver_arrived", "Driver arrived", "${r.driver.firstName} is waiting", mapOf("trip_id" to r.tripId))
            "IN_PROGRESS" -> if (r.askedRiderMs != null) notify(a, "trip.finish_check", "Did your trip end here?", r.city.address(r.city.geo(r.vehicle)), mapOf("trip_id" to r.tripId))
            "COMPLETED" -> notify(a, "trip.receipt", "Trip completed", "Total ${r.finalTotal} ${r.city.currency}", mapOf("trip_id" to r.tripId))
        }
        if ("RideRequestState" in changed && r.requestState in setOf("EXPIRED", "NO_DRIVERS")) {
            notify(a, "ride.no_drivers", "No drivers", "No driver accepted your request", mapOf("ride_request_id" to r.requestId))
        }
    }

    /** The ticker's work, and the first thing each request does: moves every ride to the present. */
    fun tick() {
        val now = now()
        rides.values.forEach { r ->
            val changed = r.advance(now)
            if (changed.isNotEmpty()) publish(r, changed)
            expireChat(r)
        }
    }

    private fun expireChat(r: Ride) {
        val now = now()
        r.messages.forEachIndexed { i, m ->
            if (m.str("sender_id") == r.rider.id && m.str("read_at") == null && r.chatOpen(now)) {
                val sent = java.time.Instant.parse(m.str("created_at")).toEpochMilli()
                if (now - sent >= stepMs) {
                    r.messages[i] = m.with("read_at" to iso(now))
                    emit(r.rider, "ChatMessage", m.str("message_id")!!, obj(
                        "trip_id" to r.tripId, "message_id" to m.str("message_id"), "receipt" to "READ",
                        "delivered_at" to m.str("delivered_at"), "read_at" to iso(now),
                    ))
                }
            }
        }
    }

    /** A message from the stand-in driver (a quick reply, or a text [body]), as the driver's app would send it. */
    fun driverSays(r: Ride, quick: String?, body: String? = null) {
        val now = now()
        val m = obj(
            "message_id" to newId("msg"), "client_msg_id" to null, "trip_id" to r.tripId, "sender_id" to r.driver.userId,
            "sender_role" to "DRIVER", "name" to r.driver.firstName, "kind" to if (body != null) "TEXT" else "QUICK", "body" to body,
            "quick_reply" to quick, "attachment" to null, "created_at" to iso(now), "delivered_at" to iso(now), "read_at" to null,
        )
        r.messages += m
        emit(r.rider, "ChatMessage", m.str("message_id")!!, m)
    }
}
