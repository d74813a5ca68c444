/*
 * Parses the entered code, picks a region and looks the code up. It then stores the response and a
 * new session id, and formats any charge amount into amountState.
 */
package app.screens

import androidx.compose.runtime.MutableState
import api.newSessionId
import app.json.asJsonObject
import app.json.getLong
import app.json.getObject
import app.json.getString
import i18n.FormatUtils as Currencies
import app.session.AppSession
import java.math.BigDecimal
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Looks up the entered wallet code and publishes the result and the formatted charge amount.
class WalletChargeLookup(
    val label: WalletCode?,
    val session: AppSession,
    val codeState: MutableState<String>,
    val regionState: MutableState<WalletCode?>,
    val resultState: MutableState<JsonObject?>,
    val sessionIdState: MutableState<String?>,
    val defaultCurrency: String,
    val amountState: MutableState<String>
) {
    suspend operator fun invoke() {
        // An unparseable code returns before any state is changed.
        val parsed = parseWalletCode(codeState.value) ?: return
        val code = parsed.code
        var region = parsed.region
        // A region parsed from the code wins. If neither fallback below yields one, region stays
        // null when passed to the request.
        if (region == null) {
            // Reuse the region of the previous lookup for the same code, else the initial one.
            region = regionState.value?.takeIf { it.code == code }?.region
            if (region == null) {
                region = label?.region
            }
        }
        val result = session.api.request(
            "GET /v1/wallet/lookup/{code}",
            mapOf("code" to code),
            mapOf("c" to region)
        )
        val lookup = asJsonObject(result as JsonElement)
        resultState.value = lookup
        // A new session id is made for every completed lookup.
        sessionIdState.value = newSessionId()
        // Without a charge object, amountState keeps its old text.
        getObject(lookup, "charge")?.let { charge ->
            val amount = getLong(charge, "amount") ?: 0L
            val currency = getString(lookup, "currency") ?: defaultCurrency
            // amount is the unscaled value and the currency's fraction digits are the scale, so
            // 1250 with 2 digits gives "12.50" and with 0 digits gives "1250".
            val amountText = BigDecimal.valueOf(amount, Currencies.fractionDigits(currency)).toPlainString()
            amountState.value = amountText
        }
    }
}
