/*
 * Returns a callback that asks for fine and coarse location together and gives onResult a yes or
 * no. The handler is built once but reads the callback from a state that each composition
 * refreshes.
 */
@file:JvmName("PermissionRequest")

package app.permissions

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.screens.SafetyActionHandler
import app.session.AppSession

/** Asks for the location permissions; [onResult] gets the answer (SafetyActionHandler case 1: granted when all are). */
@Composable
fun rememberPermissionRequest(onResult: (Boolean) -> Unit): () -> Unit {
  val callback = remember { G.d0_2.of(mutableStateOf<Any?>(null)) }
  // Reassigned on every recomposition so the remembered handler calls the newest onResult, not the
  // first one.
  callback.value = i3.c_2 { onResult(it as Boolean) }
  val answer = remember { SafetyActionHandler(AppSession.instance, i3.a_2 { (callback.value as i3.c_2).i(true) }, callback, 1) }
  // The result, a map from permission to granted flag, goes to the handler unchanged.
  val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { answer.i(it) }
  // Keyed on the launcher, so the returned lambda is rebuilt only when the launcher changes.
  return remember(launcher) {
    { launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) }
  }
}
