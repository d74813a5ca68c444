/*
 * Bridges a column-scoped composable to ScreenLambda, passing on the caller's column scope and the
 * current composer.
 */
package app.rider

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.payment.CityStore
import app.screens.ScreenLambda
import app.session.AppSession

/** The no-city panel: the first commit's ScreenLambda kind 7 (citySelectionContent). */
@Composable
fun ColumnScope.CityUnavailable(state: CityStore, core: AppSession, locateMe: (Boolean) -> Unit) {
  // The wrapped callback casts its untyped argument to Boolean before calling locateMe.
  ScreenLambda(state, core, i3.c_2 { locateMe(it as Boolean) }, 7).g(this, G.p_2.of(currentComposer), 0)
}
