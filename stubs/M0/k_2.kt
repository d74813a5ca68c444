package M0

import androidx.compose.ui.unit.LayoutDirection

/** LayoutDirection; [real] is the Compose value. */
enum class k_2(@JvmField val real: LayoutDirection) {
    Ltr(LayoutDirection.Ltr),
    Rtl(LayoutDirection.Rtl)
}
