@file:JvmName("TipCards")

package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import api.newCommandId
import app.json.ApiResponses
import app.map.Banner
import app.map.Button
import app.map.ButtonStyle
import app.map.ButtonStyleType
import app.map.Card
import app.map.ChipSelect
import app.map.ErrorText
import app.map.Hint
import app.map.Icon
import app.map.rememberAction
import app.screens.RiderActionsJob
import app.session.AppSession
import app.support.RiderSupport.tr
import i18n.FormatUtils
import kotlinx.serialization.json.JsonObject

/** Tip choices for a fare: 10, 15 and 20 % of it, each rounded up to a whole unit (100 minor units), at least one unit. */
fun tipOptions(fare: Long): List<Long> =
    listOf(10L, 15L, 20L).map { pct -> maxOf(100L, (fare * pct / 100 + 99) / 100 * 100) }.distinct()

/**
 * The tip card of a finished trip: the driver's name, a choice of amounts from the [fare], and a send
 * button (RiderActionsJob's tip: POST /v1/rider/trips/{id}/tip with the trip's payment method).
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
    val name = ApiResponses.getString(ApiResponses.getObject(trip, "driver"), "first_name") ?: ""
    Card {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon("earnings", null, 20.dp)
            Text(tr("tip.title", "name" to name), fontWeight = FontWeight.SemiBold)
        }
        val chosen = amount.value
        if (sent.value) {
            val given = chosen ?: ApiResponses.getLong(ApiResponses.getObject(trip, "tip"), "amount") ?: 0L
            Banner(tr("tip.send", "amount" to FormatUtils.formatMoney(given, currency)), ButtonStyleType.OK)
        } else {
            Hint(tr("tip.all"))
            ChipSelect(tipOptions(fare), chosen, { FormatUtils.formatMoney(it as Long, currency) }, { amount.value = it as Long })
            ErrorText(send.error)
            if (chosen != null) {
                Button(tr("tip.send", "amount" to FormatUtils.formatMoney(chosen, currency)), { send.run() }, style = ButtonStyle.PRIMARY, loading = send.busy)
            }
        }
    }
}
