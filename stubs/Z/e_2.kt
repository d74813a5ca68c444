package Z

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

/** AndroidCanvas_androidKt */
object e_2 {
    @JvmStatic fun a(canvas: Canvas): android.graphics.Canvas = t_2.unwrap(canvas).nativeCanvas
}
