package app.rider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.json.jsonString
import app.map.Button
import app.map.ButtonStyle
import app.map.ChipSelect
import app.payment.PlaceSaver
import app.session.AppSession
import app.support.RiderSupport.tr
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** Saves [place] as HOME, WORK or a favourite; on success the list is reloaded and the dialog closed. */
@Composable
fun SavePlaceForm(place: JsonObject, core: AppSession, onPlacesChanged: () -> Unit, placeToSave: MutableState<JsonObject?>) {
  val kind = remember { mutableStateOf("FAVORITE") }
  val saving = remember { mutableStateOf(false) }
  Text(jsonString(place, "name") ?: jsonString(place, "address") ?: "")
  ChipSelect(
      listOf("HOME", "WORK", "FAVORITE"),
      kind.value,
      { tr("rider.places." + (it as String).lowercase()) },
      { kind.value = it as String },
  )
  Button(
      tr("rider.places.save"),
      {
        saving.value = true
        core.scope.launch {
          PlaceSaver(place, core, kind.value) {
                onPlacesChanged()
                placeToSave.value = null
              }
              .invoke()
          saving.value = false
        }
      },
      Modifier.fillMaxWidth(),
      style = ButtonStyle.PRIMARY,
      loading = saving.value,
  )
}
