package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlinx.serialization.json.JsonObject

/** The change-city button: the first commit's CityChangeLambda kind 0 (clearing the city shows the city list). */
@Composable
fun CityChip(city: JsonObject, state: CityStore) {
  CityChangeLambda(city, state, 0).h(G.p_2.of(currentComposer), 0)
}
