package geometry

/** Two Ints packed in a Long; DEFAULT packs (0, 0). */
object PackedInts {
    const val DEFAULT: Long = 0L
}
