/*
 * Runs the registration step by handing the state and session to AppHelpers.register.
 */
package app.screens

import app.helpers.AppHelpers
import app.session.AppSession

suspend fun DelayedActionJob(store: ActionState, api: AppSession) = AppHelpers.register(store, api)
