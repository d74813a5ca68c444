package actions

import androidx.compose.runtime.Composable
import app.helpers.AppHelpers
import app.screens.ActionState
import app.session.AppSession

/** The place step's rows, under the names the Java restart lambdas use: the country row, then the city row. */
object ActionRows {
  @JvmStatic
  @Composable
  fun primaryRow(state: ActionState, session: AppSession, brand: String) = AppHelpers.CountryStep(state, session, brand)

  @JvmStatic
  @Composable
  fun secondaryRow(state: ActionState, session: AppSession, brand: String) = AppHelpers.CityStep(state, session, brand)
}
