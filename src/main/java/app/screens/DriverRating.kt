package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.json.ApiResponses
import app.map.appColors
import i18n.FormatUtils
import kotlinx.serialization.json.JsonObject

/** The driver card's rating line. */
object DriverRating {
    /** "★ 4.8 (120)" from a rating summary (`rating`, `count`); nothing without a rating. */
    @JvmStatic
    @Composable
    fun ratingRow(rating: JsonObject?) {
        val value = ApiResponses.getDouble(rating, "rating") ?: return
        val count = ApiResponses.getLong(rating, "count")
        val text = "\u2605 " + FormatUtils.formatNumber(value, 1) + (if (count != null) " ($count)" else "")
        Text(text, color = appColors().muted, fontSize = 13.sp)
    }
}
