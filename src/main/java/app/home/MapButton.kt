package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.map.Icon
import app.map.appColors

/** A round 52 dp icon button floating on the map. */
@Composable
internal fun MapButton(icon: String, contentDescription: String?, onClick: () -> Unit) {
  Box(
      Modifier.size(52.dp).clip(CircleShape).background(appColors().surface).clickable(onClick = onClick),
      contentAlignment = Alignment.Center,
  ) {
    Icon(icon, contentDescription, 24.dp)
  }
}
