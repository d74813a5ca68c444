package S3

import androidx.compose.runtime.Composable
import app.map.ButtonStyleType
import app.map.Pill
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The app's rating badge under its R8 holder name: the badge's label as a pill, nothing without one. */
object d_2 {
    @Composable
    @JvmStatic
    fun J(badge: JsonElement?) {
        val label = when (badge) {
            is JsonNull -> null
            is JsonPrimitive -> badge.content
            is JsonObject -> (badge["label"] as? JsonPrimitive)?.content
            else -> null
        } ?: return
        Pill(label, ButtonStyleType.OK)
    }
}
