/*
 * Starts observation by delegating to the state's observe method with the session.
 */
package app.screens

import app.session.AppSession

suspend fun ObserveStateJob(store: ActionState, api: AppSession) = store.observe(api)
