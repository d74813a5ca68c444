package app.round

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** CircleShape */
object RoundShapes {
    @JvmField val circle: Shape = CircleShape
}
