package app.ride.quote

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.RiderSupport.translate
import app.util.brandName
import app.util.roadRank
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import tasks.Task

object RideUiUtils {
    /** Band of a road type on the map: 1 main roads, 2 secondary, 3 the rest. */
    @JvmStatic
    fun classifyRoadType(type: String?): Int = roadRank(type)

    /** Reads an int state (a revision counter bumped when a preference changes). */
    @JvmStatic
    fun getIntValue(state: State<*>): Int = (state.value as Number).toInt()

    @JvmStatic
    fun readInt(state: State<*>): Int = getIntValue(state)

    @JvmStatic
    fun revision(state: State<*>): Int = getIntValue(state)

    /**
     * The quote screen (QuoteScreen) under the name and compiled shape its restart lambda, PaymentMethodsRow, calls
     * (one changed word: as a composable member of this object it would take two).
     */
    @JvmStatic
    fun showRideScreen(
        city: JsonObject, service: JsonObject, pickup: JsonObject, destination: app.payment.Destination, paymentMethodId: String?,
        onSelectPayment: i3.c_2, onBack: i3.a_2, onRequested: i3.c_2, onAgreement: i3.a_2, onSafety: i3.a_2,
        composer: G.p_2, changed: Int,
    ) {
        val screen: @Composable () -> Unit = {
            QuoteScreen(city, service, pickup, destination, paymentMethodId, { onSelectPayment.i(it) }, { onBack.a() },
                { onRequested.i(it) }, { onAgreement.a() }, { onSafety.a() })
        }
        @Suppress("UNCHECKED_CAST")
        (screen as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    @Composable
    fun rememberLauncher(contract: ActivityResultContract<Any?, Any?>, onResult: (Any?) -> Any?): d.i_2 =
        d.i_2(rememberLauncherForActivityResult(contract) { onResult(it) })

    /** A setting with its title, an optional subtitle and an on/off switch; the whole row toggles. */
    @JvmStatic
    @Composable
    fun SwitchRow(title: String, subtitle: String?, checked: Boolean, onToggle: (Boolean) -> Any?) {
        Row(
            Modifier.fillMaxWidth().clickable { onToggle(!checked) }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 15.sp)
                if (!subtitle.isNullOrEmpty()) {
                    Text(subtitle, fontSize = 12.sp)
                }
            }
            Switch(checked, { onToggle(it) })
        }
    }

    @JvmStatic
    @Composable
    fun showInfoRow(title: String, subtitle: String?, checked: Boolean, onToggle: (Boolean) -> Any?) =
        SwitchRow(title, subtitle, checked, onToggle)

    /** Brand and app version, centred under a menu. */
    @JvmStatic
    @Composable
    fun Footer(modifier: Modifier?) {
        val context = LocalContext.current
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        Text(
            listOfNotNull(brandName(), version).joinToString(" "),
            (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The driver's time to the pickup from the trip's `eta` (`eta_s`, or the `display` range `min_s`..`max_s` when
     * `range` is set), e.g. "4–6 min"; tapping it calls [onClick] when [enabled].
     */
    @JvmStatic
    @Composable
    fun showPickupEta(trip: JsonObject, enabled: Boolean, onClick: () -> Any?) {
        val eta = trip["eta"] as? JsonObject ?: return
        val display = eta["display"] as? JsonObject
        val seconds = (eta["eta_s"] as? JsonPrimitive)?.intOrNull ?: return
        val minutes = { s: Int -> maxOf(1, (s + 30) / 60) }
        val range = (display?.get("range") as? JsonPrimitive)?.booleanOrNull == true
        val low = (display?.get("min_s") as? JsonPrimitive)?.intOrNull
        val high = (display?.get("max_s") as? JsonPrimitive)?.intOrNull
        val text = if (range && low != null && high != null && minutes(low) != minutes(high)) {
            "${minutes(low)}–${minutes(high)} min"
        } else {
            "${minutes(seconds)} min"
        }
        Text(
            text,
            Modifier.clickable(enabled = enabled) { onClick() }.padding(horizontal = 10.dp, vertical = 4.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /** The open-source notices of what the app is built on, with a back button. */
    @JvmStatic
    @Composable
    fun LicensesScreen(onBack: () -> Any?) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton({ onBack() }) { Text(translate("common.back")) }
            Text(translate("licenses.title"), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            for ((name, license) in LICENSES) {
                Column {
                    Text(name, fontWeight = FontWeight.Bold)
                    Text(license, fontSize = 12.sp)
                }
            }
        }
    }

    private val LICENSES get() = listOf(
        translate("licenses.osm.title") to "Open Database License (ODbL) 1.0",
        "Kotlin, kotlinx.coroutines, kotlinx.serialization" to "Apache License 2.0",
        "AndroidX, Jetpack Compose, Material 3" to "Apache License 2.0",
        "OkHttp, Okio" to "Apache License 2.0",
    )

    /** Tasks.forResult: a task already complete with [result]. */
    @JvmStatic
    fun forResult(result: Any?): Task = Task.forResult(result)

    /** Tasks.call: [call] run on [executor]. */
    @JvmStatic
    fun submitTask(executor: Executor, call: Callable<*>): Task = Task.call(executor, call)
}
