package app.util

import app.map.SegmentTypeMapping

/** Rank of a road type for drawing and labelling: 1 main roads, 2 secondary, 3 the rest. */
fun roadRank(type: String?): Int = SegmentTypeMapping.TABLE[type?.lowercase()] ?: 3
