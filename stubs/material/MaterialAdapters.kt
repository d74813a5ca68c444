@file:JvmName("MaterialAdapters")

package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

@Composable
@JvmName("circularProgress")
fun circularProgressAdapter(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int) {
    // A 0 color (packed Color.Transparent) or 0 width gives the default, not a transparent or
    // zero-width stroke.
    CircularProgressIndicator(
        modifier ?: Modifier,
        if (color == 0L) ProgressIndicatorDefaults.circularColor else D.color(color),
        if (strokeWidth == 0f) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
        if (trackColor == 0L) ProgressIndicatorDefaults.circularIndeterminateTrackColor else D.color(trackColor),
        when (strokeCap) {
            0 -> StrokeCap.Butt
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
        },
    )
}
