package app.rider

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.geo.GeoPoint
import app.map.Icon
import app.support.RiderSupport.tr

/** Top-bar actions of the home screens: the menu and SOS (without a known position). */
@Composable
fun RowScope.MenuActions(onMenu: () -> Unit, onSafety: (GeoPoint?) -> Unit) {
  IconButton(onMenu) { Icon("menu", tr("common.menu"), 24.dp) }
  SosButton({ onSafety(null) }, null)
}
