/*
 * Builds the one-line label of a quote option (name, price, ETA) and shows it as a SelectableItem
 * row.
 */
@file:JvmName("ServiceItems")

package services

import androidx.compose.runtime.Composable
import app.json.jsonInt
import app.json.jsonObject
import app.json.jsonString
import app.map.SelectableItem
import app.support.RiderSupport
import i18n.FormatUtils
import kotlinx.serialization.json.JsonObject

/** One quote option: its service name, price and pickup ETA, as a row the rider selects. */
@Composable
fun serviceRow(option: JsonObject, selected: Boolean, onClick: () -> Any?) {
    val key = jsonString(option, "name_key")
    // A name_key without a translation falls back to service_class, and then to an empty name.
    val name = if (key != null && RiderSupport.has(key)) RiderSupport.tr(key) else jsonString(option, "service_class") ?: ""
    val total = jsonObject(option, "total")
    val price = total?.let { FormatUtils.formatMoney(it["amount"], jsonString(it, "currency")) }
    // Rounds seconds up to whole minutes: 61 s gives (61+59)/60 = 2 min, 60 s gives 1 min.
    val eta = jsonInt(option, "eta_s")?.let { "${(it + 59) / 60} min" }
    // A missing price or ETA is dropped, and so is an empty name, so no stray separators appear.
    SelectableItem(listOfNotNull(name, price, eta).filter { it.isNotEmpty() }.joinToString(" · "), selected, onClick)
}
