package app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import app.map.LoadStatus
import app.payment.WalletVisibilityCoroutine
import app.screens.FlowScreenLambda
import app.screens.LoadResult
import app.screens.NamedScreenContent
import app.screens.RouteSourceHolder
import app.screens.ScreenLambda2
import app.screens.ProfileAndWalletFetcher
import app.screens.ResultWrapper
import app.screens.SafetyComponents
import app.screens.SosSentState
import app.payment.RefreshJob
import app.screens.TransferAndRouteRequest
import app.screens.WalletChargeLookup
import app.screens.WalletChargeScreen
import app.screens.WalletCode
import app.screens.StateCallback
import app.ui2.ComposeHelpers
import app.screens.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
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

/** Safety help for [ride] (or [topic]'s subject) at [topic]'s point: SafetyComponents.SafetyScreen. */
@Composable
fun HelpSheet(ride: JsonObject?, topic: HelpTopic?, onClose: () -> Unit) =
    SafetyComponents.SafetyScreen(ride ?: topic?.subject, topic?.point, onClose, G.p_2.of(currentComposer), 0)

/**
 * The rider's wallet (FlowScreenLambda mode 1): balance (StartSessionJob: "GET /v1/wallet", again on each PaymentState
 * frame), latest moves (ResultWrapper: "GET /v1/wallet/moves", again on each PaymentState frame), receive and send.
 * A pending payment link opens send on its code.
 */
@Composable
fun WalletPanel(core: AppSession, account: State<JsonObject?>) {
    val wallet = remember { mutableStateOf<Any?>(null) }
    val moves = remember { mutableStateOf(LoadResult(null, null, true)) }
    val loadMoves = remember { ResultWrapper({ ProfileAndWalletFetcher(core).walletMoves() }, moves) }
    val pending = core.pendingPayment.collectAsState().value
    val dialog = remember(pending) { mutableStateOf<Any?>(if (pending != null) RouteSourceHolder(null) else null) }
    LaunchedEffect(account.value) {
        launch { loadMoves.run() }
        launch { core.realtimeConnection.paymentEvents.events.collect { loadMoves.run() } }
        StartSessionJob(this, core, wallet)
    }
    val balance = wallet.value as JsonObject?
    val brand = balance.str("credit_name") ?: tr("pay.ABTX")
    Column {
        when (dialog.value) {
            is RouteSourceHolder -> WalletSend(core, balance, pending?.code, { dialog.value = null })
            is SosSentState -> WalletReceive(core, wallet, brand, { dialog.value = null })
            else -> FlowScreenLambda(LoadResult(balance, null, balance == null), balance, { wallet.value = null }, false, brand,
                moves.value, G.d0_2.of(dialog))
                .invoke(r.t_2.b, G.p_2.of(currentComposer), 0)
        }
    }
}

/**
 * Receiving: the wallet's code and its QR image ("GET /v1/wallet/qr.png") with copy and renew (ScreenLambda 2 case 6);
 * renew loads the wallet again (RefreshJob) and fetches the image anew.
 */
@Composable
private fun WalletReceive(core: AppSession, wallet: MutableState<Any?>, brand: String, onClose: () -> Unit) {
    val code = remember(wallet.value) { mutableStateOf<Any?>((wallet.value as JsonObject?).str("code") ?: "") }
    val version = remember { mutableStateOf<Any?>(0) }
    val renew = rememberLoadStatus {
        RefreshJob(core, wallet)
        version.value = version.value as Int + 1
    }
    ScreenLambda2(brand, G.d0_2.of(code), renew, LocalContext.current, G.d0_2.of(version), 6).invoke(r.t_2.b, G.p_2.of(currentComposer), 0)
    Button(tr("common.back"), onClose, style = ButtonStyle.GHOST, fillWidth = true)
}

