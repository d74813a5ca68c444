/*
 * Requests the payment-methods list and stores it in methodsState through asObjectList; any
 * exception is swallowed, leaving the previous value.
 */
package app.payment

import app.screens.SupportScreens
import androidx.compose.runtime.MutableState
import app.session.AppSession

suspend fun FetchPaymentMethods(api: AppSession, methodsState: MutableState<Any?>) {
    try {
        methodsState.value = SupportScreens.asObjectList(api.apiClient.request("GET /v1/me/payment-methods"))
    } catch (e: Exception) {
    }
}
