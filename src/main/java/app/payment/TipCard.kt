@file:JvmName("TipCards")

package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import api.newCommandId
import app.json.ApiResponses
import app.map.Banner
import app.map.ButtonStyleType
import app.map.Card
import app.map.rememberAction
import app.screens.RiderActionsJob
import app.screens.ScreenLambda2
import app.session.AppSession
import app.support.RiderSupport.tr
import i18n.FormatUtils
import kotlinx.serialization.json.JsonObject

/** Tip choices for a fare: 10, 15 and 20 % of it, each rounded up to a whole unit (100 minor units), at least one unit. */
fun tipOptions(fare: Long): List<Long> =
    listOf(10L, 15L, 20L).map { pct -> maxOf(100L, (fare * pct / 100 + 99) / 100 * 100) }.distinct()

/**
 * The tip card of a finished trip (ScreenLambda2 case 7: the driver's name, a choice of amounts from the [fare], and a
 * send button running RiderActionsJob's tip: POST /v1/rider/trips/{id}/tip with the trip's payment method), then the tip sent.
 */
@Composable
fun TipCard(trip: JsonObject?, fare: Long, currency: String?) {
    val session = AppSession.instance ?: return
    val amount = remember { mutableStateOf<Long?>(null) }
    val sent = remember { mutableStateOf(ApiResponses.getObject(trip, "tip") != null) }
    val commandId = remember { newCommandId() }
    val send = rememberAction {
        RiderActionsJob(
            4, session, null, mutableStateOf(""), mutableStateOf(""), sent, mutableStateOf(""), mutableStateOf(0),
            point = trip, amount = amount, commandId = commandId,
            paymentMethodId = ApiResponses.getString(trip, "payment_method_id"),
        )
    }
    Card {
        if (sent.value) {
            val given = amount.value ?: ApiResponses.getLong(ApiResponses.getObject(trip, "tip"), "amount") ?: 0L
            Banner(tr("tip.send", "amount" to FormatUtils.formatMoney(given, currency)), ButtonStyleType.OK)
        } else {
            ScreenLambda2(tipOptions(fare), currency, send.status, trip, G.d0_2.of(amount)).invoke(this, G.p_2.of(currentComposer), 0)
        }
    }
}
