package app.rider

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.RiderSupport.tr

/** The red SOS button that opens the safety screen; [label] replaces the "SOS" text when given. */
@Composable
fun SosButton(onClick: () -> Unit, label: String?) {
  val description = tr("rider.sos")
  Box(
      Modifier.size(52.dp)
          .clip(CircleShape)
          .background(MaterialTheme.colorScheme.error)
          .clickable(onClick = onClick)
          .semantics { contentDescription = description },
      contentAlignment = Alignment.Center,
  ) {
    Text(label ?: "SOS", color = MaterialTheme.colorScheme.onError, fontWeight = FontWeight.Bold)
  }
}
