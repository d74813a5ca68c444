package app.screens

import androidx.compose.ui.Modifier

/** PaddingKt, under the name ScreenLambda2 gives it. */
object LayoutModifiers {
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): S.o_2 =
        androidx.compose.foundation.layout.a_2.g(m, horizontal, vertical)

    @JvmStatic fun paddingHorizontal(m: Modifier, horizontal: Float, vertical: Float, mask: Int): S.o_2 =
        androidx.compose.foundation.layout.a_2.h(m, horizontal, vertical, mask)
}
