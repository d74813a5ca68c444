package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The app's location permission as the screens see it; [locationDenied] is set when the rider refused it. */
class LocationPermissions(private val context: Context) {
  @Volatile var locationDenied: Boolean = false

  private fun granted(permission: String): Boolean =
      ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

  fun hasLocationPermission(): Boolean =
      granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

  fun allGranted(): Boolean =
      granted(Manifest.permission.ACCESS_FINE_LOCATION) && granted(Manifest.permission.ACCESS_COARSE_LOCATION)
}
