/*
 * Runs queued work items in order and stops at the first failure; only a full pass clears pending,
 * logs out and marks status done.
 */
package app.screens

import app.helpers.AppHelpers
import app.session.AppSession

suspend fun ProcessQueueJob(store: ActionState, api: AppSession) {
    for (item in store.work) {
        // Skipping items already marked ok lets a rerun resume after the one that failed.
        if (item.waitText.value == "ok") continue
        item.waitText.value = "run"
        item.emptyText.value = ""
        try {
            item.source()
            item.waitText.value = "ok"
        } catch (exception: Exception) {
            item.waitText.value = "ko"
            item.emptyText.value = AppHelpers.errorMessage(exception)
            return
        }
    }
    store.pending.clear()
    AppHelpers.logout(store, api)
    store.status.value = "done"
}
