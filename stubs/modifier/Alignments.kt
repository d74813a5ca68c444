package modifier

import androidx.compose.ui.Alignment

/** Alignment.Companion */
object Alignments {
    @JvmField val START: Alignment.Horizontal = S.b_2.p
    @JvmField val TOP: Alignment.Vertical = S.b_2.m
}
