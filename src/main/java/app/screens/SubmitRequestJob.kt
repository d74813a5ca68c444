/*
 * Loads terms and reports the outcome through result: null on success, the caught exception
 * otherwise, so nothing is thrown.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.helpers.AppHelpers
import app.session.AppSession

suspend fun SubmitRequestJob(store: ActionState, api: AppSession, result: MutableState<Exception?>) {
    try {
        AppHelpers.loadTerms(store, api)
        result.value = null
    } catch (exception: Exception) {
        result.value = exception
    }
}
