package app.map

/** Road type to rank (1 main, 2 secondary); types not listed rank 3. */
object SegmentTypeMapping {
    @JvmField
    val TABLE: Map<String, Int> = mapOf(
        "motorway" to 1, "trunk" to 1, "primary" to 1,
        "motorway_link" to 2, "trunk_link" to 2, "primary_link" to 2, "secondary" to 2, "tertiary" to 2,
    )
}
