package text

/** Stand-in for Compose's internal MultiParagraph ParagraphInfo: one paragraph's index and line ranges and extent. */
class ParagraphInfo(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val startLineIndex: Int,
    @JvmField val endLineIndex: Int,
    @JvmField val top: Float,
    @JvmField val bottom: Float,
)
