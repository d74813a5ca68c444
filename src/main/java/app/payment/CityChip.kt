package app.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.json.jsonObject
import app.json.jsonString
import app.session.AppSession
import app.support.RiderSupport.tr
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** The current city's name as a chip; tapping it lists the served cities, and picking one loads that city. */
@Composable
fun CityChip(city: JsonObject, state: CityStore) {
  val core = AppSession.instance ?: return
  val open = remember { mutableStateOf(false) }
  val current = jsonObject(city, "city")
  Box {
    FilterChip(
        selected = false,
        onClick = { open.value = true },
        label = { Text(jsonString(current, "name") ?: tr("rider.city.change")) },
    )
    DropdownMenu(open.value, { open.value = false }) {
      for (item in state.cityList.value.orEmpty()) {
        val cityId = jsonString(item, "city_id") ?: continue
        DropdownMenuItem(
            { Text(jsonString(item, "name") ?: cityId) },
            {
              open.value = false
              core.scope.launch { runCatching { state.loadCityBootstrap(core, cityId) } }
            },
        )
      }
    }
  }
}