/** Opens the wallet (WalletVisibilityCoroutine) while a payment link waits to be paid. */
@Composable
fun PendingPaymentEffect(core: AppSession, menu: MutableState<String?>) {
    val pending = core.pendingPayment.collectAsState().value
    val shown = remember(pending) { mutableStateOf<Any?>(pending) }
    LaunchedEffect(pending) { WalletVisibilityCoroutine(menu.value == "wallet", G.d0_2.of(shown), G.d0_2.of(menu), null).l(Unit) }
}

/**
 * Sends money to another wallet: the code form (NamedScreenContent; Scan reads a link with ComposeHelpers.walletScanScreen and
 * StateCallback mode 2 sets its code and looks it up),
 * the lookup (WalletChargeLookup: "GET /v1/wallet/lookup/{code}"), then the pay screen (WalletChargeScreen) whose pay
 * runs TransferAndRouteRequest.transfer ("POST /v1/wallet/transfers"). Back (DispatchLambda 12) also drops a pending payment link.
 */
@Composable
private fun WalletSend(core: AppSession, balance: JsonObject?, code: String?, onClose: () -> Unit) {
    val scan = remember { mutableStateOf<Any?>(false) }
    val scanned = remember { mutableStateOf<Any?>(null) }
    val codeText = remember(code) { mutableStateOf(code ?: "") }
    val region = remember { mutableStateOf<WalletCode?>(null) }
    val found = remember { mutableStateOf<JsonObject?>(null) }
    val commandId = remember { mutableStateOf<String?>(null) }
    val amountText = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val sent = remember { mutableStateOf<JsonObject?>(null) }
    val recipient = found.value
    val currency = recipient.str("currency") ?: balance.str("currency")
    val digits = FormatUtils.fractionDigits(currency)
    val amount = amountText.value.trim().replace(',', '.').toBigDecimalOrNull()?.movePointRight(digits)?.toLong()
    val lookup = rememberLoadStatus { WalletChargeLookup(null, core, codeText, region, found, commandId, currency ?: "", amountText)() }
    val pay = rememberLoadStatus { TransferAndRouteRequest(core, "", "", found).transfer(amount, recipient.obj("charge"), commandId, sent, note) }
    val back = remember { DispatchLambda(core, 12, i3.a_2 { onClose() }) }
    val composer = G.p_2.of(currentComposer)
    when {
        scan.value == true -> Dialog({ scan.value = false }, DialogProperties(usePlatformDefaultWidth = false)) {
            ComposeHelpers.walletScanScreen(0, G.p_2.of(currentComposer), i3.a_2 { scan.value = false },
                StateCallback(G.d0_2.of(scan), lookup, G.d0_2.of(scanned), G.d0_2.of(codeText)))
        }
        sent.value != null -> {
            Banner(tr("balance.paid"), ButtonStyleType.OK)
            Button(tr("common.back"), { back.a() }, fillWidth = true)
        }
        recipient == null -> {
            NamedScreenContent(lookup, G.d0_2.of(scan), G.d0_2.of(codeText), 1).invoke(r.t_2.b, composer, 0)
            Button(tr("common.back"), { back.a() }, style = ButtonStyle.GHOST, fillWidth = true)
        }
        else -> {
            val charge = recipient.obj("charge")
            WalletChargeScreen(charge, charge != null && charge.str("status") != "OPEN", recipient, Math.pow(10.0, digits.toDouble()).toLong(),
                currency, balance, amount, (getLong(balance, "available") ?: 0L) >= (amount ?: 0L), pay,
                G.d0_2.of(amountText), G.d0_2.of(note), G.d0_2.of(found)).invoke(r.t_2.b, composer, 0)
        }
    }
}

/** A screen action from a suspending block, as the compiled-style screens take it (LoadStatus). */
@Composable
fun rememberLoadStatus(block: suspend () -> Unit): LoadStatus {
    val current = rememberUpdatedState(block)
    @Suppress("UNCHECKED_CAST")
    return rememberAction(remember { i3.c_2 { continuation -> (current.value as (Any?) -> Any?)(continuation) } })
}
