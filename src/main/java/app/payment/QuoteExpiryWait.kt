package app.payment

import app.json.ApiResponses
import androidx.compose.runtime.MutableState
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject as FieldMap

// Waits until shortly before the quote expires (at least 5 s), then bumps the retry counter.
suspend fun QuoteExpiryWait(quoteState: MutableState<FieldMap?>, payTry: G.i0_2) {
    val expiresAt = ApiResponses.stringField(quoteState.value, "expires_at") ?: return
    val waitTime = try {
        val expiryMillis = Instant.parse(expiresAt).toEpochMilli()
        val delta = expiryMillis - System.currentTimeMillis()
        // Expiry 10 s away gives 8000 ms, and a past expiry still waits 5000 ms.
        Math.max(5000L, delta - 2000)
    } catch (e: Exception) {
        // An unparsable timestamp means no wait and no retry bump.
        return
    }
    delay(waitTime)
    payTry.intValue = payTry.intValue + 1
}
