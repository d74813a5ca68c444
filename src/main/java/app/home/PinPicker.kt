package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.geo.GeoPoint
import traffic.Vehicle as MapMarker
import app.map.Banner
import app.map.Button
import app.map.ButtonStyle
import app.map.ButtonStyleType
import app.map.ErrorText
import app.map.Icon
import app.map.MapView
import app.map.SpaceL
import app.map.SpaceM
import app.map.appColors
import app.payment.ReverseGeocodeJob
import app.screens.ActionTask
import app.rider.SosButton
import app.session.AppSession
import app.support.RiderSupport.tr
import location.LocationFix

/**
 * Picks a point on the map for [kind] ("pickup" or "destination"): the pin sits at the map centre, its address is
 * looked up, and confirming hands the point and address to [onConfirm].
 */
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
) {
  val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
  BackHandler(onBack = onBack)
  val key = if (kind == "pickup") "pickup" else "dest"
  val center = remember { mutableStateOf<Any?>(focus) }
  val looking = remember { mutableStateOf<Any?>(false) }
  val address = remember { mutableStateOf<Any?>(null) }
  LaunchedEffect(center.value) { ReverseGeocodeJob(looking, center, address, cityId, core) }
  val recenter = remember { G.d0_2.of(mutableStateOf<Any?>(false)) }
  val markers = remember(location, marker) {
    listOfNotNull(
        location?.let { MapMarker("me", "me", tr("rider.pickup.here"), GeoPoint(it.longitude, it.latitude)) },
        marker,
    )
  }
  Column(Modifier.fillMaxSize()) {
    Box(Modifier.weight(1f).fillMaxWidth()) {
      MapView(cityId, markers, listOf(focus), "pick$kind", Modifier.fillMaxSize(), location, recenter) { center.value = it }
      Box(Modifier.align(Alignment.Center)) {
        Icon(kind, null, 36.dp, if (kind == "pickup") appColors().primary else appColors().destination)
      }
      Row(Modifier.fillMaxWidth().padding(SpaceM), verticalAlignment = Alignment.CenterVertically) {
        if (onMenu != null) {
          MapButton("menu", tr("common.menu"), onMenu)
        } else {
          MapButton("back", tr("common.back"), onBack)
        }
        header?.invoke()
        Spacer(Modifier.weight(1f))
        if (onSafety != null) SosButton(onSafety, null)
      }
      Box(Modifier.align(Alignment.BottomEnd).padding(SpaceM)) {
        MapButton("current-location", if (busy) tr("rider.pickup.locating") else tr("pick.me")) {
          ActionTask(i3.a_2 { onLocate() }, location, null, recenter).a()
        }
      }
    }
    Column(
        Modifier.fillMaxWidth().background(appColors().surface).padding(SpaceL),
        verticalArrangement = Arrangement.spacedBy(SpaceM),
    ) {
      Text(tr("pick.$key.title"))
      if (notice != null) Banner(notice, ButtonStyleType.WARN)
      ErrorText(error)
      val text = address.value as String?
      Text(
          when {
            looking.value == true -> tr("pick.looking")
            text != null -> text
            else -> tr("pick.noaddress")
          },
          color = appColors().textSecondary,
      )
      Button(
          tr("pick.$key.confirm"),
          { onConfirm(center.value as GeoPoint, text) },
          Modifier.fillMaxWidth(),
          style = ButtonStyle.PRIMARY,
          enabled = looking.value != true,
      )
      Button(tr("pick.search"), onSearch, Modifier.fillMaxWidth(), style = ButtonStyle.GHOST, icon = "search")
    }
  }
}
