package app.util

/** The brand shown on the map chip; the session sets it from the backend config. */
@Volatile
var currentBrand: String = "ridego"

fun brandName(): String = currentBrand
