/*
 * Stand-in for the app's backend (which cannot be had here): an HTTP server on 127.0.0.1 serving
 * the /v1/ endpoints and the realtime websocket that the app's code calls, with answers computed
 * from what the app sends and kept in memory (accounts, tokens, saved places, quotes priced from
 * the route's length, ride requests and trips that move on a clock, chat, payments, wallet,
 * support, safety). Cities and their road networks are generated grids (GridCity). The wire
 * convention is /work/tools/WIRE.md: JSON bodies, `Authorization: Bearer <access_token>`, errors as
 * {"error":{"code","message","field"}}, realtime frames {"seq","type","key","version","payload",
 * "event_ts_ms"}, pings answered with {"pong":{...}}, acks {"ack":{"seq"}}.
 *
 * Start: `mvn -B -q compile exec:java@backend` (port from -Dbackend.port, default 8088), or
 * in-process `StandInServer.start(port = 0)` which returns the base URL.
 *
 * Paths the code uses without naming them (inferred from the nearest code and WIRE.md):
 *   GET  /v1/me                                  SessionFetch: {"user","settings"}
 *   PATCH /v1/me/profile                         NameSaveAction: {first_name,last_name}
 *   POST /v1/auth/login                          LoginScreen CoreRequest: {username,password} -> {tokens,user}
 *   POST /v1/auth/refresh                        ApiClient.refreshSession: {refresh_token} -> {tokens}
 *   POST /v1/auth/password/reset                 LoginScreen forgot mode: {email}
 *   POST /v1/realtime/token                      fetchRealtimeToken -> {"token"}; socket GET /v1/realtime/ws?token=
 *   GET  /v1/geo/road-networks/{id}              RoadNetworkRepository.ensureLoaded(city.road_network_id)
 *   GET  /v1/rider/trips                         trips history (SessionLoader kind 1)
 *   GET  /v1/rider/trips/active                  the current trip or request of HomeModel, a trip cancelled in the last minute (204 when none)
 *   GET  /v1/rider/requests/{id}                 the pending ride request
 *   DELETE /v1/rider/places/{id}                 delete saved place (PlaceSearchContent)
 *   DELETE /v1/me/payment-methods/{id}           card menu delete
 *   GET  /v1/me/trusted-contacts, DELETE .../{id} SafetyInitializer, ContactTask
 *   POST /v1/safety/sos                          SosAlertJob: {trip_id,point} -> {contacts_alerted}
 *   GET  /v1/safety/trips/{id}                   TripWatchEffect: {recording,check_in,risk_zone,session}
 *   POST /v1/safety/check-ins/{id}               CheckInJob: {answer:"OK"|"NEED_HELP",trip_id}
 *   GET  /v1/trips/{id}/chat/attachments/{aid}   an attachment's url (ImageLoader.fetchBytes)
 *   GET  /v1/legal/documents/{kind}/pdf          the accepted terms' pdf_path of GET /v1/me/legal (OpenPathAction)
 *   GET  /v1/users/{id}/photo, /v1/wallet/lookup/{code}/photo, /v1/wallet/qr.png,
 *        /v1/driver/wallet/charges/{id}/qr.png   image paths built in the screens
 *   GET  /v1/app/popups/{id}/image.png           a popup's image_url (loadPopupImage)
 */
package backend

