/*
 * Delegates the refresh to ActionState.refresh with the session.
 */
package app.screens

import app.session.AppSession

internal suspend fun refresh(viewModel: ActionState, session: AppSession) {
	viewModel.refresh(session)
}
