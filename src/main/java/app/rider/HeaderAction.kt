package app.rider

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.support.RiderSupport.tr

/** A text action in a screen's top bar; "skip" unless [label] says otherwise. */
@Composable
fun HeaderAction(label: String? = null, onClick: () -> Unit) {
  TextButton(onClick) { Text(label ?: tr("common.skip")) }
}
