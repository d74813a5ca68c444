package measure

/** ContentScale.Companion */
object LayoutColors {
    @JvmField val crop: p0.i_2 = p0.j_2.a
}
