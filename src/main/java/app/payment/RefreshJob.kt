package app.payment

import app.session.AppSession
import app.ui.SharedHelpers
import androidx.compose.runtime.MutableState

/** Suspend helper launched inside a coroutine. */
internal suspend fun RefreshJob(repository: AppSession, stateHolder: MutableState<Any?>) {
    // Passes stateHolder straight to SharedHelpers.fetchBalance.
    SharedHelpers.fetchBalance(repository, stateHolder)
}
