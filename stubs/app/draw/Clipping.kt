package app.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip */
object Clipping {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): S.o_2 = S.o_2.of(S.o_2.unwrap(modifier).clip(shape))
}
