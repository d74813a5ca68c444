/*
 * Stand-in for the voice-call service and its audio (the call service and WebRTC's media and microphone cannot be
 * had here). A call on a trip's channel (the driver's call_channel_id) reaches the stand-in backend's driver of that
 * trip, who answers after [answerMs]; the media connects [connectMs] later. [driverRings] is the driver ringing the
 * rider: the call comes to the [listener] and the backend sends the trip.incoming_call notification. The microphone
 * opens while the app holds RECORD_AUDIO and [micBlocked] (the device's microphone switched off) is not set.
 */
package voice

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import backend.StandInServer
import backend.obj
import backend.str
import backend.with
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import org.webrtc.MediaStreamTrack

object VoiceService {
    @Volatile @JvmField var answerMs = 1500L
    @Volatile @JvmField var connectMs = 700L
    @Volatile @JvmField var micBlocked = false

    /** Gets each call as it moves: RINGING (an incoming call), CONNECTING, ACTIVE. */
    @Volatile var listener: ((JsonObject) -> Unit)? = null

    private val calls = ConcurrentHashMap<String, JsonObject>()
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stand-in-voice").apply { isDaemon = true } }

    fun openMicrophone(context: Context): MediaStreamTrack? =
        if (!micBlocked && context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) MediaStreamTrack() else null

    /** Calls the driver on [channelId]; nobody answers a channel without a driver. */
    fun dial(channelId: String): JsonObject {
        val call = newCall(channelId, "OUTGOING", "CALLING")
        if (StandInServer.rideOnChannel(channelId) != null) later(answerMs) { move(call.str("id")!!, "CALLING", "CONNECTING") }
        return call
    }

    fun answer(callId: String) = move(callId, "RINGING", "CONNECTING")

    fun end(callId: String) {
        calls.remove(callId)
    }

    /** The driver of the trip on [channelId] rings the rider; the call, or null when no trip has that channel. */
    fun driverRings(channelId: String): JsonObject? {
        val (backend, ride) = StandInServer.rideOnChannel(channelId) ?: return null
        val call = newCall(channelId, "INCOMING", "RINGING")
        synchronized(backend.lock) {
            backend.notify(ride.rider, "trip.incoming_call", "Incoming call", "${ride.driver.firstName} is calling",
                mapOf("trip_id" to ride.tripId, "call_id" to call.str("id")))
        }
        listener?.invoke(call)
        return call
    }

    private fun newCall(channelId: String, direction: String, status: String): JsonObject {
        val ride = StandInServer.rideOnChannel(channelId)?.second
        val call = obj("id" to "cl_" + UUID.randomUUID(), "channel_id" to channelId, "direction" to direction, "status" to status,
            "peer" to ride?.let { obj("user_id" to it.driver.userId, "first_name" to it.driver.firstName) })
        calls[call.str("id")!!] = call
        return call
    }

    private fun move(callId: String, from: String, to: String) {
        val call = calls[callId]?.takeIf { it.str("status") == from } ?: return
        val moved = call.with("status" to to)
        calls[callId] = moved
        listener?.invoke(moved)
        if (to == "CONNECTING") later(connectMs) { move(callId, "CONNECTING", "ACTIVE") }
    }

    private fun later(ms: Long, job: () -> Unit) {
        timer.schedule(job, ms, TimeUnit.MILLISECONDS)
    }
}
