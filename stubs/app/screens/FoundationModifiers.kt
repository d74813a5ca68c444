package app.screens

import androidx.compose.ui.Modifier

/** ClickableKt, under the name ScreenLambda2 gives it. */
object FoundationModifiers {
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, label: String?, role: y0.g_2?, onClick: Function0<*>, mask: Int): S.o_2 =
        androidx.compose.foundation.a_2.e(m, enabled, label, role, onClick, mask)
}
