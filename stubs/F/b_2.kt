package F

import androidx.compose.material3.darkColorScheme

/** material3 dark colour tokens, packed, as darkColorScheme() holds them. */
object b_2 {
    private val dark = darkColorScheme()
    @JvmField val a = dark.errorContainer.value.toLong()
    @JvmField val b = dark.inverseOnSurface.value.toLong()
    @JvmField val c = dark.inversePrimary.value.toLong()
    @JvmField val d = dark.inverseSurface.value.toLong()
    @JvmField val e = dark.onError.value.toLong()
    @JvmField val f = dark.onErrorContainer.value.toLong()
    @JvmField val g = dark.onPrimaryContainer.value.toLong()
    @JvmField val h = dark.onSecondary.value.toLong()
    @JvmField val i = dark.onSecondaryContainer.value.toLong()
    @JvmField val j = dark.onSurfaceVariant.value.toLong()
    @JvmField val k = dark.onTertiary.value.toLong()
    @JvmField val l = dark.onTertiaryContainer.value.toLong()
    @JvmField val m = dark.outlineVariant.value.toLong()
    @JvmField val n = dark.primaryContainer.value.toLong()
    @JvmField val o = dark.scrim.value.toLong()
    @JvmField val p = dark.secondary.value.toLong()
    @JvmField val q = dark.secondaryContainer.value.toLong()
    @JvmField val r = dark.surfaceBright.value.toLong()
    @JvmField val s = dark.surfaceContainerHigh.value.toLong()
    @JvmField val t = dark.surfaceContainerHighest.value.toLong()
    @JvmField val u = dark.surfaceContainerLow.value.toLong()
    @JvmField val v = dark.surfaceContainerLowest.value.toLong()
    @JvmField val w = dark.surfaceDim.value.toLong()
    @JvmField val x = dark.surfaceContainer.value.toLong()
    @JvmField val y = dark.surfaceVariant.value.toLong()
    @JvmField val z = dark.tertiary.value.toLong()
    @JvmField val A = dark.tertiaryContainer.value.toLong()
}
