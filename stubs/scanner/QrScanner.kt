/*
 * Stand-in for the camera QR scanner (no camera here, GUIDE decision 6): instead of a preview it
 * shows a dark frame with a note, and hands on each text given to [QrScanner.scan] (by a test or
 * the start command) as if the camera had read it.
 */
package scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.channels.Channel

object QrScanner {
    private val scans = Channel<String>(Channel.UNLIMITED)

    /** Queues [text] as the next code the scanner reads. */
    @JvmStatic
    fun scan(text: String) {
        scans.trySend(text)
    }

    @JvmStatic
    @Composable
    fun Content(modifier: Modifier, onResult: (String) -> Any?, onFailure: () -> Any?) {
        val deliver = rememberUpdatedState(onResult)
        LaunchedEffect(Unit) {
            for (text in scans) deliver.value(text)
        }
        Box(modifier.background(Color.Black), Alignment.Center) {
            Text("Camera stand-in: no camera here", color = Color.White)
        }
    }
}
