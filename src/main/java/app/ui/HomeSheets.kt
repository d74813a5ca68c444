package app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.help.HelpTopic
import app.json.ApiResponses
import app.json.getLong
import app.json.jsonObjectOf
import app.json.obj
import app.json.str
import app.map.Banner
import app.map.Button
import app.map.ButtonStyle
import app.map.ButtonStyleType
import app.map.Card
import app.map.ErrorText
import app.map.Hint
import app.map.Label
import app.map.Screen
import app.map.SpaceM
import app.map.Spinner
import app.map.Title
import app.map.rememberAction
import app.payment.StartSessionJob
import app.ride.isLiveRide
import app.session.AppSession
import app.session.SessionReady
import app.support.RiderSupport.tr
import i18n.FormatUtils
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.launch

/** Above the home: while a ride is under way and the car's position is not live, says so, with the way to help. */
@Composable
fun HomeTopBar(ride: JsonObject?, onHelp: () -> Unit) {
    if (ride == null || !isLiveRide(ride.str("state"))) return
    val freshness = ride.str("freshness") ?: ride.obj("vehicle_position").str("freshness")
    if (freshness == null || freshness == "LIVE") return
    Box(Modifier.fillMaxWidth().padding(SpaceM)) {
        Banner(tr(if (freshness == "STALE") "trip.stale" else "trip.degraded"), ButtonStyleType.WARN, action = {
            Button(tr("safety.title"), onHelp, style = ButtonStyle.GHOST)
        })
    }
}

/**
 * Safety help for [ride] (or none) at [topic]'s point: the emergency number, an SOS to the trusted contacts
 * ("POST /v1/safety/sos") and, during a ride, a link to share the trip ("POST /v1/safety/trips/{id}/share").
 */
@Composable
fun HelpSheet(ride: JsonObject?, topic: HelpTopic?, onClose: () -> Unit) {
    val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
    val context = LocalContext.current
    val trip = ride ?: topic?.subject
    val tripId = trip.str("trip_id")
    val point = topic?.point
    val user = (core.state.value as? SessionReady)?.user
    val number = user.obj("country").str("emergency_number")
    val sos = remember { mutableStateOf<JsonObject?>(null) }
    val share = remember { mutableStateOf<JsonObject?>(trip.obj("share")) }
    val sendSos = rememberAction {
        val at = point?.let { jsonObjectOf("lat" to it.lat, "lng" to it.lng) }
        sos.value = ApiResponses.asObject(core.api.request("POST /v1/safety/sos", body = jsonObjectOf("trip_id" to tripId, "point" to at)))
    }
    val shareTrip = rememberAction {
        share.value = ApiResponses.asObject(
            core.api.request("POST /v1/safety/trips/{id}/share", mapOf("id" to tripId), body = jsonObjectOf("notify_contacts" to true)))
    }
    Screen(tr("safety.title"), onClose) {
        val emergency = number ?: sos.value.str("emergency_number")
        if (emergency != null) {
            Button(tr("safety.emergency", "number" to emergency), {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$emergency")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }, style = ButtonStyle.DANGER, icon = "phone", fillWidth = true)
        }
        Card {
            Title(tr("safety.sos.title"))
            Hint(tr("safety.sos.body"))
            val sent = sos.value
            if (sent != null) {
                Banner(tr("safety.sos.sent", "number" to (sent.str("emergency_number") ?: emergency)), ButtonStyleType.OK)
            } else {
                Button(tr("safety.sos.send"), { sendSos.run() }, style = ButtonStyle.SOS, loading = sendSos.busy, fillWidth = true)
            }
            ErrorText(sendSos.error)
        }
        if (tripId != null) {
            Card {
                Title(tr("safety.share"))
                Hint(tr("safety.share.sub"))
                val link = share.value.str("url")
                if (link != null) Label(link)
                else Button(tr("safety.share.contacts"), { shareTrip.run() }, loading = shareTrip.busy, fillWidth = true)
                ErrorText(shareTrip.error)
            }
        }
    }
}

/** The rider's wallet: balance (StartSessionJob: "GET /v1/wallet", again on each PaymentState frame) and latest moves ("GET /v1/wallet/moves"). */
@Composable
fun WalletPanel(core: AppSession, account: State<JsonObject?>) {
    val wallet = remember { mutableStateOf<Any?>(null) }
    val moves = remember { mutableStateOf<List<JsonObject>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(account.value) {
        launch {
            try {
                moves.value = ApiResponses.asObjectList(core.api.request("GET /v1/wallet/moves"))
            } catch (e: Exception) {
                error.value = e.message ?: tr("error.generic")
            }
        }
        StartSessionJob(this, core, wallet)
    }
    val balance = (wallet.value as JsonObject?).obj("balance") ?: wallet.value as JsonObject?
    Label(tr("wallet.balance"))
    ErrorText(error.value)
    if (wallet.value == null && error.value == null) Spinner()
    getLong(balance, "available")?.let { Title(FormatUtils.formatMoney(it, balance.str("currency"))) }
    getLong(balance, "reserved")?.takeIf { it > 0 }?.let {
        Hint(tr("wallet.reserved") + ": " + FormatUtils.formatMoney(it, balance.str("currency")))
    }
    Label(tr("wallet.moves"))
    val list = moves.value
    if (list != null && list.isEmpty()) Hint(tr("wallet.moves.none"))
    for (move in list.orEmpty()) {
        Hint(
            listOfNotNull(
                move.str("occurred_at")?.substringBefore('T'),
                move.str("counterparty") ?: move.str("kind"),
                getLong(move, "amount")?.let { FormatUtils.formatMoney(it, move.str("currency")) },
            ).joinToString(" · "))
    }
}
