package app.payment

import app.screens.SupportScreens
import androidx.compose.runtime.MutableState
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Any failure leaves methodsState holding its previous value, not cleared.
 */
suspend fun FetchPaymentMethods(api: AppSession, methodsState: MutableState<Any?>) {
    try {
        methodsState.value = SupportScreens.asObjectList(api.apiClient.request("GET /v1/me/payment-methods"))
    } catch (e: Exception) {
    }
}

/** FetchPaymentMethods as the Java callers launch it: a coroutine block over the session and the methods state. */
class FetchPaymentMethods(private val api: AppSession, private val methodsState: MutableState<Any?>, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchPaymentMethods(api, methodsState)
}
