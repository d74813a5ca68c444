package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The map's colour set (the map controls, chips and route outlines), from a theme palette and the brand colour. */
class RouteStyle(palette: ThemePalette, brandColor: Int?, @JvmField val dark: Boolean) {
    val surface = Color(palette.surface)
    val onSurface = Color(palette.textPrimary)
    val outline = Color(palette.outline)
    val icon = Color(palette.textSecondary)
    val brand = if (brandColor != null) Color(brandColor) else Color(palette.accent)
    val brandBrush: Brush = Brush.horizontalGradient(listOf(brand, brand.copy(alpha = 0.8f)))
    val onBrand = if (brand.luminance() > 0.45f) Color.Black else Color.White

    /** Rim drawn under outlined routes (packed Compose colour). */
    @JvmField val outlineColor: Long = (if (dark) Color(0xFF0B0D10) else Color.White).value.toLong()
}

val LocalMapColors = staticCompositionLocalOf { RouteStyle(ColorPalettes.LightPalette, null, false) }

val mapColors: RouteStyle
    @Composable @ReadOnlyComposable get() = LocalMapColors.current
