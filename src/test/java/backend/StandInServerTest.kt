package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StandInServerTest {
    private var now = 1_700_000_000_000L
    private val server = StandInServer.launch(port = 0, stepMs = 1000, quoteTtlMs = 60_000, clock = { now })
    private val http = OkHttpClient()
    private var token: String? = null

    @After fun stop() = server.shutdown()

    private fun call(spec: String, body: String? = null): Pair<Int, JsonObject?> {
        val (method, path) = spec.split(" ")
        val req = Request.Builder().url(server.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { req.header("Authorization", "Bearer $it") }
        http.newCall(req.build()).execute().use { r ->
            val text = r.body!!.string()
            val json = if (text.isBlank()) null else Json.parseToJsonElement(text).let { it as? JsonObject ?: JsonObject(mapOf("list" to it)) }
            return r.code to json
        }
    }

    private fun ok(spec: String, body: String? = null) = call(spec, body).also { assertTrue("$spec: $it", it.first in 200..299) }.second!!
    private fun JsonObject.s(name: String) = this[name]!!.jsonPrimitive.content

    private fun signUp() {
        val r = ok("POST /v1/auth/register/rider", """{"phone":"+59899123456","password":"secret-123","first_name":"Eva","locale":"es"}""")
        token = r["tokens"]!!.jsonObject.s("access_token")
    }

    private fun quote(toLat: Double) = ok(
        "POST /v1/rider/quotes",
        """{"pickup":{"point":{"lat":-34.915,"lng":-56.185}},"dropoff":{"point":{"lat":$toLat,"lng":-56.175}},"promo_code":""}""",
    )

    @Test fun signInGatesAndErrorsAndPlaces() {
        val (status, body) = call("GET /v1/rider/places")
        assertEquals(401, status)
        assertEquals("UNAUTHORIZED", body!!["error"]!!.jsonObject.s("code"))
        assertEquals("NOT_FOUND", call("GET /v1/no/such/path").second!!["error"]!!.jsonObject.s("code"))
        signUp()
        ok("POST /v1/rider/places", """{"kind":"HOME","label":"Casa","location":{"lat":-34.91,"lng":-56.18},"address":null}""")
        val places = ok("GET /v1/rider/places")["list"] as JsonArray
        assertEquals("Casa", places.single().jsonObject.s("label"))
        assertTrue(places.single().jsonObject.s("address").startsWith("Calle"))
    }

    @Test fun quotePriceFollowsDistanceAndExpires() {
        signUp()
        val near = quote(-34.912)
        val far = quote(-34.895)
        assertTrue(far["distance_m"]!!.jsonPrimitive.long > near["distance_m"]!!.jsonPrimitive.long)
        assertTrue(far["total"]!!.jsonObject["amount"]!!.jsonPrimitive.long > near["total"]!!.jsonObject["amount"]!!.jsonPrimitive.long)
        now += 61_000
        val (status, body) = call("POST /v1/rider/requests", """{"quote_id":"${far.s("quote_id")}","payment_method_type":"CASH","payment_method_id":"cash"}""")
        assertEquals(409, status)
        assertEquals("QUOTE_EXPIRED", body!!["error"]!!.jsonObject.s("code"))
    }

    @Test fun rideMovesThroughStatesChatsAndCancels() {
        signUp()
        fun request(): String {
            val q = quote(-34.9)
            return ok("POST /v1/rider/requests", """{"quote_id":"${q.s("quote_id")}","payment_method_type":"ABTX","payment_method_id":"wallet"}""").s("ride_request_id")
        }
        val first = request()
        assertEquals("SEARCHING", ok("GET /v1/rider/requests/$first").s("state"))
        now += 1000
        val trip = ok("GET /v1/rider/trips/$first")
        assertEquals("DRIVER_EN_ROUTE", trip.s("state"))
        val tripId = trip.s("trip_id")
        ok("POST /v1/trips/$tripId/chat/messages", """{"client_msg_id":"m1","body":"Estoy en la puerta"}""")
        val chat = ok("GET /v1/trips/$tripId/chat")["messages"] as JsonArray
        assertEquals("Estoy en la puerta", chat.single().jsonObject.s("body"))
        val cancelled = ok("POST /v1/rider/trips/$tripId/cancel", """{"command_id":"k1","reason":"CHANGED_MIND"}""")
        assertEquals("CANCELLED" to "RIDER", cancelled.s("state") to cancelled.s("cancel_actor"))

        val second = request()
        val states = mutableListOf<String>()
        repeat(12) {
            now += 1000
            call("GET /v1/rider/trips/$second").second?.get("state")?.jsonPrimitive?.content?.let { if (states.lastOrNull() != it) states += it }
        }
        assertEquals(listOf("DRIVER_EN_ROUTE", "DRIVER_ARRIVED", "IN_PROGRESS", "COMPLETED"), states)
        val done = ok("GET /v1/rider/trips/$second")
        assertEquals("SETTLED", done["payment"]!!.jsonObject.s("state"))
        val events = ok("GET /v1/realtime/poll")["frame"]!!.jsonObject["snapshot"]!!.jsonObject["events"] as JsonArray
        assertTrue(events.any { it.jsonObject.s("type") == "TripState" && it.jsonObject["payload"]!!.jsonObject.s("state") == "COMPLETED" })
    }
}
