package picker

import androidx.compose.runtime.MutableState
import app.json.ApiResponses
import app.map.MapCamera
import traffic.Vehicle as MapMarker
import app.session.AppSession
import app.geo.GeoPoint as LatLng
import i18n.FormatUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import screens.EffectBlock

/**
 * Looks up the address under the picked point (GET /v1/geo/reverse), as app/payment/ReverseGeocodeJob.kt does
 * for a location fix; a failed or empty lookup leaves no address.
 */
class ReverseGeocodeEffect(
  private val looking: MutableState<Any?>, private val center: MutableState<Any?>, private val address: MutableState<Any?>,
  completion: Continuation<*>?, private val cityId: String, private val core: AppSession,
) : EffectBlock() {
  override suspend fun run(scope: CoroutineScope) {
    looking.value = true
    val point = center.value as LatLng
    val found = try {
      val query = mapOf("lat" to point.lat, "lng" to point.lng, "city_id" to cityId, "lang" to FormatUtils.language.value.code)
      ApiResponses.string(ApiResponses.data(core.apiClient.request("GET /v1/geo/reverse", query = query)), "address")
    } catch (e: kotlinx.coroutines.CancellationException) {
      throw e
    } catch (_: Exception) {
      null
    }
    address.value = found?.ifEmpty { null }
    looking.value = false
  }
}

/** The map's camera moved: its centre becomes the picked point. */
class CameraMoveHandler(private val camera: MapCamera, private val kind: Int) : i3.c_2 {
  override fun i(p1: Any?): Any? {
    camera.moveTo(p1 as LatLng, camera.zoom)
    return Unit
  }
}


/** RoundIconButton's restart: the first commit's ActionButtonLambda (kind 0). */
typealias IconButtonRecompose = app.payment.ActionButtonLambda

/** LocationPickerScreen's restart lambda: the first commit's AlertDialogContent. */
typealias PickerRecompose = app.payment.AlertDialogContent
