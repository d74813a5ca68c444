/*
 * Small composables for the signup screens. CountryList and SignupSteps hand their arguments to
 * ScreenLambda2 and FlowScreenLambda and invoke the result with the current composer, so the real
 * layout lives in those screen objects. ServedCityCard and TermsReader write to the shared
 * ActionState: the card clears the chosen locality, and the reader sets readToEnd once the terms
 * have been scrolled through.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.helpers.AppHelpers
import app.json.str
import app.map.Button
import app.map.ButtonStyle
import app.map.Hint
import app.screens.ActionState
import app.screens.FlowScreenLambda
import app.screens.ScreenLambda2
import app.session.AppSession
import app.support.RiderSupport.tr
import kotlinx.serialization.json.JsonObject

/** The country picker's body: ScreenLambda2 case 5. */
@Composable
fun CountryList(state: ActionState, brand: String, core: AppSession, filter: MutableState<String>, open: MutableState<Boolean>) {
  ScreenLambda2(state, brand, core, G.d0_2.of(filter), G.d0_2.of(open)).invoke(r.t_2.b, G.p_2.of(currentComposer), 0)
}

/** The chosen locality, with a way to choose another one. */
@Composable
fun ColumnScope.ServedCityCard(state: ActionState, locality: JsonObject) {
  // A locality without a name still renders, as an empty line, and the state line appears only
  // when the object has one.
  Text(locality.str("name") ?: "", fontWeight = FontWeight.SemiBold)
  locality.str("state")?.let { Hint(it) }
  // Clears servedCity together with locality so that no city stays attached after its locality is
  // dropped.
  Button(tr("su.city.search"), {
    state.locality = null
    state.servedCity = null
  }, style = ButtonStyle.GHOST)
}

/** The terms text in a bounded scroller; reaching its end marks the document as read to the end. */
@Composable
fun TermsReader(state: ActionState, terms: JsonObject) {
  val scroll = rememberScrollState()
  // The effect reruns whenever the terms, the position or the scroll range change. It only ever
  // sets readToEnd to true. Terms short enough to fit have value 0 and maxValue 0, so they count
  // as read at once.
  LaunchedEffect(terms, scroll.value, scroll.maxValue) {
    if (scroll.value >= scroll.maxValue) state.readToEnd = true
  }
  // Capping the height at 360 dp makes longer terms scroll, and that scrolling gives maxValue its
  // range.
  Box(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
    Column(Modifier.verticalScroll(scroll), Arrangement.spacedBy(6.dp)) {
      AppHelpers.TermsDocument(terms)
    }
  }
}

/** The signup body by stage: FlowScreenLambda mode 0. */
@Composable
fun SignupSteps(
  state: ActionState,
  isDriver: Boolean,
  brand: String,
  onDone: (String) -> Unit,
  core: AppSession,
  onBack: () -> Unit,
  steps: List<String>,
) {
  // The finishing callback casts whatever it receives to String before passing it to onDone.
  FlowScreenLambda(state, isDriver, brand, i3.c_2 { onDone(it as String) }, core, i3.a_2 { onBack() }, steps)
    .invoke(r.t_2.b, G.p_2.of(currentComposer), 0)
}
