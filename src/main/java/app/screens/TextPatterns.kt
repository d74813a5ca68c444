package app.screens

/** Shared text patterns: [regex] matches runs of whitespace. */
object TextPatterns {
  @JvmField val regex = r3.h_2("\\s+")
}
