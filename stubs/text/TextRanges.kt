package text

import kotlin.math.abs

/** TextRange accessors over the packed Long. */
object TextRanges {
    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun end(range: Long): Int = range.toInt()
    @JvmStatic fun length(range: Long): Int = abs(end(range) - start(range))
}
