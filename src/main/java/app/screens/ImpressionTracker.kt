package app.screens

import app.popups.trackPopupEvent
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Reports a popup impression once the popup has been shown for a second.
class ImpressionTracker(
    val popupId: String,
    val session: AppSession
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled within this second, no impression is sent.
        delay(1000L)
        trackPopupEvent(session, popupId, "IMPRESSION", null)
    }
}
