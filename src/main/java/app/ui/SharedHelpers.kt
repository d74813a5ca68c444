package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.home.PaymentsPanel
import app.home.PromosPanel
import app.map.Screen
import app.json.ApiResponses
import app.map.ButtonStyleType
import app.map.ComposeWidgets
import app.session.AppSession
import app.support.RiderSupport
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.cancellation.CancellationException

/** Screen-level helpers shared by the payment and wallet screens. */
object SharedHelpers {
    /** Loads GET /v1/wallet (balance, amount_due, currency) into [state]; a failed load keeps the old value. */
    @JvmStatic
    suspend fun fetchBalance(session: AppSession, state: MutableState<Any?>) {
        try {
            state.value = ApiResponses.asObjectOrNull(session.apiClient.request("GET /v1/wallet"))
        } catch (e: CancellationException) {
            throw e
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

    /** The payment-method sheet: the rider's methods as a screen whose back runs [onBack]; the wallet row runs [onWallet]. */
    @Composable
    @JvmStatic
    fun PaymentMethodSheet(onBack: () -> Any?, onWallet: () -> Any?) =
        Screen(RiderSupport.getLocalizedString("paym.title"), onBack) { PaymentsPanel { onWallet() } }

    /**
     * A tappable tile holding [content]: filled with [color] (packed; the theme's surface when unspecified),
     * outlined in the primary colour while [highlighted]; [onClick] runs only while [enabled].
     */
    @Composable
    @JvmStatic
    fun BandsLayout(onClick: () -> Any?, enabled: Boolean = true, color: Long = Color.Unspecified.value.toLong(),
                    highlighted: Boolean = false, content: @Composable () -> Unit) {
        val fill = Color(color.toULong())
        Surface(
            { onClick() }, Modifier, enabled,
            color = if (fill.isSpecified) fill else MaterialTheme.colorScheme.surface,
            shape = MaterialTheme.shapes.medium,
            border = if (highlighted) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
            content = content,
        )
    }

    /**
     * [content] over the whole window on [backgroundColor] (packed; the theme's background when unspecified), in
     * the layout direction of the host [view], drawn while [state] does not hold false.
     */
    @Composable
    @JvmStatic
    fun AnchoredOverlay(view: View, state: MutableState<Any?>, backgroundColor: Long, content: @Composable () -> Unit) {
        if (state.value == false) return
        val fill = Color(backgroundColor.toULong())
        val direction = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        CompositionLocalProvider(LocalLayoutDirection provides direction) {
            Box(Modifier.fillMaxSize().background(if (fill.isSpecified) fill else MaterialTheme.colorScheme.background)) { content() }
        }
    }

    /** SelectorLambda 5/6 (nothing builds it): the kit's banner on its own, with the sample text. */
    @JvmStatic
    fun Banner(changed: Int, composer: G.p_2) =
        ComposeWidgets.Banner(RiderSupport.getLocalizedString("common.test"), ButtonStyleType.INFO, null, null, composer, changed, 12)

    /** SelectorLambda 7/8 (nothing builds it): the kit's hint line on its own, with the sample text. */
    @JvmStatic
    fun EmptyState(changed: Int, composer: G.p_2) =
        ComposeWidgets.Hint(RiderSupport.getLocalizedString("common.test"), null, composer, changed)
}
