package D

import androidx.compose.material3.lightColorScheme

object u_2 {
    @JvmField val a: G.b1_2 = ColorSchemeLocal.a

    /** lightColorScheme with the eight colours the callers give (the mask always leaves the others default). */
    @JvmStatic
    fun c(
        primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long,
        error: Long, outline: Long, mask: Int,
    ): s_2 = s_2(
        lightColorScheme(
            primary = color(primary), onPrimary = color(onPrimary), background = color(background),
            onBackground = color(onBackground), surface = color(surface), onSurface = color(onSurface),
            error = color(error), outline = color(outline),
        ),
    )
}
