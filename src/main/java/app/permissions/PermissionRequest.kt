@file:JvmName("PermissionRequest")

package app.permissions

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** Asks for the location permissions; [onResult] gets whether fine or coarse location was granted. */
@Composable
fun rememberPermissionRequest(onResult: (Boolean) -> Unit): () -> Unit {
  val callback = rememberUpdatedState(onResult)
  val launcher =
      rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        callback.value(result.values.any { it })
      }
  return remember(launcher) {
    { launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) }
  }
}
