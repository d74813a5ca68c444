package S

import androidx.compose.ui.Alignment

/** Alignment.Horizontal */
interface e_2 : Alignment.Horizontal {
    companion object {
        @JvmStatic fun of(a: Alignment.Horizontal): e_2 = a as? e_2 ?: H(a)
    }
}

/** Alignment.Vertical */
interface f_2 : Alignment.Vertical {
    companion object {
        @JvmStatic fun of(a: Alignment.Vertical): f_2 = a as? f_2 ?: V(a)
    }
}

/** Alignment */
interface g_2 : Alignment {
    companion object {
        @JvmStatic fun of(a: Alignment): g_2 = a as? g_2 ?: A(a)
    }
}

private class H(val a: Alignment.Horizontal) : e_2, ui.HorizontalAlignment, Alignment.Horizontal by a {
    override fun equals(other: Any?) = a == (other as? H)?.a ?: other
    override fun hashCode() = a.hashCode()
}

private class V(val a: Alignment.Vertical) : f_2, ui.VerticalAlignment, app.modifier.VerticalAlignment,
    Alignment.Vertical by a {
    override fun equals(other: Any?) = a == (other as? V)?.a ?: other
    override fun hashCode() = a.hashCode()
}

private class A(val a: Alignment) : g_2, Alignment by a {
    override fun equals(other: Any?) = a == (other as? A)?.a ?: other
    override fun hashCode() = a.hashCode()
}

/** Alignment.Companion */
object b_2 {
    /**
     * Only ten of the fifteen constants of Compose's Alignment.Companion are here: TopCenter,
     * TopEnd, BottomStart, BottomEnd and Bottom have no field.
     */
    @JvmField val d: g_2 = A(Alignment.TopStart)
    @JvmField val g: g_2 = A(Alignment.CenterStart)
    @JvmField val h: g_2 = A(Alignment.Center)
    @JvmField val i: g_2 = A(Alignment.CenterEnd)
    @JvmField val k: g_2 = A(Alignment.BottomCenter)
    @JvmField val m: f_2 = V(Alignment.Top)
    @JvmField val n: f_2 = V(Alignment.CenterVertically)
    @JvmField val p: e_2 = H(Alignment.Start)
    @JvmField val q: e_2 = H(Alignment.CenterHorizontally)
    @JvmField val r: e_2 = H(Alignment.End)
}
