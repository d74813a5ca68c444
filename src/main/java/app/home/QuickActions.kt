/*
 * Builds a column of map shortcuts at the right edge of the home screen from the shared HomeModel.
 * It shows a row of the rider's places drawn through ScreenContentLambda, then three MapButtons
 * that pass fixed keys to onScreen or call onSafety.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.json.jsonString
import app.map.SpaceM
import app.map.SpaceS
import app.screens.ScreenContentLambda
import app.support.RiderSupport.tr
import kotlinx.serialization.json.JsonObject

/**
 * The floating shortcuts on the home map: the rider's saved (not recent) places as one-tap destinations (ScreenContentLambda
 * case 7), wallet and promotions screens, and safety. Hidden while not [enabled].
 */
@Composable
fun BoxScope.QuickActions(
    enabled: Boolean,
    cityId: String,
    onScreen: (String) -> Unit,
    onSafety: () -> Unit,
    onShortcut: (JsonObject) -> Unit,
) {
  if (!enabled) return
  // Returns before any layout when there is no HomeModel instance or its home is null, so the
  // column never appears without one.
  val home = HomeModel.instance?.home ?: return
  Column(
      Modifier.align(Alignment.CenterEnd).padding(SpaceM),
      verticalArrangement = Arrangement.spacedBy(SpaceS),
  ) {
    val composer = G.p_2.of(currentComposer)
    // The places are read from home.places.value on each composition. Entries whose "kind" is
    // "RECENT" are dropped, while entries with no kind stay because jsonString then gives null.
    // The filtered list is copied into a new ArrayList before it is handed on.
    r.b_2.a(null, r.i_2.g(4f), r.i_2.g(4f), Int.MAX_VALUE, Int.MAX_VALUE, null,
        O.f_2.b(-1, ScreenContentLambda(ArrayList(home.places.value.filter { jsonString(it, "kind") != "RECENT" }), 7, home), composer), composer, 0)
    // Wallet and promotions both go through onScreen, with the keys "wallet" and "promos".
    MapButton("wallet", tr("menu.wallet")) { onScreen("wallet") }
    MapButton("promotion", tr("promo.title")) { onScreen("promos") }
    MapButton("shield", tr("rider.sos")) { onSafety() }
  }
}
