/*
 * Drives the quote-and-request screen: it builds the payment choices, keeps a price quote current
 * and sends the ride request. All screen state sits in remembered MutableState values, mostly
 * typed Any?, and keyed LaunchedEffects watch them. Once a payment method is selected, any change
 * of destination, method, promo or retry count refetches the quote, and each new quote starts an
 * expiry wait that can bump retries. The request button runs RequestRide on the session scope with
 * the currently shown quote and reports the created request id upward.
 */
package app.ride.quote

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.ApiException
import app.json.jsonArray
import app.json.jsonObject
import app.json.jsonString
import app.json.getLong
import app.json.getStringList
import app.json.ApiResponses
import app.map.Banner
import app.map.Button
import app.map.ButtonStyle
import app.map.ButtonStyleType
import app.map.ChipSelect
import app.map.ErrorText
import app.map.Screen
import app.map.Spinner
import app.map.TextField
import app.payment.DefaultPaymentMethodSelector
import app.payment.Destination
import app.payment.FetchPaymentMethods
import app.payment.PaymentItem
import app.payment.QuoteExpiryWait
import app.payment.RequestQuoteJob
import app.payment.RefreshJob
import app.payment.RequestRide
import app.payment.ScreenCallbackDispatcher
import app.payment.ScreenStateSetter
import app.rider.SosButton
import app.session.AppSession
import app.screens.SafetyActionHandler
import app.screens.SupportScreens
import app.support.RiderSupport
import app.support.RiderSupport.tr
import i18n.FormatUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Prices the ride from [pickup] to [destination] (POST /v1/rider/quotes, with the promo code typed in), lets the rider
 * pick a payment method of the city's [service] bootstrap ("payment_method_types", each saved card of the account; else
 * cash; preselected by DefaultPaymentMethodSelector from the saved choice, the wallet balance and the account's default
 * method), and requests the ride; [onRequested] gets the request id. The total opens and closes its fare lines. The quote's
 * options (one priced quote per service) are listed (SafetyActionHandler case 9); choosing one prices and requests that one.
 */
