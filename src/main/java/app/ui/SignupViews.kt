package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.AppHelpers
import app.json.ApiResponses
import app.json.str
import app.map.Banner
import app.map.Button
import app.map.ButtonStyle
import app.map.ButtonStyleType
import app.map.Hint
import app.map.Spinner
import app.map.TextField
import app.map.appColors
import app.screens.ActionState
import app.session.AppSession
import app.support.RiderSupport.tr
import kotlinx.serialization.json.JsonObject
import signup.StepFields

/** The country picker's body: a filter field, then the matching countries, operated ones first. */
@Composable
fun CountryList(state: ActionState, brand: String, core: AppSession, filter: MutableState<String>, open: MutableState<Boolean>) {
  TextField(tr("su.city.search").substringBefore(','), filter.value, { filter.value = it })
  val countries = state.countries.value
  if (countries == null) {
    Spinner()
    return
  }
  val key = AppHelpers.searchKey(filter.value)
  val matching = countries.filter { key.isEmpty() || AppHelpers.searchKey(it.str("name") ?: "").contains(key) }
  val (operated, others) = matching.partition { ApiResponses.getBoolean(it, "operated") }
  if (operated.isNotEmpty()) Hint(tr("su.country.operated", "brand" to brand))
  for (country in operated + others) {
    Text(
      country.str("name") ?: "",
      AppHelpers.clipToShape(Modifier.fillMaxWidth(), RoundedCornerShape(10.dp))
        .background(appColors().surfaceAlt)
        .clickable {
          AppHelpers.selectCountry(state, core, country)
          open.value = false
        }
        .padding(horizontal = 12.dp, vertical = 10.dp),
    )
  }
}

/** The chosen locality, with a way to choose another one. */
@Composable
fun ColumnScope.ServedCityCard(state: ActionState, locality: JsonObject) {
  Text(locality.str("name") ?: "", fontWeight = FontWeight.SemiBold)
  locality.str("state")?.let { Hint(it) }
  Button(tr("su.city.search"), {
    state.locality = null
    state.servedCity = null
  }, style = ButtonStyle.GHOST)
}

/** The terms text in a bounded scroller; reaching its end marks the document as read to the end. */
@Composable
fun TermsReader(state: ActionState, terms: JsonObject) {
  val scroll = rememberScrollState()
  LaunchedEffect(terms, scroll.value, scroll.maxValue) {
    if (scroll.value >= scroll.maxValue) state.readToEnd = true
  }
  Box(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
    Column(Modifier.verticalScroll(scroll), Arrangement.spacedBy(6.dp)) {
      AppHelpers.TermsDocument(terms)
    }
  }
}

/** The signup body by stage: the done notice, the driver's upload progress, or the current step. */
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
  when (state.step) {
    "done" -> {
      Text(tr(if (isDriver) "su.done.driver.title" else "su.done.rider.title"), fontSize = 20.sp, fontWeight = FontWeight.Bold)
      val text = when {
        !isDriver -> "su.done.rider"
        state.waitlisted -> "su.done.driver.waiting"
        else -> "su.done.driver.review"
      }
      Banner(tr(text, "brand" to brand), ButtonStyleType.OK)
      Button(tr("su.go.login"), { onDone(state.phoneE164) }, style = ButtonStyle.PRIMARY, fillWidth = true)
    }
    "work" -> AppHelpers.WorkProgress(state, core)
    else -> {
      val config = state.config
      if (config != null && !ApiResponses.getFlag(config, if (isDriver) "drivers_open" else "riders_open")) {
        Banner(tr(if (isDriver) "su.closed.driver" else "su.closed.rider"), ButtonStyleType.INFO)
        Button(tr("common.back"), onBack, fillWidth = true)
        return
      }
      val index = state.stepIndex.coerceIn(0, steps.size - 1)
      if (steps.size > 1) {
        Text(
          tr("su.step.of", "n" to index + 1, "total" to steps.size) + " \u00b7 " + tr("su.step.".plus(steps[index])),
          color = appColors().muted, fontSize = 13.sp,
        )
      }
      StepFields(state, core, brand, onBack)
    }
  }
}
