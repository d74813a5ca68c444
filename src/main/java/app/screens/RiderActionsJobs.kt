@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonObject

/** The Java screens' handle on the rider action [RiderActionsJob] (the function): one kind bound to its states. */
class RiderActionsJob private constructor(private val block: suspend () -> Unit) : suspend () -> Unit {

    /** Kind 1: adds the trusted contact typed into [name], [phone] and [email]; [refresh] is bumped after. */
    constructor(
        session: AppSession,
        name: MutableState<Any?>,
        phone: MutableState<Any?>,
        email: MutableState<Any?>,
        saving: MutableState<Any?>,
        refresh: MutableState<Any?>,
        completion: Continuation<*>?,
    ) : this({
        RiderActionsJob(1, session, null, name as MutableState<String>, phone as MutableState<String>,
            saving as MutableState<Boolean>, email as MutableState<String>, refresh as MutableState<Int>)
    })

    /** Kind 2: files a safety report on [trip] at [point] ([category], [details]); [sent] turns true after. */
    constructor(
        session: AppSession,
        trip: JsonObject?,
        point: JsonObject?,
        category: MutableState<Any?>,
        details: MutableState<Any?>,
        sent: MutableState<Any?>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this({
        RiderActionsJob(kind, session, null, category as MutableState<String>, details as MutableState<String>,
            sent as MutableState<Boolean>, mutableStateOf(""), mutableStateOf(0), tripJson = trip, point = point)
    })

    override suspend fun invoke() = block()
}
