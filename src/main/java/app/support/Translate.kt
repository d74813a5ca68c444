package app.support

/** The translation of this key, e.g. "search.limit".localized(). */
fun String.localized(): String = RiderSupport.localized(this)
