package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One queued signup job (an upload or a submit) run by [source]; [status] ([waitText]) is "", "run", "ok" or "ko",
 * [detail] ([emptyText]) the failure text.
 */
class WorkStep(val label: String, val source: suspend () -> Unit) {
  val waitText = mutableStateOf("")
  val emptyText = mutableStateOf("")
  var status by waitText
  var detail by emptyText
}
