package app.ui

import app.screens.LabelState
import app.screens.WorkSource

/**
 * One queued signup job (an upload or a submit): a [LabelState] whose source runs [source]; [status] (waitText) is
 * "wait", "run", "ok" or "ko", [detail] (emptyText) the failure text.
 */
@Suppress("UNCHECKED_CAST")
fun WorkStep(label: String, source: suspend () -> Unit) = LabelState(label, WorkSource(source as (Any?) -> Any?, null))

var LabelState.status: String
  get() = waitText.value as String
  set(value) {
    waitText.value = value
  }

val LabelState.detail: String get() = emptyText.value as String
