package app.popups

import androidx.compose.runtime.MutableState
import app.screens.PopupEventSender
import app.session.AppSession
import kotlinx.coroutines.launch

/** Sets the popup time [delayMs] from now; PopupImageLoader waits for it. */
fun schedulePopup(popupAt: MutableState<Long>, delayMs: Long) {
  popupAt.value = System.currentTimeMillis() + delayMs
}

/** Reports an event of popup [popupId] (IMPRESSION, CLICK, DISMISS) in the background. */
fun trackPopupEvent(session: AppSession, popupId: String, kind: String, detail: String?) {
  session.scope.launch { PopupEventSender(session, popupId, kind, detail ?: "").send() }
}
