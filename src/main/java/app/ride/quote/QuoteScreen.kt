package app.ride.quote

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import api.ApiException
import app.json.jsonArray
import app.json.jsonObject
import app.json.jsonString
import app.json.getLong
import app.map.Banner
import app.map.Button
import app.map.ButtonStyle
import app.map.ButtonStyleType
import app.map.ChipSelect
import app.map.ErrorText
import app.map.Screen
import app.map.Spinner
import app.payment.DefaultPaymentMethodSelector
import app.payment.Destination
import app.payment.FetchPaymentMethods
import app.payment.PaymentItem
import app.payment.QuoteExpiryWait
import app.payment.RequestQuoteJob
import app.payment.RefreshJob
import app.payment.RequestRide
import app.rider.SosButton
import app.session.AppSession
import app.support.RiderSupport.tr
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Prices the ride from [pickup] to [destination] (POST /v1/rider/quotes), lets the rider pick a payment method of
 * the city ([service]'s "payment_methods", else cash; preselected by DefaultPaymentMethodSelector from the saved choice,
 * the wallet balance and the account's default method), and requests the ride; [onRequested] gets the request id.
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
  val core = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
  val methods =
      remember(service, city) {
        (jsonArray(service, "payment_methods").ifEmpty { jsonArray(jsonObject(city, "city"), "payment_methods") })
            .mapNotNull { m -> jsonString(m, "type")?.let { PaymentItem(it, jsonString(m, "id"), jsonString(m, "label") ?: tr("pay.$it")) } }
            .ifEmpty { listOf(PaymentItem("CASH", null, tr("pay.CASH"))) }
      }
  val selected: MutableState<Any?> = remember(methods) { mutableStateOf(null) }
  val accountMethods = remember { mutableStateOf<Any?>(emptyList<JsonObject>()) }
  val wallet = remember { mutableStateOf<Any?>(null) }
  val quoteTime = remember { mutableStateOf<Any?>(null) }
  val loading = remember { mutableStateOf<Any?>(false) }
  val error = remember { mutableStateOf<Any?>(null) }
  val promo = remember { mutableStateOf<Any?>("") }
  val quote = remember { mutableStateOf<Any?>(null) }
  val quoteLoading = remember { mutableStateOf<Any?>(true) }
  val commandId = remember { mutableStateOf<Any?>(UUID.randomUUID().toString()) }
  val stale = remember { mutableStateOf<ApiException?>(null) }
  val retries = remember { G.i0_2(0) }
  val requesting = remember { mutableStateOf(false) }
  LaunchedEffect(Unit) {
    launch { RefreshJob(core, wallet) }
    FetchPaymentMethods(core, accountMethods)
  }
  val minBalance = getLong(jsonObject(quote.value as JsonObject?, "total"), "amount") ?: 0L
  @Suppress("UNCHECKED_CAST")
  LaunchedEffect(methods, accountMethods.value, wallet.value, block = DefaultPaymentMethodSelector(
      ArrayList(methods), core, G.d0_2.of(selected), G.d0_2.of(accountMethods), wallet.value as JsonObject?, minBalance, null,
  ) as suspend CoroutineScope.() -> Unit)
  LaunchedEffect(destination, selected.value, retries.intValue) {
    if (selected.value == null) return@LaunchedEffect
    RequestQuoteJob(core, pickup, destination, quoteTime, loading, error, promo, selected, quote, quoteLoading)
  }
  LaunchedEffect(quote.value) {
    @Suppress("UNCHECKED_CAST")
    QuoteExpiryWait(quote as MutableState<JsonObject?>, retries)
  }
  Screen(tr("quote.title"), onBack, actions = { SosButton(onSafety, null) }) {
    Text(jsonString(pickup, "address") ?: tr("rider.pickup"))
    Text(destination.address ?: tr("rider.dest"), fontWeight = FontWeight.SemiBold)
    val q = quote.value as JsonObject?
    if (loading.value == true && q == null) Spinner()
    if (q != null) {
      val total = jsonString(q, "total") ?: jsonString(q, "price") ?: ""
      Text(listOfNotNull(total, jsonString(q, "currency")).joinToString(" "), fontSize = 24.sp, fontWeight = FontWeight.Bold)
      jsonString(jsonObject(q, "demand"), "message")?.let { Banner(it, ButtonStyleType.WARN) }
    }
    ChipSelect(
        methods,
        selected.value,
        { (it as PaymentItem).label },
        {
          selected.value = it
          onSelectPayment((it as PaymentItem).name ?: it.type)
        },
    )
    if (stale.value != null) Banner(tr("quote.expired"), ButtonStyleType.INFO)
    ErrorText(error.value)
    Button(
        tr("quote.request"),
        {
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
        Modifier.fillMaxWidth(),
        style = ButtonStyle.PRIMARY,
        loading = requesting.value,
        enabled = q != null,
    )
  }
}
