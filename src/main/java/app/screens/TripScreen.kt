package app.screens

/** The shared whitespace pattern, under the name ResetStateAction reads (TripScreenKt.SHARED). */
@JvmField
val SHARED = TextPatterns.regex
