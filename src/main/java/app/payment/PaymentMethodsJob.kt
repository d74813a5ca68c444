/*
 * Fetches the rider's payment methods and stores them as an object list in the given state; any
 * exception leaves that state unchanged.
 */
package app.payment

import app.screens.SupportScreens
import app.session.AppSession
import androidx.compose.runtime.MutableState

/** Suspend helper launched inside a coroutine. */
internal suspend fun PaymentMethodsJob(repository: AppSession, pendingResult: MutableState<Any?>) {
    val resultState = pendingResult
    try {
        val response = repository.apiClient.request("GET /v1/me/payment-methods")
        resultState.value = SupportScreens.asObjectList(response)
    } catch (_: Exception) {}
}
