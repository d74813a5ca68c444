package app

import app.json.jsonObjectOf
import app.screens.ImageCacheHolder
import app.support.RiderSupport.tr
import backend.StandInServer
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Instant
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A photo in the trip chat larger than the screen is shown decoded at most 1600 px a side; one kept on another host is fetched without the rider's token. */
class ChatImageTest : RideJobs() {
    @Test
    fun largeChatPhotoShowsScaledDown() {
        val server = StandInServer.launch(port = 0, stepMs = 10_000)
        riderHome(server) { decor ->
            requestRideTo(decor, "Calle 9")
            expect(decor, tr("rtrip.coming"))
            val ride = server.backend.rides.values.single()
            // A blank 4000×3000 PNG, so its longer side is well over the 1600 px limit checked at
            // the end.
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            val photo = jsonObjectOf("attachment_id" to "att_big", "kind" to "PHOTO", "content_type" to "image/png", "expired" to false,
                "url" to "/v1/trips/${ride.tripId}/chat/attachments/att_big")
            val tokens = mutableListOf<String?>()
            // Port 0 lets the system choose a free port; the far photo's URL reads it back from
            // elsewhere.address.
            val elsewhere = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/far.png") { ex ->
                    synchronized(tokens) { tokens += ex.requestHeaders.getFirst("Authorization") }
                    ex.sendResponseHeaders(200, png.size.toLong())
                    ex.responseBody.use { it.write(png) }
                }
                start()
            }
            val far = jsonObjectOf("attachment_id" to "att_far", "kind" to "PHOTO", "content_type" to "image/png", "expired" to false,
                "url" to "http://localhost:${elsewhere.address.port}/far.png")
            // Both messages and the attachment bytes are added while holding the backend's lock.
            synchronized(server.backend.lock) {
                ride.attachments["att_big"] = photo to png
                ride.messages += jsonObjectOf("message_id" to "msg_big", "trip_id" to ride.tripId, "sender_role" to "DRIVER",
                    "kind" to "PHOTO", "attachment" to photo, "created_at" to Instant.now().toString())
                ride.messages += jsonObjectOf("message_id" to "msg_far", "trip_id" to ride.tripId, "sender_role" to "DRIVER",
                    "kind" to "PHOTO", "attachment" to far, "created_at" to Instant.now().toString())
            }
            click(decor, tr("chat.open"))
            // Both attachment ids in the cache means both downloads finished, so the token list is
            // complete.
            waitFor(decor) { ImageCacheHolder.cache.get("att_big") != null && ImageCacheHolder.cache.get("att_far") != null }
            elsewhere.stop(0)
            // listOf(null) means one request with no Authorization header. A second fetch, or a
            // sent token, fails the test.
            assertEquals("the photo elsewhere, fetched once without a token", listOf(null), synchronized(tokens) { tokens.toList() })
            val shown = (ImageCacheHolder.cache.get("att_big") as Z.h_2?)?.a
            // Null, a zero side or a side over 1600 all fail.
            assertTrue("decoded ${shown?.width}x${shown?.height}", shown != null && maxOf(shown.width, shown.height) in 1..1600)
        }
    }
}
