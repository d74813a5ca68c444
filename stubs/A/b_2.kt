package A

/** MinLinesConstrainer: layout inputs (direction, style, density, font resolver); [h] holds the last one built. */
class b_2(
    @JvmField val a: M0.k_2,
    @JvmField val b: A0.L_2,
    @JvmField val c: M0.c_2,
    @JvmField val d: F0.d_2,
) {
    companion object {
        @JvmField var h: b_2? = null
    }
}
