package ui

import S.b_2

/** Alignment.Companion */
object Alignment {
    @JvmField val Center: S.g_2 = b_2.h
    @JvmField val topStart: S.g_2 = b_2.d
    @JvmField val CenterHorizontally = b_2.q as HorizontalAlignment
    @JvmField val centerHorizontally = b_2.q as HorizontalAlignment
    @JvmField val horizontalStart = b_2.p as HorizontalAlignment
    @JvmField val start = b_2.p as HorizontalAlignment
    @JvmField val CenterVertically = b_2.n as VerticalAlignment
    @JvmField val centerVertically = b_2.n as VerticalAlignment
    @JvmField val verticalCenter = b_2.n as VerticalAlignment
    @JvmField val Top = b_2.m as VerticalAlignment
    @JvmField val verticalTop = b_2.m as VerticalAlignment
}
