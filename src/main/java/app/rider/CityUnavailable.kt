package app.rider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.json.jsonString
import app.map.Button
import app.map.ButtonStyle
import app.map.ErrorText
import app.payment.CityStore
import app.payment.StepDispatchAction
import app.session.AppSession
import app.support.RiderSupport.tr
import kotlinx.coroutines.launch

/**
 * No city could be found for the rider: the reason, a retry, locate-me, and the served cities to pick from when
 * the list is known.
 */
@Composable
fun CityUnavailable(state: CityStore, core: AppSession, locateMe: (Boolean) -> Unit) {
  Text(tr("rider.city.unavailable"))
  ErrorText(state.cityError.value)
  Button(tr("pick.me"), { locateMe(true) }, Modifier.fillMaxWidth(), style = ButtonStyle.PRIMARY, icon = "current-location")
  Button(tr("common.retry"), { StepDispatchAction(state, core, 2).a() }, Modifier.fillMaxWidth())
  for (city in state.cityList.value.orEmpty()) {
    val cityId = jsonString(city, "city_id") ?: continue
    Button(
        jsonString(city, "name") ?: cityId,
        { core.scope.launch { runCatching { state.loadCityBootstrap(core, cityId) } } },
        Modifier.fillMaxWidth(),
        style = ButtonStyle.GHOST,
    )
  }
}
