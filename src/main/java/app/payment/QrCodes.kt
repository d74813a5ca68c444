/*
 * Draws a QR code: ZXing encodes the text into a bit matrix once per text, and a 200 dp white
 * canvas paints each set module black.
 */
@file:JvmName("QrCodes")

package app.payment

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** The QR code of [text], black modules on white. */
@Composable
fun QrCode(text: String) {
    // Size 0×0 gives the smallest matrix, one cell per module, with a one-module quiet zone from
    // MARGIN.
    val matrix = remember(text) { QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 1)) }
    Canvas(Modifier.size(200.dp).background(Color.White)) {
        // For example, 21 modules plus two margin modules is 23, so a 600 px canvas gives cells of
        // about 26.1 px.
        val cell = size.width / matrix.width
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Light modules are not drawn; the white background shows through.
                if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
            }
        }
    }
}