@Composable
fun QuoteScreen(
    city: JsonObject,
    service: JsonObject,
    pickup: JsonObject,
    destination: Destination,
    paymentMethodId: String?,
    onSelectPayment: (String?) -> Unit,
    onBack: () -> Unit,
    onRequested: (String) -> Unit,
    onAgreement: () -> Unit,
    onSafety: () -> Unit,
) {
  // The screen throws at once if the session singleton was never set up.
  val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
  val accountMethods = remember { mutableStateOf<Any?>(emptyList<JsonObject>()) }
  // For each allowed type, the saved methods of that type become items. A type with none saved
  // becomes one generic item, except CARD, which becomes nothing. For example, ["CARD"] with no
  // saved cards yields nothing, so the list falls back to CASH alone. The list is recomputed when
  // the account methods arrive.
  val methods =
      remember(service, city, accountMethods.value) {
        @Suppress("UNCHECKED_CAST") val saved = accountMethods.value as List<JsonObject>
        getStringList(service, "payment_method_types")
            .flatMap { type ->
              saved.filter { jsonString(it, "type") == type }
                  .map { m -> PaymentItem(type, jsonString(m, "payment_method_id"), if (type == "CARD") cardLabel(m) else tr("pay.$type")) }
                  .ifEmpty { if (type == "CARD") emptyList() else listOf(PaymentItem(type, null, tr("pay.$type"))) }
            }
            .ifEmpty { listOf(PaymentItem("CASH", null, tr("pay.CASH"))) }
      }
  // Stays null until the default selector or the rider picks a method; no quote is requested
  // before that.
  val selected: MutableState<Any?> = remember { mutableStateOf(null) }
  val pick = remember { ScreenStateSetter(G.d0_2.of(selected), 3) }
  val wallet = remember { mutableStateOf<Any?>(null) }
  val quoteTime = remember { mutableStateOf<Any?>(null) }
  val loading = remember { mutableStateOf<Any?>(false) }
  val error = remember { mutableStateOf<Any?>(null) }
  val promo = remember { mutableStateOf<Any?>("") }
  val promoInput = remember { ScreenStateSetter(G.d0_2.of(promo), 1) }
  val detailsOpen = remember { mutableStateOf<Any?>(false) }
  val quote = remember { mutableStateOf<Any?>(null) }
  val quoteLoading = remember { mutableStateOf<Any?>(true) }
  val commandId = remember { mutableStateOf<Any?>(UUID.randomUUID().toString()) }
  val stale = remember { mutableStateOf<ApiException?>(null) }
  val retries = remember { G.i0_2(0) }
  val requesting = remember { mutableStateOf(false) }
  // From here on, service names this chosen service_class state and not the parameter; the methods
  // block above read the parameter.
  val service = remember { mutableStateOf<String?>(null) }
  // Runs once per composition. The wallet refresh is launched alongside, so fetching the payment
  // methods does not wait for it.
  LaunchedEffect(Unit) {
    launch { RefreshJob(core, wallet) }
    FetchPaymentMethods(core, accountMethods)
  }
  // Uses the current quote's total, or 0 when there is no quote yet.
  val minBalance = getLong(jsonObject(quote.value as JsonObject?, "total"), "amount") ?: 0L
  @Suppress("UNCHECKED_CAST")
  LaunchedEffect(methods, accountMethods.value, wallet.value, block = DefaultPaymentMethodSelector(
      ArrayList(methods), core, G.d0_2.of(selected), G.d0_2.of(accountMethods), wallet.value as JsonObject?, minBalance, null,
  ) as suspend CoroutineScope.() -> Unit)
  LaunchedEffect(destination, selected.value, retries.intValue, promo.value) {
    if (selected.value == null) return@LaunchedEffect
    // Each keystroke in the promo field restarts this effect and cancels the pending run, so a
    // quote goes out only after 600ms without typing. An empty promo is quoted at once.
    if (promo.value != "") delay(600)
    RequestQuoteJob(core, pickup, destination, quoteTime, loading, error, promo, selected, quote, quoteLoading)
  }
  // Restarted for each new quote, which cancels the wait on the previous one.
  LaunchedEffect(quote.value) {
    @Suppress("UNCHECKED_CAST")
    QuoteExpiryWait(quote as MutableState<JsonObject?>, retries)
  }
  BackHandler { onBack() }
  Screen(tr("quote.title"), onBack, actions = { SosButton(onSafety, null) }) {
    Text(jsonString(pickup, "address") ?: tr("rider.pickup"))
    Text(destination.address ?: tr("rider.dest"), fontWeight = FontWeight.SemiBold)
    val options = ArrayList(jsonArray(quote.value, "options"))
    // Shows the option whose service_class matches the rider's choice, or the quote's own class,
    // and otherwise the quote itself. For example, a chosen "XL" that is missing from options
    // falls back to the quote.
    val q = options.firstOrNull { jsonString(it, "service_class") == (service.value ?: jsonString(quote.value, "service_class")) } ?: quote.value as JsonObject?
    if (loading.value == true && q == null) Spinner()
    if (q != null) {
      val total = jsonObject(q, "total")
      val currency = jsonString(total, "currency") ?: jsonString(q, "currency")
      Text(
          FormatUtils.formatMoney(getLong(total, "amount"), currency),
          Modifier.clickable { detailsOpen.value = detailsOpen.value != true }
              .semantics { ScreenStateSetter(G.d0_2.of(detailsOpen), 0).i(y0.j_2.of(this)) },
          fontSize = 24.sp,
          fontWeight = FontWeight.Bold,
      )
      if (detailsOpen.value == true) {
        for (c in jsonArray(q, "components")) {
          SupportScreens.FareLine(jsonString(c, "code"), getLong(c, "amount"), currency, ApiResponses.getBoolean(c, "included"), G.p_2.of(currentComposer), 0)
        }
      }
      jsonString(jsonObject(q, "demand"), "message")?.let { Banner(it, ButtonStyleType.WARN) }
      LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Choosing an option only changes which entry q points at; service is not a quote effect
        // key, so no refetch happens.
        SafetyActionHandler(options, jsonString(q, "service_class"), i3.c_2 { service.value = it as String? }, 9).i(s.g_2(this))
      }
    }
    ChipSelect(
        methods,
        selected.value,
        { (it as PaymentItem).label },
        {
          pick.i(it)
          // Reports the item's name, or its type when name is null.
          onSelectPayment((it as PaymentItem).name ?: it.type)
        },
    )
    TextField(tr("promo.help"), promo.value as String, promoInput)
    if (stale.value != null) Banner(tr("quote.expired"), ButtonStyleType.INFO)
    ErrorText(error.value)
    Button(
        tr("quote.request", "service" to serviceName(q)),
        {
          // The loading flag is set before launching. The finally block clears it even when
          // RequestRide throws, and the error is kept for ErrorText.
          requesting.value = true
          core.scope.launch {
            try {
              @Suppress("UNCHECKED_CAST")
              RequestRide(
                  q, q, core, commandId,
                  { created -> jsonString(created, "ride_request_id")?.let(onRequested) },
                  onAgreement, selected as MutableState<PaymentItem?>, stale, retries,
              )
            } catch (e: Exception) {
              error.value = e
            } finally {
              requesting.value = false
            }
          }
        },
        Modifier.fillMaxWidth().semantics { if (q != null) ScreenCallbackDispatcher(q, 1).i(y0.j_2.of(this)) },
        style = ButtonStyle.PRIMARY,
        loading = requesting.value,
        enabled = q != null,
    )
  }
}

/**
 * Gives the brand, or the translated card label, followed by four middle dots and the last four
 * digits when present, for example "Visa ···· 4242".
 */
private fun cardLabel(method: JsonObject): String =
    (jsonString(method, "brand") ?: tr("pay.CARD")) + (jsonString(method, "last4")?.let { " \u00b7\u00b7\u00b7\u00b7 $it" } ?: "")

/**
 * Returns an empty string when the quote has no service name key. A key with a translation is
 * translated, and any other key is shown as it is.
 */
private fun serviceName(quote: JsonObject?): String {
  val key = jsonString(jsonObject(quote, "service"), "name_key") ?: return ""
  return if (RiderSupport.has(key)) tr(key) else key
}
