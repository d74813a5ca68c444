package app.screens

import androidx.compose.runtime.MutableState
import app.ride.TripScreens
import app.session.AppSession
import app.screens.ActionCallback2 as ScreenActions
import kotlinx.coroutines.CoroutineScope

// Registers the screen actions, then feeds app events into the popup scheduler until cancelled.
class StateSyncJob(
    val overlayState: MutableState<*>,
    val contentState: MutableState<*>,
    val popupAtState: MutableState<Long>,
    val cityId: String?,
    val session: AppSession
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TripScreens.instance = ScreenActions(overlayState, contentState, popupAtState, 5)
        // The actions are set before collecting, because collect returns only when the event flow
        // ends or the job is cancelled.
        session.eventHub.events.collect(EventDispatcher(cityId, 0, popupAtState))
    }
}
