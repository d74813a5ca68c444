package app.map

/** Colours of the drawn map itself (ARGB): ground, road casings and fills (level 0 = main roads), labels and their halo. */
enum class MapRenderState(
    @JvmField val background: Long,
    @JvmField val baseCasingColor: Long,
    @JvmField val baseFillColor: Long,
    @JvmField val casingColor: Long,
    @JvmField val fillColor: Long,
    @JvmField val labelColor: Long,
    @JvmField val haloColor: Long,
) {
    LIGHT(0xFFF2EFE9, 0xFFD9A74A, 0xFFFFD98C, 0xFFC8C2B8, 0xFFFFFFFF, 0xFF3C3C3C, 0xFFFFFFFF),
    DARK(0xFF1B1F24, 0xFF6B5426, 0xFF9C7A35, 0xFF11141A, 0xFF3A404A, 0xFFD8DCE2, 0xFF101317),
}
