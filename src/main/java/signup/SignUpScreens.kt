@file:JvmName("SignUpScreens")

package signup

import androidx.compose.runtime.Composable
import app.helpers.AppHelpers
import app.json.str
import app.map.Button
import app.map.ButtonStyle
import app.screens.ActionState
import app.session.AppSession
import app.support.RiderSupport.tr

/** The current step's fields with its own next button (ActionHandler 0). */
@Composable
fun stepContent(form: ActionState) {
  val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
  StepFields(form, core, form.config.str("brand") ?: "ridego", {})
}

/** The way back from the current step (ActionHandler 1); none on the first step or past the form. */
@Composable
fun stepActions(form: ActionState) {
  if (form.step == "steps" && form.stepIndex > 0) Button(tr("common.back"), { form.back() }, style = ButtonStyle.GHOST, fillWidth = true)
}

@Composable
fun StepFields(state: ActionState, core: AppSession, brand: String, onBack: () -> Unit) {
  when (state.steps[state.stepIndex.coerceIn(0, state.steps.size - 1)]) {
    "you" -> AppHelpers.YouStep(state, core, brand, onBack)
    "place" -> AppHelpers.PlaceStep(state, core)
    "docs" -> AppHelpers.DocumentsStep(state)
    "vehicle" -> AppHelpers.VehicleStep(state)
    "terms" -> AppHelpers.TermsStep(state, core)
  }
}
