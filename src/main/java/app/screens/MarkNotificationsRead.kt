/*
 * Marks every loaded notification that has no read_at as read in a single request, taking the list
 * from the holder's data.
 */
package app.screens

import app.json.fieldMapOf
import app.json.stringField
import app.session.AppSession
import kotlinx.serialization.json.JsonObject as FieldMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class MarkNotificationsRead(private val notificationsHolder: UiState, private val session: AppSession, completion: Continuation<*>?) : i3.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = suspend { invoke() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    suspend operator fun invoke() {
        // Null data counts as an empty list, and unread entries without a notification_id are
        // dropped. For example, three unread entries where one lacks an id send two ids.
        val ids = (notificationsHolder.data as List<FieldMap>? ?: emptyList()).filter { it.stringField("read_at") == null }.mapNotNull { it.stringField("notification_id") }
        // When no ids remain, no request is sent.
        if (ids.isNotEmpty()) {
            try {
                session.api.request("POST /v1/me/notifications/read", body = fieldMapOf("notification_ids" to ids))
            } catch (error: Exception) {
                // Failing to mark notifications as read is ignored.
            }
        }
    }
}
