package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.home.PromosPanel
import app.map.Screen
import app.json.ApiResponses
import app.map.ButtonStyleType
import app.map.ComposeWidgets
import app.session.AppSession
import app.support.RiderSupport
import kotlinx.serialization.json.JsonObject

/** Screen-level helpers shared by the payment and wallet screens. */
object SharedHelpers {
    /** Loads GET /v1/wallet (balance, amount_due, currency) into [state]; a failed load keeps the old value. */
    @JvmStatic
    suspend fun fetchBalance(session: AppSession, state: MutableState<Any?>) {
        try {
            state.value = ApiResponses.asObjectOrNull(session.apiClient.request("GET /v1/wallet"))
        } catch (e: Exception) {
        }
    }

    /** The activity behind [context] (through its ContextWrapper bases), or null. */
    @JvmStatic
    fun findActivity(context: android.content.Context): android.app.Activity? {
        var current: android.content.Context? = context
        while (current is android.content.ContextWrapper) {
            if (current is android.app.Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** "VISA •••• 4242" for a card, the localized type name ("pay.CASH", ...) for the others. */
    @JvmStatic
    fun formatPaymentLabel(method: JsonObject?): String {
        val type = ApiResponses.getString(method, "type") ?: "CARD"
        val last4 = ApiResponses.getString(method, "last4")
        if (type != "CARD" || last4 == null) return RiderSupport.getLocalizedString("pay.$type")
        val brand = ApiResponses.getString(method, "brand") ?: RiderSupport.getLocalizedString("pay.CARD")
        return "$brand \u2022\u2022\u2022\u2022 $last4"
    }

    /** The promotions panel as a screen whose back runs [onBack]. */
    @Composable
    @JvmStatic
    fun PromoSection(onBack: i3.a_2) = Screen(RiderSupport.getLocalizedString("promo.title"), { onBack.a() }) { PromosPanel() }

    /** SelectorLambda 5/6 (nothing builds it): the kit's banner on its own, with the sample text. */
    @JvmStatic
    fun Banner(changed: Int, composer: G.p_2) =
        ComposeWidgets.Banner(RiderSupport.getLocalizedString("common.test"), ButtonStyleType.INFO, null, null, composer, changed, 12)

    /** SelectorLambda 7/8 (nothing builds it): the kit's hint line on its own, with the sample text. */
    @JvmStatic
    fun EmptyState(changed: Int, composer: G.p_2) =
        ComposeWidgets.Hint(RiderSupport.getLocalizedString("common.test"), null, composer, changed)
}
