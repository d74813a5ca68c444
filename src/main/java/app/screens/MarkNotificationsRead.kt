package app.screens

import app.json.fieldMapOf
import app.session.AppSession
import kotlinx.serialization.json.JsonObject as FieldMap

private class MarkNotificationsRead(private val session: AppSession, private val notificationsHolder: NotificationsState<FieldMap>) {
    suspend operator fun invoke() {
        // A null list counts as empty; only unread entries that have an id are sent.
        val ids = (notificationsHolder.value ?: emptyList()).filter { it.stringField("read_at") == null }.mapNotNull { it.stringField("notification_id") }
        // Skip the request when nothing is unread.
        if (ids.isNotEmpty()) {
            try {
                // The holder is not modified here, so read_at stays unchanged locally.
                session.api.request("POST /v1/me/notifications/read", body = fieldMapOf("notification_ids" to ids))
            } catch (error: Exception) {
                // Failing to mark notifications as read is ignored.
            }
        }
    }
}
