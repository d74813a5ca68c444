package picker

import androidx.compose.runtime.MutableState
import app.map.MapCamera
import traffic.Vehicle as MapMarker
import app.payment.ReverseGeocodeJob
import app.session.AppSession
import app.geo.GeoPoint as LatLng
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import screens.EffectBlock

/** Looks up the address under the picked point: the first commit's ReverseGeocodeJob. */
class ReverseGeocodeEffect(
  private val looking: MutableState<Any?>, private val center: MutableState<Any?>, private val address: MutableState<Any?>,
  completion: Continuation<*>?, private val cityId: String, private val core: AppSession,
) : EffectBlock() {
  override suspend fun run(scope: CoroutineScope) = ReverseGeocodeJob(looking, center, address, cityId, core)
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
