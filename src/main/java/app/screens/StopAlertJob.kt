/*
 * Drives the incoming-call alert: it loops tone plus vibration until cancelled, or stops any tone
 * and vibration when the call isn't incoming.
 */
package app.screens

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.ui.toneGenerator
import app.ui.vibratePattern
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import notify.CallState
import call.CallPhase as CallStatus

/** While the call is incoming, plays a tone and vibrates every 2.5 s; otherwise silences both. */
suspend fun StopAlertJob(context: Context, tripState: MutableState<CallState>) = if (tripState.value.status == CallStatus.INCOMING) {
    // The loop has no exit; it ends only when the coroutine is cancelled, which delay checks.
    while (true) {
        try {
            (toneGenerator ?: ToneGenerator(AudioManager.STREAM_NOTIFICATION, 85).also { toneGenerator = it })
                .startTone(23, 1500)
        } catch (_: RuntimeException) {
            // Dropping the shared generator makes the next pass build a new one.
            toneGenerator = null
        }
        context.vibratePattern(longArrayOf(0L, 400L, 250L, 400L))
        // The tone lasts 1500 ms and the vibration pattern spans 0+400+250+400 = 1050 ms, so each
        // 2500 ms cycle leaves a gap before the next.
        delay(2500)
    }
} else try {
    toneGenerator?.stopTone()
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (context.getSystemService(VibratorManager::class.java))?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService("vibrator") as? Vibrator
    }
    @Suppress("DEPRECATION")
    vibrator?.cancel()
} catch (_: RuntimeException) {
}
