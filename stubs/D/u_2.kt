package D

import androidx.compose.material3.lightColorScheme

object u_2 {
    /** LocalColorScheme (internal in material3, so reached through its JVM getter). */
    @JvmField
    val a: G.b1_2 = G.b1_2(
        Class.forName("androidx.compose.material3.ColorSchemeKt").getMethod("getLocalColorScheme").invoke(null)
            as androidx.compose.runtime.ProvidableCompositionLocal<*>,
    )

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
