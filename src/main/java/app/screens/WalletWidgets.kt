/*
 * RemoteImage fetches bytes through the session's API client, decodes them in the producer scope
 * and shows the bitmap in a fixed 220 dp box, with a spinner until it is there; formatAmount only
 * hands its arguments to FormatUtils.
 */
@file:JvmName("WalletWidgets")

package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.session.AppSession
import i18n.FormatUtils
import kotlinx.coroutines.CoroutineScope

/** An image on the API server (a QR code, a photo), fetched signed in and decoded by QrBitmapDecoder; [version] > 0 fetches it again. */
@Composable
fun RemoteImage(path: String, version: Int = 0) {
    // Keyed on path and version, so changing either (for example version 0 to 1) drops the running
    // fetch and starts another; the first value is null.
    val image by produceState<ImageBitmap?>(null, path, version) {
        // No session or no bytes leaves the value null, so the spinner stays.
        val bytes = AppSession.instance?.apiClient?.fetchBytes(path)
        @Suppress("UNCHECKED_CAST")
        value = bytes?.let { (QrBitmapDecoder(it, null) as suspend CoroutineScope.() -> Any?)(this) } as ImageBitmap?
    }
    Box(Modifier.size(220.dp), Alignment.Center) {
        val shown = image
        if (shown == null) CircularProgressIndicator() else Image(shown, null, Modifier.size(220.dp))
    }
}

fun formatAmount(minor: Long, unit: String?, unitValue: Long): String = FormatUtils.formatAmount(minor, unit, unitValue)
