/*
 * Reloads payment methods into methods as an object list; a failed request or conversion is
 * swallowed and the old value kept.
 */
package app.payment

import app.screens.SupportScreens
import androidx.compose.runtime.MutableState
import app.session.AppSession

private suspend fun RefreshPaymentMethods(api: AppSession, methods: MutableState<Any?>) {
    try {
        methods.value = SupportScreens.asObjectList(api.apiClient.request("GET /v1/me/payment-methods"))
    } catch (e: Exception) {
    }
}
