package app.util

import app.json.ApiResponses
import app.session.AppSession
import app.session.LoadedConfig

/** The app's name (the bootstrap's `brand`), shown on the map chip and under the menu. */
fun brandName(): String = ApiResponses.string((AppSession.instance?.sessionState?.value as? LoadedConfig)?.data, "brand") ?: "ridego"
