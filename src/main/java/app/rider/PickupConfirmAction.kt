/*
 * Renders a text button whose tap asks the city store to confirm the pickup, labelled with the
 * translated confirm text.
 */
package app.rider

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.payment.CityStore
import app.support.RiderSupport.tr

/** The "confirm" action of the pickup-needs-confirmation banner. */
@Composable
fun PickupConfirmAction(state: CityStore) {
  TextButton({ state.confirmPickup() }) { Text(tr("common.confirm")) }
}
