package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** One queued signup job (an upload or a submit); [status] is "", "run", "ok" or "ko", [detail] the failure text. */
class WorkStep(val label: String, val run: suspend () -> Unit) {
  var status by mutableStateOf("")
  var detail by mutableStateOf("")
}