import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Headers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StandInServer private constructor(val backend: Backend) {
    private val server = MockWebServer()
    private val ticker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "stand-in-ticker").apply { isDaemon = true }
    }
    val baseUrl: String get() = "http://127.0.0.1:${server.port}"
    val realtimeUrl: String get() = baseUrl.replaceFirst("http", "ws") + "/v1/realtime/ws"

    /** "METHOD /path" of each request served, oldest first. */
    val received = java.util.concurrent.ConcurrentLinkedQueue<String>()

    /** While set, every request is answered 503, as by a server in an outage. */
    @Volatile var outage = false

    /** While set, the realtime socket is refused (503), so the app falls back to polling; -Dbackend.refuseSocket=true. */
    @Volatile var refuseSocket = System.getProperty("backend.refuseSocket").toBoolean()

    private class Req(
        val method: String, val params: Map<String, String>, val query: Map<String, String>, val body: JsonObject?,
        val bytes: ByteArray, val headers: Headers, val account: Account?, val base: String,
    ) {
        val me get() = account!!
        fun p(name: String) = params.getValue(name)
    }

    private class Bytes(val contentType: String, val data: ByteArray)

    private class Route(val method: String, val pattern: List<String>, val public: Boolean, val handle: (Req) -> Any?)

    private val routes = mutableListOf<Route>()

    private fun on(spec: String, public: Boolean = false, handle: (Req) -> Any?) {
        val (method, path) = spec.split(" ", limit = 2)
        routes += Route(method, path.trim('/').split("/"), public, handle)
    }

    private fun dispatch(rr: RecordedRequest): MockResponse {
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        if (outage) return error(ApiError(503, "UNAVAILABLE", "The service is down for maintenance"))
        val url = rr.requestUrl ?: return error(ApiError(400, "BAD_REQUEST", "No URL"))
        val segs = url.encodedPath.trim('/').split("/").map { URLDecoder.decode(it, "UTF-8") }
        val method = rr.method ?: "GET"
        val matches = routes.mapNotNull { r -> match(r.pattern, segs)?.let { r to it } }
        val hit = matches.firstOrNull { it.first.method == method }
            ?: return error(
                if (matches.isEmpty()) ApiError(404, "NOT_FOUND", "No endpoint $method ${url.encodedPath}")
                else ApiError(405, "METHOD_NOT_ALLOWED", "$method is not served on ${url.encodedPath}"),
            )
        val (route, params) = hit
        received += "$method ${url.encodedPath}"
        return try {
            synchronized(backend.lock) {
                backend.tick()
                val token = rr.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
                val account = token?.let { backend.tokens[it] }?.let { backend.accounts[it] }
                if (!route.public && account == null) throw ApiError(401, "UNAUTHORIZED", "Sign in first")
                val bytes = rr.body.readByteArray()
                val type = rr.getHeader("Content-Type") ?: ""
                val body = if (type.startsWith("application/json") || type.isEmpty()) parseJson(String(bytes)) as? JsonObject else null
                val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
                val host = rr.getHeader("Host") ?: "127.0.0.1:${server.port}"
                val result = route.handle(Req(method, params, query, body, bytes, rr.headers, account, "http://$host"))
                when (result) {
                    is MockResponse -> result
                    is Bytes -> MockResponse().setHeader("Content-Type", result.contentType).setBody(Buffer().write(result.data))
                    null, Unit -> MockResponse().setResponseCode(204)
                    else -> MockResponse().setHeader("Content-Type", "application/json").setBody(toJson(result).toString())
                }
            }
        } catch (e: ApiError) {
            error(e)
        } catch (e: Exception) {
            error(ApiError(500, "INTERNAL", e.toString()))
        }
    }

    private fun match(pattern: List<String>, segs: List<String>): Map<String, String>? {
        if (pattern.size != segs.size) return null
        val params = mutableMapOf<String, String>()
        for ((p, s) in pattern.zip(segs)) {
            if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
        }
        return params
    }

    private fun error(e: ApiError) = MockResponse().setResponseCode(e.status).setHeader("Content-Type", "application/json")
        .setBody(obj("error" to obj("code" to e.code, "message" to e.message, "field" to e.field)).toString())

    private fun need(v: String?, field: String): String =
        v?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "VALIDATION_FAILED", "$field is required", field)

    private fun <T> once(commandId: String?, make: () -> T): T {
        if (commandId == null) return make()
        @Suppress("UNCHECKED_CAST")
        return backend.commands.getOrPut(commandId) { make() as Any } as T
    }

    init {
        accountRoutes()
        geoRoutes()
        rideRoutes()
        chatRoutes()
        moneyRoutes()
        supportRoutes()
        realtimeRoutes()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@StandInServer.dispatch(request)
        }
    }

    // ---- app, auth, account ------------------------------------------------------------------

    /** The oldest app version served: 1.0.0, or the system property backend.minVersion (read on each bootstrap). */
    private fun minVersion() = System.getProperty("backend.minVersion") ?: "1.0.0"

    private fun older(version: String, min: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = min.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(a.size, b.size)).map { (a.getOrNull(it) ?: 0).compareTo(b.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } == -1
    }

    private fun accountRoutes() = with(backend) {
        on("GET /v1/app/bootstrap", public = true) { r ->
            obj(
                "app" to (r.query["app"] ?: "RIDER"), "platform" to r.query["platform"], "min_version" to minVersion(),
                "brand" to "Rides",
                "version" to obj("status" to if (older(r.query["version"] ?: "0", minVersion())) "UPDATE_REQUIRED" else "OK",
                    "min_version" to minVersion(), "store_url" to "market://details?id=example.rides.rider"),
                "currencies" to cities.map { it.currency }.distinct().map { obj("code" to it, "minor_unit" to 2) },
                "realtime" to obj("websocket_url" to r.base.replaceFirst("http", "ws") + "/v1/realtime/ws"),
                "dev_tools" to true, "riders_open" to true, "drivers_open" to true,
                "cities" to cities.map { it.json() }, "signed_in" to (r.account != null),
                "user" to r.account?.user(), "server_time" to iso(now()),
            )
        }
        on("GET /v1/me") { r -> obj("user" to r.me.user(), "settings" to obj("locale" to r.me.locale, "currency" to "UYU")) }
        on("GET /v1/me/profile") { r -> r.me.user() }
        on("PATCH /v1/me/profile") { r ->
            r.body.str("first_name")?.let { r.me.firstName = need(it, "first_name") }
            if (r.body?.containsKey("last_name") == true) r.me.lastName = r.body.str("last_name")
            emit(r.me, "AccountChanged", r.me.id, obj("reason" to "PROFILE", "user_id" to r.me.id))
            r.me.user()
        }
        on("PUT /v1/me/photo") { r ->
            if (r.bytes.isEmpty()) throw ApiError(422, "VALIDATION_FAILED", "No image", "photo")
            r.me.photo = r.bytes; r.me.photoVersion++
            obj("has_photo" to true, "photo_version" to r.me.photoVersion, "photo_url" to "/v1/users/${r.me.id}/photo")
        }
        on("GET /v1/users/{id}/photo") { r ->
            Bytes("image/jpeg", accounts[r.p("id")]?.photo ?: throw ApiError(404, "NOT_FOUND", "No photo"))
        }
        on("GET /v1/me/rating") { r ->
            val done = ridesOf(r.me).filter { it.tripState == "COMPLETED" || it.cancelActor == "RIDER" }
            val stars = done.map { if (it.tripState == "COMPLETED") 5.0 else 4.0 }
            obj("rating" to if (stars.isEmpty()) null else stars.average(), "count" to stars.size)
        }
        on("GET /v1/me/legal") { r ->
            val terms = r.me.consents.lastOrNull { it.str("policy_type") == "TERMS" }
            obj("consents" to r.me.consents, "accepted_at" to terms.str("accepted_at"), "accepted_version" to terms.str("policy_version"),
                "current_version" to legal("TERMS", r.me.locale).str("version"),
                "pdf_path" to terms?.let { "/v1/legal/documents/TERMS/pdf?lang=" + (it.str("language") ?: r.me.locale) }, "documents" to LEGAL_KINDS.map { k ->
                val doc = legal(k, r.me.locale)
                obj("kind" to k, "version" to doc.str("version"), "sha256" to doc.str("sha256"),
                    "accepted" to r.me.consents.any { it.str("document_sha256") == doc.str("sha256") })
            })
        }
        on("GET /v1/legal/documents/{kind}", public = true) { r ->
            if (r.p("kind") !in LEGAL_KINDS) throw ApiError(404, "NOT_FOUND", "No document ${r.p("kind")}")
            legal(r.p("kind"), r.query["lang"] ?: "es")
        }
        on("GET /v1/legal/documents/{kind}/pdf", public = true) { r ->
            if (r.p("kind") !in LEGAL_KINDS) throw ApiError(404, "NOT_FOUND", "No document ${r.p("kind")}")
            Bytes("application/pdf", pdf(legal(r.p("kind"), r.query["lang"] ?: "es")))
        }
        on("POST /v1/me/consents") { r ->
            val list = r.body.arr("consents").map { it as JsonObject }
            checkConsents(list)
            list.forEach { c -> r.me.consents.removeAll { it.str("policy_type") == c.str("policy_type") }; r.me.consents += c.with("accepted_at" to iso(now())) }
            obj("consents" to r.me.consents)
        }
        on("POST /v1/auth/register/rider", public = true) { r -> registerFrom(r, driver = false) }
        on("POST /v1/auth/register/driver", public = true) { r -> registerFrom(r, driver = true) }
        on("POST /v1/auth/login", public = true) { r ->
            val name = need(r.body.str("username") ?: r.body.str("phone") ?: r.body.str("email"), "username")
            val a = accounts.values.firstOrNull { (it.phone == name || it.email == name) && it.password == r.body.str("password") }
                ?: throw ApiError(401, "INVALID_CREDENTIALS", "Wrong username or password")
            obj("tokens" to tokensFor(a), "user" to a.user())
        }
        on("POST /v1/auth/refresh", public = true) { r ->
            val id = refreshTokens.remove(need(r.body.str("refresh_token"), "refresh_token"))
                ?: throw ApiError(401, "INVALID_REFRESH_TOKEN", "Unknown refresh token")
            obj("tokens" to tokensFor(accounts.getValue(id)))
        }
        on("POST /v1/auth/logout", public = true) { r ->
            r.headers["Authorization"]?.removePrefix("Bearer ")?.trim()?.let { tokens.remove(it) }
            null
        }
        on("POST /v1/auth/password/reset", public = true) { r ->
            val email = need(r.body.str("email"), "email")
            obj("sent" to accounts.values.any { it.email == email })
        }
        on("POST /v1/auth/password/change") { r ->
            if (r.body.str("current_password") != r.me.password) throw ApiError(403, "WRONG_PASSWORD", "Current password is wrong", "current_password")
            val next = need(r.body.str("new_password"), "new_password")
            if (next.codePointCount(0, next.length) < 8) throw ApiError(422, "VALIDATION_FAILED", "At least 8 characters", "new_password")
            r.me.password = next
            obj("changed" to true)
        }
        on("GET /v1/geo/registration/countries", public = true) { _ ->
            COUNTRIES.map { (code, name, dial) -> obj("code" to code, "name" to name, "phone_code" to dial, "operated" to cities.any { it.countryCode == code }) }
        }
        on("GET /v1/geo/registration/countries/{code}/localities", public = true) { r ->
            val q = (r.query["q"] ?: "").lowercase()
            val all = localities(r.p("code")).filter { q in it.str("name")!!.lowercase() }
            val offset = r.query["offset"]?.toIntOrNull() ?: 0
            val limit = r.query["limit"]?.toIntOrNull() ?: 50
            obj("items" to all.drop(offset).take(limit), "total" to all.size)
        }
        on("GET /v1/geo/registration/localities/{id}", public = true) { r ->
            COUNTRIES.flatMap { localities(it.first) }.firstOrNull { it.str("locality_id") == r.p("id") }
                ?.let { it.with("city" to city(it.str("city_id"))?.json()) }
                ?: throw ApiError(404, "NOT_FOUND", "No locality ${r.p("id")}")
        }
        on("POST /v1/driver/vehicles") { r ->
            val plate = need(r.body.str("license_plate"), "license_plate")
            val seats = r.body.long("seats") ?: 4
            obj("vehicle_id" to newId("veh"), "license_plate" to plate.uppercase(), "make" to r.body.str("make"), "model" to r.body.str("model"),
                "seats" to seats, "service_classes" to if (seats >= 6) listOf("ECONOMY", "XL") else listOf("ECONOMY"))
        }
        on("PUT /v1/driver/documents/{doc_type}") { r -> docUpload(r, null) }
        on("PUT /v1/driver/vehicles/{id}/documents/{doc_type}") { r -> docUpload(r, r.p("id")) }
        on("POST /v1/driver/submit") { _ -> obj("state" to "IN_REVIEW", "submitted_at" to iso(now())) }
        on("GET /v1/app/popups") { r ->
            val city = city(r.query["city_id"]) ?: cities.first()
            promotions(city).map { p ->
                obj("popup_id" to "pop_${p.str("promotion_id")}", "id" to "pop_${p.str("promotion_id")}", "city_id" to city.id,
                    "title" to p.str("title"), "body" to "Code ${p.str("code")}", "placement" to "HOME",
                    "image_url" to "/v1/app/popups/pop_${p.str("promotion_id")}/image.png", "media_alt" to p.str("title"), "tap" to obj("screen" to "PROMOTIONS"),
                    "video_url" to "/v1/app/popups/pop_${p.str("promotion_id")}/video.mp4")
            }
        }
        on("GET /v1/app/popups/{id}/image.png") { r -> Bytes("image/png", codePng(r.p("id"))) }
        on("GET /v1/app/popups/{id}/video.mp4") { _ -> Bytes("video/mp4", java.io.File(System.getProperty("backend.video", "stubs/backend/popup.mp4")).readBytes()) }
        on("POST /v1/app/popups/{id}/events") { r -> obj("popup_id" to r.p("id"), "event" to (r.body.str("kind") ?: r.body.str("type") ?: r.body.str("event")), "recorded_at" to iso(now())) }
    }

    private fun docUpload(r: Req, vehicleId: String?): JsonObject {
        if (r.bytes.isEmpty()) throw ApiError(422, "VALIDATION_FAILED", "Empty document", "doc_type")
        return obj("doc_type" to r.p("doc_type"), "vehicle_id" to vehicleId, "bytes" to r.bytes.size, "sha256" to sha256(r.bytes), "state" to "UPLOADED")
    }

    private fun Backend.registerFrom(r: Req, driver: Boolean): JsonObject {
        val b = r.body
        val phone = need(b.str("phone"), "phone")
        if (!Regex("""^\+\d{8,15}$""").matches(phone)) throw ApiError(422, "VALIDATION_FAILED", "Phone must be +digits", "phone")
        val password = need(b.str("password"), "password")
        if (password.length < 8) throw ApiError(422, "VALIDATION_FAILED", "At least 8 characters", "password")
        val consents = b.arr("consents").map { it as JsonObject }
        checkConsents(consents.filter { it.str("policy_type") in LEGAL_KINDS })
        val a = register(phone, password, b.str("email"), need(b.str("first_name"), "first_name"), b.str("last_name"),
            b.str("locale") ?: "es", b.str("country_code") ?: "UY")
        a.consents += consents.map { it.with("accepted_at" to iso(now())) }
        return obj("tokens" to tokensFor(a), "user" to a.user(), "driver" to if (driver) obj("waitlisted" to true, "state" to "PENDING_DOCUMENTS") else null)
    }

    private fun checkConsents(list: List<JsonObject>) = list.forEach { c ->
        val kind = c.str("policy_type") ?: return@forEach
        if (kind in LEGAL_KINDS && c.str("document_sha256") != legal(kind, c.str("language") ?: "es").str("sha256")) {
            throw ApiError(409, "TERMS_CHANGED", "The $kind document has changed", "consents")
        }
    }

    // ---- geo ---------------------------------------------------------------------------------

    private fun geoRoutes() = with(backend) {
        on("GET /v1/geo/cities", public = true) { _ -> cities.map { it.json() } }
        on("GET /v1/geo/cities/resolve", public = true) { r ->
            val g = Geo(r.query["lat"]?.toDoubleOrNull() ?: bad("lat"), r.query["lng"]?.toDoubleOrNull() ?: bad("lng"))
            val city = cityAt(g) ?: throw ApiError(404, "CITY_NOT_SERVED", "No city is served here")
            bootstrap(city).with("distance_m" to GridCity.distM(city.center, g).roundToInt())
        }
        on("GET /v1/geo/cities/{id}/bootstrap", public = true) { r ->
            bootstrap(city(r.p("id")) ?: throw ApiError(404, "NOT_FOUND", "No city ${r.p("id")}"))
        }
        on("GET /v1/geo/road-networks/{id}", public = true) { r ->
            (cities.firstOrNull { it.roadNetworkId == r.p("id") || it.id == r.p("id") } ?: throw ApiError(404, "NOT_FOUND", "No road network ${r.p("id")}")).roadNetwork()
        }
        on("GET /v1/geo/search") { r ->
            val city = city(r.query["city_id"]) ?: throw ApiError(422, "VALIDATION_FAILED", "Unknown city", "city_id")
            val from = Geo(r.query["lat"]?.toDoubleOrNull() ?: city.center.lat, r.query["lng"]?.toDoubleOrNull() ?: city.center.lng)
            val all = city.search(r.query["q"] ?: "", from)
            val offset = r.query["cursor"]?.toIntOrNull() ?: 0
            val limit = r.query["limit"]?.toIntOrNull() ?: 15
            obj("results" to all.drop(offset).take(limit), "next_cursor" to if (offset + limit < all.size) "${offset + limit}" else null)
        }
        on("GET /v1/geo/autocomplete") { r ->
            val city = city(r.query["city_id"]) ?: throw ApiError(422, "VALIDATION_FAILED", "Unknown city", "city_id")
            val from = Geo(r.query["lat"]?.toDoubleOrNull() ?: city.center.lat, r.query["lng"]?.toDoubleOrNull() ?: city.center.lng)
            obj("results" to city.search(r.query["q"] ?: "", from).take(8))
        }
        on("GET /v1/geo/reverse") { r ->
            val g = Geo(r.query["lat"]?.toDoubleOrNull() ?: bad("lat"), r.query["lng"]?.toDoubleOrNull() ?: bad("lng"))
            val city = city(r.query["city_id"]) ?: cityAt(g) ?: throw ApiError(404, "CITY_NOT_SERVED", "No city is served here")
            obj("address" to city.address(g), "point" to city.geo(city.snap(city.xy(g))).json(), "city_id" to city.id)
        }
        on("POST /v1/geo/pickup/resolve") { r -> resolvePickup(r.body) }
        on("POST /v1/geo/pickup-eta") { r ->
            val p = r.body.point() ?: throw ApiError(422, "VALIDATION_FAILED", "point is required", "point")
            val city = city(r.body.str("city_id")) ?: cityAt(p) ?: throw ApiError(404, "CITY_NOT_SERVED", "No city is served here")
            val here = city.xy(p)
            val near = city.fleet.map { GridCity.dist(it, here) }.sorted()
            JsonObject(SERVICE_CLASSES.associate { sc ->
                val mine = near.filterIndexed { i, _ -> sc.id == "ECONOMY" || i % 3 == 0 }
                sc.id to obj("service_class" to sc.id, "drivers_nearby" to mine.count { it < 1500 },
                    "eta_s" to mine.firstOrNull()?.let { (it * 1.3 / SPEED_MPS).roundToInt() })
            })
        }
    }

    private fun Backend.resolvePickup(b: JsonObject?): JsonObject {
        val p = b.point() ?: throw ApiError(422, "VALIDATION_FAILED", "point is required", "point")
        val city = city(b.str("city_id")) ?: cityAt(p) ?: throw ApiError(404, "CITY_NOT_SERVED", "No city is served here")
        val snapped = city.geo(city.snap(city.xy(p)))
        val station = city.pois.filter { it.category == "transit" }.firstOrNull { GridCity.dist(it.at, city.xy(p)) < 200 }
        val walk = GridCity.distM(p, snapped)
        return obj(
            "point" to snapped.json(), "address" to city.address(snapped), "city_id" to city.id,
            "source" to (b.str("source") ?: "PIN"), "accuracy_m" to b.num("accuracy_m"),
            "walk_distance_m" to walk.roundToInt(), "needs_confirmation" to ((b.num("accuracy_m") ?: 0.0) > 50 || walk >= 25),
            "risk_message" to null,
            "zone" to station?.let { s ->
                val pts = listOf(Xy(s.at.x, s.at.y - 30), Xy(s.at.x + 30, s.at.y)).map { city.clamp(it) }
                obj("name" to s.name, "instructions" to "Meet at the marked pickup point",
                    "pickup_points" to pts.mapIndexed { i, x -> obj("name" to "${s.name} ${'A' + i}", "point" to city.geo(x).json()) },
                    "chosen_index" to 0)
            },
        )
    }

    private fun bad(field: String): Nothing = throw ApiError(422, "VALIDATION_FAILED", "$field is required", field)

    // ---- places, quotes, requests, trips ------------------------------------------------------

    private fun rideRoutes() = with(backend) {
        on("GET /v1/rider/places") { r -> r.me.places }
        on("POST /v1/rider/places") { r ->
            val b = r.body
            val kind = (b.str("kind") ?: "FAVORITE").uppercase()
            val point = b.point("location") ?: b.point() ?: bad("location")
            val label = b.str("label") ?: b.str("name") ?: b.str("address")
            val id = newId("plc")
            val place = obj(
                "id" to id, "place_id" to id, "kind" to kind, "label" to label, "name" to label, "point" to point.json(),
                "location" to point.json(), "address" to (b.str("address") ?: cityAt(point)?.address(point)),
                "city_id" to cityAt(point)?.id, "created_at" to iso(now()),
            )
            if (kind == "HOME" || kind == "WORK") r.me.places.removeAll { it.str("kind") == kind }
            r.me.places += place
            place
        }
        on("DELETE /v1/rider/places/{id}") { r ->
            if (!r.me.places.removeAll { it.str("id") == r.p("id") }) throw ApiError(404, "NOT_FOUND", "No place ${r.p("id")}")
            null
        }
        on("POST /v1/rider/quotes") { r ->
            val pickup = r.body.objAt("pickup") ?: bad("pickup")
            val dropoff = r.body.objAt("dropoff") ?: bad("dropoff")
            val from = pickup.point() ?: bad("pickup.point")
            val to = dropoff.point() ?: bad("dropoff.point")
            val city = city(pickup.str("city_id")) ?: cityAt(from) ?: throw ApiError(404, "CITY_NOT_SERVED", "No city is served at the pickup")
            if (!city.contains(to)) throw ApiError(422, "OUT_OF_AREA", "The drop-off is outside ${city.name}", "dropoff")
            val promo = r.body.str("promo_code")?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }
            val promotion = promo?.let { c -> promotions(city).firstOrNull { it.str("code") == c } ?: throw ApiError(422, "PROMO_INVALID", "Unknown promo code", "promo_code") }
            val path = city.route(from, to)
            val distance = city.length(path) + GridCity.distM(from, city.geo(path.first())) + GridCity.distM(to, city.geo(path.last()))
            if (distance < 100) throw ApiError(422, "TOO_SHORT", "Pickup and drop-off are the same place", "dropoff")
            val duration = distance / SPEED_MPS
            val created = now()
            val quotes = SERVICE_CLASSES.map { sc ->
                val comps = fare(distance, duration, sc)
                val discount = promotion?.let { p -> minOf(comps.values.sum() * p.long("percent")!! / 100, p.long("max_discount")!!) } ?: 0
                Quote(newId("qt"), r.me.id, city, pickup.with("address" to (pickup.str("address") ?: city.address(from))),
                    dropoff.with("address" to (dropoff.str("address") ?: city.address(to))), sc, comps, discount, promo,
                    distance, duration, created, created + quoteTtlMs)
            }
            quotes.forEach { backend.quotes[it.id] = it }
            val options = quotes.map { q -> q.json(emptyList()).with("name_key" to "service.${q.sc.id.lowercase()}", "eta_s" to (GridCity.dist(city.fleet.minByOrNull { GridCity.dist(it, city.xy(from)) }!!, city.xy(from)) / SPEED_MPS).roundToInt()) }
            quotes.first().json(options)
        }
        on("POST /v1/rider/requests") { r ->
            once(r.body.str("command_id")) {
                val q = backend.quotes[need(r.body.str("quote_id"), "quote_id")]?.takeIf { it.riderId == r.me.id }
                    ?: throw ApiError(404, "QUOTE_NOT_FOUND", "No such quote", "quote_id")
                if (q.used) throw ApiError(409, "QUOTE_USED", "The quote was used already")
                if (now() > q.expiresMs) throw ApiError(409, "QUOTE_EXPIRED", "The quote has expired")
                if (currentRide(r.me) != null) throw ApiError(409, "ACTIVE_RIDE_EXISTS", "A ride is already under way")
                val type = need(r.body.str("payment_method_type"), "payment_method_type")
                val methodId = r.body.str("payment_method_id")
                if (type == "CARD" && r.me.methods.none { it.str("payment_method_id") == methodId }) {
                    throw ApiError(422, "VALIDATION_FAILED", "Unknown payment method", "payment_method_id")
                }
                q.used = true
                val ride = Ride(newId("rr"), newId("trp"), r.me, q, r.body.str("command_id"), type, methodId, now(), stepMs)
                ride.onArrived = { driverSays(it, "ARRIVED") }
                rides[ride.requestId] = ride
                emit(r.me, "RideRequestState", ride.requestId, ride.requestJson())
                ride.requestJson()
            }
        }
        on("GET /v1/rider/requests/{id}") { r -> findRide(r.me, r.p("id")).requestJson() }
        on("POST /v1/rider/requests/{id}/extend") { r ->
            val ride = findRide(r.me, r.p("id"))
            if (ride.requestState != "SEARCHING") throw ApiError(409, "NOT_SEARCHING", "The request is ${ride.requestState}")
            if (ride.extended) throw ApiError(409, "SEARCH_LIMIT", "The search was extended already")
            ride.extended = true; ride.searchUntilMs += 60_000
            ride.requestJson().also { emit(r.me, "RideRequestState", ride.requestId, it) }
        }
        on("POST /v1/rider/requests/{id}/cancel") { r ->
            val ride = findRide(r.me, r.p("id"))
            if (ride.requestState != "SEARCHING") throw ApiError(409, "NOT_SEARCHING", "The request is ${ride.requestState}")
            ride.requestState = "CANCELLED"; ride.cancelActor = "RIDER"; ride.cancelReason = r.body.str("reason")
            ride.requestJson().also { emit(r.me, "RideRequestState", ride.requestId, it) }
        }
        on("GET /v1/rider/trips") { r -> ridesOf(r.me).mapNotNull { it.rowJson() }.reversed() }
        on("GET /v1/rider/trips/active") { r ->
            val cancelled = ridesOf(r.me).lastOrNull()?.takeIf { it.tripState == "CANCELLED" && now() - it.phaseStartMs < 60_000 }
            (currentRide(r.me) ?: cancelled)?.let { it.tripJson(now()) ?: obj("ride_request" to it.requestJson()) }
        }
        on("GET /v1/rider/trips/{id}") { r -> findRide(r.me, r.p("id")).tripJson(now()) ?: throw ApiError(404, "NOT_FOUND", "Not matched yet") }
        on("GET /v1/rider/trips/{id}/receipt") { r -> findRide(r.me, r.p("id")).receiptJson() }
        on("POST /v1/rider/trips/{id}/cancel") { r ->
            val ride = findRide(r.me, r.p("id"))
            once(r.body.str("command_id")) {
                if (ride.tripState !in setOf("DRIVER_EN_ROUTE", "DRIVER_ARRIVED")) throw ApiError(409, "NOT_CANCELLABLE", "The trip is ${ride.tripState}")
                val waited = now() - ride.phaseStartMs
                ride.cancellationFee = if (ride.tripState == "DRIVER_ARRIVED" && waited >= stepMs / 2) (ride.quotedTotal / 5) else 0
                ride.tripState = "CANCELLED"; ride.cancelActor = "RIDER"; ride.cancelReason = r.body.str("reason"); ride.path = emptyList()
                ride.phaseStartMs = now()
                if (ride.cancellationFee > 0) ride.settle(now())
                publish(ride, setOf("TripState"))
                ride.tripJson(now())!!
            }
        }
        on("POST /v1/rider/trips/{id}/finish-answer") { r ->
            val ride = findRide(r.me, r.p("id"))
            if (ride.tripState != "IN_PROGRESS") throw ApiError(409, "NOT_IN_PROGRESS", "The trip is ${ride.tripState}")
            ride.endedHere = r.body.bool("ended_here") ?: bad("ended_here")
            if (ride.endedHere == true) {
                ride.dropoff = obj("point" to ride.city.geo(ride.vehicle).json(), "address" to ride.city.address(ride.city.geo(ride.vehicle)))
                ride.complete(now())
                publish(ride, setOf("TripState"))
            }
            ride.tripJson(now())
        }
        on("POST /v1/rider/trips/{id}/route") { r ->
            val ride = findRide(r.me, r.p("id"))
            once(r.body.str("command_id")) {
                if (ride.tripState !in Ride.ACTIVE) throw ApiError(409, "NOT_ACTIVE", "The trip is ${ride.tripState}")
                val loc = r.body.objAt("location") ?: bad("location")
                val p = loc.point() ?: bad("location.point")
                if (!ride.city.contains(p)) throw ApiError(422, "OUT_OF_AREA", "Outside ${ride.city.name}", "location")
                val place = loc.with("address" to (loc.str("address") ?: ride.city.address(p)))
                if (r.body.bool("replace_destination") == true) ride.dropoff = place
                else if (ride.stops.size >= 3) throw ApiError(409, "TOO_MANY_STOPS", "At most 3 stops") else ride.stops += place
                val legs = (listOf(ride.pickup) + ride.stops + ride.dropoff).zipWithNext()
                val dist = legs.sumOf { (a, b) -> ride.city.length(ride.city.route(ride.point(a), ride.point(b))) }
                ride.quotedTotal = fare(dist, dist / SPEED_MPS, ride.quote.sc).values.sum() - ride.quote.discount
                ride.routeVersion++
                if (ride.tripState == "IN_PROGRESS") {
                    val done = ride.along
                    val here = ride.city.geo(ride.vehicle)
                    ride.path = (listOf(obj("point" to here.json())) + ride.stops + ride.dropoff).zipWithNext().flatMap { (a, b) -> ride.city.route(ride.point(a), ride.point(b)) }
                    ride.along = 0.0; ride.phaseStartMs = now() - 0 * done.toLong()
                }
                publish(ride, setOf("RouteUpdate", "TripState", "ETAUpdate"))
                ride.tripJson(now())!!
            }
        }
        on("POST /v1/rider/trips/{id}/payment/retry") { r ->
            val ride = findRide(r.me, r.p("id"))
            if (ride.payment.str("state") != "PAYMENT_FAILED") throw ApiError(409, "NOT_FAILED", "The payment is ${ride.payment.str("state")}")
            val id = need(r.body.str("payment_method_id"), "payment_method_id")
            val m = r.me.methods.firstOrNull { it.str("payment_method_id") == id } ?: throw ApiError(422, "VALIDATION_FAILED", "Unknown method", "payment_method_id")
            ride.paymentMethodId = id; ride.paymentType = m.str("type")!!
            ride.settle(now())
            publish(ride, setOf("PaymentState", "TripState"))
            ride.payment!!.with("trip" to ride.tripJson(now()))
        }
        on("POST /v1/rider/trips/{id}/payment/cash") { r ->
            val ride = findRide(r.me, r.p("id"))
            if (ride.payment.str("state") == "SETTLED") throw ApiError(409, "ALREADY_PAID", "The trip is paid")
            ride.paymentType = "CASH"; ride.paymentMethodId = "cash"
            ride.settle(now())
            publish(ride, setOf("PaymentState", "TripState"))
            ride.tripJson(now())
        }
        on("POST /v1/rider/trips/{id}/tip") { r ->
            val ride = findRide(r.me, r.p("id"))
            once(r.body.str("command_id")) {
                if (ride.tripState != "COMPLETED") throw ApiError(409, "NOT_COMPLETED", "Tips follow a completed trip")
                val amount = r.body.long("amount")?.takeIf { it > 0 } ?: bad("amount")
                val method = r.body.str("payment_method_id") ?: ride.paymentMethodId
                if (method == "wallet") {
                    if (r.me.walletAvailable < amount) throw ApiError(409, "INSUFFICIENT_FUNDS", "The wallet holds too little")
                    r.me.walletMove(-amount, "TIP", ride.driver.firstName, now())
                }
                ride.tip = obj("amount" to amount, "currency" to ride.city.currency, "payment_method_id" to method, "state" to "CAPTURED", "created_at" to iso(now()))
                ride.tripJson(now())!!
            }
        }
        on("POST /v1/rider/trips/{id}/rating") { r ->
            val ride = findRide(r.me, r.p("id"))
            val stars = r.body.long("stars")?.takeIf { it in 1..5 } ?: throw ApiError(422, "VALIDATION_FAILED", "stars must be 1 to 5", "stars")
            if (ride.tripState != "COMPLETED") throw ApiError(409, "NOT_COMPLETED", "Only completed trips are rated")
            ride.rating = obj("stars" to stars, "tags" to r.body?.get("tags"), "comment" to r.body.str("comment"), "rated_at" to iso(now()))
            ride.tripJson(now())
        }
        on("POST /v1/me/trips/{id}/rating/dismiss") { r -> findRide(r.me, r.p("id")).ratingDismissed = true; null }
        on("GET /v1/me/ratings/pending") { r ->
            ridesOf(r.me).filter { it.tripState == "COMPLETED" && it.rating == null && !it.ratingDismissed }.reversed().map {
                obj("trip_id" to it.tripId, "driver_first_name" to it.driver.firstName, "completed_at" to iso(it.completedMs!!))
            }
        }
    }

    // ---- chat --------------------------------------------------------------------------------

    private fun chatRoutes() = with(backend) {
        on("GET /v1/trips/{id}/chat") { r ->
            val ride = findRide(r.me, r.p("id"))
            obj("trip_id" to ride.tripId, "open" to ride.chatOpen(now()), "messages" to ride.messages, "media" to media(ride))
        }
        on("POST /v1/trips/{id}/chat/messages") { r ->
            val ride = findRide(r.me, r.p("id"))
            val clientId = r.body.str("client_msg_id")
            ride.messages.firstOrNull { clientId != null && it.str("client_msg_id") == clientId }?.let { return@on it }
            if (!ride.chatOpen(now())) throw ApiError(409, "CHAT_CLOSED", "The chat of this trip is closed")
            val body = r.body.str("body")?.trim()?.takeIf { it.isNotEmpty() }
            val quick = r.body.str("quick_reply")
            val attachment = r.body.str("attachment_id")?.let { ride.attachments[it]?.first ?: throw ApiError(404, "NOT_FOUND", "No attachment $it", "attachment_id") }
            if (body == null && quick == null && attachment == null) throw ApiError(422, "VALIDATION_FAILED", "A message needs a body", "body")
            if ((body?.length ?: 0) > 1000) throw ApiError(422, "VALIDATION_FAILED", "At most 1000 characters", "body")
            val m = obj(
                "message_id" to newId("msg"), "client_msg_id" to clientId, "trip_id" to ride.tripId, "sender_id" to r.me.id,
                "sender_role" to "RIDER", "name" to r.me.firstName, "kind" to if (attachment != null) attachment.str("kind") else if (quick != null) "QUICK" else "TEXT",
                "body" to body, "quick_reply" to quick, "attachment" to attachment,
                "created_at" to iso(now()), "delivered_at" to iso(now()), "read_at" to null,
            )
            ride.messages += m
            m
        }
        on("POST /v1/trips/{id}/chat/attachments") { r ->
            val ride = findRide(r.me, r.p("id"))
            if (!ride.chatOpen(now())) throw ApiError(409, "CHAT_CLOSED", "The chat of this trip is closed")
            if (ride.attachments.size >= MEDIA_MAX) throw ApiError(409, "MEDIA_LIMIT", "At most $MEDIA_MAX attachments a trip")
            if (r.bytes.isEmpty()) throw ApiError(422, "VALIDATION_FAILED", "Empty upload", "file")
            val kind = (r.query["kind"] ?: "PHOTO").uppercase()
            val id = newId("att")
            val size = imageSize(r.bytes)
            val a = obj(
                "attachment_id" to id, "kind" to kind, "client_upload_id" to r.query["client_upload_id"], "bytes" to r.bytes.size,
                "content_type" to (r.headers["Content-Type"] ?: "application/octet-stream"), "width" to size?.first, "height" to size?.second,
                "expired" to false, "url" to "/v1/trips/${ride.tripId}/chat/attachments/$id",
            )
            ride.attachments[id] = a to r.bytes
            a
        }
        on("GET /v1/trips/{id}/chat/attachments/{aid}") { r ->
            val (a, data) = findRide(r.me, r.p("id")).attachments[r.p("aid")] ?: throw ApiError(404, "NOT_FOUND", "No attachment")
            Bytes(a.str("content_type")!!, data)
        }
    }

    private fun media(ride: Ride) = obj(
        "enabled" to ride.chatOpen(backend.now()), "per_trip_max" to MEDIA_MAX, "used" to ride.attachments.size,
        "max_video_seconds" to 15, "max_video_bytes" to 25L * 1024 * 1024,
    )

    // ---- payments, wallet --------------------------------------------------------------------

    private fun moneyRoutes() = with(backend) {
        on("GET /v1/me/payment-methods") { r -> r.me.methods }
        on("POST /v1/me/payment-methods") { r ->
            val type = need(r.body.str("type"), "type")
            need(r.body.str("provider_token"), "provider_token")
            val last4 = r.body.str("last4")?.takeIf { Regex("""\d{4}""").matches(it) } ?: bad("last4")
            val makeDefault = r.body.bool("make_default") == true || r.me.methods.none { it.str("type") == "CARD" }
            if (makeDefault) r.me.methods.replaceAll { it.with("is_default" to false) }
            val id = newId("pm")
            val m = obj(
                "payment_method_id" to id, "id" to id, "type" to type, "brand" to r.body.str("brand"), "last4" to last4,
                "exp_month" to 12, "exp_year" to java.time.Year.now().value + 3, "is_default" to makeDefault,
                "country_code" to r.body.str("country_code"),
            )
            r.me.methods += m
            m
        }
        on("DELETE /v1/me/payment-methods/{id}") { r ->
            if (r.p("id") in setOf("cash", "wallet") || !r.me.methods.removeAll { it.str("payment_method_id") == r.p("id") }) {
                throw ApiError(404, "NOT_FOUND", "No removable method ${r.p("id")}")
            }
            null
        }
        on("POST /v1/rider/balance/pay") { r ->
            val id = need(r.body.str("payment_method_id"), "payment_method_id")
            val m = r.me.methods.firstOrNull { it.str("payment_method_id") == id } ?: throw ApiError(422, "VALIDATION_FAILED", "Unknown method", "payment_method_id")
            if (m.str("last4") == "0002") throw ApiError(402, "PAYMENT_DECLINED", "The card was declined")
            ridesOf(r.me).filter { it.payment.str("state") == "PAYMENT_FAILED" }.forEach {
                it.paymentMethodId = id; it.paymentType = m.str("type")!!; it.settle(now()); publish(it, setOf("PaymentState"))
            }
            obj("state" to if (amountDue(r.me) == 0L) "PAID" else "PENDING", "balance" to balance(r.me))
        }
        on("GET /v1/wallet") { r -> wallet(r.me) }
        on("GET /v1/wallet/moves") { r -> r.me.walletMoves }
        on("GET /v1/wallet/qr.png") { r -> Bytes("image/png", codePng(r.me.walletCode)) }
        on("GET /v1/wallet/lookup/{code}") { r ->
            val to = accounts.values.firstOrNull { it.walletCode == r.p("code").uppercase() } ?: throw ApiError(404, "NOT_FOUND", "No wallet ${r.p("code")}")
            if (to === r.me) throw ApiError(422, "SELF_TRANSFER", "This is your own code", "code")
            val charge = charges.values.firstOrNull { it.str("owner_id") == to.id && it.str("state") == "OPEN" }
            obj("code" to to.walletCode, "name" to to.firstName, "type" to "RIDER", "has_photo" to (to.photo != null), "currency" to "UYU", "charge" to charge?.let { chargeJson(it) })
        }
        on("GET /v1/wallet/lookup/{code}/photo") { r ->
            Bytes("image/jpeg", accounts.values.firstOrNull { it.walletCode == r.p("code").uppercase() }?.photo ?: throw ApiError(404, "NOT_FOUND", "No photo"))
        }
        on("POST /v1/wallet/transfers") { r ->
            once(r.body.str("command_id")) {
                val to = accounts.values.firstOrNull { it.walletCode == need(r.body.str("code"), "code").uppercase() } ?: throw ApiError(404, "NOT_FOUND", "No such wallet", "code")
                val amount = r.body.long("amount")?.takeIf { it > 0 } ?: bad("amount")
                if (to === r.me) throw ApiError(422, "SELF_TRANSFER", "This is your own code", "code")
                if (r.me.walletAvailable < amount) throw ApiError(409, "INSUFFICIENT_FUNDS", "The wallet holds too little", "amount")
                r.me.walletMove(-amount, "TRANSFER_OUT", to.firstName, now())
                to.walletMove(amount, "TRANSFER_IN", r.me.firstName, now())
                r.body.str("charge_id")?.let { c -> charges[c]?.let { charges[c] = it.with("state" to "PAID", "paid_by_name" to r.me.firstName) } }
                listOf(r.me, to).forEach { emit(it, "PaymentState", it.id, obj("kind" to "WALLET", "balance" to wallet(it))) }
                obj("transfer_id" to newId("trf"), "state" to "COMPLETED", "amount" to amount, "note" to r.body.str("note"), "balance" to wallet(r.me))
            }
        }
        on("POST /v1/driver/wallet/charges") { r ->
            val amount = r.body.long("amount")?.takeIf { it > 0 } ?: bad("amount")
            val id = newId("chg")
            charges[id] = obj("charge_id" to id, "owner_id" to r.me.id, "code" to r.me.walletCode, "amount" to amount, "currency" to "UYU",
                "trip_id" to r.body.str("trip_id"), "state" to "OPEN", "expires_at" to iso(now() + 10 * 60_000))
            chargeJson(charges.getValue(id))
        }
        on("DELETE /v1/driver/wallet/charges/{id}") { r ->
            val c = charges[r.p("id")]?.takeIf { it.str("owner_id") == r.me.id } ?: throw ApiError(404, "NOT_FOUND", "No charge ${r.p("id")}")
            charges[r.p("id")] = c.with("state" to "CANCELLED"); null
        }
        on("GET /v1/driver/wallet/charges/{id}/qr.png") { r ->
            Bytes("image/png", codePng(charges[r.p("id")]?.str("code") ?: throw ApiError(404, "NOT_FOUND", "No charge")))
        }
        on("GET /v1/rider/promotions") { r -> promotions(city(r.query["city_id"]) ?: cities.first()).filter { p -> r.query["slot"].let { it == null || it == p.str("slot") } } }
        on("GET /v1/rider/promotions/history") { r ->
            ridesOf(r.me).filter { it.quote.discount > 0 && it.tripState == "COMPLETED" }.map {
                obj("code" to it.quote.promo, "status" to "APPLIED", "amount" to it.quote.discount, "currency" to it.city.currency,
                    "trip_id" to it.tripId, "applied_at" to iso(it.completedMs!!), "created_at" to iso(it.createdMs))
            }
        }
    }

    private val charges = ConcurrentHashMap<String, JsonObject>()

    /** A charge as the screens read it: `status` (OPEN, PAID, CANCELLED, EXPIRED) mirrors `state`. */
    private fun chargeJson(c: JsonObject): JsonObject {
        val open = c.str("state") == "OPEN" && backend.now() > java.time.Instant.parse(c.str("expires_at")).toEpochMilli()
        val shown = if (open) c.with("state" to "EXPIRED", "expired" to true) else c
        return shown.with("status" to shown.str("state"))
    }

    private fun amountDue(a: Account) = backend.ridesOf(a).filter { it.payment.str("state") == "PAYMENT_FAILED" }.sumOf { it.payment.long("amount") ?: 0 }

    private fun balance(a: Account) = obj("amount_due" to amountDue(a), "currency" to "UYU")

    private fun wallet(a: Account) = obj(
        "code" to a.walletCode, "available" to a.walletAvailable, "reserved" to 0, "currency" to "UYU", "amount_due" to amountDue(a),
        "credit_name" to "Rides Credit",
    )

    /** A city's bootstrap; the resolve of a point answers it too (the app keeps it as the city's bootstrap). */
    private fun bootstrap(city: GridCity) = obj(
        "city" to city.json(),
        "service_classes" to SERVICE_CLASSES.map { obj("service_class" to it.id, "name_key" to "service.${it.id.lowercase()}", "seats" to it.seats) },
        "payment_method_types" to listOf("CASH", "CARD", "ABTX"), "cancel_reasons" to Ride.CANCEL_REASONS,
        "emergency_number" to "911", "chat" to obj("enabled" to true, "per_trip_max" to MEDIA_MAX),
        "promotions" to promotions(city), "popular_places" to city.pois.take(4).map { city.poiJson(it, null) },
    )

    private fun promotions(city: GridCity) = listOf(10L to 5000L, 25L to 10000L).mapIndexed { i, (pct, max) ->
        val code = city.name.uppercase().filter { it.isLetter() }.take(4) + pct
        obj("promotion_id" to "${city.id}-$code", "code" to code, "title" to "$pct% off in ${city.name}", "name" to "$pct% off in ${city.name}",
            "percent" to pct, "kind" to "PERCENT", "value" to pct * 100,
            "max_discount" to max, "min_fare" to 0, "currency" to city.currency, "remaining_uses" to 3 - i, "city_id" to city.id,
            "ends_at" to iso(backend.now() + 30L * 86_400_000))
            .with("slot" to if (i == 0) "HOME_BOTTOM_BANNER" else null, "tap" to obj("screen" to "PROMOTIONS"))
    }

    /**
     * Tells [a] of the offers of the city of their last ride (else the first city) in a notification that opens the
     * home's campaign window (data.window "true"). In-process: `announceOffers(account)`.
     */
    fun announceOffers(a: Account) = synchronized(backend.lock) {
        val city = backend.ridesOf(a).lastOrNull()?.city ?: backend.cities.first()
        val best = promotions(city).maxBy { it.long("percent")!! }
        backend.notify(a, "promo.campaign", best.str("title")!!, "Code ${best.str("code")}",
            mapOf("window" to "true", "city_id" to city.id, "promotion_id" to best.str("promotion_id")))
    }

    // ---- support, inbox, safety --------------------------------------------------------------

    private fun supportRoutes() = with(backend) {
        on("GET /v1/me/support/cases") { r -> r.me.cases.reversed() }
        on("POST /v1/me/support/cases") { r ->
            val topic = need(r.body.str("topic"), "topic")
            r.me.cases.firstOrNull { topic == "ACCOUNT_DELETION" && it.str("topic") == topic && it.str("status") !in setOf("RESOLVED", "CLOSED") }?.let { return@on it }
            val tripId = r.body.str("trip_id")?.also { findRide(r.me, it) }
            val id = newId("case")
            val case = obj(
                "case_id" to id, "id" to id, "topic" to topic, "trip_id" to tripId, "description" to r.body.str("description"),
                "status" to "OPEN", "created_at" to iso(now()), "updated_at" to iso(now()), "messages" to emptyList<Any>(),
            )
            r.me.cases += case
            if (topic == "ACCOUNT_DELETION") {
                accounts.remove(r.me.id)
                tokens.values.removeAll { it == r.me.id }
                refreshTokens.values.removeAll { it == r.me.id }
            }
            case
        }
        on("GET /v1/me/support/cases/{id}") { r -> case(r.me, r.p("id")).second }
        on("POST /v1/me/support/cases/{id}/messages") { r ->
            val (i, c) = case(r.me, r.p("id"))
            if (c.str("status") in setOf("RESOLVED", "AUTO_RESOLVED", "CLOSED")) throw ApiError(409, "CASE_CLOSED", "The case is closed")
            val m = obj("message_id" to newId("cmsg"), "body" to need(r.body.str("body"), "body"), "author_role" to "RIDER", "internal" to false, "created_at" to iso(now()))
            r.me.cases[i] = c.with("messages" to c.arr("messages") + m, "status" to "WAITING_AGENT", "updated_at" to iso(now()))
            r.me.cases[i]
        }
        on("POST /v1/me/support/cases/{id}/escalate") { r ->
            val (i, c) = case(r.me, r.p("id"))
            r.me.cases[i] = c.with("status" to "WAITING_AGENT", "escalated" to true, "updated_at" to iso(now()))
            r.me.cases[i]
        }
        on("GET /v1/me/notifications") { r -> r.me.notifications.take(r.query["limit"]?.toIntOrNull() ?: 50) }
        on("POST /v1/me/notifications/read") { r ->
            val ids = r.body.arr("notification_ids").mapNotNull { (it as? JsonPrimitive)?.content }.toSet()
            r.me.notifications.replaceAll { if (it.str("notification_id") in ids && it.str("read_at") == null) it.with("read_at" to iso(now())) else it }
            obj("read" to ids.size, "unread" to r.me.notifications.count { it.str("read_at") == null })
        }
        on("GET /v1/me/trusted-contacts") { r -> r.me.contacts }
        on("POST /v1/me/trusted-contacts") { r ->
            val name = need(r.body.str("name"), "name")
            val phone = r.body.str("phone")?.takeIf { it.isNotBlank() }
            val email = r.body.str("email")?.takeIf { it.isNotBlank() }
            if (phone == null && email == null) throw ApiError(422, "VALIDATION_FAILED", "A phone or an email is needed", "phone")
            if (r.me.contacts.size >= 5) throw ApiError(409, "CONTACT_LIMIT", "At most 5 contacts")
            val id = newId("ctc")
            obj("contact_id" to id, "id" to id, "name" to name, "phone" to phone, "email" to email, "created_at" to iso(now())).also { r.me.contacts += it }
        }
        on("DELETE /v1/me/trusted-contacts/{id}") { r ->
            if (!r.me.contacts.removeAll { it.str("contact_id") == r.p("id") }) throw ApiError(404, "NOT_FOUND", "No contact ${r.p("id")}")
            null
        }
        on("POST /v1/safety/trips/{id}/share") { r ->
            val ride = findRide(r.me, r.p("id"))
            val notified = if (r.body.bool("notify_contacts") == true) r.me.contacts.size else 0
            ride.share = obj("share_id" to newId("shr"), "url" to "${r.base}/share/${ride.tripId}", "contacts_notified" to notified, "created_at" to iso(now()))
            ride.share
        }
        on("DELETE /v1/safety/trips/{id}/share") { r -> findRide(r.me, r.p("id")).share = null; null }
        on("POST /v1/safety/reports") { r ->
            val category = need(r.body.str("category"), "category")
            r.body.str("trip_id")?.let { findRide(r.me, it) }
            obj("report_id" to newId("rpt"), "category" to category, "status" to "RECEIVED", "created_at" to iso(now()))
        }
        on("POST /v1/safety/sos") { r ->
            val trip = r.body.str("trip_id")?.let { findRide(r.me, it) }
            trip?.let { openSafetySession(it.tripId, "SOS") }
            val at = r.body.point() ?: trip?.let { it.city.geo(it.vehicle) }
            obj("sos_id" to newId("sos"), "contacts_alerted" to r.me.contacts.size, "emergency_number" to "911",
                "address" to at?.let { g -> cityAt(g)?.address(g) }, "created_at" to iso(now()))
        }
        on("GET /v1/safety/trips/{id}") { r ->
            val ride = findRide(r.me, r.p("id"))
            val watch = safety.getOrPut(ride.tripId) { SafetyWatch() }
            val inProgress = ride.tripState == "IN_PROGRESS"
            if (inProgress && watch.checkIn == null && !watch.checkedIn && now() - ride.phaseStartMs >= 2 * ride.stepMs) {
                watch.checkIn = obj("check_in_id" to newId("chk"), "kind" to "LONG_TRIP", "created_at" to iso(now()))
            }
            val zone = riskZone(ride)?.also { openSafetySession(ride.tripId, "RISK_ZONE") }
            obj("trip_id" to ride.tripId, "state" to ride.tripState, "recording" to inProgress,
                "check_in" to watch.checkIn?.takeIf { inProgress }, "risk_zone" to zone, "session" to watch.session, "share" to ride.share)
        }
        on("POST /v1/safety/check-ins/{id}") { r ->
            val answer = need(r.body.str("answer"), "answer")
            if (answer != "OK" && answer != "NEED_HELP") throw ApiError(422, "VALIDATION_FAILED", "Unknown answer $answer", "answer")
            val (tripId, watch) = safety.entries.firstOrNull { it.value.checkIn?.str("check_in_id") == r.p("id") }?.toPair()
                ?: throw ApiError(404, "NOT_FOUND", "No check-in ${r.p("id")}")
            watch.checkIn = null
            watch.checkedIn = true
            if (answer == "NEED_HELP") openSafetySession(tripId, "CHECK_IN")
            obj("check_in_id" to r.p("id"), "answer" to answer, "trip_id" to tripId, "session" to watch.session)
        }
        on("POST /v1/safety/sessions/{id}/steps") { r ->
            obj("session_id" to r.p("id"), "step" to need(r.body.str("step"), "step"), "at_ms" to (r.body.long("at_ms") ?: now()), "recorded" to true)
        }
    }

    /** A trip's safety follow-up: the pending check-in, whether it was answered, the open safety session. */
    private class SafetyWatch {
        var checkIn: JsonObject? = null
        var checkedIn = false
        var session: JsonObject? = null
    }

    private val safety = ConcurrentHashMap<String, SafetyWatch>()

    private fun openSafetySession(tripId: String, reason: String) {
        val watch = safety.getOrPut(tripId) { SafetyWatch() }
        if (watch.session == null) {
            watch.session = obj("session_id" to backend.newId("ses"), "trip_id" to tripId, "reason" to reason, "opened_at" to iso(backend.now()))
        }
    }

    private fun case(a: Account, id: String): Pair<Int, JsonObject> {
        val i = a.cases.indexOfFirst { it.str("case_id") == id }
        if (i < 0) throw ApiError(404, "NOT_FOUND", "No case $id")
        return i to a.cases[i]
    }

    // ---- realtime ----------------------------------------------------------------------------

    private fun realtimeRoutes() = with(backend) {
        on("POST /v1/realtime/token") { r ->
            val t = "rt_" + java.util.UUID.randomUUID().toString().replace("-", "")
            realtimeTokens[t] = r.me.id
            obj("token" to t, "url" to r.base.replaceFirst("http", "ws") + "/v1/realtime/ws?token=$t")
        }
        // Each key's latest frame that the rider has not had yet (acked on the socket or polled), as the socket sends each once.
        on("GET /v1/realtime/poll") { r ->
            val since = r.me.ackedSeq.also { r.me.ackedSeq = r.me.seq }
            obj("next_poll_ms" to stepMs.coerceIn(2000, 5000), "frame" to obj("seq" to r.me.seq,
                "snapshot" to obj("events" to r.me.latest.values.filter { it.long("seq")!! > since }.sortedBy { it.long("seq") })))
        }
        on("GET /v1/realtime/ws", public = true) { r ->
            if (refuseSocket) throw ApiError(503, "UNAVAILABLE", "The realtime socket is refused")
            val account = (r.query["token"]?.let { realtimeTokens[it] } ?: r.account?.id)?.let { accounts[it] }
            MockResponse().withWebSocketUpgrade(Socket(account))
        }
    }

    private inner class Socket(val account: Account?) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (account == null) {
                webSocket.close(4401, "unauthorized"); return
            }
            synchronized(backend.lock) {
                account.sockets += webSocket
                account.latest.values.forEach { webSocket.send(it.toString()) }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = parseJson(text) as? JsonObject ?: return
            synchronized(backend.lock) {
                frame.objAt("ping")?.let {
                    webSocket.send(obj("pong" to obj("client_ts_ms" to it.long("client_ts_ms"), "server_ts_ms" to backend.now()),
                        "client_seq" to frame.long("client_seq")).toString())
                }
                frame.objAt("ack")?.long("seq")?.let { s -> account?.let { it.ackedSeq = maxOf(it.ackedSeq, s) } }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(backend.lock) { account?.sockets?.remove(webSocket) }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(backend.lock) { account?.sockets?.remove(webSocket) }
        }
    }

    // ---- life ---------------------------------------------------------------------------------

    private fun startOn(port: Int) {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        val period = (backend.stepMs / 4).coerceIn(50, 1000)
        ticker.scheduleAtFixedRate({ synchronized(backend.lock) { backend.tick() } }, period, period, TimeUnit.MILLISECONDS)
    }

    fun shutdown() {
        running.remove(baseUrl)
        ticker.shutdownNow()
        server.shutdown()
    }

    companion object {
        private val running = ConcurrentHashMap<String, StandInServer>()
        private val LEGAL_KINDS = listOf("TERMS", "PRIVACY", "DRIVER_TERMS")
        private const val MEDIA_MAX = 5
        private val COUNTRIES = listOf(Triple("UY", "Uruguay", "598"), Triple("AR", "Argentina", "54"), Triple("BR", "Brasil", "55"))

        /** A stored demo rider, so the app can sign in at once: phone +59899000001, password "standin-pass". */
        const val DEMO_PHONE = "+59899000001"
        const val DEMO_PASSWORD = "standin-pass"

        /**
         * Starts a stand-in on 127.0.0.1:[port] (0 = any free port) and returns its base URL, e.g.
         * "http://127.0.0.1:8088". [stepMs] is how long each ride phase lasts; quotes live [quoteTtlMs].
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, stepMs: Long = 5000, quoteTtlMs: Long = 120_000): String = launch(port, stepMs, quoteTtlMs).baseUrl

        @JvmStatic
        @JvmOverloads
        fun launch(port: Int = 0, stepMs: Long = 5000, quoteTtlMs: Long = 120_000, clock: () -> Long = System::currentTimeMillis): StandInServer {
            val s = StandInServer(Backend(stepMs, quoteTtlMs, clock))
            val demo = s.backend.register(DEMO_PHONE, DEMO_PASSWORD, "rider@standin.test", "Ana", "Demo", "es", "UY")
            demo.consents += listOf("TERMS", "PRIVACY").map { k -> legal(k, "es") }.map { d ->
                obj("policy_type" to d.str("kind"), "policy_version" to d.str("version"), "document_sha256" to d.str("sha256"),
                    "language" to d.str("language"), "read_to_end" to true, "accepted_at" to iso(clock()))
            }
            s.startOn(port)
            running[s.baseUrl] = s
            return s
        }

        @JvmStatic
        fun stop(baseUrl: String) {
            running[baseUrl.trimEnd('/')]?.shutdown()
        }

        /** The running stand-ins' ride whose driver takes calls on [channelId] (the driver's call_channel_id). */
        fun rideOnChannel(channelId: String): Pair<Backend, Ride>? = running.values.firstNotNullOfOrNull { s ->
            synchronized(s.backend.lock) { s.backend.rides.values.lastOrNull { "call_${it.tripId}" == channelId } }?.let { s.backend to it }
        }

        /** The port comes from the first argument, else -Dbackend.port, else 8088. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("backend.port")?.toIntOrNull() ?: 8088
            val stepMs = System.getProperty("backend.stepMs")?.toLongOrNull() ?: 5000
            val s = launch(port, stepMs)
            println("Stand-in backend at ${s.baseUrl} (realtime ${s.realtimeUrl}); demo rider $DEMO_PHONE / $DEMO_PASSWORD")
            Thread.currentThread().join()
        }

        private val legalCache = ConcurrentHashMap<String, JsonObject>()

        internal fun legal(kind: String, lang: String): JsonObject = legalCache.getOrPut("$kind/$lang") {
            val es = lang.startsWith("es")
            val title = when (kind) { "TERMS" -> if (es) "Términos de uso" else "Terms of use"; "PRIVACY" -> if (es) "Privacidad" else "Privacy"; else -> if (es) "Términos para conductores" else "Driver terms" }
            val sections = (1..3).map { n ->
                obj("heading" to "$n. $title", "blocks" to listOf(obj("kind" to "PARAGRAPH", "text" to "$title, ${if (es) "sección" else "section"} $n (stand-in text).")))
            }
            val text = JsonArray(sections).toString()
            obj("kind" to kind, "language" to if (es) "es" else "en", "title" to title, "version" to "2024-01",
                "sha256" to sha256(text.toByteArray()), "accept_label" to if (es) "Acepto" else "I agree", "sections" to sections)
        }

        /** A one-page PDF of the document's title and sections (Helvetica, one line a heading or block). */
        private fun pdf(doc: JsonObject): ByteArray {
            fun esc(t: String) = t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            val lines = listOf(doc.str("title") ?: "") + doc.arr("sections").map { it as JsonObject }.flatMap { s ->
                listOf(s.str("heading") ?: "") + s.arr("blocks").map { (it as JsonObject).str("text") ?: "" }
            }
            val text = "BT /F1 12 Tf 50 800 Td 16 TL " + lines.joinToString(" ") { "(${esc(it)}) Tj T*" } + " ET"
            val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

        private fun localities(country: String): List<JsonObject> {
            val cities = GridCity.generated().filter { it.countryCode == country }
            val names = cities.map { it.name to it.id } + listOf("Villa Norte", "Puerto Sur", "Colonia Este").map { "$it ($country)" to null }
            return names.mapIndexed { i, (n, cityId) -> obj("locality_id" to "loc_${country.lowercase()}_$i", "name" to n, "country_code" to country, "city_id" to cityId, "served" to (cityId != null)) }
        }

        /** Width and height of a PNG or JPEG, read from its header. */
        private fun imageSize(b: ByteArray): Pair<Int, Int>? = try {
            javax.imageio.ImageIO.read(b.inputStream())?.let { it.width to it.height }
        } catch (e: Exception) { null }

        /** A 25x25 pattern made from the code's hash, drawn as a PNG (a stand-in for the QR image). */
        private fun codePng(code: String): ByteArray {
            val bits = MessageDigest.getInstance("SHA-256").digest(code.toByteArray())
            val img = java.awt.image.BufferedImage(25 * 8, 25 * 8, java.awt.image.BufferedImage.TYPE_BYTE_BINARY)
            for (y in 0 until 25) for (x in 0 until 25) {
                val i = y * 25 + x
                val on = (bits[(i / 8) % bits.size].toInt() shr (i % 8)) and 1 == 1
                if (!on) for (dy in 0 until 8) for (dx in 0 until 8) img.setRGB(x * 8 + dx, y * 8 + dy, 0xffffff)
            }
            return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
        }
    }
}
