package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.geo.GeoPoint
import app.ui.LocationPickerScreen
import location.LocationFix
import traffic.Vehicle as MapMarker

/** The map pin picker of the home and the trip: the first commit's LocationPickerScreen. */
@Composable
fun PinPicker(
    kind: String,
    cityId: String,
    focus: GeoPoint,
    location: LocationFix?,
    onBack: () -> Unit,
    onConfirm: (GeoPoint, String?) -> Unit,
    marker: MapMarker? = null,
    onSearch: () -> Unit,
    onLocate: () -> Unit,
    busy: Boolean,
    notice: String? = null,
    error: Any? = null,
    onMenu: (() -> Unit)? = null,
    onSafety: (() -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
) = LocationPickerScreen(kind, cityId, focus, location, i3.a_2 { onBack() }, i3.e_2 { point, address -> onConfirm(point as GeoPoint, address as String?) },
    marker, i3.a_2 { onSearch() }, notice, error as Throwable?, onMenu?.let { i3.a_2 { it() } }, onSafety?.let { i3.a_2 { it() } },
    header?.let { O.a_2(-1, it, true) }, i3.a_2 { onLocate() }, busy, G.p_2.of(currentComposer), 0, 0, 0)
