package Z

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

/** PathEffect over an Android PathEffect. */
class l_2(effect: android.graphics.PathEffect) : PathEffect by effect.toComposePathEffect()
