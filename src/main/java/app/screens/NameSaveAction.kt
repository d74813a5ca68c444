package app.screens

import androidx.compose.runtime.MutableState
import app.json.fieldMapOf
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Saves the edited first and last name to the profile, then closes the editor; a blank last name is sent as null. */
class NameSaveAction(
    private val session: AppSession,
    private val onClose: () -> Any?,
    private val first: MutableState<Any?>,
    private val last: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : i3.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?): Any? = suspend { save() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)

    private suspend fun save() {
        val lastName = (last.value as String).trim()
        session.apiClient.request(
            "PATCH /v1/me/profile",
            body = fieldMapOf("first_name" to (first.value as String).trim(), "last_name" to lastName.ifEmpty { null }),
        )
        onClose()
    }
}
