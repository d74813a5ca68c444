package app.modifier

import S.b_2

/** Alignment.Companion */
object Alignments {
    @JvmField val center: S.g_2 = b_2.h
    @JvmField val centerVertically = b_2.n as VerticalAlignment
    @JvmField val start: S.e_2 = b_2.p
}
